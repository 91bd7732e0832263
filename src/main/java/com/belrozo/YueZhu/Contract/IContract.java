/*
 * Declares the roles for the home screen data: city lookup, banner, monthly offer, live items, AI
 * radar, new listings, recommended houses, hot information and route configuration. Each has a
 * presenter call and a matching model call that takes a callback. The view has a success/failure
 * pair for each request.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;
import com.belrozo.YueZhu.Bean.AIBean;
import com.belrozo.YueZhu.Bean.BannerBean;
import com.belrozo.YueZhu.Bean.CityCodeBean;
import com.belrozo.YueZhu.Bean.ExcellentHouseBean;
import com.belrozo.YueZhu.Bean.Nowing;
import com.belrozo.YueZhu.Bean.RCBean;
import com.belrozo.YueZhu.Bean.YueBean;

public interface IContract {
    //V层：对于Activity页面
    interface IView extends IBaseView {
        void onBannerSuccess(BannerBean bean);

        void onBannerFailure(Throwable e);

        void onCityCodeSuccess(CityCodeBean bean);

        void onCityCodeFailure(Throwable e);

        void onYueSuccess(YueBean bean);

        void onYueFailure(Throwable e);

        void onLiveingSuccess(Nowing bean);

        void onLiveingFailure(Throwable e);

        void onAIRadarHouseSuccess(AIBean bean);

        void onAIRadarHouseFailure(Throwable e);

        void onExcellentHouseSuccess(ExcellentHouseBean bean);

        void onExcellentHouseFailure(Throwable e);

        void onRCHouseSuccess(RCBean bean);

        void onRCHouseFailure(Throwable e);

        /**
         * Hot information and route configuration come back as raw strings, while the other
         * requests deliver typed beans.
         */
        void onfindHotInformationSuccess(String s);

        void onfindHotInformationFailure(Throwable e);

        void onRouteUrlConfigSuccess(String string);

        void onRouteUrlConfigFailure(Throwable e);

    }

    //P层：对于Activity页面与Model之间的中介
    interface IPresenter {
        /**
         * The only request here that filters by house type and price, on top of paging and area.
         */
        void RCHousePresenter1(String pageNumber, int current, int size, String areaId, int houseType, int price);

        void CityCodePresenter(String areaName);

        void BannerPresenter(int type, String areaId);

        void YuePresenter(int type, String areaId);

        /**
         * Pages with pageNumber, current and size but takes no area id, unlike most other home
         * requests.
         */
        void LiveingPresenter(String pageNumber, int current, int size);

        void AIRadarHousePresenter(String areaId);

        void ExcellentHousePresenter(String areaId);

        void findHotInformation(String areaId);

        /**
         * Takes no arguments, so the matching model call receives only the callback.
         */
        void getRouteUrlConfig();
    }

    //M层：只做网络请求
    interface IModel {
        void getRCHouseData1(String pageNumber, int current, int size, String areaId, int houseType, int price, IContractCallBack
                iContractCallBack);

        //首页城市信息
        void getCityCodeData(String areaName, IContractCallBack iContractCallBack);

        //轮播图
        void getBannerData(int type, String areaId, IContractCallBack iContractCallBack);

        //Yue包月
        void getYueData(int type, String areaId, IContractCallBack iContractCallBack);

        //星盘
        void getLiveingData(String pageNumber, int current, int size, IContractCallBack iContractCallBack);

        //AI雷达
        void getAIRadarHouseData(String areaId, IContractCallBack iContractCallBack);

        //今日新上房源
        void getExcellentHouseData(String areaId, IContractCallBack iContractCallBack);

        //找热点
        void findHotInformation(String areaId, IContractCallBack iContractCallBack);

        //路由地址配置
        void getRouteUrlConfig(IContractCallBack iContractCallBack);

        //请求成功、失败的回调
        interface IContractCallBack {
            /**
             * Every model request here reports through this one callback with an Object result, so
             * it must be turned into the bean or string the matching view method expects.
             */
            void onSuccess(Object json);

            void onFailure(Throwable t);

        }

    }

}
