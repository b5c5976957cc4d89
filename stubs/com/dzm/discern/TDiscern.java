// Stand-in for the dzm text recognizer: hands the bitmap's pixels to Tess4J over the system's
// tesseract (chi_sim and eng data) off the main thread and answers on the main thread.
package com.dzm.discern;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import net.sourceforge.tess4j.Tesseract;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class TDiscern {
    private static final TDiscern INSTANCE = new TDiscern();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Application application;
    private Tesseract engine;

    public interface Callback {
        void a(boolean ok, String msg, Bitmap bitmap, List<String> lines);
    }

    public static TDiscern i() {
        return INSTANCE;
    }

    public void b(Application application) {
        this.application = application;
    }

    public synchronized void c() {
        engine = new Tesseract();
        engine.setDatapath("/usr/share/tesseract-ocr/5/tessdata");
        engine.setLanguage("chi_sim+eng");
    }

    public synchronized void d() {
        if (engine == null) {
            c();
        }
    }

    public void a(Bitmap bitmap, Callback callback) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        new Thread(() -> {
            List<String> lines = new ArrayList<>();
            try {
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, width, height, pixels, 0, width);
                String text;
                synchronized (this) {
                    text = engine.doOCR(image);
                }
                for (String line : text.split("\n")) {
                    if (!line.trim().isEmpty()) {
                        lines.add(line.trim());
                    }
                }
                main.post(() -> callback.a(true, "", bitmap, lines));
            } catch (Throwable e) {
                main.post(() -> callback.a(false, String.valueOf(e.getMessage()), bitmap, lines));
            }
        }).start();
    }
}
