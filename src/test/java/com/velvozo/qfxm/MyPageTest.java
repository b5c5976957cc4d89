/*
 * Drives the rows of the my page, reached through MainActivity's second tab, and checks where each
 * row leads: the about screen, the permission screen, an H5Activity for each agreement, and a
 * version check against a local VersionServer. Every tap goes through tapRow, which returns the
 * intent the tap started, so each test opens its target itself with Views.open. The version check
 * is pointed at the server through the qfxm.baseUrl system property and read back from toasts.
 */
package com.velvozo.qfxm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.login.acticity.AboutActivity;
import com.login.acticity.H5Activity;
import com.velvozo.qfxm.ui.activity.MainActivity;
import com.velvozo.qfxm.ui.activity.PermissionManagerActivity;
import com.velvozo.qfxm.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import versionserver.VersionServer;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    /**
     * Built by the first tapRow and reused for the rest of the test. JUnit creates a new instance
     * for each test, so every test starts with null.
     */
    private MainActivity main;

    /** Taps the my page's row of that name, the agreements' URLs set by the splash. */
    private Intent tapRow(String name) {
        if (main == null) {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // MainActivity is built after the splash, so it already sees the values the splash set
            // up.
            main = Robolectric.setupActivity(MainActivity.class);
            main.findViewById(R.id.flTabMy).performClick();
            // Lets the pager settle on page 1 before any row text is looked up.
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((View) Views.text(main.findViewById(R.id.vpMain), name).getParent()).performClick();
        // Takes the started intent off the queue; a row that starts nothing yields null.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutActivity about = Views.open(tapRow("关于"), AboutActivity.class);
        // The whole about screen shows a single text, holding the name and the version split by a
        // newline.
        assertEquals(Arrays.asList("QFXM\n版本 1.0.0"), Views.texts(about.getWindow().getDecorView(), new ArrayList<>()));
    }

    @Test
    public void permissionRowsOpenAppDetailsSettings() {
        PermissionManagerActivity screen = Views.open(tapRow("权限管理"), PermissionManagerActivity.class);
        View list = screen.findViewById(R.id.rvPermission);
        List<String> texts = Views.texts(list, new ArrayList<>());
        // Six texts make three rows, each with a title and a description, so the titles sit at
        // indexes 0, 2 and 4.
        assertEquals(6, texts.size());
        assertEquals(Arrays.asList("存储权限", "拍照权限", "通讯录权限"), Arrays.asList(texts.get(0), texts.get(2), texts.get(4)));
        ((View) Views.text(list, "拍照权限").getParent()).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings screen is addressed by a package URI for this app.
        assertEquals("package:com.velvozo.qfxm", settings.getDataString());
    }

    @Test
    public void agreementRowsLoadTheirPages() {
        String[] rows = {"用户协议", "隐私政策", "儿童隐私保护声明", "第三方信息共享清单"};
        for (String row : rows) {
            H5Activity page = Views.open(tapRow(row), H5Activity.class);
            // Each row's URL is its own name placed into the same base path, and it must also
            // reach the page as the "key_url" extra.
            String url = "http://docs.example/agreement/QFXM" + row + ".html";
            assertEquals(url, page.getIntent().getStringExtra("key_url"));
            assertTrue(Views.texts(page.getWindow().getDecorView(), new ArrayList<>()).contains(row));
            // The WebView is taken as the second child of the title view's parent. This only works
            // while the layout keeps the title first and the web view second in the same group.
            WebView web = (WebView) ((android.view.ViewGroup) Views.text(page.getWindow().getDecorView(), row).getParent()).getChildAt(1);
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
        }
    }

    private String checkVersion() throws Exception {
        // Clearing toasts first makes the wait below stop on this check's answer, not on a toast
        // left by the previous check.
        ShadowToast.reset();
        tapRow("版本更新");
        Views.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void versionCheckAnswersFromServer() throws Exception {
        File latest = File.createTempFile("version", ".properties");
        Files.writeString(latest.toPath(), "versionCode=101\nversionName=1.0.1\ndownloadUrl=http://127.0.0.1/qfxm.apk\n");
        // port() reports the port the server actually listens on, and that port goes into the base
        // URL.
        VersionServer server = new VersionServer(0, latest.toPath());
        System.setProperty("qfxm.baseUrl", "http://127.0.0.1:" + server.port() + "/admin/mobile/");

        // Code 101 counts as newer, so the toast names versionName and a VIEW intent opens
        // downloadUrl. Code 100 in the next step does not count as newer.
        assertEquals("发现新版本 1.0.1", checkVersion());
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/qfxm.apk", download.getDataString());

        Files.writeString(latest.toPath(), "versionCode=100\nversionName=1.0.0\ndownloadUrl=http://127.0.0.1/qfxm.apk\n");
        assertEquals("已是最新版本", checkVersion());

        server.stop();
        // With the server stopped the same request fails, and the toast reports "网络异常".
        assertEquals("网络异常", checkVersion());
    }
}
