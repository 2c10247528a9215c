/*
 * Keeps one Retrofit client shared by all callers, with Gson for bodies and RxJava2 for call
 * results. The getter is synchronized and reads the host on every call, so a switched host takes
 * effect on the next request.
 */
package com.hr.bense.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client on Api.getBaseHost(), again whenever the host has changed.
 */
public class AppClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        String baseUrl = Api.getBaseHost();
        // The strings are compared exactly, so a host whose text differs from the parsed base
        // URL's form, such as one without a trailing slash, leads to a rebuild on every call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
