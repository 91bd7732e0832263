/*
 * Loads one page of community records for a city code and passes the FindCommunityBean or the
 * error to the caller's callback, using the shared RetrofitUtil service and the
 * CommonSchedulers.io2main transformer.
 */
package com.belrozo.YueZhu.Model;

import com.belrozo.YueZhu.Bean.FindCommunityBean;
import com.belrozo.YueZhu.Contract.ChoiceAreaContract;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.RetrofitUtil;

public class ChoiceModel implements ChoiceAreaContract.IModel {
    @Override
    public void geFindCommunityData(String cityCode, int page, int size, final IContractCallBack iContractCallBack) {
        // page and size go straight to getRecords without any check here, so paging limits,
        // including zero or negative values, are left to the service.
        RetrofitUtil.getInstance().create().getRecords(cityCode, page, size)
                .compose(CommonSchedulers.<FindCommunityBean>io2main())
                .subscribe(new CommonObserver<FindCommunityBean>() {
                    @Override
                    public void onNext(FindCommunityBean findCommunityBean) {
                        iContractCallBack.onSuccess(findCommunityBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iContractCallBack.onFailure(e);
                    }
                });
    }
}
