// Stand-in for the login library's about screen: the app's icon, name and version.
package com.login.acticity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView about = new TextView(this);
        about.setGravity(Gravity.CENTER);
        about.setTextSize(18);
        about.setCompoundDrawablesWithIntrinsicBounds(0, getApplicationInfo().icon, 0, 0);
        try {
            about.setText(getApplicationInfo().loadLabel(getPackageManager()) + "\n版本 "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            about.setText(getApplicationInfo().loadLabel(getPackageManager()));
        }
        setContentView(about);
    }
}
