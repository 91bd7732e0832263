/*
 * Makes three token-based requests. The recent list and the order list come back as parsed beans,
 * while getsatus reads the raw getDepositPrice body and passes its text to onSuccess. Each call
 * stands alone with no shared state, so they can be made in any order.
 */
package com.belrozo.YueZhu.Model;

import com.belrozo.YueZhu.Bean.AllOrderBean;
import com.belrozo.YueZhu.Bean.FourlistBean;
import com.belrozo.YueZhu.Contract.WalletContract;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.RetrofitUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

public class WalletModel implements WalletContract.IModel{
    @Override
    public void getFourRecentlyData(String token, IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getFourRecently(token)
                .compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<FourlistBean>() {
            @Override
            public void onNext(FourlistBean fourrecently) {
                callBack.onSuccess(fourrecently);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);

            }
        });
    }

    /**
     * Returns the parsed AllOrderBean untouched, leaving any filtering or grouping of orders to
     * the caller.
     */
    @Override
    public void getAllOrderData(String token, IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getAllOrder(token)
                .compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<AllOrderBean>() {
            @Override
            public void onNext(AllOrderBean allOrderBean) {
                callBack.onSuccess(allOrderBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);

            }
        });
    }

    /**
     * Calls getDepositPrice and delivers the response text as a String rather than a bean, so the
     * caller parses it.
     */
    @Override
    public void getsatus(String token, IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getDepositPrice(token)
                .compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody t) {
                try {
                    // string() reads the whole body once, and the text is passed on as is, without
                    // the Logger.e call that the raw-body methods in PersionalModel make.
                    String string = t.string();
                    callBack.onSuccess(string);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);
            }
        });
    }
}
