/*
 * Requests one page of communities for an area from a ChoiceModel and reports the result to a
 * ChoiceAreaContract view, either cast to FindCommunityBean or as the failure's Throwable.
 */
package com.belrozo.YueZhu.Presenter;

import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.FindCommunityBean;
import com.belrozo.YueZhu.Contract.ChoiceAreaContract;
import com.belrozo.YueZhu.Model.ChoiceModel;

public class ChoicePresenter extends BasePresenter<ChoiceAreaContract.IView> implements ChoiceAreaContract.IPresenter {

      private ChoiceModel choiceModel;

    @Override
    protected void initModel() {
        choiceModel = new ChoiceModel();

    }

    @Override
    public void FindCommunityPresenter(String areaId, int pageNumber, int pageSize) {
        // areaId, pageNumber and pageSize pass through unchanged; this presenter does no checking
        // of them.
        choiceModel.geFindCommunityData(areaId, pageNumber, pageSize, new ChoiceAreaContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                FindCommunityBean findCommunityBean = (FindCommunityBean) bean;
                getView().onFindCommunitySuccess(findCommunityBean);

            }

            @Override
            public void onFailure(Throwable e) {
                getView().onFindCommunityFailure(e);

            }
        });

    }
}
