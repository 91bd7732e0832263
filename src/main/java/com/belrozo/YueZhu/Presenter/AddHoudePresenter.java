/*
 * Connects an AddHoudeContract view to an AddHouseModel for two requests: adding one house and
 * looking up an area. Each public method hands its arguments to the model along with an anonymous
 * callback. The model answers through that callback. On success, the callback casts the untyped
 * result to the expected bean and passes it to the view. On failure, it passes the Throwable to
 * the matching failure method. initModel creates the model that both methods use, so it must run
 * before either of them is called.
 */
package com.belrozo.YueZhu.Presenter;

import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.AddHouseBean;
import com.belrozo.YueZhu.Bean.FindAreaBean;
import com.belrozo.YueZhu.Contract.AddHoudeContract;
import com.belrozo.YueZhu.Model.AddHouseModel;

public class AddHoudePresenter extends BasePresenter<AddHoudeContract.IView> implements AddHoudeContract.IPresenter {
    /**
     * Null until initModel assigns it; both request methods call through it.
     */
    private AddHouseModel addHouseModel;

    @Override
    protected void initModel() {
        addHouseModel = new AddHouseModel();
    }

    @Override
    public void AddOneMyHousePresenter(String token, int user_Community_Id, String houseName, String houseLink, String houseArea, String housePrice, String customName, String customPhone, int housePeopleNumber, String houseDescription) {
        // Ten values go to the model unchanged and in the declared order, followed by the
        // callback.
        addHouseModel.getAddOneMyHouseData(token, user_Community_Id, houseName, houseLink, houseArea, housePrice, customName, customPhone, housePeopleNumber, houseDescription, new AddHoudeContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                AddHouseBean addHouseBean = (AddHouseBean) bean;
                getView().onAddOneMyHouseSuccess(addHouseBean);


            }

            @Override
            public void onFailure(Throwable e) {
                getView().onAddOneMyHouseFailure(e);

            }
        });
    }

    @Override
    public void getFindAreaData(String areaId) {

        addHouseModel.getFindAreaData(areaId, new AddHoudeContract.IModel.IContractCallBack() {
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
