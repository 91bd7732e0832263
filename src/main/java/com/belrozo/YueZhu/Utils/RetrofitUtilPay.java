/*
 * Holds one ApiService for the payment base URL, built lazily; create() is synchronized, so
 * concurrent first calls build it once and later calls reuse it.
 */
package com.belrozo.YueZhu.Utils;

import com.belrozo.YueZhu.Api.ApiService;
import com.belrozo.YueZhu.Api.Constant;

/**
 * Client for Constant.PAY_URL, used by the payment calls. Built like RetrofitUtil.
 */
public class RetrofitUtilPay {

    private static final RetrofitUtilPay INSTANCE = new RetrofitUtilPay();
    private ApiService apiService;

    public static RetrofitUtilPay getInstance() {
        return INSTANCE;
    }

    public synchronized ApiService create() {
        if (apiService == null) {
            apiService = RetrofitUtil.build(Constant.PAY_URL);
        }
        return apiService;
    }
}
