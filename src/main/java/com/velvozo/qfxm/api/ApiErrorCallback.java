/*
 * Callback base that keeps onResponse abstract and, by default, shows a "网络异常" toast on any
 * network error.
 */
package com.velvozo.qfxm.api;

import com.dzm.liblibrary.utils.ToastUtils;

public abstract class ApiErrorCallback<T> implements ApiCallback<T> {

    /**
     * 网络错误
     */
    public void onNetworkError(Throwable throwable) {
        ToastUtils.show("网络异常");
    }
}
