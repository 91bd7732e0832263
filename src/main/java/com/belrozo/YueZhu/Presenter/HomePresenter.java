/*
 * Feeds the home screen by relaying nine kinds of request from an IContract view to one HomeModel
 * and routing each answer back. On success, the callback casts the untyped result to the type the
 * view expects: String for route config and hot information, a bean for the rest. On failure, it
 * passes the Throwable on. Error handling differs by method. Five let exceptions from the cast or
 * the view escape the callback, and the AI radar one logs them. City code, route config and hot
 * information reroute success-side exceptions into their own onFailure, which logs anything the
 * view's failure method throws.
 */
package com.belrozo.YueZhu.Presenter;

import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.AIBean;
import com.belrozo.YueZhu.Bean.BannerBean;
import com.belrozo.YueZhu.Bean.CityCodeBean;
import com.belrozo.YueZhu.Bean.ExcellentHouseBean;
import com.belrozo.YueZhu.Bean.Nowing;
import com.belrozo.YueZhu.Bean.RCBean;
import com.belrozo.YueZhu.Bean.YueBean;
import com.belrozo.YueZhu.Contract.IContract;
import com.belrozo.YueZhu.Model.HomeModel;
import com.belrozo.YueZhu.Utils.Logger;

public class HomePresenter extends BasePresenter<IContract.IView> implements IContract.IPresenter {

    /**
     * Created by initModel and used by every request method below.
     */
    private HomeModel homeModel;

    @Override
    protected void initModel() {
        homeModel = new HomeModel();

    }

    @Override
    public void BannerPresenter(int bannerType, String areaId) {
        // bannerType and areaId go to the model unchanged; a result that is not a BannerBean makes
        // the cast throw outside any catch.
        homeModel.getBannerData(bannerType, areaId, new IContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                BannerBean bannerBean = (BannerBean) bean;
                getView().onBannerSuccess(bannerBean);

            }

            @Override
            public void onFailure(Throwable e) {
                getView().onBannerFailure(e);

            }
        });
    }

    @Override
    public void YuePresenter(int rangeType, String areaId) {
        // rangeType and areaId pass through unchanged, and the cast to YueBean has no catch around
        // it.
        homeModel.getYueData(rangeType, areaId, new IContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {


                YueBean yueBean = (YueBean) bean;
                getView().onYueSuccess(yueBean);

            }

            @Override
            public void onFailure(Throwable e) {
                getView().onYueFailure(e);

            }
        });

    }

    @Override
    public void LiveingPresenter(String areaId, int pageNumber, int pageSize) {
        homeModel.getLiveingData(areaId, pageNumber, pageSize, new IContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                // The result type here is Nowing, handed to onLiveingSuccess; a ClassCastException
                // from any other type propagates out of the callback.
                Nowing liveingBean = (Nowing) bean;
                getView().onLiveingSuccess(liveingBean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onLiveingFailure(e);

            }
        });

    }

    @Override
    public void ExcellentHousePresenter(String areaId) {

        homeModel.getExcellentHouseData(areaId, new IContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                ExcellentHouseBean excellentHouseBean = (ExcellentHouseBean) bean;
                getView().onExcellentHouseSuccess(excellentHouseBean);


            }

            @Override
            public void onFailure(Throwable e) {
                getView().onExcellentHouseFailure(e);

            }
        });

    }

    @Override
    public void AIRadarHousePresenter(String areaId) {

        homeModel.getAIRadarHouseData(areaId, new IContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                // An exception from the cast or from onAIRadarHouseSuccess is caught and logged.
                // onAIRadarHouseFailure is not called for it.
                try{
                    AIBean aiBean = (AIBean) bean;
                    getView().onAIRadarHouseSuccess(aiBean);
                }catch (Exception e){
                    Logger.e(e.getMessage());
                }


            }

            @Override
            public void onFailure(Throwable e) {
                // Failures reported by the model do reach the view here, with no catch around the
                // call.
                getView().onAIRadarHouseFailure(e);

            }
        });
    }

    @Override
    public void RCHousePresenter1(String areaId, int houseType, int rentType, String communityId, int bedRoom, int priceInterval) {

        // Six filter values go to the model in the declared order. None of them is checked here,
        // so the model receives whatever the caller gives.
        homeModel.getRCHouseData1(areaId, houseType, rentType, communityId, bedRoom, priceInterval, new IContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                RCBean rcBean = (RCBean) bean;
                getView().onRCHouseSuccess(rcBean);

            }

            @Override
            public void onFailure(Throwable e) {
                getView().onRCHouseFailure(e);

            }
        });


    }

    @Override
    public void CityCodePresenter(String cityName) {
        homeModel.getCityCodeData(cityName, new IContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                // Exceptions from the cast or from onCityCodeSuccess are caught here and passed
                // on to onFailure.
                try{
                    CityCodeBean cityCodeBean = (CityCodeBean) bean;
                    getView().onCityCodeSuccess(cityCodeBean);
                }catch (Exception e){
                    // For example, if the model passes a String instead of a CityCodeBean, the
                    // cast throws ClassCastException, and the view receives it through
                    // onCityCodeFailure.
                    onFailure(e);
                }


            }

            @Override
            public void onFailure(Throwable e) {
                // This catch covers only exceptions thrown by onCityCodeFailure and logs their
                // message, so neither path rethrows an Exception. An Error is not an Exception and
                // can still escape.
                try{
                    getView().onCityCodeFailure(e);
                }catch (Exception e1){
                    Logger.e(e1.getMessage());
                }


            }
        });
    }

    @Override
    public void getRouteUrlConfig() {

        homeModel.getRouteUrlConfig(new IContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                try{
                    // The model delivers this config as a plain String. A non-String bean makes
                    // the cast throw, and the catch passes it on to onFailure.
                    String value = (String) bean;
                    getView().onRouteUrlConfigSuccess(value);
                }catch (Exception e){
                    onFailure(e);
                }


            }

            @Override
            public void onFailure(Throwable e) {
                // If onRouteUrlConfigFailure itself throws, even when it was called from the
                // success path's catch, the exception stops here and only its message is logged.
                try{
                    getView().onRouteUrlConfigFailure(e);
                }catch (Exception e1){
                    Logger.e(e1.getMessage());
                }


            }
        });

    }

    @Override
    public void findHotInformation(String id) {

        homeModel.findHotInformation(id, new IContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                try{
                    // This follows the getRouteUrlConfig pattern: a String payload, success-side
                    // exceptions passed to onFailure, and failure-side ones logged by message.
                    String value = (String) bean;
                    getView().onfindHotInformationSuccess(value);
                }catch (Exception e){
                    onFailure(e);
                }


            }

            @Override
            public void onFailure(Throwable e) {
                try{
                    getView().onfindHotInformationFailure(e);
                }catch (Exception e1){
                    Logger.e(e1.getMessage());
                }


            }
        });

    }


}
