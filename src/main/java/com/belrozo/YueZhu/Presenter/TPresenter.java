/*
 * Feeds the hot-topic, advisory and live-stream lists. Each method passes paging arguments plus a
 * token and sign to one TModel call. The callback casts the result to the bean type for that list
 * and forwards it, or the error, to the view. The model is built in initModel, which must run
 * before any request.
 */
package com.belrozo.YueZhu.Presenter;

import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.AdvisoriesBean;
import com.belrozo.YueZhu.Bean.HotTopicsBean;
import com.belrozo.YueZhu.Bean.LivingBean;
import com.belrozo.YueZhu.Contract.TContract;
import com.belrozo.YueZhu.Model.TModel;

public class TPresenter extends BasePresenter<TContract.IView> implements TContract.IPresenter {

    private TModel tModel;

    @Override
    protected void initModel() {
        tModel = new TModel();
    }

    @Override
    public void HotTopicsPresenter(int page, int size,String token,String sign) {
        tModel.getHotTopicsData(page, size, token,sign, new TContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                HotTopicsBean bean = (HotTopicsBean) o;
                getView().onHotTopicsSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onHotTopicsFailure(e);
            }
        });
    }

    @Override
    public void AdvisoriesPresenter(int typeId, int topicId, int page, int size,String token,String sign) {
        // Filters advisories by both type and topic. Advisories2Presenter below takes only the
        // type and reports through the Advisories2 view methods, though both results are
        // AdvisoriesBean.
        tModel.getAdvisoriesData(typeId, topicId, page, size,token,sign, new TContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                AdvisoriesBean bean = (AdvisoriesBean) o;
                getView().onAdvisoriesSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onAdvisoriesFailure(e);            }
        });
    }

    @Override
    public void Advisories2Presenter(int typeId, int page, int size,String token,String sign) {
        tModel.getAdvisories2Data(typeId, page, size, token,sign,new TContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                AdvisoriesBean bean = (AdvisoriesBean) o;
                getView().onAdvisories2Success(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onAdvisories2Failure(e);            }
        });
    }

    @Override
    public void yzZhiboPresenter(int page, int size ,int typeId, String token,String sign) {
        tModel.getyzZhiboData(page, size, typeId, token,sign,new TContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Unlike the other callbacks, the live-stream success path catches any exception
                // and only prints it. That covers a ClassCastException when the payload is not a
                // LivingBean and any exception thrown by the view. In that case the view gets
                // neither a success nor a failure call.
                try {
                    LivingBean bean = (LivingBean) o;

                    getView().onyzZhiboSuccess(bean);
                }catch (Exception e){
                    e.printStackTrace();
                 }
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onyzZhiboFailure(e);            }
        });
    }
}
