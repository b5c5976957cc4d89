/*
 * Runs every API call on the IO scheduler and delivers the result on the Android main thread. It
 * wraps each BaseBean result in an ApiStateCallback that reads the bean's status and message.
 * Errors, including exceptions thrown from the caller's onResponse, go only to callbacks that
 * extend ApiErrorCallback.
 */
package com.velvozo.qfxm.api;

import com.dzm.liblibrary.http.http.HttpSir;
import com.dzm.liblibrary.http.server.HttpServer;
import com.dzm.liblibrary.utils.ToastUtils;
import com.velvozo.qfxm.api.bean.BaseBean;
import com.velvozo.qfxm.api.bean.NewVersionBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ApiManager {

    /**
     * Created once, when ApiManager is first loaded, so Urls.baseUrl must already hold its final
     * value by then.
     */
    private static final ApiService apiService = HttpSir.j(ApiService.class, Urls.baseUrl, new HttpServer.TimeBuild(30, 30, 60));

    /**
     * A null callback still sends the request, but its result and errors are only printed or
     * dropped.
     */
    private static <T> void request(Observable<BaseBean<T>> observable, ApiCallback<BaseBean<T>> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<T>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<T> data) {
                        if (callback != null) {
                            // Each method reads data.isStatus() on every call, so a handler can
                            // check success first and then choose to toast data.getMsg().
                            ApiStateCallback apiStateCallback = new ApiStateCallback() {
                                @Override
                                public void showMsgIfSuccess() {
                                    if (isSuccess()) {
                                        ToastUtils.show(data.getMsg());
                                    }
                                }

                                @Override
                                public void showMsgIfFailure() {
                                    if (!isSuccess()) {
                                        ToastUtils.show(data.getMsg());
                                    }
                                }

                                @Override
                                public boolean isSuccess() {
                                    return data.isStatus();
                                }
                            };
                            // An exception thrown inside onResponse is passed to onError. An
                            // ApiErrorCallback then reports it through onNetworkError, the same
                            // way as a failed request.
                            try {
                                callback.onResponse(data, apiStateCallback);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onError(e);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A plain ApiCallback gets no error notice at all; the stack trace is only
                        // printed.
                        if (callback != null && callback instanceof ApiErrorCallback) {
                            ((ApiErrorCallback<BaseBean<T>>) callback).onNetworkError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * The map is sent empty; the interceptor adds productCode, channelCode, versionCode,
     * phoneModel and deviceId before it goes out.
     */
    public static void checkNewVersion(ApiCallback<BaseBean<NewVersionBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        request(apiService.getNewVersion(params), callback);
    }

}
