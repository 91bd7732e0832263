package com.belrozo.YueZhu.Utils;

import com.belrozo.YueZhu.Api.ApiService;
import com.belrozo.YueZhu.Api.Constant;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client for Constant.BASE_URL. The service is built on the first create() and reused. build() and
 * host() are shared by the other four clients.
 */
public class RetrofitUtil {

    private static final RetrofitUtil INSTANCE = new RetrofitUtil();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private ApiService apiService;

    public static RetrofitUtil getInstance() {
        return INSTANCE;
    }

    public synchronized ApiService create() {
        if (apiService == null) {
            apiService = build(Constant.BASE_URL);
        }
        return apiService;
    }

    /**
     * Gson bodies and RxJava 2 observables. No token is added here: callers pass it as a header.
     */
    static ApiService build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(host(baseUrl))
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * With the system property yuezhu.host set (e.g. "http://127.0.0.1"), its scheme and host
     * replace those of url; the port and path of url are kept. Unset, url is returned as given.
     */
    public static String host(String url) {
        String host = System.getProperty("yuezhu.host");
        if (host == null || host.isEmpty()) {
            return url;
        }
        HttpUrl to = HttpUrl.get(host);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).build().toString();
    }
}
