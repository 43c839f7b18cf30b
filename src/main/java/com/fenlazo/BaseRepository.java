package com.fenlazo;

import app.network.HttpClientFactory;
import app.push.FirebaseReporter;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the SDK's and the app's API holders: one OkHttp client with the SDK's headers, and a
 * Retrofit builder over it (Gson bodies, RxJava 3 results); subclasses add the base URL.
 */
public class BaseRepository {
    private OkHttpClient okHttpClient;

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            if (HttpClientFactory.client == null) {
                HttpClientFactory.client = HttpClientFactory.createClient(FirebaseReporter.Companion.getInstanceLazy().getValue().getUserId(), 0);
            }
            okHttpClient = HttpClientFactory.client;
        }
        return okHttpClient;
    }

    /** A new builder each call, so each API can set its own base URL. */
    public Retrofit.Builder getMRetrofitBuilder() {
        return new Retrofit.Builder()
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create());
    }
}
