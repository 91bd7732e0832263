/*
 * Declares the view, presenter and model roles for adding a house and looking up areas. The
 * presenter takes the form values, and the model sends the request with a callback. Results come
 * back to the view as typed beans or as a Throwable.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;
import com.belrozo.YueZhu.Bean.AddHouseBean;
import com.belrozo.YueZhu.Bean.FindAreaBean;

public interface AddHoudeContract {

    //V层：对于Activity页面
    interface IView extends IBaseView {

        void onAddOneMyHouseFailure(Throwable e);

        void onAddOneMyHouseSuccess(AddHouseBean objects);

        void onFindAreaSuccess(FindAreaBean objects);

        void onFindAreaFailure(Throwable e);

    }

    //P层：对于Activity页面与Model之间的中介
    interface IPresenter {


        /**
         * Price and house type are ints while status is a string, and getAddOneMyHouseData takes
         * the same values in the same order, followed by the callback.
         */
        void AddOneMyHousePresenter(String userId, int houseType, String houseName, String areaName, String address, String phone,
                                    String description, String imageUrl, int price, String status);

        void getFindAreaData(String pageNumber);
    }

    //M层：只做网络请求
    interface IModel {

        void getAddOneMyHouseData(String userId, int houseType, String houseName, String areaName, String address, String phone,
                                  String description, String imageUrl, int price, String status, IContractCallBack iContractCallBack);

        void getFindAreaData(String pageNumber, IContractCallBack iContractCallBack);

        //请求成功、失败的回调
        interface IContractCallBack {

            /**
             * The result arrives as a plain Object, so it must be cast or converted to
             * AddHouseBean or FindAreaBean before the view method can take it.
             */
            void onSuccess(Object json);

            void onFailure(Throwable t);


        }
    }


}
