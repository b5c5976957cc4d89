// Stand-in for the dzm base library's pager page: a fragment and its title.
package com.dzm.liblibrary.adapter.model;

import android.support.v4.app.Fragment;

public class FmtModel {
    public final Fragment fragment;
    public final String title;

    public FmtModel(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
