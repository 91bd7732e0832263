/*
 * Declares the roles for the profile screen: reading user info and counts, updating profile
 * fields, listing the user's houses, changing a house's status, and uploading images as multipart
 * parts. Each presenter call matches a model call with the same argument types plus a callback.
 * Results reach the view as typed beans, except the count, which arrives as a string.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;
import com.belrozo.YueZhu.Bean.MyHouseBean;
import com.belrozo.YueZhu.Bean.PersionalBean;
import com.belrozo.YueZhu.Bean.SingleBean;
import com.belrozo.YueZhu.Bean.UpSexBean;
import com.belrozo.YueZhu.Bean.UpdateHStausBean;
import com.belrozo.YueZhu.Bean.UpdateSingleBean;

import okhttp3.MultipartBody;

public interface PersionalContract {

    //V层：对于Activity页面
    interface IView extends IBaseView {

        void onUserInfosSuccess(PersionalBean objects);

        void onUserInfosFailure(Throwable e);

        void onUpdateSingleSuccess(UpdateSingleBean objects);

        void onUpdateSingleFailure(Throwable e);

        /**
         * The birthday, address, signature and sex updates all report through UpSexBean, so the
         * separate method names are what tell the view which field changed.
         */
        void onUpdatebirthSuccess(UpSexBean objects);

        void onUpdatebirthFailure(Throwable e);

        void onUpdateAddressSuccess(UpSexBean objects);

        void onUpdateAddressFailure(Throwable e);

        void onUpdateSignatureSuccess(UpSexBean objects);

        void onUpdateSignatureFailure(Throwable e);

        void onUpdateSexSuccess(UpSexBean objects);

        void onUpdateSexFailure(Throwable e);

        void onFindMyHouseSuccess(MyHouseBean objects);

        void onFindMyHouseFailure(Throwable e);

        void onUpHStatusSuccess(UpdateHStausBean objects);

        void onUpHStatusFailure(Throwable e);

        void onSingleSuccess(SingleBean objects);

        void onSingleFailure(Throwable e);

        void myCountSuccess(String objects);

        void myCountFailure(Throwable e);

    }

    //P层：对于Activity页面与Model之间的中介
    interface IPresenter {

        void UserInfosPresenter(String userId);

        /**
         * Profile updates take the user id as an int, while the reads, the house calls and the
         * uploads take it as a string.
         */
        void UpdateSinglePresenter(int userId, String icon);

        void UpdatebirthPresenter(int userId, String birthday);

        void UpdateAddressPresenter(int userId, String address);

        void UpdateSignaturePresenter(int userId, String signature);

        /**
         * sex is an int code, while the other profile updates send strings.
         */
        void UpdateSexPresenter(int userId, int sex);

        void FindMyHousePresenter(String userId);

        void UpHStatusPresenter(String userId, int houseId, int status);

        /**
         * The image arrives as an okhttp3 MultipartBody.Part, which the caller builds before this
         * call.
         */
        void SinglePresenter(String userId, MultipartBody.Part icon);

        void myCount(String userId);

        void uploadImgWithTemp(String userId, MultipartBody.Part multipartBody);
    }

    //M层：只做网络请求
    interface IModel {

        void getUserInfosData(String userId, IContractCallBack iContractCallBack);

        void getUpdateSingleData(int userId, String icon, IContractCallBack iContractCallBack);

        void getUpdatebirthData(int userId, String icon, IContractCallBack iContractCallBack);

        void getUpdateAddressData(int userId, String icon, IContractCallBack iContractCallBack);

        void getUpdateSignatureData(int userId, String icon, IContractCallBack iContractCallBack);

        void getUpdateSexData(int userId, int icon, IContractCallBack iContractCallBack);

        void getFindMyHouseData(String userId, IContractCallBack iContractCallBack);

        void getUpHStatusData(String userId, int houseId, int status, IContractCallBack iContractCallBack);

        void getSingleData(String userId, MultipartBody.Part icon, IContractCallBack iContractCallBack);

        /**
         * Keeps the same name as the presenter method and adds the callback; its result reaches
         * the view as a string through myCountSuccess.
         */
        void myCount(String userId, IContractCallBack iContractCallBack);

        void uploadImgWithTemp(String userId, MultipartBody.Part multipartBody, IContractCallBack iContractCallBack);

        //请求成功、失败的回调
        interface IContractCallBack {
            /**
             * One untyped callback serves all eleven model requests, so the bean to build has to
             * be chosen from the call that was made.
             */
            void onSuccess(Object json);

            void onFailure(Throwable t);


        }
    }


}
