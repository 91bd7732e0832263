/*
 * Declares the roles for a paged search filtered by region, title and area. The presenter passes
 * those values and the page numbers to the model with a callback, and the view receives a
 * SearchBean or the Throwable.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;
import com.belrozo.YueZhu.Bean.SearchBean;

public interface SearchContract {

    //V层：对于Activity页面
    interface IView extends IBaseView {

        void onSearchSuccess(SearchBean objects);

        void onSearchFailure(Throwable e);

    }

    //P层：对于Activity页面与Model之间的中介
    interface IPresenter {
        void SearchPresenter(String region, String title, String areaId, int pageNumber, int current);

    }

    //M层：只做网络请求
    interface IModel {
        void getSearchData(String region, String title, String areaId, int pageNumber, int current, IContractCallBack iContractCallBack);

        //请求成功、失败的回调
        interface IContractCallBack {
            void onSuccess(Object json);

            void onFailure(Throwable t);


        }
    }

}
