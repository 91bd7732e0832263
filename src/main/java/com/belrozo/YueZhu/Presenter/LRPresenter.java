/*
 * Carries five account calls from an LRContract view to one LRModel: login, login check,
 * verification code, registration and password update. Each method hands its inputs to the model
 * with an anonymous callback. That callback casts the untyped result to that call's bean and
 * passes it to the matching view success method, or forwards the Throwable to the matching failure
 * method. None of the callbacks catch exceptions, so a wrong bean type or an exception thrown by
 * the view escapes the callback.
 */
package com.belrozo.YueZhu.Presenter;

import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.ForgetpwdBean;
import com.belrozo.YueZhu.Bean.IsLoginBean;
import com.belrozo.YueZhu.Bean.LoginBean;
import com.belrozo.YueZhu.Bean.RandomBean;
import com.belrozo.YueZhu.Bean.RegisterBean;
import com.belrozo.YueZhu.Contract.LRContract;
import com.belrozo.YueZhu.Model.LRModel;

public class LRPresenter extends BasePresenter<LRContract.IView> implements LRContract.IPresenter {

    /**
     * Created in initModel and shared by all five request methods.
     */
    private LRModel lrModel;


    @Override
    protected void initModel() {
        lrModel = new LRModel();
    }

    @Override
    public void LoginPresenter(String mobileNumber, String password) {
        lrModel.getLoginData(mobileNumber, password, new LRContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                LoginBean loginBean = (LoginBean) bean;
                getView().onLoginSuccess(loginBean);


            }

            @Override
            public void onFailure(Throwable e) {
                getView().onLoginFailure(e);

            }
        });

    }

    @Override
    public void IsLoginPresenter(String authorization) {
        // authorization is passed to the model as given; nothing here adds to it or checks it.
        lrModel.getIsLoginData(authorization, new LRContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                IsLoginBean isLoginBean = (IsLoginBean) bean;
                getView().onIsLoginSuccess(isLoginBean);


            }

            @Override
            public void onFailure(Throwable e) {
                getView().onIsLoginFailure(e);

            }
        });

    }

    @Override
    public void VerificationCodePresenter(String mobileNumber) {
        lrModel.getVerificationCodeData(mobileNumber, new LRContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                RandomBean randomBean = (RandomBean) bean;
                getView().onVerificationCodeSuccess(randomBean);

            }

            @Override
            public void onFailure(Throwable e) {
                getView().onVerificationCodeFailure(e);

            }
        });

    }

    @Override
    public void RegisterPresenter(String mobileNumber, String password, String verificationCode) {
        lrModel.getRegisterData(mobileNumber, password, verificationCode, new LRContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                RegisterBean registerBean = (RegisterBean) bean;
                getView().onRegisterSuccess(registerBean);


            }

            @Override
            public void onFailure(Throwable e) {
                getView().onRegisterFailure(e);

            }
        });
    }

    @Override
    public void VerifyUpdatePasswordPresenter(String mobileNumber, String verificationCode, String password) {
        // The parameter order here is mobileNumber, verificationCode, password, unlike
        // RegisterPresenter's mobileNumber, password, verificationCode. Each passes its values to
        // the model in the order it receives them.
        lrModel.getverifyUpdatePasswordData(mobileNumber, verificationCode, password, new LRContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                ForgetpwdBean forfetpwdBean = (ForgetpwdBean) bean;
                getView().onverifyUpdatePasswordSuccess(forfetpwdBean);

            }

            @Override
            public void onFailure(Throwable e) {
                getView().onverifyUpdatePasswordFailure(e);

            }
        });
    }
}
