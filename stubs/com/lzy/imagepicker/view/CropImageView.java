// Stand-in for the lzy image picker's crop shape.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {RECTANGLE}
}
