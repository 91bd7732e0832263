/*
 * Covers the requests for a single house listing: loading it by id, deleting it, updating its
 * fields, and loading the area list used while editing. Each method builds its call on the shared
 * RetrofitUtil service, applies CommonSchedulers.io2main, and forwards the bean or the error to
 * the caller's callback. No state is held, so the methods can be called in any order. A caller
 * that wants fresh details after a delete or update must request them again.
 */
package com.belrozo.YueZhu.Model;

import com.belrozo.YueZhu.Bean.FindAreaBean;
import com.belrozo.YueZhu.Bean.FindOneHouseBean;
import com.belrozo.YueZhu.Bean.UpdateHStausBean;
import com.belrozo.YueZhu.Contract.FindOneHouseContract;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.RetrofitUtil;

public class FindOneHouseModel implements FindOneHouseContract.IModel {
    @Override//查询单个房源
    public void getFindonehouseData(String token, int houseId, final IContractCallBack iContractCallBack) {
        // The same houseId value identifies the listing in the delete and update calls below.
        RetrofitUtil.getInstance().create().getFindonehouse(token, houseId)
                .compose(CommonSchedulers.<FindOneHouseBean>io2main())
                .subscribe(new CommonObserver<FindOneHouseBean>() {
                    @Override
                    public void onNext(FindOneHouseBean findOneHouseBean) {
                        iContractCallBack.onSuccess(findOneHouseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//删除单个房源
    public void getDeleteOneMyHouseData(String token, int houseId, final IContractCallBack iContractCallBack) {
        // Delete and update both report through UpdateHStausBean, so a caller that needs to tell
        // them apart must remember which request it made.
        RetrofitUtil.getInstance().create().getDeleteOneMyHouse(token, houseId)
                .compose(CommonSchedulers.<UpdateHStausBean>io2main())
                .subscribe(new CommonObserver<UpdateHStausBean>() {
                    @Override
                    public void onNext(UpdateHStausBean updateHStausBean) {
                        iContractCallBack.onSuccess(updateHStausBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//更新单个房源
    public void getUpdateOneMyHouseData(String token, int houseId, int hType, String title, String address, String rent, String elegantCost, String name, String phone, int floor, final IContractCallBack iContractCallBack) {
        // Unlike the add request, the update sends houseId but no content field. The arguments are
        // positional, so they must match the parameter order of getUpdateOneMyHouse.
        RetrofitUtil.getInstance().create()
                .getUpdateOneMyHouse(token, houseId, hType, title, address, rent, elegantCost, name, phone, floor)
                .compose(CommonSchedulers.<UpdateHStausBean>io2main())
                .subscribe(new CommonObserver<UpdateHStausBean>() {
                    @Override
                    public void onNext(UpdateHStausBean updateHStausBean) {
                        iContractCallBack.onSuccess(updateHStausBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }

    @Override//查询所有区域
    public void getFindAreaData(String token, final IContractCallBack iContractCallBack) {
        // This is the same area request as in AddHouseModel and OrderModel, so a change to the
        // area call has to be made in each copy.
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
