/*
 * Handles the account requests: login, checking a token's login state, requesting a verification
 * code, registering, and updating a password with a code. Only login goes through RetrofitUtil_LR;
 * the other four use RetrofitUtil, so a change to client setup may have to be made in both. Each
 * method forwards the response bean to onSuccess or the error to onFailure. No token or session is
 * stored here, so the caller must keep any token it needs and pass it to getIsLoginData itself.
 */
package com.belrozo.YueZhu.Model;

import com.belrozo.YueZhu.Bean.ForgetpwdBean;
import com.belrozo.YueZhu.Bean.IsLoginBean;
import com.belrozo.YueZhu.Bean.LoginBean;
import com.belrozo.YueZhu.Bean.RandomBean;
import com.belrozo.YueZhu.Bean.RegisterBean;
import com.belrozo.YueZhu.Contract.LRContract;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.RetrofitUtil;
import com.belrozo.YueZhu.Utils.RetrofitUtil_LR;

public class LRModel implements LRContract.IModel {
    @Override//登录
    public void getLoginData(String phone, String password, final IContractCallBack iContractCallBack) {
        // phone and password are sent as given, with no trimming or validation here.
        RetrofitUtil_LR.getInstance().create().getLogin(phone, password)
                .compose(CommonSchedulers.<LoginBean>io2main())
                .subscribe(new CommonObserver<LoginBean>() {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        iContractCallBack.onSuccess(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//是否登录
    public void getIsLoginData(String token, final IContractCallBack iContractCallBack) {
        // This call uses the regular client, unlike login above. The token is not checked locally,
        // so a null or expired token is judged only by the response or by the error from the
        // request.
        RetrofitUtil.getInstance().create().getIsLogin(token)
                .compose(CommonSchedulers.<IsLoginBean>io2main())
                .subscribe(new CommonObserver<IsLoginBean>() {
                    @Override
                    public void onNext(IsLoginBean isLoginBean) {
                        iContractCallBack.onSuccess(isLoginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//获取验证码
    public void getVerificationCodeData(String phone, final IContractCallBack iContractCallBack) {
        // Nothing here links this request to the later register or password calls; the caller has
        // to pass the received code on itself.
        RetrofitUtil.getInstance().create().getVerificationCode(phone)
                .compose(CommonSchedulers.<RandomBean>io2main())
                .subscribe(new CommonObserver<RandomBean>() {
                    @Override
                    public void onNext(RandomBean randomBean) {
                        iContractCallBack.onSuccess(randomBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//注册
    public void getRegisterData(String phone, String code, String password, final IContractCallBack iContractCallBack) {
        // The arguments go in the order phone, code, password. The password call below takes the
        // same three Strings in the same order, so mixing them up compiles without warning.
        RetrofitUtil.getInstance().create().getRegister(phone, code, password)
                .compose(CommonSchedulers.<RegisterBean>io2main())
                .subscribe(new CommonObserver<RegisterBean>() {
                    @Override
                    public void onNext(RegisterBean registerBean) {
                        iContractCallBack.onSuccess(registerBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//修改密码
    public void getverifyUpdatePasswordData(String phone, String code, String password, final IContractCallBack iContractCallBack) {
        // This call returns a ForgetpwdBean rather than a RegisterBean, even though its arguments
        // match the register call.
        RetrofitUtil.getInstance().create().getverifyUpdatePassword(phone, code, password)
                .compose(CommonSchedulers.<ForgetpwdBean>io2main())
                .subscribe(new CommonObserver<ForgetpwdBean>() {
                    @Override
                    public void onNext(ForgetpwdBean forgetpwdBean) {
                        iContractCallBack.onSuccess(forgetpwdBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }
}
