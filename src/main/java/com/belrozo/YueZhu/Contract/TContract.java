/*
 * Declares the roles for four paged feeds: two advisory lists, hot topics and a live list. Each
 * takes page numbers, an area id and a user id, has a matching model call with a callback, and has
 * a success/failure pair on the view.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;
import com.belrozo.YueZhu.Bean.AdvisoriesBean;
import com.belrozo.YueZhu.Bean.HotTopicsBean;
import com.belrozo.YueZhu.Bean.LivingBean;

public interface TContract {


    //V层：对于Activity页面
    interface IView extends IBaseView {
        void onAdvisoriesSuccess(AdvisoriesBean objects);

        void onAdvisoriesFailure(Throwable e);

        /**
         * The second advisory request reports through its own methods but reuses AdvisoriesBean,
         * so both lists parse into the same shape.
         */
        void onAdvisories2Success(AdvisoriesBean objects);

        void onAdvisories2Failure(Throwable e);

        void onHotTopicsSuccess(HotTopicsBean objects);

        void onHotTopicsFailure(Throwable e);

        void onyzZhiboSuccess(LivingBean objects);

        void onyzZhiboFailure(Throwable e);

    }

    //P层：对于Activity页面与Model之间的中介
    interface IPresenter {
        /**
         * Only the first advisory call takes a size; the second leaves it out and keeps the other
         * arguments in the same order.
         */
        void AdvisoriesPresenter(int pageNumber, int current, int type, int size, String areaId, String userId);

        void Advisories2Presenter(int pageNumber, int current, int type, String areaId, String userId);

        /**
         * Hot topics take no type argument, unlike the other three feeds.
         */
        void HotTopicsPresenter(int pageNumber, int current, String areaId, String userId);

        void yzZhiboPresenter(int pageNumber, int current, int type, String areaId, String userId);
    }

    //M层：只做网络请求
    interface IModel {

        void getAdvisoriesData(int pageNumber, int current, int type, int size, String areaId, String userId, IContractCallBack iContractCallBack);

        void getAdvisories2Data(int pageNumber, int current, int type, String areaId, String userId, IContractCallBack iContractCallBack);

        void getHotTopicsData(int pageNumber, int current, String areaId, String userId, IContractCallBack iContractCallBack);

        void getyzZhiboData(int pageNumber, int current, int type, String areaId, String userId, IContractCallBack iContractCallBack);

        //请求成功、失败的回调
        interface IContractCallBack {
            void onSuccess(Object json);

            void onFailure(Throwable t);


        }
    }


}
