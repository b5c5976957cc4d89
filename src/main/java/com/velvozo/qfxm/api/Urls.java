/*
 * Holds the API base address and the relative endpoint path, plus the agreement and policy page
 * addresses.
 */
package com.velvozo.qfxm.api;

public class Urls {
    /**
     * Read once, when the class is initialised, so the qfxm.baseUrl system property only takes
     * effect if it is set before Urls is first used.
     */
    public static final String baseUrl = System.getProperty("qfxm.baseUrl", "http://vendor.example/admin/mobile/");
    /**
     * Relative to baseUrl; ApiService uses it as the POST path for getNewVersion.
     */
    public static final String newVersionPath = "version/getNewVersion.pass";

    public static final String userAgreementUrl = "http://vendor.example/agreement/QFXM用户协议.html";
    public static final String privacyPolicyUrl = "http://vendor.example/agreement/QFXM隐私政策.html";
    public static final String thirdPartySharingUrl = "http://vendor.example/agreement/QFXM第三方信息共享清单.html";
    public static final String childrenPrivacyUrl = "http://vendor.example/agreement/QFXM儿童隐私保护声明.html";


}
