/*
 * Shows a settings-style menu in a RecyclerView and acts on taps. initView builds the list and its
 * MyAdapter, and initData fills it with seven entries, each tagged with an int type. itemClick
 * switches on that type to open the about screen, permission management, one of four web pages
 * whose URLs come from the shared config, or a version check. The type numbers in initData and the
 * cases in itemClick must stay matched.
 */
package com.velvozo.qfxm.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dzm.liblibrary.adapter.recycler.OnItemClickListener;
import com.dzm.liblibrary.adapter.recycler.RvBaseAdapter;
import com.dzm.liblibrary.anotate.BindLayout;
import com.dzm.liblibrary.helper.DataHelper;
import com.dzm.liblibrary.helper.ui.UiHelper;
import com.dzm.liblibrary.ui.fmt.BaseFragment;
import com.dzm.liblibrary.utils.ToastUtils;
import com.login.acticity.AboutActivity;
import com.login.acticity.H5Activity;
import com.velvozo.qfxm.BuildConfig;
import com.velvozo.qfxm.R;
import com.velvozo.qfxm.api.ApiErrorCallback;
import com.velvozo.qfxm.api.ApiManager;
import com.velvozo.qfxm.api.ApiStateCallback;
import com.velvozo.qfxm.api.bean.BaseBean;
import com.velvozo.qfxm.api.bean.NewVersionBean;
import com.velvozo.qfxm.ui.activity.PermissionManagerActivity;
import com.velvozo.qfxm.ui.adapter.MyAdapter;
import com.velvozo.qfxm.ui.adapter.bean.MyBean;

import java.util.ArrayList;
import java.util.List;

@BindLayout(R.layout.fragment_my)
public class MyFragment extends BaseFragment implements OnItemClickListener<MyBean>{
    /**
     * Created in initView and filled in initData, so initView has to run first or setData would be
     * called on null.
     */
    private MyAdapter adapter;


    @Override
    protected void initData() {
        List<MyBean> list=new ArrayList<>();
        // The third argument is the type code itemClick switches on; for the web entries the label
        // is also reused as the page title.
        list.add(new MyBean(R.mipmap.ic_my_about,"关于",1));
        list.add(new MyBean(R.mipmap.ic_my_permission,"权限管理",2));
        list.add(new MyBean(R.mipmap.ic_my_yhxy,"用户协议",3));
        list.add(new MyBean(R.mipmap.ic_my_yszc,"隐私政策",4));
        list.add(new MyBean(R.mipmap.ic_my_ertong,"儿童隐私保护声明",5));
        list.add(new MyBean(R.mipmap.ic_my_sf,"第三方信息共享清单",6));
        list.add(new MyBean(R.mipmap.ic_update,"版本更新",7));
        adapter.setData(list);
    }

    @Override
    protected void initView() {
        RecyclerView rvMy=findViewById(R.id.rvMy);
        rvMy.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off, so the list does not take part in a parent's scroll
        // handling.
        rvMy.setNestedScrollingEnabled(false);
        // The fragment itself is the click listener, so every tap lands in itemClick.
        rvMy.setAdapter(adapter=new MyAdapter(mContext,this));
    }

    @Override
    public void itemClick(MyBean myBean, int position, View view, RvBaseAdapter<MyBean> adapter) {
        switch (myBean.type){
            case 1:
                UiHelper.with(this).start(AboutActivity.class);
                break;
            case 2:
                UiHelper.with(this).start(PermissionManagerActivity.class);
                break;
            case 3:
                // Cases 3 to 6 differ only in which config URL they load. Each passes the URL and
                // the tapped item's label under key_url and key_title.
                UiHelper.with(this).putExtra("key_url", DataHelper.getInstance().getConfig().XIEYI)
                        .putExtra("key_title",myBean.name)
                        .start(H5Activity.class);
                break;
            case 4:
                UiHelper.with(this).putExtra("key_url", DataHelper.getInstance().getConfig().ZHEENGCE)
                        .putExtra("key_title",myBean.name)
                        .start(H5Activity.class);
                break;
            case 5:
                UiHelper.with(this).putExtra("key_url", DataHelper.getInstance().getConfig().ERTYINSI)
                        .putExtra("key_title",myBean.name)
                        .start(H5Activity.class);
                break;
            case 6:
                UiHelper.with(this).putExtra("key_url", DataHelper.getInstance().getConfig().SFMESSAGE)
                        .putExtra("key_title",myBean.name)
                        .start(H5Activity.class);
                break;
            case 7:
                ApiManager.checkNewVersion(new ApiErrorCallback<BaseBean<NewVersionBean>>() {
                    @Override
                    public void onResponse(BaseBean<NewVersionBean> response, ApiStateCallback callback) {
                        NewVersionBean version = response.getData();
                        // An update is offered only when the server reports a higher versionCode
                        // than this build. For example, 12 against 10 shows a toast and hands
                        // downloadUrl to whatever app handles ACTION_VIEW, while 10 against 10
                        // falls to the else branch.
                        if (callback.isSuccess() && version != null && version.versionCode > BuildConfig.VERSION_CODE) {
                            ToastUtils.show("发现新版本 " + version.versionName);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.downloadUrl)));
                        } else {
                            // This branch covers failures, a missing version body and an
                            // up-to-date build alike. Both message helpers are called so the
                            // callback can report whichever outcome applies.
                            callback.showMsgIfSuccess();
                            callback.showMsgIfFailure();
                        }
                    }
                });
                break;
        }

    }
}
