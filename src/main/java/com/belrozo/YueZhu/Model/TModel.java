/*
 * Wraps four list requests of TContract.IModel and forwards the parsed bean to the callback. Each
 * request is paged by page and size and carries a token plus tag or filter values. The two
 * advisory queries share AdvisoriesBean, so the same result type comes both from the list filtered
 * by hot, sort and tags and from the list under a parent tag id. No state is held, so the calls
 * can run at the same time.
 */
package com.belrozo.YueZhu.Model;

import com.belrozo.YueZhu.Bean.AdvisoriesBean;
import com.belrozo.YueZhu.Bean.HotTopicsBean;
import com.belrozo.YueZhu.Bean.LivingBean;
import com.belrozo.YueZhu.Contract.TContract;
import com.belrozo.YueZhu.Utils.CommonObserver;
import com.belrozo.YueZhu.Utils.CommonSchedulers;
import com.belrozo.YueZhu.Utils.RetrofitUtil;

public class TModel implements TContract.IModel{
    /**
     * The arguments are passed on as page, size, token, then tag. Here the token comes before the
     * tag, while in getAdvisoriesData it comes after the tags.
     */
    @Override
    public void getHotTopicsData(int page, int size,String token ,String tag,IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getHotTopics(page, size,token,tag)
                .compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<HotTopicsBean>() {
            @Override
            public void onNext(HotTopicsBean hotTopicsBean) {
                callBack.onSuccess(hotTopicsBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);
            }
        });



    }

    /**
     * hot and sort are sent as raw ints. Their meaning and allowed values are set by the service,
     * not checked here.
     */
    @Override
    public void getAdvisoriesData(int page, int size, int hot, int sort, String tags,String token, IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getAdvisories(page, size, hot, sort,tags,token)
                .compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<AdvisoriesBean>() {
            @Override
            public void onNext(AdvisoriesBean advisoriesBean) {
                callBack.onSuccess(advisoriesBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);
            }
        });
    }

    @Override
    public void getAdvisories2Data(int page, int size, int parentTagId,String token, String tag, IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getAdvisories2(page, size, parentTagId,token,tag)
                .compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<AdvisoriesBean>() {
            @Override
            public void onNext(AdvisoriesBean advisoriesBean) {
                callBack.onSuccess(advisoriesBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);
            }
        });

    }
    /**
     * status filters the LivingBean list by an int passed through unchecked, and token and tags
     * follow it in the request.
     */
    @Override
    public void getyzZhiboData(int page, int size,int status,String token,String tags, IContractCallBack callBack) {
        RetrofitUtil.getInstance().create().getyzZhibo(page, size,status,token,tags)
                .compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<LivingBean>() {
            @Override
            public void onNext(LivingBean livingBean) {
                callBack.onSuccess(livingBean);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure(e);
            }
        });

    }
}
