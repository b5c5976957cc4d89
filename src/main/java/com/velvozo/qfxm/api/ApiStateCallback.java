/*
 * Status view of one API response, so a handler can test success and show the server message.
 */
package com.velvozo.qfxm.api;

/**
 * 接口Bean的状态回调接口
 *
 */
public interface ApiStateCallback {

    void showMsgIfSuccess();

    void showMsgIfFailure();

    boolean isSuccess();
}
