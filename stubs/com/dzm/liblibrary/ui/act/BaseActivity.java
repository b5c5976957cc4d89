// Stand-in for the dzm base library's BaseActivity: binds the layout and action bar from the
// annotations, runs initView, initClick, initData, and asks for permissions.
package com.dzm.liblibrary.ui.act;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.dzm.liblibrary.anotate.BindAction;
import com.dzm.liblibrary.anotate.BindLayout;
import com.dzm.liblibrary.anotate.BindPermissionManifest;
import com.dzm.liblibrary.ui.permission.PermissionCallback;
import com.dzm.liblibrary.ui.widget.action.LibActionBar;
import com.dzm.liblibrary.utils.LibUtils;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected LibActionBar actionBar;
    private Loading loading;
    private final Permision permision = new Permision();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibUtils.init(getApplicationContext());
        View content = getLayoutInflater().inflate(getClass().getAnnotation(BindLayout.class).value(), null);
        BindAction action = getClass().getAnnotation(BindAction.class);
        if (action != null && action.actionNead()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            actionBar = changeActionBar();
            actionBar.setBack(action.actionBackImage(), v -> finish());
            actionBar.setRightClick(v -> rightClick());
            root.addView(actionBar);
            root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
            content = root;
        }
        setContentView(content);
        initView();
        initClick();
        initData();
        BindPermissionManifest manifest = getClass().getAnnotation(BindPermissionManifest.class);
        if (manifest != null) {
            permision.request(manifest.value(), null);
        }
    }

    protected LibActionBar changeActionBar() {
        return new LibActionBar(this);
    }

    protected void setActionTitle(String title) {
        actionBar.setTitle(title);
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initClick() {
    }

    protected void rightClick() {
    }

    protected void setOnClickListener(View view) {
        view.setOnClickListener(this);
    }

    protected void setOnClickListener(int id) {
        setOnClickListener(findViewById(id));
    }

    @Override
    public void onClick(View v) {
    }

    public Loading getLoading() {
        if (loading == null) {
            loading = new Loading();
        }
        return loading;
    }

    public Permision getPermision() {
        return permision;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (permision.callback != null) {
            permision.callback.onResult(granted);
            permision.callback = null;
        }
    }

    public class Loading {
        private ProgressDialog dialog;

        public void show(String msg) {
            dialog = ProgressDialog.show(BaseActivity.this, null, msg == null ? "加载中..." : msg, false, true);
        }

        public void dismiss(Runnable then) {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (then != null) {
                then.run();
            }
        }
    }

    public class Permision {
        private PermissionCallback callback;

        public void request(String[] permissions, PermissionCallback callback) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(BaseActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                    this.callback = callback;
                    ActivityCompat.requestPermissions(BaseActivity.this, permissions, 1);
                    return;
                }
            }
            if (callback != null) {
                callback.onResult(true);
            }
        }
    }
}
