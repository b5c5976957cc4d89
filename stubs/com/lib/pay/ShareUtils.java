// Plain stand-in for WeChat's share SDK: hands the text to WeChat with a share intent.
package com.lib.pay;

import android.app.Activity;
import android.content.Intent;

public class ShareUtils {
    public static void shareToWx(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.tencent.mm");
        activity.startActivity(intent.putExtra(Intent.EXTRA_TEXT, text));
    }
}
