/*
 * Declares the roles for login, verification codes, registration, password reset and login-status
 * checks. Each presenter call passes its strings to a model call with a callback. The view gets a
 * typed bean or the Throwable for each request.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;
import com.belrozo.YueZhu.Bean.ForgetpwdBean;
import com.belrozo.YueZhu.Bean.IsLoginBean;
import com.belrozo.YueZhu.Bean.LoginBean;
import com.belrozo.YueZhu.Bean.RandomBean;
import com.belrozo.YueZhu.Bean.RegisterBean;

public interface LRContract {


    //V层：对于Activity页面
    interface IView extends IBaseView {
        void onLoginSuccess(LoginBean objects);

        void onLoginFailure(Throwable e);

        void onVerificationCodeSuccess(RandomBean objects);

        void onVerificationCodeFailure(Throwable e);

        void onRegisterSuccess(RegisterBean objects);

        void onRegisterFailure(Throwable e);

        void onverifyUpdatePasswordSuccess(ForgetpwdBean objects);

        void onverifyUpdatePasswordFailure(Throwable e);

        void onIsLoginSuccess(IsLoginBean objects);

        void onIsLoginFailure(Throwable e);

    }

    //P层：对于Activity页面与Model之间的中介
    interface IPresenter {
        void LoginPresenter(String account, String password);

        void VerificationCodePresenter(String phone);

        /**
         * RegisterPresenter and VerifyUpdatePasswordPresenter take phone, password and code in the
         * same order, and their model calls keep that order before the callback.
         */
        void RegisterPresenter(String phone, String password, String code);

        void VerifyUpdatePasswordPresenter(String phone, String password, String code);

        /**
         * The login-status check takes only the user id, not credentials.
         */
        void IsLoginPresenter(String userId);
    }

    //M层：只做网络请求
    interface IModel {

        void getLoginData(String account, String password, IContractCallBack iContractCallBack);

        void getVerificationCodeData(String phone, IContractCallBack iContractCallBack);

        void getRegisterData(String phone, String password, String code, IContractCallBack iContractCallBack);

        void getverifyUpdatePasswordData(String phone, String password, String code, IContractCallBack iContractCallBack);

        void getIsLoginData(String userId, IContractCallBack iContractCallBack);

        //请求成功、失败的回调
        interface IContractCallBack {
            /**
             * Results arrive untyped and the callback carries no request kind, so the bean type
             * has to be chosen from the request that was made.
             */
            void onSuccess(Object json);

            void onFailure(Throwable t);


        }
    }


}
