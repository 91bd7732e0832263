/*
 * Holds one ApiService for the login base URL, built lazily; create() is synchronized, so
 * concurrent first calls build it once and later calls reuse it.
 */
package com.belrozo.YueZhu.Utils;

import com.belrozo.YueZhu.Api.ApiService;
import com.belrozo.YueZhu.Api.Constant;

/**
 * Client for Constant.Login_URL, used by the login call. Built like RetrofitUtil.
 */
public class RetrofitUtil_LR {

    private static final RetrofitUtil_LR INSTANCE = new RetrofitUtil_LR();
    private ApiService apiService;

    public static RetrofitUtil_LR getInstance() {
        return INSTANCE;
    }

    public synchronized ApiService create() {
        if (apiService == null) {
            apiService = RetrofitUtil.build(Constant.Login_URL);
        }
        return apiService;
    }
}
