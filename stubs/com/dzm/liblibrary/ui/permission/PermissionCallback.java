// Stand-in for the dzm base library's permission answer.
package com.dzm.liblibrary.ui.permission;

public interface PermissionCallback {
    void onResult(boolean result);
}
