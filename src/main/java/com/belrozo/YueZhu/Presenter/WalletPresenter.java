/*
 * Serves the wallet screen with three token-only requests to WalletModel. Each callback casts its
 * payload to FourlistBean, AllOrderBean or String respectively and forwards it, or the error, to
 * the matching view method. The model is created in initModel, which must run before any request.
 */
package com.belrozo.YueZhu.Presenter;

import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.AllOrderBean;
import com.belrozo.YueZhu.Bean.FourlistBean;
import com.belrozo.YueZhu.Contract.WalletContract;
import com.belrozo.YueZhu.Model.WalletModel;

public class WalletPresenter extends BasePresenter<WalletContract.IView> implements WalletContract.IPresenter {

    /**
     * Shared by all three requests, and null until initModel runs.
     */
    private WalletModel walletModel;

    @Override
    protected void initModel() {
        walletModel = new WalletModel();
    }

    @Override
    public void FourRecentlyPresenter(String Token) {
        walletModel.getFourRecentlyData(Token, new WalletContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                FourlistBean bean=(FourlistBean)o;
                getView().onFourRecentlySuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onFourRecentlyFailure(e);
            }
        });
    }

    @Override
    public void AllOrderPresenter(String Token) {
        walletModel.getAllOrderData(Token, new WalletContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                AllOrderBean bean = (AllOrderBean) o;
                getView().onAllOrderSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onAllOrderFailure(e);
            }
        });
    }

    @Override
    public void StatusPresenter(String token) {
        walletModel.getsatus(token, new WalletContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The status arrives as a plain String and goes to the view without parsing, so
                // the view does any interpretation of its value.
                String status = (String) o;
                getView().onstatusSuccess(status);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onstatusFailure(e);
            }
        });

    }
}
