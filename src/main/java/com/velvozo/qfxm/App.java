/*
 * Registers ApiHttpInterceptor with the shared HTTP setup when the application process starts, so
 * API calls carry its common fields.
 */
package com.velvozo.qfxm;

import android.app.Application;

import com.dzm.liblibrary.http.http.HttpSir;
import com.dzm.liblibrary.ui.mo.LibCallback1;
import com.velvozo.qfxm.api.ApiHttpInterceptor;

import okhttp3.OkHttpClient;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HttpSir.d().i(new LibCallback1<OkHttpClient.Builder>() {
            @Override
            public void a(OkHttpClient.Builder builder) {
                // Each client built from this builder runs ApiHttpInterceptor on its requests.
                builder.addInterceptor(new ApiHttpInterceptor());
            }
        });


    }


    public void initExtras() {
    }

}
