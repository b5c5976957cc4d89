package com.velvozo.qfxm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Finds views by their text, as a user does, and waits for background work. */
public final class Views {
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the screen that the intent names, checking that it is the expected one. */
    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper while background work goes on, until done or 30 s have passed. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Every shown text under root, in layout order. */
    public static List<String> texts(View root, List<String> into) {
        if (root.isShown() && root.getGlobalVisibleRect(new android.graphics.Rect()) && root instanceof TextView && ((TextView) root).length() > 0) {
            into.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts(((ViewGroup) root).getChildAt(i), into);
        }
        return into;
    }
}
