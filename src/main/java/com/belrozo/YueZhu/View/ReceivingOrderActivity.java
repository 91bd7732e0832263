/*
 * Activity that only shows the receiving_order layout, has no logic of its own and supplies a null
 * presenter.
 */
package com.belrozo.YueZhu.View;

import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.R;

public class ReceivingOrderActivity extends BaseActivity {


    @Override
    protected int provideLayoutId() {
        return R.layout.receiving_order;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }
}
