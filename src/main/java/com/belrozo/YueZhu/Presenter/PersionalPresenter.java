/*
 * Connects the personal-profile screen to its model. Each public method forwards its arguments to
 * one PersionalModel call and passes an anonymous callback that turns the result into a bean and
 * hands it, or the error, to the matching view method. The model field is created in initModel and
 * shared by every request, so initModel has to run before any of them. Success payloads arrive as
 * Object and are cast to the expected type, except user info, which arrives as a JSON string and
 * is parsed here.
 */
package com.belrozo.YueZhu.Presenter;

import com.alibaba.fastjson.JSON;
import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.MyHouseBean;
import com.belrozo.YueZhu.Bean.PersionalBean;
import com.belrozo.YueZhu.Bean.SingleBean;
import com.belrozo.YueZhu.Bean.UpSexBean;
import com.belrozo.YueZhu.Bean.UpdateHStausBean;
import com.belrozo.YueZhu.Bean.UpdateSingleBean;
import com.belrozo.YueZhu.Contract.PersionalContract;
import com.belrozo.YueZhu.Model.PersionalModel;

import okhttp3.MultipartBody;

public class PersionalPresenter extends BasePresenter<PersionalContract.IView> implements PersionalContract.IPresenter {

    /**
     * A single model instance is reused by all requests. It stays null until initModel runs, so
     * any request made before that throws a NullPointerException.
     */
    private PersionalModel persionalModel;

    @Override
    protected void initModel() {
        persionalModel = new PersionalModel();
    }

    @Override
    public void UserInfosPresenter(String token) {
        persionalModel.getUserInfosData(token, new PersionalContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                // User info is the one result delivered as raw text, so it is cast to String and
                // parsed with fastjson instead of being cast to a bean. A payload that is not a
                // String throws ClassCastException here.
                String o1 = (String) o;
                PersionalBean bean = JSON.parseObject(o1, PersionalBean.class);
                getView().onUserInfosSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onUserInfosFailure(e);
            }
        });
    }

    @Override
    public void UpdateSexPresenter(int userId,int sex) {
        persionalModel.getUpdateSexData(userId,sex, new PersionalContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The sex, birth, address and signature updates all deliver an UpSexBean, so these
                // four callbacks differ only in the view method they call.
                UpSexBean bean = (UpSexBean) o;
                getView().onUpdateSexSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onUpdateSexFailure(e);
            }
        });
    }

    @Override
    public void UpdatebirthPresenter(int userId,String birth) {
        persionalModel.getUpdatebirthData(userId,birth, new PersionalContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                UpSexBean bean = (UpSexBean) o;
                getView().onUpdatebirthSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onUpdatebirthFailure(e);
            }
        });
    }

    @Override
    public void UpdateAddressPresenter(int userId,String address) {
        persionalModel.getUpdateAddressData(userId,address, new PersionalContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                UpSexBean bean = (UpSexBean) o;
                getView().onUpdateAddressSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onUpdateAddressFailure(e);
            }
        });
    }

    @Override
    public void UpdateSignaturePresenter(int userId,String signature) {
        persionalModel.getUpdateSignatureData(userId,signature, new PersionalContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                UpSexBean bean = (UpSexBean) o;
                getView().onUpdateSignatureSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onUpdateSignatureFailure(e);
            }
        });
    }

    @Override
    public void SinglePresenter(String token, MultipartBody.Part body) {
        // Sends a multipart file part with the token. The result and the error go to
        // onSingleSuccess and onSingleFailure, the same pair that uploadImgWithTemp uses, so the
        // view cannot tell the two uploads apart by callback.
        persionalModel.getSingleData(token, body, new PersionalContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                SingleBean bean = (SingleBean) o;
                getView().onSingleSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onSingleFailure(e);
            }
        });
    }

    @Override
    public void UpdateSinglePresenter(int userId, String single) {
        persionalModel.getUpdateSingleData(userId, single, new PersionalContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                UpdateSingleBean bean = (UpdateSingleBean) o;
                getView().onUpdateSingleSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onUpdateSingleFailure(e);
            }
        });
    }

    @Override
    public void FindMyHousePresenter(String token) {
         persionalModel.getFindMyHouseData(token, new PersionalContract.IModel.IContractCallBack() {
             @Override
             public void onSuccess(Object o) {
                 MyHouseBean bean = (MyHouseBean) o;
                 getView().onFindMyHouseSuccess(bean);
             }

             @Override
             public void onFailure(Throwable e) {
                 // The failure report runs inside a try block. An exception thrown while notifying
                 // the view is caught and its stack trace printed, instead of propagating back
                 // into the model's callback. The success path is not guarded this way.
                 try {
                     getView().onFindMyHouseFailure(e);
                 } catch (Exception e1) {
                     e1.printStackTrace();
                 }
             }
         });
    }

    @Override
    public void UpHStatusPresenter(String token, int houseid, int status) {
        // houseid and status are forwarded unchanged, and no range is checked here.
        persionalModel.getUpHStatusData(token, houseid, status, new PersionalContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                UpdateHStausBean bean = (UpdateHStausBean) o;
                getView().onUpHStatusSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onUpHStatusFailure(e);
            }
        });
    }

    @Override
    public void uploadImgWithTemp(String token, MultipartBody.Part body) {
        // Has the same request shape as SinglePresenter but goes through the model's
        // uploadImgWithTemp. Its result is also cast to SingleBean.
        persionalModel.uploadImgWithTemp(token, body, new PersionalContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                SingleBean bean = (SingleBean) o;
                getView().onSingleSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onSingleFailure(e);
            }
        });
    }

    @Override
    public void myCount(String Token) {
        persionalModel.myCount(Token, new PersionalContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The count comes back as a plain String and is passed on unparsed.
                String myCount = (String) o;
                getView().myCountSuccess(myCount);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().myCountFailure(e);
            }
        });

    }
}
