/*
 * Sends two backend requests for the house-adding screen, one that creates a listing and one that
 * loads the area list, and hands each result to the caller's callback. Both methods take the same
 * path: build the call on the shared RetrofitUtil service, apply CommonSchedulers.io2main,
 * subscribe with a CommonObserver, then forward onNext to onSuccess and onError to onFailure.
 */
package com.belrozo.YueZhu.Model;

import com.belrozo.YueZhu.Bean.AddHouseBean;
import com.belrozo.YueZhu.Bean.FindAreaBean;
import com.belrozo.YueZhu.Contract.AddHoudeContract;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.RetrofitUtil;

public class AddHouseModel implements AddHoudeContract.IModel {
    @Override//添加房源
    public void getAddOneMyHouseData(String token, int hType, String title, String address, String rent, String elegantCost, String name, String phone, int floor, String content, final IContractCallBack iContractCallBack) {
        // Arguments are passed by position, so they must stay in the order getAddOneMyHouse
        // declares them; swapping two of the String fields still compiles but sends the wrong
        // values. The method returns nothing, so the outcome reaches the caller only through the
        // callback.
        RetrofitUtil.getInstance().create().getAddOneMyHouse(token, hType, title, address, rent, elegantCost, name, phone, floor, content)
                .compose(CommonSchedulers.<AddHouseBean> io2main()).subscribe(new CommonObserver<AddHouseBean>() {
            @Override
            public void onNext(AddHouseBean addHouseBean) {
                iContractCallBack.onSuccess(addHouseBean);
            }

            @Override
            public void onError(Throwable e) {
                iContractCallBack.onFailure(e);
            }
        });
    }

    @Override//查询所有区域
    public void getFindAreaData(String token, final IContractCallBack iContractCallBack) {
        RetrofitUtil.getInstance().
                create().getFindArea(token)
                .compose(CommonSchedulers.<FindAreaBean>io2main())
                .subscribe(new CommonObserver<FindAreaBean>() {
                    @Override
                    public void onNext(FindAreaBean findAreaBean) {
                        iContractCallBack.onSuccess(findAreaBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }
}
