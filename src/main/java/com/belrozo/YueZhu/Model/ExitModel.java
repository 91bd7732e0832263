/*
 * Requests logout for a token and reports the ExitLoginBean through onSuccess or the error through
 * onFailure, keeping no state between calls.
 */
package com.belrozo.YueZhu.Model;

import com.belrozo.YueZhu.Bean.ExitLoginBean;
import com.belrozo.YueZhu.Contract.ExitContract;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.RetrofitUtil;

public class ExitModel implements ExitContract.IModel {
    @Override//退出登录
    public void getExitLoginData(String token, final IContractCallBack iContractCallBack) {
        // The token is sent as given and is not checked here, so a null or stale token is judged
        // only by the response bean or by an onError from the request.
        RetrofitUtil.getInstance().create().
                getExitLogin(token)
                .compose(CommonSchedulers.<ExitLoginBean>io2main())
                .subscribe(new CommonObserver<ExitLoginBean>() {
                    @Override
                    public void onNext(ExitLoginBean exitLoginBean) {
                        iContractCallBack.onSuccess(exitLoginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                      iContractCallBack.onFailure(e);
                    }
                });
    }
}
