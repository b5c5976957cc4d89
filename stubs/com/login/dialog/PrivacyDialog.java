// Stand-in for the login library's privacy dialog: the consent text with the app's own lines and
// links to the agreements, then decline (b) or agree (c).
package com.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dzm.liblibrary.helper.DataHelper;
import com.login.acticity.H5Activity;

public class PrivacyDialog extends Dialog {
    private final Activity activity;
    private OnPrivacyCallback callback;

    public interface OnPrivacyCallback {
        void a(SpannableStringBuilder builder);

        void b(PrivacyDialog dialog);

        void c(PrivacyDialog dialog);
    }

    public PrivacyDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(false);
    }

    public PrivacyDialog r(OnPrivacyCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("用户协议和隐私政策");
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！为向您提供服务，我们会申请以下权限：\n");
        callback.a(text);
        text.append("\n请阅读并同意");
        link(text, "《用户协议》", DataHelper.getInstance().getConfig().XIEYI);
        text.append("和");
        link(text, "《隐私政策》", DataHelper.getInstance().getConfig().ZHEENGCE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 24, 48, 24);
        TextView content = new TextView(activity);
        content.setText(text);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        root.addView(content);
        root.addView(button("不同意", v -> callback.b(this)));
        root.addView(button("同意", v -> callback.c(this)));
        setContentView(root);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void link(SpannableStringBuilder text, String name, String url) {
        int start = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, H5Activity.class).putExtra("key_url", url).putExtra("key_title", name));
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
