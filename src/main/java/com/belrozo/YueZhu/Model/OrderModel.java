/*
 * Queries orders by type, lease mode and page, and loads the area list, handing each bean or error
 * to the caller's callback through the shared RetrofitUtil service and CommonSchedulers.io2main.
 */
package com.belrozo.YueZhu.Model;

import com.belrozo.YueZhu.Bean.FindAreaBean;
import com.belrozo.YueZhu.Bean.OrdPolOperBean;
import com.belrozo.YueZhu.Contract.OrderContract;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.RetrofitUtil;

public class OrderModel implements OrderContract.IModel {
    @Override//订单查询
    public void getOrdPolOperData(int type, int leaseMode, int pageNum, int pageSize, final IContractCallBack iContractCallBack) {
        // No token is passed here, unlike the area call below. All four ints are positional, so
        // swapping pageNum and pageSize, or type and leaseMode, still compiles but asks for
        // different data. None of the values is range-checked here.
        RetrofitUtil.getInstance().create().getOrdPolOper(type, leaseMode, pageNum, pageSize)
                .compose(CommonSchedulers.<OrdPolOperBean>io2main())
                .subscribe(new CommonObserver<OrdPolOperBean>() {
                    @Override
                    public void onNext(OrdPolOperBean ordPolOperBean) {
                        iContractCallBack.onSuccess(ordPolOperBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//查询所有区域
    public void getFindAreaData(String token, final IContractCallBack iContractCallBack) {

        // This matches the area call in AddHouseModel and FindOneHouseModel, so all three copies
        // should be changed together.
        RetrofitUtil.getInstance().
                create().
                        getFindArea(token)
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
