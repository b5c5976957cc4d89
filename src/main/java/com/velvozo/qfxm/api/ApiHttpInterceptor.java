/*
 * Rewrites each outgoing request before it is sent. It turns the body text into JSON, adds fixed
 * device and app fields, copies the headers onto a new builder and sets the token header. It then
 * re-posts the result either as a form or as JSON, depending on the original body type.
 */
package com.velvozo.qfxm.api;

import android.os.Build;

import com.dzm.liblibrary.helper.DataHelper;
import com.dzm.liblibrary.http.http.HttpUtils;
import com.dzm.liblibrary.utils.ManifestUtils;
import com.velvozo.qfxm.BuildConfig;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求修改拦截器
 *
 */
public class ApiHttpInterceptor implements Interceptor {


    /**
     * Adds five fields. A JSONException is only printed, so keys added before the failure stay in
     * the object.
     */
    private void addCommonParams(JSONObject json) {
        try {
            json.put("productCode", DataHelper.getInstance().getConfig().PRODUCT_ID);
            json.put("channelCode", ManifestUtils.a("UMENG_CHANNEL"));
            json.put("versionCode", BuildConfig.VERSION_CODE);
            json.put("phoneModel", Build.MODEL);
            json.put("deviceId", Build.DEVICE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        // If this text is not valid JSON, the parse fails, the exception is only printed, and the
        // body goes on unchanged.
        String body = HttpUtils.d(oldRequest);
        try {
            JSONObject jsonObject = new JSONObject(body);
            addCommonParams(jsonObject);
            body = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request.Builder builder = oldRequest.newBuilder();
        try {
            Headers headers = oldRequest.headers();
            if (headers != null) {
                for (String key : headers.names()) {
                    builder.header(key, headers.get(key));
                }
            }
            builder.header("c-token", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For a form body, every JSON field becomes a form field, and getString turns numbers into
        // text: versionCode 100 is sent as "100". If the body text does not parse, the form is
        // posted with no fields.
        if (oldRequest.body() instanceof FormBody) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            try {
                JSONObject jsonObject = new JSONObject(body);
                Iterator<String> i = jsonObject.keys();
                while (i.hasNext()) {
                    String key = i.next();
                    formBuilder.add(key, jsonObject.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both branches call post, so the rebuilt request is always a POST whatever its
            // original method.
            builder.post(formBuilder.build());
        } else {
            builder.post(RequestBody.create(MediaType.parse("application/json"), body));
        }
        return chain.proceed(builder.build());
    }
}
