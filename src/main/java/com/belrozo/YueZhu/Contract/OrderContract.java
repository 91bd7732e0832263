/*
 * Declares the roles for an order request and an area lookup. The presenter passes the values to
 * the model with a callback, and the view gets an OrdPolOperBean or a FindAreaBean, or the
 * Throwable.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;
import com.belrozo.YueZhu.Bean.FindAreaBean;
import com.belrozo.YueZhu.Bean.OrdPolOperBean;

public interface OrderContract {

    //V层：对于Activity页面
    interface IView extends IBaseView {

        void onOrdPolOperSuccess(OrdPolOperBean objects);

        void onOrdPolOperFailure(Throwable e);

        void onFindAreaSuccess(FindAreaBean objects);

        void onFindAreaFailure(Throwable e);

    }

    //P层：对于Activity页面与Model之间的中介
    interface IPresenter {
        /**
         * All four arguments are ints here, including userId, which most other contracts pass as a
         * string.
         */
        void OrdPolOperPresenter(int userId, int orderId, int pageNumber, int current);

        void getFindAreaData(String phone);

    }

    //M层：只做网络请求
    interface IModel {
        void getOrdPolOperData(int userId, int orderId, int pageNumber, int current, IContractCallBack iContractCallBack);

        void getFindAreaData(String phone, IContractCallBack iContractCallBack);

        //请求成功、失败的回调
        interface IContractCallBack {
            void onSuccess(Object json);

            void onFailure(Throwable t);


        }
    }

}
