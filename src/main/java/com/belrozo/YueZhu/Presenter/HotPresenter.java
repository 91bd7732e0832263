/*
 * Fetches the top-ten list for an area through a HotModel and hands a HotContract view either the
 * result cast to HotBean or the failure's Throwable.
 */
package com.belrozo.YueZhu.Presenter;

import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.HotBean;
import com.belrozo.YueZhu.Contract.HotContract;
import com.belrozo.YueZhu.Model.HotModel;

public class HotPresenter extends BasePresenter<HotContract.IView> implements HotContract.IPresenter {

/**
 * Set only in initModel; Top10Presenter depends on it being set first.
 */
private HotModel hotModel;
    @Override
    protected void initModel() {
        hotModel = new HotModel();
    }

    @Override
    public void Top10Presenter(String areaId) {

        hotModel.getTop10Data(areaId, new HotContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                HotBean hotBean = (HotBean) bean;
                getView().onTop10Success(hotBean);


            }

            @Override
            public void onFailure(Throwable e) {
                getView().onTop10Failure(e);

            }
        });
    }
}
