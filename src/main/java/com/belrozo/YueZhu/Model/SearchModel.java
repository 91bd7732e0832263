/*
 * Runs a search with the five given parameters through getSearch and hands the parsed SearchBean
 * to onSuccess, or the error to onFailure, after io2main() moves both to the main thread.
 */
package com.belrozo.YueZhu.Model;

import com.belrozo.YueZhu.Bean.SearchBean;
import com.belrozo.YueZhu.Contract.SearchContract;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.RetrofitUtil;

public class SearchModel implements SearchContract.IModel{
    /**
     * page and size go to the server unchanged, so the paging base and bounds are whatever the
     * service expects.
     */
    @Override
    public void getSearchData(String type, String name, String place,int page, int size,IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getSearch(type, name, place, page, size)
                .compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<SearchBean>() {
            @Override
            public void onNext(SearchBean searchBean) {
                callBack.onSuccess(searchBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);

            }
        });
    }
}
