/*
 * Both methods route the "isfirst" key of the "media_sp" store through SpUtil, isFirst passing
 * true and markNotFirst false; SplashActivity branches on isFirst.
 */
package com.velvozo.qfxm.helper;

import com.dzm.liblibrary.db.sp.SpUtil;

public class SpHelper {
    private static final String SP_FILE_NAME = "media_sp";
    private static final String KEY_IS_FIRST = "isfirst";

    public static boolean firstLaunchFlag;

    public static boolean isFirst() {
        return SpUtil.d(SP_FILE_NAME, KEY_IS_FIRST, true);
    }

    public static void markNotFirst() {
        SpUtil.j(SP_FILE_NAME, KEY_IS_FIRST, false);
    }
}
