package com.calrovik.utils;

import android.os.Handler;
import android.os.Looper;

import com.calrovik.ClassGlobal;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client every screen uses to reach the server at ClassGlobal.Base_Url.
 */
public class MyRetrofit {

    /**
     * Connect, read and write timeout of every request, in seconds.
     */
    private static final long TIMEOUT_SECONDS = 60;

    private static OkHttpClient okHttpClient;
    private static RetrofitAPI retrofitAPI;
    private static String retrofitBaseUrl;

    /**
     * Returns the API bound to the current ClassGlobal.Base_Url. The base URL is read on every
     * call, and a new client is built when it has changed since the last call. Responses are
     * parsed with Gson, and callbacks run on the main thread, so callers update views directly.
     */
    public static synchronized RetrofitAPI getRetrofitAPI() {
        String baseUrl = ClassGlobal.Base_Url;
        if (retrofitAPI == null || !baseUrl.equals(retrofitBaseUrl)) {
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .build();
            }
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
            retrofitAPI = retrofit.create(RetrofitAPI.class);
            retrofitBaseUrl = baseUrl;
        }
        return retrofitAPI;
    }
}
