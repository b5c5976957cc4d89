/*
 * Runs the app's cold start and prints what appears at each step instead of asserting. The steps
 * must go in order: build the splash from the launcher intent, read and accept its dialog, then
 * build the activity the splash started. The main looper is idled before anything is read, so work
 * posted during setup has already run. The version check only runs when the base URL property is
 * set, because it needs a live server to answer.
 */
package com.velvozo.qfxm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velvozo.qfxm.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The README's start command: the launcher's activity as a first-time user, who agrees to the
 * privacy dialog; prints the screen that the app lands on. With -Dqfxm.baseUrl set, it then asks
 * the version server there for a new version. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreen {
    @Test
    public void start() throws InterruptedException {
        // The launcher entry is resolved from the manifest, so the splash receives the same intent
        // the home screen would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.velvozo.qfxm");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash opens its dialog during setup, so the latest dialog is that one, and its
        // decor view holds every view the dialog shows.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        System.out.println("privacy dialog: " + Views.texts(dialog, new ArrayList<>()));
        Views.text(dialog, "同意").performClick();
        // Agreeing is what makes the splash start its successor. This call takes that intent off
        // the queue, and classOf turns it into the class to build.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        // Runs anything posted to the main looper while the screen was being set up, so the texts
        // printed below are complete.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts: " + Views.texts(root, new ArrayList<>()));
        System.out.println("tabs: 首页 selected=" + screen.findViewById(R.id.flTabMain).isSelected()
                + ", 我的 selected=" + screen.findViewById(R.id.flTabMy).isSelected());
        if (System.getProperty("qfxm.baseUrl") != null) {
            screen.findViewById(R.id.flTabMy).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((View) Views.text(root, "版本更新").getParent()).performClick();
            // The answer arrives asynchronously, so this waits until any toast exists and then
            // prints the latest one.
            Views.await(() -> ShadowToast.getLatestToast() != null);
            System.out.println("版本更新: " + ShadowToast.getTextOfLatestToast());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
