// Stand-in for the dzm base library's pager adapter over FmtModel pages.
package com.dzm.liblibrary.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dzm.liblibrary.adapter.model.FmtModel;

import java.util.List;

public class FmtBaseAdapter extends FragmentPagerAdapter {
    private final List<FmtModel> models;

    public FmtBaseAdapter(FragmentManager fm, List<FmtModel> models) {
        super(fm);
        this.models = models;
    }

    @Override
    public Fragment getItem(int position) {
        return models.get(position).fragment;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return models.get(position).title;
    }
}
