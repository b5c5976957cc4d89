// Stand-in for the dzm base library's RecyclerView holder.
package com.dzm.liblibrary.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RvBaseHolder<T> extends RecyclerView.ViewHolder {
    public RvBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void findViews();

    public abstract void bindData(T data, RvBaseAdapter<T> adapter, int position);

    protected <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }
}
