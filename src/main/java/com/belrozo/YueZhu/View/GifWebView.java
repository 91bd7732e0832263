/*
 * An activity on the common presenter that returns layout id 0 and adds no behavior of its own.
 */
package com.belrozo.YueZhu.View;

import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Presenter.CommonPresenter;

public class GifWebView extends BaseActivity<CommonPresenter> {
    @Override
    protected int provideLayoutId() {
        return 0;
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }
}
