// Stand-in for the dzm base library's BaseFragment: inflates the bound layout, then runs
// initView, initClick, initData.
package com.dzm.liblibrary.ui.fmt;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dzm.liblibrary.anotate.BindLayout;

public class BaseFragment extends Fragment implements View.OnClickListener {
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        return inflater.inflate(getClass().getAnnotation(BindLayout.class).value(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initClick();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initClick() {
    }

    protected <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }

    protected void setOnClickListener(int id) {
        findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }
}
