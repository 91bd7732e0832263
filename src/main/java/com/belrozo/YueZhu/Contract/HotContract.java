/*
 * Declares the roles for fetching a top-ten list by page number. The presenter passes pageNumber
 * to the model with a callback, and the view receives a HotBean or the Throwable.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;
import com.belrozo.YueZhu.Bean.HotBean;

public interface HotContract {

    //V层：对于Activity页面
    interface IView extends IBaseView {
        void onTop10Success(HotBean objects);

        void onTop10Failure(Throwable e);

    }

    //P层：对于Activity页面与Model之间的中介
    interface IPresenter {
        void Top10Presenter(String pageNumber);

    }

    //M层：只做网络请求
    interface IModel {
        void getTop10Data(String pageNumber, IContractCallBack iContractCallBack);

        //请求成功、失败的回调
        interface IContractCallBack {
            void onSuccess(Object json);

            void onFailure(Throwable t);


        }
    }

}
