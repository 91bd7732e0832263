/*
 * Declares the roles for changing a nickname. The presenter takes the user id and the new name,
 * and the view receives an UpdateNickBean or the Throwable.
 */
package com.belrozo.YueZhu.Contract;

import com.belrozo.YueZhu.Base.IBaseView;
import com.belrozo.YueZhu.Bean.UpdateNickBean;

public interface UpdateContract {

    //V层：对于Activity页面
    interface IView extends IBaseView {

        void onUpdateNickSuccess(UpdateNickBean objects);

        void onUpdateNickFailure(Throwable e);

    }

    //P层：对于Activity页面与Model之间的中介
    interface IPresenter {
        void UpdateNickPresenter(String userId, String nickname);

    }

    //M层：只做网络请求
    interface IModel {
        /**
         * Takes ExitContract's callback type rather than the one nested below, so callers must
         * pass an ExitContract.IModel.IContractCallBack.
         */
        void getUpdateNickData(String userId, String nickname, ExitContract.IModel.IContractCallBack iContractCallBack);

        //请求成功、失败的回调
        interface IContractCallBack {
            void onSuccess(Object json);

            void onFailure(Throwable t);


        }
    }

}
