/*
 * Sends a nickname change with the token to UpdateModel and reports the UpdateNickBean result, or
 * the error, to the view.
 */
package com.belrozo.YueZhu.Presenter;

import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.UpdateNickBean;
import com.belrozo.YueZhu.Contract.ExitContract;
import com.belrozo.YueZhu.Contract.UpdateContract;
import com.belrozo.YueZhu.Model.UpdateModel;

public class UpdatePresenter extends BasePresenter<UpdateContract.IView> implements UpdateContract.IPresenter {

    private UpdateModel updateModel;

    @Override
    protected void initModel() {
        updateModel = new UpdateModel();
    }

    @Override
    public void UpdateNickPresenter(String Token, String nick) {
        // The callback passed here is the ExitContract model callback type, not one from
        // UpdateContract, so UpdateModel's method has to accept that interface.
        updateModel.getUpdateNickData(Token,nick,new ExitContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                UpdateNickBean bean = (UpdateNickBean) o;
                getView().onUpdateNickSuccess(bean);

            }

            @Override
            public void onFailure(Throwable e) {
                getView().onUpdateNickFailure(e);

            }
        });
    }
}
