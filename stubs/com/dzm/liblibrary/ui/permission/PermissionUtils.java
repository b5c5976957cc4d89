// Stand-in for the dzm base library's permission groups.
package com.dzm.liblibrary.ui.permission;

import android.Manifest;

public class PermissionUtils {
    public static String[] cameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }
}
