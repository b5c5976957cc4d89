package com.velvozo.qfxm.api.bean;

/**
 * The server's answer: its status, message and data.
 */
public class BaseBean<T> {
    private boolean status;
    private String msg;
    private T data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
