package com.velvozo.qfxm.api;

public interface ApiCallback<T> {
    /**
     * 响应
     *
     * @param data 结果
     */
    void onResponse(T data, ApiStateCallback s);
}
