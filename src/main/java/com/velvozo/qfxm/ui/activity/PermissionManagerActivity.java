/*
 * Lists three permission groups (storage, camera, contacts) with the feature each one blocks, and
 * sends any tapped row to the system settings page for this app. initView creates the RecyclerView
 * and its adapter, initData fills the adapter, and the activity itself is passed into the adapter
 * as the item click listener.
 */
package com.velvozo.qfxm.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dzm.liblibrary.adapter.recycler.OnItemClickListener;
import com.dzm.liblibrary.adapter.recycler.RvBaseAdapter;
import com.dzm.liblibrary.anotate.BindAction;
import com.dzm.liblibrary.anotate.BindLayout;
import com.dzm.liblibrary.ui.act.BaseActivity;
import com.velvozo.qfxm.R;
import com.velvozo.qfxm.ui.adapter.PermissionManagerAdapter;
import com.velvozo.qfxm.ui.adapter.bean.PermissionManagerBean;

import java.util.ArrayList;
import java.util.List;

@BindAction(actionNead = true)
@BindLayout(R.layout.activity_permission_manager)
public class PermissionManagerActivity extends BaseActivity implements OnItemClickListener<PermissionManagerBean> {
    private PermissionManagerAdapter adapter;

    @Override
    protected void initData() {

        List<PermissionManagerBean> list = new ArrayList<>();

        // The third argument numbers the entries 1 to 3 in display order; itemClick ignores it,
        // along with every other argument.
        list.add(new PermissionManagerBean("存储权限", "拒绝此权限，将无法使用九宫格切图和图片识别文字功能", 1));

        list.add(new PermissionManagerBean("拍照权限", "拒绝此权限，将无法使用拍照识别文字功能", 2));

        list.add(new PermissionManagerBean("通讯录权限", "拒绝此权限，将无法使用高效短信功能", 3));

        // adapter is created in initView, so this relies on initView having run first.
        adapter.setData(list);
    }

    @Override
    protected void initView() {
        setActionTitle("权限管理");

        RecyclerView rvPermission = findViewById(R.id.rvPermission);
        rvPermission.setLayoutManager(new LinearLayoutManager(this));

        adapter = new PermissionManagerAdapter(this, this);
        rvPermission.setAdapter(adapter);
    }

    @Override
    public void itemClick(PermissionManagerBean permissionManagerBean, int position, View view, RvBaseAdapter<PermissionManagerBean> rvBaseAdapter) {
        // Builds a package: URI from getPackageName so the settings screen opens for this app,
        // whichever row was tapped.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
