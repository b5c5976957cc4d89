// Stand-in for the lzy image picker's settings, read by ImageGridActivity.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();
    public ImageLoader imageLoader;
    public CropImageView.Style style;
    public boolean crop;
    public String excludedMime;
    public int focusHeight;
    public int focusWidth;
    public boolean multiMode;
    public int outPutX;
    public int outPutY;
    public boolean saveRectangle;
    public int selectLimit;
    public boolean showCamera;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void G(boolean crop) {
        this.crop = crop;
    }

    public void J(String excludedMime) {
        this.excludedMime = excludedMime;
    }

    public void K(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void L(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void O(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void P(int outPutX) {
        this.outPutX = outPutX;
    }

    public void Q(int outPutY) {
        this.outPutY = outPutY;
    }

    public void R(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void S(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void U(boolean showCamera) {
        this.showCamera = showCamera;
    }
}
