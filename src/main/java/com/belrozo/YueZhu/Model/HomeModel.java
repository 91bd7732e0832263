/*
 * Fetches the home-screen data sets from the shared RetrofitUtil service, each keyed by companyId
 * and, for some calls, a type or paging value. Most methods subscribe to a typed bean and forward
 * it unchanged. The last three subscribe to a raw ResponseBody instead: the city-code call reads
 * the text and parses it with fastjson into a CityCodeBean, while the route-config and
 * hot-information calls pass the text on unparsed. No method keeps state, and every result or
 * error reaches the caller only through its IContractCallBack.
 */
package com.belrozo.YueZhu.Model;

import com.alibaba.fastjson.JSON;
import com.belrozo.YueZhu.Bean.AIBean;
import com.belrozo.YueZhu.Bean.BannerBean;
import com.belrozo.YueZhu.Bean.CityCodeBean;
import com.belrozo.YueZhu.Bean.ExcellentHouseBean;
import com.belrozo.YueZhu.Bean.Nowing;
import com.belrozo.YueZhu.Bean.RCBean;
import com.belrozo.YueZhu.Bean.YueBean;
import com.belrozo.YueZhu.Contract.IContract;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.RetrofitUtil;

import okhttp3.ResponseBody;

public class HomeModel implements IContract.IModel {
    @Override//轮播
    public void getBannerData(int type, String companyId, final IContractCallBack iContractCallBack) {
        // Here type comes before companyId, as it does in getYue below; the argument order must
        // follow each service method.
        RetrofitUtil.getInstance().create().getBanner(type, companyId)
                .compose(CommonSchedulers.<BannerBean>io2main())
                .subscribe(new CommonObserver<BannerBean>() {
                    @Override
                    public void onNext(BannerBean bannerBean) {
                        // onSuccess receives a different type from each method here, beans for
                        // most of them and a String for the raw-text calls, so the caller has to
                        // cast to the type of the request it made. The bean's contents are not
                        // inspected, so an empty payload still arrives through onSuccess.
                        iContractCallBack.onSuccess(bannerBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//约表情
    public void getYueData(int type, String companyId, final IContractCallBack iContractCallBack) {
        RetrofitUtil.getInstance().create().getYue(type, companyId)
                .compose(CommonSchedulers.<YueBean>io2main())
                .subscribe(new CommonObserver<YueBean>() {
                    @Override
                    public void onNext(YueBean yueBean) {
                        iContractCallBack.onSuccess(yueBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//正在直播
    public void getLiveingData(String companyId, int type, int isPage, final IContractCallBack iContractCallBack) {
        // companyId comes first here, unlike getBanner and getYue; isPage is passed through as an
        // int without any check.
        RetrofitUtil.getInstance().create().getLiveing(companyId, type, isPage)
                .compose(CommonSchedulers.<Nowing>io2main())
                .subscribe(new CommonObserver<Nowing>() {
                    @Override
                    public void onNext(Nowing nowing) {
                        iContractCallBack.onSuccess(nowing);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//优质房源
    public void getExcellentHouseData(String companyId, final IContractCallBack iContractCallBack) {
        // Only companyId is sent, so every call for the same company makes an identical request;
        // any paging or limits are left to the service.
        RetrofitUtil.getInstance().create().getExcellentHouse(companyId)
                .compose(CommonSchedulers.<ExcellentHouseBean>io2main())
                .subscribe(new CommonObserver<ExcellentHouseBean>() {
                    @Override
                    public void onNext(ExcellentHouseBean excellentHouseBean) {
                        iContractCallBack.onSuccess(excellentHouseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//AI雷达室友
    public void getAIRadarHouseData(String companyId, final IContractCallBack iContractCallBack) {
        RetrofitUtil.getInstance().create().getAIRadarHouse(companyId)
                .compose(CommonSchedulers.<AIBean>io2main())
                .subscribe(new CommonObserver<AIBean>() {
                    @Override
                    public void onNext(AIBean aiBean) {
                        iContractCallBack.onSuccess(aiBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//快速搜索
    public void getRCHouseData1(String companyId, int page, int row, String worth, int address, int leaseMode, final IContractCallBack iContractCallBack) {
        // The filters are sent by position. worth is a String while address and leaseMode are both
        // ints, so mixing up the two int filters still compiles. page and row choose the slice of
        // results, and neither is range-checked here.
        RetrofitUtil.getInstance().create().getRCHouse1(companyId, page, row, worth, address, leaseMode)
                .compose(CommonSchedulers.<RCBean>io2main())
                .subscribe(new CommonObserver<RCBean>() {
                    @Override
                    public void onNext(RCBean rcBean) {
                        iContractCallBack.onSuccess(rcBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//城市编码接口
    public void getCityCodeData(String companyId, final IContractCallBack iContractCallBack) {
        // The body is requested as a raw ResponseBody so that this method can read it and do its
        // own parsing with fastjson.
        RetrofitUtil.getInstance().create().getCityCode(companyId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String cityList = "";
                        try {
                            // string() reads the whole body into memory and can throw, for example
                            // on an I/O failure. The body can be read only once, so a second call
                            // would not return the text again.
                            cityList = responseBody.string();
                        } catch (Exception e) {
                            iContractCallBack.onFailure(e);
                            return;
                        }
                        // If reading fails, onFailure is called and parsing is skipped. Otherwise
                        // onSuccess is called with whatever parseObject returns.
                        CityCodeBean cityCodeBean = JSON.parseObject(cityList, CityCodeBean.class);
                        iContractCallBack.onSuccess(cityCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }


    /**
     * No parameters are sent. The body text is passed on unparsed, and a read failure is
     * reported through onFailure.
     */
    @Override//获取路由配置
    public void getRouteUrlConfig(final IContractCallBack iContractCallBack) {
        // The callback receives a String rather than a bean, so a caller that casts the result
        // must expect a String here.
        RetrofitUtil.getInstance().create().getRouteUrlConfig()
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String content = "";
                        try {
                            content = responseBody.string();
                        } catch (Exception e) {
                            iContractCallBack.onFailure(e);
                            return;
                        }
                        // A failed read goes to onFailure, so an empty String here means an empty
                        // body.
                        iContractCallBack.onSuccess(content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//查询热点消息
    public void findHotInformation(String companyId, final IContractCallBack iContractCallBack) {
        // As in the route-config call, the body text is handed on as a String without parsing. A
        // read failure from string() goes to onFailure and returns before onSuccess is reached.
        RetrofitUtil.getInstance().create().findHotInformation(companyId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String content = "";
                        try {
                            content = responseBody.string();
                        } catch (Exception e) {
                            iContractCallBack.onFailure(e);
                            return;
                        }
                        iContractCallBack.onSuccess(content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

}
