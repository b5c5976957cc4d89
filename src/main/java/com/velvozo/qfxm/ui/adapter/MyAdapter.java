/*
 * Binds MyBean items to item_my rows for a RecyclerView. Each holder looks up its icon and name
 * views once in findViews, and bindData fills them for the current item; item taps go to the
 * listener passed to the constructor.
 */
package com.velvozo.qfxm.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dzm.liblibrary.adapter.recycler.OnItemClickListener;
import com.dzm.liblibrary.adapter.recycler.RvBaseAdapter;
import com.dzm.liblibrary.adapter.recycler.RvBaseHolder;
import com.velvozo.qfxm.R;
import com.velvozo.qfxm.ui.adapter.bean.MyBean;

public class MyAdapter extends RvBaseAdapter<MyBean> {
    public MyAdapter(Context mContext, OnItemClickListener<MyBean> listener) {
        super(mContext, listener);
    }
    @Override
    protected RvBaseHolder<MyBean> createHolder(ViewGroup parent, int viewType) {
        return new RvBaseHolder<MyBean>(inflate(R.layout.item_my,parent)) {
            ImageView ivIcon;
            TextView tvName;
            @Override
            public void findViews() {
                ivIcon=findView(R.id.ivIcon);
                tvName=findView(R.id.tvName);
            }
            @Override
            public void bindData(MyBean data, RvBaseAdapter<MyBean> adapter, int position) {
                // icon is a drawable resource id, such as the mipmap ids MyFragment supplies.
                ivIcon.setImageResource(data.icon);
                tvName.setText(data.name);
            }
        };
    }
}
