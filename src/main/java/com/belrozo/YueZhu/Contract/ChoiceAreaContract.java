/*
 * Declares the roles for a paged community lookup. The presenter passes pageNumber, current and
 * size to the model together with a callback, and the view receives a FindCommunityBean or the
 * failure.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;
import com.belrozo.YueZhu.Bean.FindCommunityBean;

public interface ChoiceAreaContract {

    //V层：对于Activity页面
    interface IView extends IBaseView {
        void onFindCommunitySuccess(FindCommunityBean objects);

        void onFindCommunityFailure(Throwable e);

    }

    //P层：对于Activity页面与Model之间的中介
    interface IPresenter {
        void FindCommunityPresenter(String pageNumber, int current, int size);
    }

    //M层：只做网络请求
    interface IModel {
        void geFindCommunityData(String pageNumber, int current, int size, IContractCallBack iContractCallBack);

        //请求成功、失败的回调
        interface IContractCallBack {
            /**
             * Delivers an untyped result that must become a FindCommunityBean before
             * onFindCommunitySuccess can take it.
             */
            void onSuccess(Object json);

            void onFailure(Throwable t);


        }
    }
}
