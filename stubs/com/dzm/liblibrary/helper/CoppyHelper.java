// Stand-in for the dzm base library's clipboard helper.
package com.dzm.liblibrary.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dzm.liblibrary.utils.LibUtils;

public class CoppyHelper {
    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) LibUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
