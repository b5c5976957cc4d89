package com.velvozo.qfxm.api.bean;

/**
 * The latest version that the server offers.
 */
public class NewVersionBean {
    public int versionCode;
    public String versionName;
    public String downloadUrl;
}
