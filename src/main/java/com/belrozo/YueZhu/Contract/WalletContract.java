/*
 * Declares the roles for the wallet screen: the all-order list, the recent list and a status
 * check. Each is keyed by user id and has a model call that takes a callback.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;
import com.belrozo.YueZhu.Bean.AllOrderBean;
import com.belrozo.YueZhu.Bean.FourlistBean;

public interface WalletContract {
    //V层：对于Activity页面
    interface IView extends IBaseView {
        void onFourRecentlySuccess(FourlistBean objects);

        void onFourRecentlyFailure(Throwable e);

        void onAllOrderSuccess(AllOrderBean objects);

        void onAllOrderFailure(Throwable e);

        /**
         * Status comes back as a raw string rather than a bean, so any parsing happens in the
         * view.
         */
        void onstatusSuccess(String objects);

        void onstatusFailure(Throwable e);

    }

    //P层：对于Activity页面与Model之间的中介
    interface IPresenter {
        void AllOrderPresenter(String userId);

        void FourRecentlyPresenter(String userId);

        void StatusPresenter(String userId);
    }

    //M层：只做网络请求
    interface IModel {
        void getAllOrderData(String userId, IContractCallBack iContractCallBack);

        void getFourRecentlyData(String userId, IContractCallBack iContractCallBack);

        void getsatus(String userId, IContractCallBack iContractCallBack);

        //请求成功、失败的回调
        interface IContractCallBack {
            void onSuccess(Object json);

            void onFailure(Throwable t);


        }
    }
}
