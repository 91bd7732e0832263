/*
 * Shows the test layout with no presenter and gives every CommonContract view callback an empty
 * body.
 */
package com.belrozo.YueZhu.View;

import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;

public class FragmentTest extends BaseFragment<CommonPresenter> implements CommonContract.IView {
    @Override
    protected int provideLayoutId() {
        return R.layout.test;
    }

    @Override
    protected CommonPresenter providePresenter() {
        // No presenter is supplied for this fragment.
        return null;
    }

    @Override
    public void onFailure(Throwable error) {

    }

    @Override
    public void onSuccess(String model) {

    }

    @Override
    public void onFailureV2(Throwable error) {

    }

    @Override
    public void onSuccessV2(String model) {

    }

    @Override
    public void onSuccessV3(String requestTag, String errorMsg) {

    }

    @Override
    public void onFailureV3(String requestTag, Throwable error) {

    }
}
