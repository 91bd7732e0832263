/*
 * Sends a logout request with the given token through an ExitModel and reports the outcome to an
 * ExitContract view.
 */
package com.belrozo.YueZhu.Presenter;

import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.ExitLoginBean;
import com.belrozo.YueZhu.Contract.ExitContract;
import com.belrozo.YueZhu.Model.ExitModel;

public class ExitPresenter extends BasePresenter<ExitContract.IView> implements ExitContract.IPresenter {


        /**
         * Created in initModel; ExitLoginPresenter calls through it, so initModel must run first.
         */
        private ExitModel model;

    @Override
    protected void initModel() {
        model = new ExitModel();

    }

    @Override
    public void ExitLoginPresenter(String token) {

    model.getExitLoginData(token, new ExitContract.IModel.IContractCallBack() {
        @Override
        public void onSuccess(Object bean) {
            // An exception from the cast or from onExitLoginSuccess ends in this catch and is
            // printed. onExitLoginFailure is not called for it.
            try{
                ExitLoginBean exitLoginBean = (ExitLoginBean) bean;
                getView().onExitLoginSuccess(exitLoginBean);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Throwable e) {
            // No catch surrounds this call, so an exception from onExitLoginFailure propagates out
            // of the callback, unlike on the success path.
            getView().onExitLoginFailure(e);

        }
    });
    }
}
