// Stand-in for the dzm base library's SharedPreferences helper.
package com.dzm.liblibrary.db.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.dzm.liblibrary.utils.LibUtils;

public class SpUtil {
    private static SharedPreferences sp(String file) {
        return LibUtils.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean d(String file, String key, boolean def) {
        return sp(file).getBoolean(key, def);
    }

    public static void j(String file, String key, boolean value) {
        sp(file).edit().putBoolean(key, value).apply();
    }
}
