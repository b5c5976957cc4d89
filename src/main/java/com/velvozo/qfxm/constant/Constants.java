package com.velvozo.qfxm.constant;

public class Constants {
    public static final String TAG_PREFIX = "WSQ";

    /**
     * Request code for the image picker, checked in onActivityResult of BaseOcrActivity and
     * CropPicActivity; keep each code distinct.
     */
    public static final int REQUEST_IMAGE_PICK = 17;

    public static final int REQUEST_CODE_SECOND = 18;

    public static final int REQUEST_CODE_THIRD = 1002;

    public static final int REQUEST_CODE_FOURTH = 1200;

    public static final int REQUEST_CODE_FIFTH = 131;

    public static final int REQUEST_PICK_CONTACT = 100;

    public static final int REQUEST_CODE_SEVENTH = 101;

}
