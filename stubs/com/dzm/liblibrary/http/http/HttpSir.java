// Stand-in for the dzm base library's Retrofit factory: OkHttp with the registered builder
// callbacks, Gson and RxJava2.
package com.dzm.liblibrary.http.http;

import com.dzm.liblibrary.http.server.HttpServer;
import com.dzm.liblibrary.ui.mo.LibCallback1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpSir {
    private static final HttpSir INSTANCE = new HttpSir();
    private final List<LibCallback1<OkHttpClient.Builder>> builders = new ArrayList<>();

    public static HttpSir d() {
        return INSTANCE;
    }

    public void i(LibCallback1<OkHttpClient.Builder> callback) {
        builders.add(callback);
    }

    public static <T> T j(Class<T> service, String baseUrl, HttpServer.TimeBuild time) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(time.connect, TimeUnit.SECONDS)
                .readTimeout(time.read, TimeUnit.SECONDS)
                .writeTimeout(time.write, TimeUnit.SECONDS);
        for (LibCallback1<OkHttpClient.Builder> callback : INSTANCE.builders) {
            callback.a(builder);
        }
        return new Retrofit.Builder().baseUrl(baseUrl).client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(service);
    }
}
