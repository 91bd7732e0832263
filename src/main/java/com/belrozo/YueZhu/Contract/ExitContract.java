/*
 * Declares the roles for logging out. The presenter takes a user id, the model sends it with a
 * callback, and the view gets an ExitLoginBean or the Throwable.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;
import com.belrozo.YueZhu.Bean.ExitLoginBean;

public interface ExitContract {


    //V层：对于Activity页面
    interface IView extends IBaseView {

        void onExitLoginSuccess(ExitLoginBean objects);

        void onExitLoginFailure(Throwable e);

    }

    //P层：对于Activity页面与Model之间的中介
    interface IPresenter {
        void ExitLoginPresenter(String userId);

    }

    //M层：只做网络请求
    interface IModel {
        /**
         * UpdateContract's getUpdateNickData also takes this callback type, so changing its
         * signature affects both contracts.
         */
        void getExitLoginData(String userId, IContractCallBack iContractCallBack);

        //请求成功、失败的回调
        interface IContractCallBack {
            void onSuccess(Object json);

            void onFailure(Throwable t);


        }
    }

}
