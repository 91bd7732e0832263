/*
 * Drives four requests for a single house, each through one FindOneHouseModel: fetching it,
 * deleting it, updating it and looking up an area. Every method passes its arguments to the model
 * with an anonymous callback. That callback either casts the untyped result to the bean the view
 * method expects and hands it on, or forwards the Throwable to the matching failure method. Delete
 * and update both yield UpdateHStausBean, so the view tells them apart only by which success
 * method is called.
 */
package com.belrozo.YueZhu.Presenter;

import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.FindAreaBean;
import com.belrozo.YueZhu.Bean.FindOneHouseBean;
import com.belrozo.YueZhu.Bean.UpdateHStausBean;
import com.belrozo.YueZhu.Contract.FindOneHouseContract;
import com.belrozo.YueZhu.Model.FindOneHouseModel;

public class FindOneHousePresenter extends BasePresenter<FindOneHouseContract.IView> implements
        FindOneHouseContract.IPresenter {

    /**
     * Assigned in initModel and shared by all four request methods; any of them throws a
     * NullPointerException if called before it is set.
     */
    private FindOneHouseModel findOneHouseModel;

    @Override
    protected void initModel() {
        findOneHouseModel = new FindOneHouseModel();

    }

    @Override
    public void FindonehousePresenter(String token, int house_Id) {
        findOneHouseModel.getFindonehouseData(token, house_Id, new FindOneHouseContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                FindOneHouseBean findOneHouseBean = (FindOneHouseBean) bean;
                getView().onFindonehouseSuccess(findOneHouseBean);


            }

            @Override
            public void onFailure(Throwable e) {
                getView().onFindonehouseFailure(e);

            }
        });
    }

    @Override
    public void DeleteOneMyHousePresenter(String token, int house_Id) {
        // Both this and the update call cast their result to UpdateHStausBean. A model result of
        // another type throws ClassCastException here, outside any catch.
        findOneHouseModel.getDeleteOneMyHouseData(token, house_Id, new FindOneHouseContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                UpdateHStausBean updateHStausBean = (UpdateHStausBean) bean;
                getView().onDeleteOneMyHouseSuccess(updateHStausBean);

            }

            @Override
            public void onFailure(Throwable e) {
                getView().onDeleteOneMyHouseFailure(e);

            }
        });
    }

    @Override
    public void getUpdateOneMyHouseData(String token, int user_Community_Id, int removeUserCommunityId, String houseName, String houseLink, String houseArea, String housePrice, String customName, String customPhone, int housePeopleNumber) {
        // Ten values go to the model in the declared order, then the callback. user_Community_Id
        // and removeUserCommunityId are both ints, so swapping them still compiles but sends each
        // id in the other's place.
        findOneHouseModel.getUpdateOneMyHouseData(token, user_Community_Id, removeUserCommunityId, houseName, houseLink, houseArea, housePrice, customName, customPhone, housePeopleNumber, new FindOneHouseContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                UpdateHStausBean updateHStausBean = (UpdateHStausBean) bean;
                getView().onUpdateOneMyHouseSuccess(updateHStausBean);

            }

            @Override
            public void onFailure(Throwable e) {
                getView().onUpdateOneMyHouseFailure(e);

            }
        });

    }

    @Override
    public void getFindAreaData(String areaId) {

        findOneHouseModel.getFindAreaData(areaId, new FindOneHouseContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                FindAreaBean findAreaBean = (FindAreaBean) bean;
                getView().onFindAreaSuccess(findAreaBean);

            }

            @Override
            public void onFailure(Throwable e) {
                getView().onFindAreaFailure(e);

            }
        });


    }
}
