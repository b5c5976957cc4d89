/*
 * Shows the piece images whose paths arrive in the "paths" extra in a NineRecyclerView grid.
 * initData copies each piece file into a newly created media Uri and then shows one toast. The
 * save button finishes this screen and opens a new CropPicActivity.
 */
package com.velvozo.qfxm.ui.activity.pic_cut;

import android.Manifest;
import android.net.Uri;
import android.view.View;

import com.dzm.liblibrary.anotate.BindAction;
import com.dzm.liblibrary.anotate.BindLayout;
import com.dzm.liblibrary.anotate.BindPermissionManifest;
import com.dzm.liblibrary.helper.ui.UiHelper;
import com.dzm.liblibrary.ui.act.BaseActivity;
import com.dzm.liblibrary.utils.ToastUtils;
import com.dzm.liblibrary.utils.file.FileUtils;
import com.yalantis.ucrop.slicer.BitmapSlicer;
import com.velvozo.qfxm.R;

import java.io.File;
import java.util.ArrayList;

@BindAction(actionNead = true)
@BindLayout(R.layout.activity_nine_pic)
@BindPermissionManifest({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class NinePicActivity extends BaseActivity {

    // Null until initView reads the "paths" extra; initData copies nothing while it is null.
    private ArrayList<String> paths;


    @Override
    protected void initData() {
        if (paths != null) {
            // Each copy keeps the piece's file name, so a piece file named x.jpg is stored under
            // x.jpg. The toast appears once, after the last copy.
            for (String p : paths) {
                File file = new File(p);
                String name = file.getName();
                Uri uri = FileUtils.createMediaUri(3, name, "image/*");
                FileUtils.copyToUri(file, uri);
            }
            ToastUtils.show("以为您保存到相册");
        }
    }

    @Override
    protected void initView() {
        setActionTitle("九宫格切图");
        NineRecyclerView recyclerView = findViewById(R.id.recycler_view);

        paths = getIntent().getStringArrayListExtra("paths");

        recyclerView.setImgs(paths);
    }

    @Override
    protected void initClick() {
        setOnClickListener(R.id.tvSave);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                // Opens a fresh CropPicActivity, so uri and selectNum start over there.
                UiHelper.with(this).finish().start(CropPicActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BitmapSlicer.f().c();
    }
}
