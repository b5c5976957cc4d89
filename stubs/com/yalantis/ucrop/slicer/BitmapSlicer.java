// Stand-in for the slicer's cutter: cuts a bitmap into a grid of pieces, writes each as a PNG
// and keeps them until c() deletes them.
package com.yalantis.ucrop.slicer;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BitmapSlicer {
    private static final BitmapSlicer INSTANCE = new BitmapSlicer();
    private final List<String> pieces = new ArrayList<>();

    public static BitmapSlicer f() {
        return INSTANCE;
    }

    /** Rows of the grid: 2 and 3 pieces make one row, 4 two, 6 two and 9 three. */
    static int rows(int num) {
        return num < 4 ? 1 : num == 4 ? 2 : num / 3;
    }

    /** Cuts row by row, left to right; stops when the thread is interrupted. */
    synchronized List<String> slice(Bitmap bitmap, int num, File dir) throws IOException {
        int rows = rows(num);
        int cols = num / rows;
        int width = bitmap.getWidth() / cols;
        int height = bitmap.getHeight() / rows;
        List<String> paths = new ArrayList<>();
        long stamp = System.currentTimeMillis();
        for (int i = 0; i < num && !Thread.currentThread().isInterrupted(); i++) {
            Bitmap piece = Bitmap.createBitmap(bitmap, i % cols * width, i / cols * height, width, height);
            File file = new File(dir, "slice_" + stamp + "_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                piece.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
            pieces.add(file.getPath());
        }
        return paths;
    }

    public synchronized void c() {
        for (String path : pieces) {
            new File(path).delete();
        }
        pieces.clear();
    }
}
