/*
 * Binds PermissionManagerBean items to item_permission_manager rows, each row showing a title and
 * a description. The holder looks up its two text views once in findViews, and bindData copies the
 * bean's title and des into them. Item taps are forwarded to the listener given to the
 * constructor.
 */
package com.velvozo.qfxm.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dzm.liblibrary.adapter.recycler.OnItemClickListener;
import com.dzm.liblibrary.adapter.recycler.RvBaseAdapter;
import com.dzm.liblibrary.adapter.recycler.RvBaseHolder;
import com.velvozo.qfxm.R;
import com.velvozo.qfxm.ui.adapter.bean.PermissionManagerBean;

public class PermissionManagerAdapter extends RvBaseAdapter<PermissionManagerBean> {
    public PermissionManagerAdapter(Context mContext, OnItemClickListener<PermissionManagerBean> listener) {
        super(mContext, listener);
    }
    @Override
    protected RvBaseHolder<PermissionManagerBean> createHolder(ViewGroup parent, int viewType) {
        return new RvBaseHolder<PermissionManagerBean>(inflate(R.layout.item_permission_manager,parent)) {
            TextView tvTitle;
            TextView tvDes;
            @Override
            public void findViews() {
                tvTitle=findView(R.id.tvTitle);
                tvDes=findView(R.id.tvDes);
            }
            @Override
            public void bindData(PermissionManagerBean data, RvBaseAdapter<PermissionManagerBean> adapter, int position) {
                // Both fields are set on every bind, so a recycled row never keeps text from its
                // previous item.
                tvTitle.setText(data.title);
                tvDes.setText(data.des);
            }
        };
    }
}
