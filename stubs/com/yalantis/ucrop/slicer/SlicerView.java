// Stand-in for the slicer's view: shows the image with its grid and cuts it on a worker thread.
package com.yalantis.ucrop.slicer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class SlicerView extends View {
    private final Paint paint = new Paint();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int num = 9;
    private Bitmap bitmap;
    private SlicerListener listener;
    private Thread worker;

    public SlicerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
    }

    public void setSlicerNum(int num) {
        this.num = num;
        invalidate();
    }

    public void f(Uri uri, SlicerListener listener) {
        this.listener = listener;
        bitmap = BitmapFactory.decodeFile(uri.getPath());
        invalidate();
    }

    /** Cuts the shown image into the set number of pieces; the listener hears on the main thread. */
    public void g() {
        Bitmap source = bitmap;
        SlicerListener answer = listener;
        int count = num;
        if (source == null) {
            return;
        }
        worker = new Thread(() -> {
            try {
                List<String> paths = BitmapSlicer.f().slice(source, count, getContext().getCacheDir());
                if (!Thread.currentThread().isInterrupted()) {
                    main.post(() -> answer.b(paths));
                }
            } catch (Exception e) {
                main.post(() -> answer.a(String.valueOf(e.getMessage())));
            }
        });
        worker.start();
    }

    public void d() {
        if (worker != null) {
            worker.interrupt();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        int w = (int) (bitmap.getWidth() * scale);
        int h = (int) (bitmap.getHeight() * scale);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        canvas.drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), null);
        int rows = BitmapSlicer.rows(num);
        int cols = num / rows;
        for (int i = 1; i < cols; i++) {
            canvas.drawLine(left + w * i / cols, top, left + w * i / cols, top + h, paint);
        }
        for (int i = 1; i < rows; i++) {
            canvas.drawLine(left, top + h * i / rows, left + w, top + h * i / rows, paint);
        }
    }
}
