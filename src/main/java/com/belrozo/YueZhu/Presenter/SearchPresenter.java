/*
 * Relays one paged search request from the search view to SearchModel. The outcome comes back to
 * the view's success or failure method as a SearchBean or an exception.
 */
package com.belrozo.YueZhu.Presenter;

import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.SearchBean;
import com.belrozo.YueZhu.Contract.SearchContract;
import com.belrozo.YueZhu.Model.SearchModel;

public class SearchPresenter extends BasePresenter<SearchContract.IView> implements SearchContract.IPresenter {

    private SearchModel model;

    @Override
    protected void initModel() {
        model = new SearchModel();
    }

    @Override
    public void SearchPresenter(String token, String addr, String order, int page,int size) {
        // Token, address, order, page and size go to the model unchanged, and no paging bounds are
        // checked here.
        model.getSearchData(token, addr, order, page, size,new SearchContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                SearchBean bean = (SearchBean) o;
                getView().onSearchSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onSearchFailure(e);
            }
        });
    }
}
