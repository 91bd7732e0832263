/*
 * Wraps each backend request of the app in a method that takes the request values and a callback.
 * It builds the request through one of four Retrofit service holders (RetrofitUtil,
 * RetrofitUtilPay, RetrofitUtilVV6 or RetrofitUtilVV66), applies the shared CommonSchedulers
 * transformer, and subscribes a CommonObserver. Most methods read the reply into a String and pass
 * it to onSuccess. A few hand over a SingleBean or the unread ResponseBody, and download writes
 * the reply into a file under external storage. Every method passes a stream error to onFailure,
 * and no method returns its result; the result arrives only through the callback.
 */
package com.belrozo.YueZhu.Model;

import android.os.Environment;

import com.belrozo.YueZhu.Bean.SingleBean;
import com.belrozo.YueZhu.Contract.CommonContract.IModel.IContractCallBack;
import com.belrozo.YueZhu.Contract.CommonContract.IModel.IContractCallBackV2;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.RetrofitUtil;
import com.belrozo.YueZhu.Utils.RetrofitUtilPay;
import com.belrozo.YueZhu.Utils.RetrofitUtilVV6;
import com.belrozo.YueZhu.Utils.RetrofitUtilVV66;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Holds no fields and has only the implicit no-argument constructor, so instances are
 * interchangeable. Each method call builds its own request and subscription, and nothing carries
 * over between calls.
 */
public class CommonModel {

    /**
     * Sends nine string filters in the order tag, type, city, district, minPrice, maxPrice, area,
     * sort and page through RetrofitUtil's service, and gives the reply text to an
     * IContractCallBack. The values are passed on unchanged, so all of them are plain Strings and
     * the argument order is the only thing that keeps minPrice and maxPrice apart.
     */
    public void findHouseByTag(String tag, String type, String city, String district, String minPrice, String maxPrice, String area, String sort, String page, final IContractCallBack iContractCallBack) {

        // compose applies the CommonSchedulers transformer to the Observable before subscribe, so
        // this request uses the same threading setup as the other methods here.
        RetrofitUtil.getInstance().create().findHouseByTag(tag,type ,city ,district ,minPrice ,maxPrice ,area ,sort ,page)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        // Starts empty so that a failed read below still reaches onSuccess, as an
                        // empty string and not as null; an empty reply gives the same value.
                        String body = "";
                        try {
                            // ResponseBody.string() reads the whole reply into memory, decodes it
                            // and closes the body, so it can be called only once for each reply.
                            body = o.string();
                        } catch (IOException e) {
                            // The read failure is only printed here; it does not go to onFailure.
                            e.printStackTrace();
                        }

                        // Runs once for each reply the Observable emits, after the body has been
                        // read or the read has failed.
                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the Throwable on unchanged, so the callback sees the original
                        // exception type.
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends userId, status, type, page, pageSize and keyword, in that order, to RetrofitUtil's
     * findSendByAssignee and gives the reply text to an IContractCallBack. Paging values stay
     * Strings here, so any number formatting is the caller's job.
     */
    public void findSendByAssignee(String userId, String status, String type, String page, String pageSize,String keyword, final IContractCallBack iContractCallBack) {

        RetrofitUtil.getInstance().create().findSendByAssignee(userId,status ,type ,page ,pageSize,keyword)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        // Same empty default as in findHouseByTag: a read failure turns into an
                        // empty string on the success path.
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Passes userId, orderId, page and pageSize to findOrdPolOperList on RetrofitUtil's service.
     * The reply is read as text and given to an IContractCallBack in the same way as the methods
     * above.
     */
    public void findOrdPolOperList(String userId, String orderId, String page, String pageSize, final IContractCallBack iContractCallBack) {

        RetrofitUtil.getInstance().create().findOrdPolOperList(userId,orderId,page ,pageSize)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Looks up by userCode through RetrofitUtil. This is the first method here that reports
     * through IContractCallBackV2 instead of IContractCallBack; the string handling is unchanged.
     */
    public void findUserBindPackageList(String userCode, final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().findUserBindPackageList(userCode)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // IContractCallBackV2 receives the reply text in the same form that
                        // IContractCallBack receives it in the earlier methods.
                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends orderId first and then userId to grabSheet. Swapping the two would still compile,
     * because both are Strings, so keep the argument order.
     */
    public void grabSheet(String orderId, String userId, final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().grabSheet(orderId,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Takes no request values. The call depends only on what RetrofitUtil's service defines for
     * findPackageList, and the reply text goes to an IContractCallBackV2.
     */
    public void findPackageList(final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().findPackageList()
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Uploads a ready-made multipart part with a type string through the service's getSingle. The
     * caller builds the MultipartBody.Part, including its form field name and content.
     */
    public void getSingleData(String mType, MultipartBody.Part file, final IContractCallBack iContractCallBack) {

        // The service call already yields a SingleBean, so there is no body-reading step and no
        // IOException to handle in onNext.
        RetrofitUtil.getInstance().create().getSingle(mType,file)
                .compose(CommonSchedulers.<SingleBean>io2main())
                .subscribe(new CommonObserver<SingleBean>() {
                    @Override
                    public void onNext(SingleBean body) {

                        // The bean goes to onSuccess exactly as received, not as a String, so the
                        // callback must expect an object here.
                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Same shape as getSingleData, but calls uploadImgWithTemp with the type string and multipart
     * part, and passes the resulting SingleBean straight to the IContractCallBack.
     */
    public void uploadImgWithTemp(String mType, MultipartBody.Part file, final IContractCallBack iContractCallBack) {

        RetrofitUtil.getInstance().create().uploadImgWithTemp(mType,file)
                .compose(CommonSchedulers.<SingleBean>io2main())
                .subscribe(new CommonObserver<SingleBean>() {
                    @Override
                    public void onNext(SingleBean body) {

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Forwards eight strings to notarize in a fixed order: policeOperType, customerName,
     * customerSex, customerMobile, customerIdNum, companyName, address and userId. All are
     * Strings, so a misplaced argument is not caught at compile time.
     */
    public void notarize(String policeOperType, String customerName, String customerSex, String customerMobile, String customerIdNum, String companyName, String address, String userId, final IContractCallBack iContractCallBack) {

        RetrofitUtil.getInstance().create().notarize(policeOperType,customerName,customerSex,customerMobile,customerIdNum,companyName,address,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Single-argument lookup by userId on RetrofitUtil's service; the reply text goes to an
     * IContractCallBack.
     */
    public void findById(String userId, final IContractCallBack iContractCallBack) {

        RetrofitUtil.getInstance().create().findById(userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Asks findCityCodeByName with cityName and delivers the reply as text. Compare
     * getCityCodeData, which calls a different service method with the same kind of argument and
     * hands over the body unread.
     */
    public void findCityCodeByName(String cityName, final IContractCallBack iContractCallBack) {

        RetrofitUtil.getInstance().create().findCityCodeByName(cityName)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            // This variant also logs the exception message through Logger.e before
                            // printing the stack trace; onSuccess still follows with an empty
                            // string.
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Requests the list for parentId and reports the text to an IContractCallBack, logging a read
     * failure the same way findCityCodeByName does.
     */
    public void getCityList(String parentId, final IContractCallBack iContractCallBack) {

        RetrofitUtil.getInstance().create().getCityList(parentId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Passes twelve strings positionally to findList (cityCode through userId) and reports through
     * IContractCallBackV2. With this many String parameters, the argument order here must match
     * the service method's order exactly.
     */
    public void findList(String cityCode, String title, String desc, String groundPrice, String priceUnit, String contact, String contactPhone, String startTime, String endTime, String type, String page, String userId, final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().findList(cityCode,title,desc,groundPrice,priceUnit,contact,contactPhone,startTime,endTime,type,page,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Posts caller-supplied JSON together with userId through RetrofitUtil's createOrder.
     */
    public void createOrder(String json,String userId, final IContractCallBackV2 iContractCallBack) {
        // The string is sent as the JSON body exactly as given, so it must already be serialised.
        // For example, the text {"a":1} goes out as those seven characters, encoded in UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitUtil.getInstance().create().createOrder(requestBody,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Posts JSON and userId through RetrofitUtilPay rather than RetrofitUtil, so this request goes
     * through the pay service holder.
     */
    public void WX_app(String body,String userId, final IContractCallBackV2 iContractCallBack) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        RetrofitUtilPay.getInstance().create().WX_app(requestBody,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        // This local body shadows the method's body parameter. The request JSON
                        // was already captured in requestBody before the call, so the parameter is
                        // no longer needed here.
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Same flow as WX_app, but calls ali on RetrofitUtilPay's service. The JSON text in body and
     * the userId are passed on unchanged.
     */
    public void ali(String body,String userId, final IContractCallBackV2 iContractCallBack) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        RetrofitUtilPay.getInstance().create().ali(requestBody,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        // Again this shadows the body parameter; only the reply text is meant from
                        // here on.
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Posts the JSON in body with userId to ali_queryOrder on the pay service and reports the
     * reply text through IContractCallBackV2.
     */
    public void ali_queryOrder(String body,String userId, final IContractCallBackV2 iContractCallBack) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        RetrofitUtilPay.getInstance().create().ali_queryOrder(requestBody,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Counterpart of ali_queryOrder that calls weixin_queryOrder on the same RetrofitUtilPay
     * service, with the same JSON wrapping and string delivery.
     */
    public void weixin_queryOrder(String body,String userId, final IContractCallBackV2 iContractCallBack) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        RetrofitUtilPay.getInstance().create().weixin_queryOrder(requestBody,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Parameterless request to getNewHouseLabels on RetrofitUtil, delivering text through
     * IContractCallBackV2.
     */
    public void getNewHouseLabels(final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getNewHouseLabels()
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Same as getNewHouseLabels except for the service method it calls, getSecondHouseLabels.
     */
    public void getSecondHouseLabels(final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getSecondHouseLabels()
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Same as getNewHouseLabels except for the service method it calls, getRentalHouseLabels.
     */
    public void getRentalHouseLabels(final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getRentalHouseLabels()
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Single-value variant: passes tagId to getNewHouseLabel (singular). It is a different service
     * method from getNewHouseLabels, which takes nothing.
     */
    public void getNewHouseLabel(String tagId, final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getNewHouseLabel(tagId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Calls the service's getCityCode with cityName. Unlike nearly every other method here, it
     * does not read the reply.
     */
    public void getCityCodeData(String cityName, final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getCityCode(cityName)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {

                        // The ResponseBody is passed on unread, so the receiver owns it and must
                        // read or close it. The body can be read only once, whoever reads it.
                        iContractCallBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends a caller-built map through the service's getRCHouseV6. The map goes over unchanged, so
     * the caller decides which keys and values make up the request.
     */
    public void getRCHouseData(Map<String,String> map, final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getRCHouseV6(map)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Passes userId and type, in that order, to getQuestions and returns the reply text through
     * IContractCallBackV2.
     */
    public void getQuestions(String userId,String type, final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getQuestions(userId,type)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends userId and the content text to ask. The content goes over as a plain argument, not
     * wrapped in a JSON body.
     */
    public void ask(String userId,String content, final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().ask(userId,content)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * First of the methods that use RetrofitUtilVV6's service. It takes no parameters and logs
     * read failures through Logger.e.
     */
    public void withChildren(final IContractCallBackV2 iContractCallBack) {

        RetrofitUtilVV6.getInstance().create().withChildren()
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends userId to getMoveItems on RetrofitUtilVV6 and logs a body read failure before falling
     * back to an empty string.
     */
    public void getMoveItems(String userId,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtilVV6.getInstance().create().getMoveItems(userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Passes the keyword as a plain argument to getProjectList on RetrofitUtilVV6; compare
     * treeList, where a keyword becomes the JSON body.
     */
    public void getProjectList(String keyword,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtilVV6.getInstance().create().getProjectList(keyword)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Posts JSON to treeList on RetrofitUtilVV6 and logs any read failure.
     */
    public void treeList(String keyword,final IContractCallBackV2 iContractCallBack) {

        // keyword is sent as the entire JSON request body, so the caller must pass a serialised
        // JSON document, not a search term.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), keyword);

        RetrofitUtilVV6.getInstance().create().treeList(requestBody)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Takes no request values and uses RetrofitUtilVV66's service, the fourth service holder in
     * this class; read failures are logged.
     */
    public void relate(final IContractCallBackV2 iContractCallBack) {

        RetrofitUtilVV66.getInstance().create().relate()
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends orderId and userId as separate arguments and the JSON in keyword as the body, in that
     * order, to cleanRepairOrder on RetrofitUtil.
     */
    public void cleanRepairOrder(String orderId,String userId,String keyword,final IContractCallBackV2 iContractCallBack) {

        // The body is built before the call so the service receives ready JSON; keyword must
        // already be valid JSON text.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), keyword);

        RetrofitUtil.getInstance().create().cleanRepairOrder(orderId,userId,requestBody)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Passes keyword, type and page as plain Strings to getProfessionList and reports the reply
     * text through IContractCallBackV2.
     */
    public void getProfessionList(String keyword,String type,String page,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getProfessionList(keyword,type,page)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Forwards fifteen Strings positionally to the VV66 service's search, with pageSize and
     * pageSize1 as two separate arguments. Every argument is a String, so a shift by one position
     * still compiles but sends each value under the wrong parameter. This overload differs from
     * search(String, ...) below, which sends a JSON body.
     */
    public void search(String brand,String department,String keyword,String page,String type,String userId,String pageSize,String pageSize1,String sort,String tag,String title,String type2,String c,String l,String x,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtilVV66.getInstance().create().search(brand,department,keyword,page,type,userId,pageSize,pageSize1,sort,tag,title,type2,c,l,x)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Posts the keyword text as JSON to addOneAiLoveRecord on RetrofitUtilVV66; nothing is added
     * besides the UTF-8 JSON media type.
     */
    public void addOneAiLoveRecord(String keyword,final IContractCallBackV2 iContractCallBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), keyword);

        RetrofitUtilVV66.getInstance().create().addOneAiLoveRecord(requestBody)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Posts the keyword text as JSON to getAssess on RetrofitUtilVV6, without a userId argument.
     */
    public void getAssess(String keyword,final IContractCallBackV2 iContractCallBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), keyword);

        RetrofitUtilVV6.getInstance().create().getAssess(requestBody)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * JSON-body overload of search. Java picks it by its two-argument signature, and it calls a
     * different service method from the fifteen-argument version.
     */
    public void search(String keyword,final IContractCallBackV2 iContractCallBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), keyword);

        RetrofitUtilVV66.getInstance().create().search(requestBody)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Posts the JSON in keyword to searchList on RetrofitUtilVV66 and delivers the reply text.
     */
    public void searchList(String keyword,final IContractCallBackV2 iContractCallBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), keyword);
        RetrofitUtilVV66.getInstance().create().searchList(requestBody)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Posts the JSON in keyword to label_searchList on RetrofitUtilVV66; it works the same way as
     * searchList apart from the endpoint.
     */
    public void label_searchList(String keyword,final IContractCallBackV2 iContractCallBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), keyword);
        RetrofitUtilVV66.getInstance().create().label_searchList(requestBody)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends the JSON body first and userId second to renovation_needs on RetrofitUtilVV6.
     * moveHouseOrder takes the same two values in the opposite order.
     */
    public void renovation_needs(String keyword,String userId,final IContractCallBackV2 iContractCallBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), keyword);
        RetrofitUtilVV6.getInstance().create().renovation_needs(requestBody,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Looks up by userId through getCleanRepairOrderItem on RetrofitUtilVV6 and logs a read
     * failure before the empty-string fallback.
     */
    public void getCleanRepairOrderItem(String userId,final IContractCallBackV2 iContractCallBack) {

       RetrofitUtilVV6.getInstance().create().getCleanRepairOrderItem(userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Forwards nine strings, from accessToken through version, in order to the VV6 service's
     * insert and reports the reply text. The method only passes the values on and stores none of
     * them.
     */
    public void insert(String accessToken,String accessTokenSecret,String avatarUrl,String city,String mListType,String openId,String unionId,String nick,String version,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtilVV6.getInstance().create().insert(accessToken,accessTokenSecret,avatarUrl,city,mListType,openId,unionId,nick,version)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends userId as an argument and keyword as the JSON body to moveHouseOrder on RetrofitUtil.
     * Note the userId-first order, which differs from renovation_needs.
     */
    public void moveHouseOrder(String userId,String keyword,final IContractCallBackV2 iContractCallBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), keyword);
        RetrofitUtil.getInstance().create().moveHouseOrder(userId,requestBody)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Looks up by userId on the VV6 service's getMoveHouseOrderItem and logs any read failure.
     */
    public void getMoveHouseOrderItem(String userId,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtilVV6.getInstance().create().getMoveHouseOrderItem(userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Uploads a multipart part with a type string through RetrofitUtil's uploadSingle. Like
     * getSingleData, it delivers a SingleBean object to an IContractCallBack instead of text.
     */
    public void uploadSingle(String type,MultipartBody.Part file,final IContractCallBack iContractCallBack) {

        RetrofitUtil.getInstance().create().uploadSingle(type,file)
                .compose(CommonSchedulers.<SingleBean>io2main())
                .subscribe(new CommonObserver<SingleBean>() {
                    @Override
                    public void onNext(SingleBean body) {

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends userId and type to getUserOrderList on RetrofitUtilVV6 and logs read failures before
     * reporting.
     */
    public void getUserOrderList(String userId,String type, final IContractCallBackV2 iContractCallBack) {

        RetrofitUtilVV6.getInstance().create().getUserOrderList(userId,type)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Posts the JSON in keyword to orderStatus on RetrofitUtil. There is no userId argument, so
     * any identification must sit inside the JSON.
     */
    public void orderStatus(String keyword,final IContractCallBackV2 iContractCallBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), keyword);
        RetrofitUtil.getInstance().create().orderStatus(requestBody)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Parameterless request to search_relate on RetrofitUtilVV66; the reply text goes to
     * IContractCallBackV2 without logging on a read failure.
     */
    public void search_relate(final IContractCallBackV2 iContractCallBack) {

        RetrofitUtilVV66.getInstance().create().search_relate()
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Parameterless request to getBusinessOfficeHouseLabels on RetrofitUtil, in the same pattern
     * as the other label methods.
     */
    public void getBusinessOfficeHouseLabels(final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getBusinessOfficeHouseLabels()
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Parameterless request to getRouteUrlConfig on RetrofitUtilVV66; the reply text is passed on
     * as-is, without parsing.
     */
    public void getRouteUrlConfig(final IContractCallBackV2 iContractCallBack) {

        RetrofitUtilVV66.getInstance().create().getRouteUrlConfig()
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends a JSON body followed by userId to getAdvancePrice on RetrofitUtil and reports the
     * reply text.
     */
    public void getAdvancePrice(String keyword,String userId,final IContractCallBackV2 iContractCallBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), keyword);
        RetrofitUtil.getInstance().create().getAdvancePrice(requestBody,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends only userId to updateAudienceCount. Each call issues its own request, so calling it
     * twice sends two requests.
     */
    public void updateAudienceCount(String userId,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().updateAudienceCount(userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Takes page and pageSize as ints, unlike most paging methods here, and passes them with
     * userId and tagId to getCommunityList.
     */
    public void getCommunityList(String userId,int page,int pageSize,String tagId,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getCommunityList(userId,page,pageSize,tagId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Passes userId with int page and pageSize to businessUserCollection and delivers the reply
     * text.
     */
    public void businessUserCollection(String userId,int page,int pageSize,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().businessUserCollection(userId,page,pageSize)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends userCode, recStatus and page, all Strings, to getAgentsDtoList on RetrofitUtil.
     */
    public void getAgentsDtoList(String userCode,String recStatus,String page,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getAgentsDtoList(userCode,recStatus,page)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Parameterless request to getPersonalizedLabel; a read failure is logged through Logger.e
     * before the empty string is sent on.
     */
    public void getPersonalizedLabel(final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getPersonalizedLabel()
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Posts JSON label data with userId to updatePersonalizedLabel, with the body first and userId
     * second.
     */
    public void updatePersonalizedLabel(String keyword,String userId,final IContractCallBackV2 iContractCallBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), keyword);
        RetrofitUtil.getInstance().create().updatePersonalizedLabel(requestBody,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends pageNumber and pageSize as ints plus a type String to getCollectionList, with no user
     * argument, and logs any read failure.
     */
    public void getCollectionList(int pageNumber,int pageSize,String type,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getCollectionList(pageNumber,pageSize,type)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Passes openId, nickName, authCode and userId to alipay2User on RetrofitUtilPay's service.
     * They go as plain arguments, not as a JSON body.
     */
    public void alipay2User(String openId,String nickName,String authCode,String userId,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtilPay.getInstance().create().alipay2User(openId,nickName,authCode,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Same four arguments as alipay2User, sent to weixin2User on the same pay service.
     */
    public void weixin2User(String openId,String nickName,String authCode,String userId,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtilPay.getInstance().create().weixin2User(openId,nickName,authCode,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends userId, type and page to getLifeUserList on RetrofitUtil and reports the reply text.
     */
    public void getLifeUserList(String userId,String type,String page,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getLifeUserList(userId,type,page)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Takes page, pageSize, type and userId in that order, which here matches the service call's
     * order, and delivers the reply text.
     */
    public void getUserMessage(String page, String pageSize, String type,String userId,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getUserMessage(page,pageSize,type,userId)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Sends an int id plus nickName, headPortrait and keyword to updateCurUserInfo, and logs read
     * failures.
     */
    public void updateCurUserInfo(int id,String nickName,String headPortrait, String keyword, final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().updateCurUserInfo(id,nickName,headPortrait,keyword)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Calls the service method getUpdateAddresss with the int addId and the gps string, and logs
     * any read failure.
     */
    public void getUpdateAddress(int addId, String gps, final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().getUpdateAddresss(addId,gps)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        String body = "";
                        try {
                            body = o.string();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }

                        iContractCallBack.onSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    /**
     * Fetches url through RetrofitUtil and writes the reply bytes to a file named title inside the
     * external storage directory. A rejected name, a path that cannot be resolved, or a copy
     * failure goes to onFailure. For example, title a.apk with base /storage/emulated/0 writes
     * /storage/emulated/0/a.apk.
     */
    public void download(String url, String title,final IContractCallBackV2 iContractCallBack) {

        RetrofitUtil.getInstance().create().download(url)
                .compose(CommonSchedulers.<ResponseBody>io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        // The stream is read directly below, so the body is consumed as bytes and
                        // never turned into a String.
                        InputStream is = o.byteStream();//inputStream
                        o.contentLength();//总大小
                        //这里的file是一个空文件  等待被写入
                        File baseDir = Environment.getExternalStorageDirectory();
                        // Joined with File.separator, so a title containing separators, such as
                        // dl/a.apk, points into a subfolder. That folder must already exist for
                        // the write below to succeed.
                        String path= baseDir.getAbsolutePath()+ File.separator+title;
                        // Logs the full target path at error level before any check is made.
                        Logger.e("path:"+path);
                        // Creates only a path object; nothing exists on disk yet at this point.
                        File file=new File(path);
                        try {
                            // getCanonicalPath resolves . and .. segments, and symbolic links
                            // where they exist; it may throw the IOException caught below.
                            String basePath = baseDir.getCanonicalPath();
                            // Requires the target to lie strictly inside the base directory.
                            // Appending the separator stops a sibling such as /sdcardX from
                            // matching /sdcard. For example, title ../x resolves to the parent of
                            // the base, fails this test, and nothing is written.
                            if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                                iContractCallBack.onFailure(new IOException("Invalid file name: " + title));
                                // Returning here means no file is created or opened for a rejected
                                // name.
                                return;
                            }
                        } catch (IOException e) {
                            // A failure to resolve either path is reported the same way as a
                            // rejected name.
                            iContractCallBack.onFailure(e);
                            return;
                        }
                        if(!file.exists()){
                            try {
                                // A failure here is only printed. The FileOutputStream below then
                                // either creates the file itself or throws, and that error does
                                // reach onFailure.
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // Declared outside the try so the finally block can see it; it stays null
                        // if the constructor throws.
                        FileOutputStream fos= null;
                        try {
                            // Opening the stream truncates any existing file at this path, so
                            // downloading the same title again replaces the earlier content.
                            fos = new FileOutputStream(file);
                            // Copies in 1024-byte chunks. read returns the count it filled and -1
                            // at the end, so a 2500-byte reply is written as 1024, 1024 and 452
                            // bytes.
                            byte[] buf = new byte[1024];
                            int len = 0;
                            while ((len = is.read(buf)) != -1) {
                                // Writes only len bytes, because the last read usually fills just
                                // part of buf.
                                fos.write(buf, 0, len);
                            }

                            // Closing here releases both streams before the success path; closing
                            // them again in finally has no further effect on closed streams.
                            is.close();
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while opening, reading or writing goes to onFailure.
                            // Bytes already written stay in the file.
                            iContractCallBack.onFailure(e);
                            // Even with this return, the finally block runs first, so both streams
                            // are still closed.
                            return;
                        } finally {
                            try {
                                // Closes the network stream on every path. A close error is
                                // ignored because the outcome has already been reported or is
                                // about to be.
                                is.close();
                            } catch (IOException ignored) {
                            }
                            // fos is null only when the FileOutputStream constructor threw, which
                            // is why it is checked before closing.
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                        // This line is reached only when the path check passed and the copy block
                        // completed. The argument is always an empty string and carries no
                        // path.
                        iContractCallBack.onSuccess("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request itself arrive here, separately from the file
                        // errors handled inside onNext.
                        iContractCallBack.onFailure(e);
                    }
                });
    }


}
