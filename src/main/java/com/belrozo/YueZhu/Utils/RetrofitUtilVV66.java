package com.belrozo.YueZhu.Utils;

import com.belrozo.YueZhu.Api.ApiService;
import com.belrozo.YueZhu.Api.Constant;

/**
 * Client for Constant.BASE_URL_AI, used by the AI, map and label search calls. Built like RetrofitUtil.
 */
public class RetrofitUtilVV66 {

    private static final RetrofitUtilVV66 INSTANCE = new RetrofitUtilVV66();
    private ApiService apiService;

    public static RetrofitUtilVV66 getInstance() {
        return INSTANCE;
    }

    public synchronized ApiService create() {
        if (apiService == null) {
            apiService = RetrofitUtil.build(Constant.BASE_URL_AI);
        }
        return apiService;
    }
}
