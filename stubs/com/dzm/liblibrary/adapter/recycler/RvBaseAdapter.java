// Stand-in for the dzm base library's RecyclerView adapter: a list of items, holders from
// createHolder, and row clicks handed to the OnItemClickListener.
package com.dzm.liblibrary.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RvBaseAdapter<T> extends RecyclerView.Adapter<RvBaseHolder<T>> {
    protected final Context mContext;
    private final OnItemClickListener<T> listener;
    private final List<T> data = new ArrayList<>();

    public RvBaseAdapter(Context mContext, OnItemClickListener<T> listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    protected abstract RvBaseHolder<T> createHolder(ViewGroup parent, int viewType);

    protected View inflate(int layout, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layout, parent, false);
    }

    public void setData(List<T> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RvBaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        RvBaseHolder<T> holder = createHolder(parent, viewType);
        holder.findViews();
        return holder;
    }

    @Override
    public void onBindViewHolder(RvBaseHolder<T> holder, int position) {
        T item = data.get(position);
        holder.bindData(item, this, position);
        holder.itemView.setOnClickListener(v -> listener.itemClick(item, position, v, this));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
