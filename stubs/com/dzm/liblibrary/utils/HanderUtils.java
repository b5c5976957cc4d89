// Stand-in for the dzm base library's main-thread handler.
package com.dzm.liblibrary.utils;

import android.os.Handler;
import android.os.Looper;

public class HanderUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void e(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
