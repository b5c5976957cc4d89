/*
 * Wraps a RecyclerView in a FrameLayout and shows a grid of images loaded from file paths with
 * Glide. The grid starts with nine placeholder entries. setImgs replaces the whole list and
 * switches between two and three columns. The inner adapter reads the same list object, so every
 * change is made in place and followed by notifyDataSetChanged.
 */
package com.velvozo.qfxm.ui.activity.pic_cut;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvozo.qfxm.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NineRecyclerView extends FrameLayout {

    private GridLayoutManager layoutManager;
    private MyAdapter adapter;

    public NineRecyclerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Shared by reference with the adapter, so it must be cleared and refilled, never reassigned,
     * or the adapter keeps showing the old list. Field initialisers run before the constructor
     * body, so the list exists when initView runs.
     */
    private List<String> imagePaths = new ArrayList<>();

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.nine_recycler_view, this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);

        resetPlaceholders();
        adapter = new MyAdapter(context, imagePaths);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the list with nine "empty" markers, for which onBindViewHolder loads no image.
     */
    private void resetPlaceholders() {
        imagePaths.clear();
        for (int i = 0; i < 9; i++) {
            imagePaths.add("empty");
        }
    }

    /**
     * Null or empty input falls back to the nine placeholders. Exactly four items use two columns,
     * giving a 2x2 grid. Any other count uses three columns; for example, six paths make two rows
     * of three.
     */
    public void setImgs(List<String> paths) {
        imagePaths.clear();
        if (paths != null && !paths.isEmpty()) {
            imagePaths.addAll(paths);
        } else {
            resetPlaceholders();
        }
        if (imagePaths.size() == 4) {
            layoutManager.setSpanCount(2);
        } else {
            layoutManager.setSpanCount(3);
        }
        adapter.notifyDataSetChanged();
    }

    public NineRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NineRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private class MyAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<String> paths;

        MyAdapter(Context context, List<String> paths) {
            this.context = context;
            this.paths = paths;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            String path = paths.get(position);
            // Placeholder entries are skipped, so Glide is asked to load only real file paths.
            if (!TextUtils.equals("empty", path)) {
                Glide.with(context).load(new File(path)).into(((MyHolder) viewHolder).imageView);
            }
        }

        @Override
        public int getItemCount() {
            return paths == null ? 0 : paths.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler, viewGroup, false));
        }

        class MyHolder extends RecyclerView.ViewHolder {

            private ImageView imageView;

            MyHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.image_view);
            }
        }
    }
}
