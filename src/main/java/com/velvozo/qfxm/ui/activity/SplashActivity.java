/*
 * Chooses between two launch paths using SpHelper.isFirst. On a repeat launch it initialises the
 * app extras and hands a Runnable that opens MainActivity to HanderUtils.e along with 1500. On the
 * first launch it shows the privacy dialog and defers that initialisation until the dialog's c
 * callback runs. The agreement and policy URLs are written into the shared config before either
 * path.
 */
package com.velvozo.qfxm.ui.activity;

import android.text.SpannableStringBuilder;

import com.dzm.liblibrary.anotate.BindLayout;
import com.dzm.liblibrary.helper.DataHelper;
import com.dzm.liblibrary.helper.ui.UiHelper;
import com.dzm.liblibrary.ui.act.BaseActivity;
import com.dzm.liblibrary.utils.HanderUtils;
import com.lib.pay.um.MobclickHelper;
import com.login.dialog.PrivacyDialog;
import com.velvozo.qfxm.App;
import com.velvozo.qfxm.R;
import com.velvozo.qfxm.helper.SpHelper;

@BindLayout(R.layout.activity_splash)
public class SplashActivity extends BaseActivity {


    private void showPrivacyDialog() {
        // Callback b only closes the dialog and finishes, so isFirst is left unchanged and the
        // dialog appears again on the next launch; callback c marks the app as launched before
        // initialising and opening MainActivity.
        new PrivacyDialog(this).r(new PrivacyDialog.OnPrivacyCallback() {
            @Override
            public void b(PrivacyDialog dialog) {
                dialog.dismiss();
                SplashActivity.this.finish();
            }

            @Override
            public void c(PrivacyDialog dialog) {
                SpHelper.markNotFirst();
                ((App) getApplication()).initExtras();
                MobclickHelper.f(SplashActivity.this, SplashActivity.class.getSimpleName());
                dialog.dismiss();
                UiHelper.with(SplashActivity.this).finish().start(MainActivity.class);
            }

            @Override
            public void a(SpannableStringBuilder builder) {
                // Adds the contacts permission and the reason for it to the text the dialog passes
                // in.
                builder.append("通讯录权限(获取通讯录信息，用于选择发送短信的人) ，");
            }
        }).show();
    }


    @Override
    protected void initView() {
        DataHelper.getInstance().getConfig().XIEYI = "http://docs.example/agreement/QFXM用户协议.html";
        DataHelper.getInstance().getConfig().ZHEENGCE = "http://docs.example/agreement/QFXM隐私政策.html";
        DataHelper.getInstance().getConfig().SFMESSAGE = "http://docs.example/agreement/QFXM第三方信息共享清单.html";
        DataHelper.getInstance().getConfig().ERTYINSI = "http://docs.example/agreement/QFXM儿童隐私保护声明.html";

        if (!SpHelper.isFirst()) {
            ((App) getApplication()).initExtras();
            MobclickHelper.f(this, SplashActivity.class.getSimpleName());
            HanderUtils.e(new Runnable() {
                @Override
                public void run() {
                    UiHelper.with(SplashActivity.this).finish().start(MainActivity.class);
                }
            }, 1500);
        } else {
            showPrivacyDialog();
        }
    }

}
