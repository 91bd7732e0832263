/*
 * Issues the profile-related requests of PersionalContract.IModel, each as a single call on a new
 * service from RetrofitUtil.getInstance().create(). No state is kept between calls, so the methods
 * can be called in any order and can overlap. getUserInfosData and myCount subscribe to a raw
 * ResponseBody and hand onSuccess the body text as a String. Every other call hands over the
 * parsed bean the service emits. The sex, birthday, residence and signature updates all parse into
 * UpSexBean, and both image uploads parse into SingleBean, so callers must know which type each
 * method delivers.
 */
package com.belrozo.YueZhu.Model;

import com.belrozo.YueZhu.Bean.MyHouseBean;
import com.belrozo.YueZhu.Bean.SingleBean;
import com.belrozo.YueZhu.Bean.UpSexBean;
import com.belrozo.YueZhu.Bean.UpdateHStausBean;
import com.belrozo.YueZhu.Bean.UpdateSingleBean;
import com.belrozo.YueZhu.Contract.PersionalContract;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.RetrofitUtil;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Each method sends one request through the shared Retrofit service and passes the result to the
 * callback. onNext maps to onSuccess and onError maps to onFailure. Every call moves its
 * callbacks to the main thread with CommonSchedulers.io2main().
 */
public class PersionalModel implements PersionalContract.IModel{
    /**
     * Asks for the user record by token without a bean, so the caller receives the response text
     * and parses it itself.
     */
    @Override
    public void getUserInfosData(String token, IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getUserInfos(token).
                compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                // This starts empty and is filled by the body read; a failed read is reported
                // through onFailure instead of onSuccess.
                String result = "";
                try {
                    // ResponseBody.string() reads the whole body in one go and can be read only
                    // once, so the text is kept in result for the later onSuccess call.
                    result = responseBody.string();
                    // Writes the full response text to Logger.e before it is handed on.
                    Logger.e(result);
                } catch (IOException e) {
                    e.printStackTrace();
                    callBack.onFailure(e);
                    // The return keeps onSuccess from also firing with the empty string after
                    // onFailure has already been called.
                    return;
                }
                callBack.onSuccess(result);

            }

            @Override
            public void onError(Throwable e) {
                // Errors raised upstream arrive here rather than in onNext. They go to the same
                // onFailure as a failed body read, so callers cannot tell the two apart by
                // callback.
                callBack.onFailure(e);
            }
        });
    }

    /**
     * Keyed by userId rather than the token. The sex value is sent as a plain int with no range
     * check here, so whatever the caller passes goes to the server.
     */
    @Override
    public void getUpdateSexData(int userId, int sex,IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getUpdateSex(userId, sex).
                compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<UpSexBean>() {
            @Override
            public void onNext(UpSexBean upSexBean) {
                callBack.onSuccess(upSexBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);

            }
        });

    }

    /**
     * The birthday string goes out unchanged, with no format check here, and the reply is parsed
     * into UpSexBean like the sex update.
     */
    @Override
    public void getUpdatebirthData(int userId, String birthday,IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getUpdateBirth(userId, birthday).
                compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<UpSexBean>() {
            @Override
            public void onNext(UpSexBean upSexBean) {
                callBack.onSuccess(upSexBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);
            }
        });

    }

    /**
     * Same shape as the birthday call: userId plus an unchecked string, with the result delivered
     * as UpSexBean.
     */
    @Override
    public void getUpdateAddressData(int userId, String residence,IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getUpdateAddress(userId, residence).
                compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<UpSexBean>() {
            @Override
            public void onNext(UpSexBean upSexBean) {
                callBack.onSuccess(upSexBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);
            }
        });
    }

    /**
     * selfSign is passed through getUpdateselfSignature as given, and the server's reply decides
     * whether onSuccess or onFailure runs.
     */
    @Override
    public void getUpdateSignatureData(int userId, String selfSign,IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getUpdateselfSignature(userId, selfSign).
                compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<UpSexBean>() {
            @Override
            public void onNext(UpSexBean upSexBean) {
                callBack.onSuccess(upSexBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);
            }
        });
    }

    /**
     * Uploads one multipart image part with the token. The caller builds the MultipartBody.Part,
     * including its form name and media type, before calling.
     */
    @Override
    public void getSingleData(String token,MultipartBody.Part image,IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getSingle(token,image)
                .compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<SingleBean>() {
            @Override
            public void onNext(SingleBean singleBean) {
                callBack.onSuccess(singleBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);
            }
        });
    }

    /**
     * Same upload shape as getSingleData but through uploadImgWithTemp. Both deliver SingleBean,
     * so the result type alone does not show which upload produced it.
     */
    @Override
    public void uploadImgWithTemp(String token,MultipartBody.Part image,IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().uploadImgWithTemp(token,image)
                .compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<SingleBean>() {
            @Override
            public void onNext(SingleBean singleBean) {
                callBack.onSuccess(singleBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);
            }
        });
    }

    /**
     * Unlike the image uploads, this is keyed by userId and sends singleMsg as text, with the
     * reply parsed into UpdateSingleBean.
     */
    @Override
    public void getUpdateSingleData(int userId, String singleMsg,IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getUpdateSingle(userId, singleMsg)
                .compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<UpdateSingleBean>() {
            @Override
            public void onNext(UpdateSingleBean upSingleBean) {
                callBack.onSuccess(upSingleBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);
            }
        });
    }

    /**
     * Hands the parsed MyHouseBean for the token straight to onSuccess, with no filtering or
     * checks here.
     */
    @Override
    public void getFindMyHouseData(String token, IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getfindMyHouse(token)
                .compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<MyHouseBean>() {
            @Override
            public void onNext(MyHouseBean myHouseBean) {
                callBack.onSuccess(myHouseBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);
            }
        });
    }

    /**
     * Sends listingId and the new listingStatus as ints with the token. Which status values are
     * accepted is left to the server.
     */
    @Override
    public void getUpHStatusData(String token, int listingId, int listingStatus, IContractCallBack callBack) {
        // This call uses the io2main() transform, so onNext and onError are moved to the main
        // thread like the other calls.
        RetrofitUtil.getInstance().create().getUpHStatus(token, listingId, listingStatus)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<UpdateHStausBean>() {
                    @Override
                    public void onNext(UpdateHStausBean upDateBean) {
                        callBack.onSuccess(upDateBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailure(e);
                    }
                });
    }

    /**
     * Like getUserInfosData, this asks for the raw body, so the caller receives the count response
     * as text.
     */
    @Override
    public void myCount(String token, IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().myCount(token).compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // As in getUserInfosData, a failed read is reported through onFailure
                        // instead of onSuccess.
                        String result = "";
                        try {
                            result = responseBody.string();
                            Logger.e(result);
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBack.onFailure(e);
                            return;
                        }
                        callBack.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailure(e);
                    }
                });
    }
}
