// Plain stand-in for the analytics SDK: logs each page event under the tag MobclickHelper.
package com.lib.pay.um;

import android.app.Activity;
import android.util.Log;

public class MobclickHelper {
    public static void f(Activity activity, String page) {
        Log.i("MobclickHelper", "page " + page);
    }
}
