/*
 * Requests the getTop10 data for a companyId and passes the HotBean or the error to the caller's
 * callback through the shared RetrofitUtil service.
 */
package com.belrozo.YueZhu.Model;

import com.belrozo.YueZhu.Bean.HotBean;
import com.belrozo.YueZhu.Contract.HotContract;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.RetrofitUtil;

public class HotModel implements HotContract.IModel {
    @Override
    public void getTop10Data(String companyId, final IContractCallBack iContractCallBack) {
        // The HotBean is forwarded without its contents being checked, so an empty result still
        // reaches onSuccess.
        RetrofitUtil.getInstance().create().getTop10(companyId)
                .compose(CommonSchedulers.<HotBean>io2main())
                .subscribe(new CommonObserver<HotBean>() {
                    @Override
                    public void onNext(HotBean hotBean) {
                        iContractCallBack.onSuccess(hotBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                       iContractCallBack.onFailure(e);
                    }
                });
    }
}
