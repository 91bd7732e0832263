/*
 * Declares shared callback and view shapes, with no presenter. The model has two callbacks with
 * identical signatures, and the view has three success/failure pairs that receive results as
 * strings; the V3 pair also carries the request string.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;

public interface CommonContract {
    /**
     * Model操作
     */
    interface IModel {

        //请求成功、失败的回调
        interface IContractCallBack {
            void onSuccess(Object json);

            void onFailure(Throwable t);
        }

        //请求成功、失败的回调
        interface IContractCallBackV2 {
            void onSuccess(Object json);

            void onFailure(Throwable t);
        }
    }

    /**
     * ContractView的方法结果
     */
    interface IView extends IBaseView {

        /**
         * Results reach the view as raw strings, so turning them into beans is left to the view.
         */
        void onSuccess(String obj);

        void onFailure(Throwable t);

        void onSuccessV2(String obj);

        void onFailureV2(Throwable t);

        void onSuccessV3(String req, String obj);

        void onFailureV3(String req, Throwable t);
    }
}
