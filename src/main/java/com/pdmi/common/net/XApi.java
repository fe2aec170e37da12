/*
 * A lazily created process-wide instance maps base url plus rx flag to a built Retrofit, so
 * repeated calls return the same one. Every Retrofit it builds shares one OkHttp client with
 * 15-second connect, read and write timeouts.
 */
package com.pdmi.common.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds and keeps one Retrofit per base url (and rx choice): OkHttp client, Gson converter, RxJava 1 call
 * adapter.
 */
public class XApi {

    private static final long TIMEOUT_SECONDS = 15;

    private static XApi instance;

    private final Map<String, Retrofit> retrofitMap = new HashMap<>();
    private OkHttpClient client;

    public static XApi getInstance() {
        // The second check under the class lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (XApi.class) {
                if (instance == null) {
                    instance = new XApi();
                }
            }
        }
        return instance;
    }

    /**
     * @param useRx whether calls are adapted to rx.Observable
     */
    public synchronized Retrofit getRetrofit(String baseUrl, boolean useRx) {
        // The flag is part of the key because the two variants differ in call adapter: for a base
        // url u, the keys u|true and u|false are separate entries.
        String key = baseUrl + "|" + useRx;
        Retrofit retrofit = retrofitMap.get(key);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create());
            if (useRx) {
                builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            }
            retrofit = builder.build();
            retrofitMap.put(key, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient getClient() {
        // The client is made on first use, and it is reached only from the synchronized
        // getRetrofit, so it is built once.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
