// Stand-in for the dzm base library's screen starter: extras, request code, result and finish.
package com.dzm.liblibrary.helper.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class UiHelper {
    private final Activity activity;
    private final Fragment fragment;
    private final Intent intent = new Intent();
    private int requestCode = -1;
    private boolean finish;

    private UiHelper(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static UiHelper with(Activity activity) {
        return new UiHelper(activity, null);
    }

    public static UiHelper with(Fragment fragment) {
        return new UiHelper(fragment.getActivity(), fragment);
    }

    public UiHelper putExtra(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public UiHelper putExtra(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public UiHelper putExtra(String key, ArrayList<String> value) {
        intent.putStringArrayListExtra(key, value);
        return this;
    }

    public UiHelper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public UiHelper finish() {
        finish = true;
        return this;
    }

    public void start(Class<? extends Activity> target) {
        intent.setClass(activity, target);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        if (finish) {
            activity.finish();
        }
    }

    public void setResult() {
        activity.setResult(Activity.RESULT_OK, intent);
        if (finish) {
            activity.finish();
        }
    }
}
