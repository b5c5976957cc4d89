/*
 * Lets the user pick one image, choose how many pieces to cut it into (2, 3, 4, 6 or 9) and pass
 * the resulting piece paths to NinePicActivity. The right action-bar button opens the ImagePicker
 * grid. onActivityResult stores the chosen file as uri and shows slicerView. Every count change
 * goes through updatePicNum, which highlights one of the five option views and hands the count,
 * uri and slicerListener to slicerView. The save button shows a loading indicator that
 * slicerListener's callbacks dismiss, and on a path list this screen finishes and opens
 * NinePicActivity.
 */
package com.velvozo.qfxm.ui.activity.pic_cut;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dzm.liblibrary.anotate.BindAction;
import com.dzm.liblibrary.anotate.BindLayout;
import com.dzm.liblibrary.anotate.BindPermissionManifest;
import com.dzm.liblibrary.helper.ui.UiHelper;
import com.dzm.liblibrary.ui.act.BaseActivity;
import com.dzm.liblibrary.ui.widget.action.LibActionBar;
import com.dzm.liblibrary.utils.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.yalantis.ucrop.slicer.SlicerListener;
import com.yalantis.ucrop.slicer.SlicerView;
import com.velvozo.qfxm.R;
import com.velvozo.qfxm.constant.Constants;
import com.velvozo.qfxm.ui.widget.LibActionBar1;
import com.velvozo.qfxm.utils.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@BindAction(actionNead = true)
@BindLayout(R.layout.activity_crop_pic)
@BindPermissionManifest({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class CropPicActivity extends BaseActivity {

    private static final String KEY = "key";

    private SlicerView slicerView;
    private View picTwo, picThree, picFour, picSix, picNine;

    // Last chosen piece count. It starts at 2, so a freshly picked image uses the two-piece
    // option, and onActivityResult reapplies it whenever another image is picked.
    private int selectNum = 2;
    // File Uri of the picked image. While it is null, updatePicNum ignores every count click.
    private Uri uri;

    private ImagePicker imagePicker;

    // picTwo to picNine are assigned in initView, so they must be set before this registers them.
    @Override
    protected void initClick() {
        setOnClickListener(R.id.tvSave);
        setOnClickListener(picTwo);
        setOnClickListener(picThree);
        setOnClickListener(picFour);
        setOnClickListener(picSix);
        setOnClickListener(picNine);
    }

    // The action bar's right text button is the only way this screen starts picking an image.
    @Override
    protected void rightClick() {
        addPic();
    }

    @Override
    protected void initView() {
        setActionTitle("九宫格切图");
        actionBar.setRightText("上传图片", R.color.white);

        slicerView = findViewById(R.id.slicer_view);

        picTwo = findViewById(R.id.pic_two);
        picThree = findViewById(R.id.pic_three);
        picFour = findViewById(R.id.pic_four);
        picSix = findViewById(R.id.pic_six);
        picNine = findViewById(R.id.pic_nine);
        // Hidden until an image has been picked; INVISIBLE rather than GONE keeps its space in the
        // layout.
        slicerView.setVisibility(View.INVISIBLE);
        initImagePicker();

    }

    // Adjusts the picker and starts ImageGridActivity under REQUEST_IMAGE_PICK; the chosen items
    // come back through onActivityResult.
    private void addPic() {
        imagePicker.S(1);
        imagePicker.J("gif");
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, Constants.REQUEST_IMAGE_PICK);
    }

    // Sets a Glide-based loader and a rectangular crop frame on the instance returned by
    // ImagePicker.getInstance.
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.O(true);
        imagePicker.U(false);
        imagePicker.G(true);
        imagePicker.R(false);
        imagePicker.S(2);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //设置裁剪框的形状
        imagePicker.L(800);
        imagePicker.K(800);
        imagePicker.P(1000);
        imagePicker.Q(1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this screen's pick request with result code 1004 and non-null data; any
        // other result does nothing beyond the base class call.
        if (requestCode == Constants.REQUEST_IMAGE_PICK && resultCode == 1004 && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() >= 1) {
                // Only the first selected item is used, so picking three items still yields the
                // first item's path as a file Uri.
                uri = Uri.fromFile(new File(images.get(0).path));
                slicerView.setVisibility(View.VISIBLE);
                // Reapplies the current count, so the new image is sliced with the option that is
                // already highlighted.
                updatePicNum(selectNum);
            } else {
                ToastUtils.show("图片选取失败，请重试");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                //保存，保存成功后，直接进入九宫格展示
                getLoading().show(null);
                // The loading indicator shown above stays up until one of slicerListener's two
                // callbacks dismisses it.
                slicerView.g();
                break;
            case R.id.pic_two:
                updatePicNum(2);
                break;
            case R.id.pic_three:
                updatePicNum(3);
                break;
            case R.id.pic_four:
                updatePicNum(4);
                break;
            case R.id.pic_six:
                updatePicNum(6);
                break;
            case R.id.pic_nine:
                updatePicNum(9);
                break;
        }
    }

    // Returns early when no image is picked, leaving selectNum and the highlight unchanged.
    // Otherwise it clears all five option views and selects one. The default branch covers 9 and
    // any unlisted value: a call with 5 would highlight the nine option while passing 5 to
    // setSlicerNum.
    private void updatePicNum(int num) {
        if (uri == null) {
            return;
        }
        selectNum = num;
        picTwo.setSelected(false);
        picThree.setSelected(false);
        picFour.setSelected(false);
        picSix.setSelected(false);
        picNine.setSelected(false);
        switch (num) {
            case 2:
                picTwo.setSelected(true);
                break;
            case 3:
                picThree.setSelected(true);
                break;
            case 4:
                picFour.setSelected(true);
                break;
            case 6:
                picSix.setSelected(true);
                break;
            default:
                picNine.setSelected(true);
        }

        // The count is set before uri and the listener are handed over.
        slicerView.setSlicerNum(num);
        slicerView.f(uri, slicerListener);
    }

    // Listener passed to slicerView with every count change; both callbacks dismiss the loading
    // indicator.
    private final SlicerListener slicerListener = new SlicerListener() {
        @Override
        public void b(List<String> result) {
            getLoading().dismiss(null);
            // The cast requires the list to be an ArrayList. The "paths" key matches the extra
            // that NinePicActivity reads, and this screen is finished as the next one starts.
            UiHelper.with(CropPicActivity.this).putExtra("paths", (ArrayList<String>) result).finish().start(NinePicActivity.class);
        }

        @Override
        public void a(String error) {
            // On error only the loading indicator is removed; no message is shown and the user
            // stays on this screen.
            getLoading().dismiss(null);
        }
    };


    @Override
    protected LibActionBar changeActionBar() {
        return new LibActionBar1(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        slicerView.d();
    }
}
