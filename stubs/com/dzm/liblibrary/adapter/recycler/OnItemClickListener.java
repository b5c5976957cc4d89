// Stand-in for the dzm base library's row click listener.
package com.dzm.liblibrary.adapter.recycler;

import android.view.View;

public interface OnItemClickListener<T> {
    void itemClick(T item, int position, View view, RvBaseAdapter<T> adapter);
}
