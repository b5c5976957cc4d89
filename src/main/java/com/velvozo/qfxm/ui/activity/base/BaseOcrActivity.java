/*
 * Base for screens that read text from a photo. Subclasses call addPic or toCamera, the result
 * returns through onActivityResult, nextOcr decodes the first chosen image and hands it to
 * TDiscern, and the recognised text arrives in the overridable ocrData hook. onCreate must run
 * before either launcher, since it creates the imagePicker they configure. getTelnum separately
 * pulls phone-number-like digit runs out of text.
 */
package com.velvozo.qfxm.ui.activity.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dzm.discern.TDiscern;
import com.dzm.liblibrary.ui.act.BaseActivity;
import com.dzm.liblibrary.utils.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.velvozo.qfxm.constant.Constants;
import com.velvozo.qfxm.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseOcrActivity extends BaseActivity {
    private ImagePicker imagePicker;
    private TDiscern ocr;

    /**
     * addPic and toCamera call S(1) and J("gif") again before each launch, so those settings apply
     * over the S(2) set here.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.G(false);
        imagePicker.O(true);
        imagePicker.U(false);
        imagePicker.R(false);
        imagePicker.S(2);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.L(800);
        imagePicker.K(800);
        imagePicker.P(1000);
        imagePicker.Q(1000);
    }

    /**
     * A decode that throws dismisses the loading view; a null bitmap then ends the method before
     * recognition starts.
     */
    private void nextOcr(String filePath) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            getLoading().dismiss(null);
        }
        if (bitmap == null) {
            return;
        }
        TDiscern.i().a(bitmap, (isSucc, msg, bitmap1, lines) -> {
            // Dismissed before branching, so success, empty text and failure all close the loading
            // view.
            getLoading().dismiss(null);

            if (isSucc) {
                // Joined with no separator, so lines ["ab", "cd"] give "abcd"; the text is empty
                // only if every line is.
                String text = TextUtils.join("", lines);
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show("未解析到文字");
                    return;
                }
                ocrData(text, lines);
            } else {
                ToastUtils.show("识别失败，msg:" + msg);
            }

        });
    }

    /**
     * Empty by default; reached only with non-empty text, and lines keeps the per-line split the
     * joined text loses.
     */
    protected void ocrData(String text, List<String> lines) {
    }

    protected void addPic() {
        imagePicker.S(1);
        imagePicker.J("gif");
        Intent intent = new Intent(BaseOcrActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, Constants.REQUEST_IMAGE_PICK);
    }

    protected List<String> getTelnum(String text) {
        List<String> lists = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return  lists;
        }
        //匹配以1或861打头的手机号
        Pattern pattern = Pattern.compile("(1|861)([0-9])\\d{9}$*");
        //验证字符串
        Matcher matcher = pattern.matcher(text);
        // Each find resumes after the previous match, so matches never overlap: "13812345678 and
        // 8613812345678" yields both numbers, while "1234567890123" gives only "12345678901".
        while (matcher.find()) {
            lists.add(matcher.group());
        }
        return lists;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_IMAGE_PICK) {
            // Only result code 1004 with non-null data is handled; other results end silently.
            if (resultCode == 1004) {
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images == null || images.size() < 1) {
                        ToastUtils.show("图片选取失败，请重试");
                    } else {
                        // Only the first picked image is recognised.
                        nextOcr(images.get(0).path);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ocr = TDiscern.i();
        ocr.b(getApplication());
        ocr.c();
        initImagePicker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ocr != null) {
            ocr.d();
        }
    }

    protected void toCamera() {
        imagePicker.S(1);
        imagePicker.J("gif");
        Intent intent = new Intent(BaseOcrActivity.this, ImageGridActivity.class);
        // Same launch as addPic apart from the "TAKE" extra, so both results return under
        // REQUEST_IMAGE_PICK and take one path.
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, Constants.REQUEST_IMAGE_PICK);
    }
}
