// Stand-in for the dzm base library's action bar: back image, title and right text.
package com.dzm.liblibrary.ui.widget.action;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LibActionBar extends LinearLayout {
    private final ImageView back;
    private final TextView title;
    private final TextView right;

    public LibActionBar(Context context) {
        super(context);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.DKGRAY);
        back = new ImageView(context);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        addView(back, new LayoutParams(height, height));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        addView(title, new LayoutParams(0, height, 1));
        title.setGravity(Gravity.CENTER_VERTICAL);
        right = new TextView(context);
        right.setPadding(height / 4, 0, height / 4, 0);
        right.setGravity(Gravity.CENTER_VERTICAL);
        addView(right, new LayoutParams(-2, height));
    }

    public void setBack(int image, View.OnClickListener listener) {
        if (image != 0) {
            back.setImageResource(image);
        }
        back.setOnClickListener(listener);
    }

    public void setRightClick(View.OnClickListener listener) {
        right.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setRightText(String text, int colorRes) {
        right.setText(text);
        right.setTextColor(getResources().getColor(colorRes, null));
    }
}
