/*
 * Shows the edition layout with no presenter; providePresenter returns null, so nothing here
 * issues requests.
 */
package com.belrozo.YueZhu.View;

import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.R;

public class EditionActivity extends BaseActivity {

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_edition;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

}
