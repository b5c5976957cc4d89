// Stand-in for the dzm base library's manifest reader.
package com.dzm.liblibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ManifestUtils {
    /** The application's meta-data value of that name, or null. */
    public static String a(String name) {
        Context context = LibUtils.getContext();
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
