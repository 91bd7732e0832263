/*
 * Declares the roles for viewing, deleting and editing one house and for loading areas. Each
 * presenter call matches a model call with the same arguments plus a callback. The view has a
 * success and a failure method for each request.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;
import com.belrozo.YueZhu.Bean.FindAreaBean;
import com.belrozo.YueZhu.Bean.FindOneHouseBean;
import com.belrozo.YueZhu.Bean.UpdateHStausBean;

public interface FindOneHouseContract {

    //V层：对于Activity页面
    interface IView extends IBaseView {

        void onFindonehouseSuccess(FindOneHouseBean objects);

        void onFindonehouseFailure(Throwable e);

        /**
         * Delete and update share the UpdateHStausBean result type but arrive through separate
         * methods, and that is how the view tells them apart.
         */
        void onDeleteOneMyHouseSuccess(UpdateHStausBean objects);

        void onDeleteOneMyHouseFailure(Throwable e);

        void onUpdateOneMyHouseSuccess(UpdateHStausBean objects);

        void onUpdateOneMyHouseFailure(Throwable e);

        void onFindAreaSuccess(FindAreaBean objects);

        void onFindAreaFailure(Throwable e);

    }

    //P层：对于Activity页面与Model之间的中介
    interface IPresenter {

        void FindonehousePresenter(String userId, int houseId);

        void DeleteOneMyHousePresenter(String userId, int houseId);

        /**
         * Takes houseId and the house fields but no status, unlike the add call in
         * AddHoudeContract, which also takes a status string.
         */
        void getUpdateOneMyHouseData(String userId, int houseId, int houseType, String houseName, String areaName, String address, String phone,
                                     String description, String imageUrl, int price);

        void getFindAreaData(String pageNumber);

    }

    //M层：只做网络请求
    interface IModel {
        void getFindonehouseData(String userId, int houseId, IContractCallBack iContractCallBack);

        void getDeleteOneMyHouseData(String userId, int houseId, IContractCallBack iContractCallBack);

        void getUpdateOneMyHouseData(String userId, int houseId, int houseType, String houseName, String areaName, String address, String phone,
                                     String description, String imageUrl, int price, IContractCallBack iContractCallBack);

        void getFindAreaData(String pageNumber, IContractCallBack iContractCallBack);

        //请求成功、失败的回调
        interface IContractCallBack {
            /**
             * One callback type serves all four requests and carries no request kind, so each call
             * needs its own callback instance to send the result to the right view method.
             */
            void onSuccess(Object json);

            void onFailure(Throwable t);


        }
    }


}
