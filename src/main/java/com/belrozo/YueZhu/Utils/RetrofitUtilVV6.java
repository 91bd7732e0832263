package com.belrozo.YueZhu.Utils;

import com.belrozo.YueZhu.Api.ApiService;
import com.belrozo.YueZhu.Api.Constant;

/**
 * Client for Constant.BASE_URL_Third, used by the third-party service calls. Built like RetrofitUtil.
 */
public class RetrofitUtilVV6 {

    private static final RetrofitUtilVV6 INSTANCE = new RetrofitUtilVV6();
    private ApiService apiService;

    public static RetrofitUtilVV6 getInstance() {
        return INSTANCE;
    }

    public synchronized ApiService create() {
        if (apiService == null) {
            apiService = RetrofitUtil.build(Constant.BASE_URL_Third);
        }
        return apiService;
    }
}
