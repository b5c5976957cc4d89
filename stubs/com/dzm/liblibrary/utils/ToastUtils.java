// Stand-in for the dzm base library's toast helper.
package com.dzm.liblibrary.utils;

import android.widget.Toast;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(LibUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
