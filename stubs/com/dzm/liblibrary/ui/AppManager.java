// Stand-in for the dzm base library's AppManager: the exit check behind a second Back.
package com.dzm.liblibrary.ui;

import android.os.SystemClock;

import com.dzm.liblibrary.utils.ToastUtils;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private long lastBack;

    public static AppManager j() {
        return INSTANCE;
    }

    /** True when Back was pressed again within two seconds; otherwise asks for a second press. */
    public boolean b() {
        long now = SystemClock.uptimeMillis();
        if (lastBack != 0 && now - lastBack < 2000) {
            lastBack = 0;
            return true;
        }
        lastBack = now;
        ToastUtils.show("再按一次退出");
        return false;
    }
}
