package com.velvozo.qfxm.ui.widget;

import android.content.Context;

import com.dzm.liblibrary.ui.widget.action.LibActionBar;
import com.velvozo.qfxm.R;

/**
 * The action bar of the cut screen, in the app's main colour.
 */
public class LibActionBar1 extends LibActionBar {
    public LibActionBar1(Context context) {
        super(context);
        setBackgroundResource(R.color.color_main);
    }
}
