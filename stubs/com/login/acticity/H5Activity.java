// Stand-in for the login library's web page screen: key_title above a WebView that loads key_url.
package com.login.acticity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class H5Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("key_title"));
        title.setTextSize(18);
        title.setPadding(32, 24, 32, 24);
        root.addView(title);
        WebView web = new WebView(this);
        root.addView(web, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        web.loadUrl(getIntent().getStringExtra("key_url"));
    }
}
