/*
 * Sends a nickname change for the token through getUpdateNick and passes the parsed
 * UpdateNickBean, or the error, to the callback.
 */
package com.belrozo.YueZhu.Model;

import com.belrozo.YueZhu.Bean.UpdateNickBean;
import com.belrozo.YueZhu.Contract.ExitContract;
import com.belrozo.YueZhu.Contract.UpdateContract;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.RetrofitUtil;

public class UpdateModel implements UpdateContract.IModel{
    /**
     * The callback parameter is declared with the interface nested in ExitContract.IModel, so
     * callers pass that type even though the class implements UpdateContract.IModel.
     */
    @Override
    public void getUpdateNickData(String token, String nickName, ExitContract.IModel.IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getUpdateNick(token, nickName)
                .compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<UpdateNickBean>() {
            @Override
            public void onNext(UpdateNickBean updateNickBean) {
                callBack.onSuccess(updateNickBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);
            }
        });

    }
}
