// Stand-in for the lzy image picker's grid: lists the album's images through the ImageLoader,
// lets the user pick up to the select limit, or with the extra "TAKE" takes one photo with the
// camera app. Returns result code 1004 with the picks in "extra_result_items".
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {
    private final ImagePicker picker = ImagePicker.getInstance();
    private final List<String> paths = new ArrayList<>();
    private final List<String> picked = new ArrayList<>();
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("TAKE", false)) {
            photo = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", photo));
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(camera, 1);
            return;
        }
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String mime = cursor.getString(1);
                if (picker.excludedMime == null || mime == null || !mime.contains(picker.excludedMime)) {
                    paths.add(cursor.getString(0));
                }
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView done = new TextView(this);
        done.setText("完成");
        done.setTextSize(18);
        done.setPadding(32, 24, 32, 24);
        done.setOnClickListener(v -> finishWith(picked));
        root.addView(done);
        // Unlike the lzy picker, which puts a camera cell first when showCamera is set, this grid
        // never shows a camera cell.
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView == null ? new ImageView(ImageGridActivity.this) : (ImageView) convertView;
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(picked.contains(paths.get(position)) ? Color.rgb(33, 150, 243) : Color.TRANSPARENT);
                image.setPadding(8, 8, 8, 8);
                picker.imageLoader.displayImage(ImageGridActivity.this, paths.get(position), image, size, size);
                return image;
            }
        });
        // A tap toggles a pick, up to selectLimit, whatever multiMode says. In the lzy picker's
        // single mode, the first tap returns the image at once, or opens its crop screen.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = paths.get(position);
            if (!picked.remove(path) && picked.size() < picker.selectLimit) {
                picked.add(path);
            }
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        });
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && photo.length() > 0) {
            List<String> taken = new ArrayList<>();
            taken.add(photo.getPath());
            finishWith(taken);
        } else {
            finish();
        }
    }

    private void finishWith(List<String> chosen) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : chosen) {
            ImageItem item = new ImageItem();
            item.path = picker.crop && chosen.size() == 1 ? crop(path) : path;
            items.add(item);
        }
        setResult(1004, new Intent().putExtra("extra_result_items", items));
        finish();
    }

    /** The image's centre square at the output size, saved beside the cache. */
    private String crop(String path) {
        // This crops without asking the user. It keeps the centre square and ignores focusWidth,
        // focusHeight, style and saveRectangle, unlike the lzy picker, which opens a crop screen
        // where the user places the focus frame.
        Bitmap source = BitmapFactory.decodeFile(path);
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            Bitmap.createScaledBitmap(square, picker.outPutX, picker.outPutY, true).compress(Bitmap.CompressFormat.PNG, 100, stream);
            return out.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }
}
