/*
 * Lists orders page by page and looks up an area. Each request goes from an OrderContract view to
 * one OrderModel, and the view gets back either the result cast to its bean type or the failure's
 * Throwable.
 */
package com.belrozo.YueZhu.Presenter;

import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.FindAreaBean;
import com.belrozo.YueZhu.Bean.OrdPolOperBean;
import com.belrozo.YueZhu.Contract.OrderContract;
import com.belrozo.YueZhu.Model.OrderModel;

public class OrderPresenter extends BasePresenter<OrderContract.IView> implements OrderContract.IPresenter {

    /**
     * Assigned in initModel; both request methods call through it.
     */
    private OrderModel orderModel;

    @Override
    protected void initModel() {
        orderModel = new OrderModel();
    }

    @Override
    public void OrdPolOperPresenter(int orderState, int pageNumber, int pageSize, int pageNo) {
        // All four ints, including both pageNumber and pageNo, go to the model unchanged and in
        // the same order; nothing here relates or checks them.
        orderModel.getOrdPolOperData(orderState, pageNumber, pageSize, pageNo, new OrderContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object bean) {
                OrdPolOperBean orderPolOperBean = (OrdPolOperBean) bean;
                getView().onOrdPolOperSuccess(orderPolOperBean);



            }

            @Override
            public void onFailure(Throwable e) {
                getView().onOrdPolOperFailure(e);

            }
        });

    }

    @Override
    public void getFindAreaData(String areaId) {
        orderModel.getFindAreaData(areaId, new OrderContract.IModel.IContractCallBack() {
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
