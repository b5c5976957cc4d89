// Stand-in for the dzm base library's context holder; BaseActivity sets it.
package com.dzm.liblibrary.utils;

import android.content.Context;

public class LibUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
