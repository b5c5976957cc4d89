package com.velvozo.qfxm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.velvozo.qfxm.ui.activity.MainActivity;
import com.velvozo.qfxm.ui.activity.txt.CameraPhotoTxtActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class OcrTest {

    /** Black lines of text at 36 px on white. */
    private static Bitmap text(String... lines) {
        // The height leaves 80 px at the top plus 60 px per line. Two lines give 600 by 200 px; no
        // lines give a blank 600 by 80 px picture.
        Bitmap picture = Bitmap.createBitmap(600, 80 + 60 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(36);
        for (int i = 0; i < lines.length; i++) {
            // y is the text baseline, so the lines sit at 80, 140, 200 and so on, each 36 px line
            // inside its own 60 px band.
            canvas.drawText(lines[i], 40, 80 + 60 * i, paint);
        }
        return picture;
    }

    private static CameraPhotoTxtActivity openTile(int tile) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(tile).performClick();
        // The tile starts the screen, not the test, so whatever the tile's intent carries reaches
        // the screen.
        return Views.open(shadowOf(main).getNextStartedActivity(), CameraPhotoTxtActivity.class);
    }

    private static String recognized(CameraPhotoTxtActivity screen) throws Exception {
        EditText field = screen.findViewById(R.id.etMsg);
        // Returns as soon as the field has text or any toast exists. A blank picture leaves the
        // field empty, so only its toast ends the wait, and a toast left from earlier would end it
        // at once.
        Views.await(() -> field.length() > 0 || ShadowToast.getLatestToast() != null);
        return field.getText().toString();
    }

    @Test
    public void albumPictureFillsFieldWithItsLines() throws Exception {
        PicCutTest.gallery(text("Hello World", "13800138000"));
        CameraPhotoTxtActivity screen = openTile(R.id.llOcrPhoto);
        assertEquals("图片识别文字", Views.text(screen.getWindow().getDecorView(), "图片识别文字").getText());
        screen.findViewById(R.id.llClick).performClick();
        PicCutTest.pick(screen, 0);
        assertEquals("Hello World\n13800138000", recognized(screen));
        // Once an album picture has been recognized, the llCamera area is no longer shown.
        assertFalse(screen.findViewById(R.id.llCamera).isShown());
    }

    @Test
    public void cameraPhotoFillsFieldWithItsLines() throws Exception {
        // The camera permission is granted in advance so the picker can start the capture without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraPhotoTxtActivity screen = openTile(R.id.llOcrCamera);
        assertEquals("拍照识别文字", Views.text(screen.getWindow().getDecorView(), "拍照识别文字").getText());
        screen.findViewById(R.id.llClick).performClick();
        // Peeking keeps the request intent, which is needed to deliver the result; the next call
        // takes the same intent off the queue to build the picker.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        ImageGridActivity picker = Views.open(shadowOf(screen).getNextStartedActivity(), ImageGridActivity.class);
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Plays the camera's part by writing a JPEG to the EXTRA_OUTPUT URI that the picker asked
        // the capture to fill, then reporting RESULT_OK.
        try (OutputStream out = picker.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            text("Hello World").compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        // The picker's result code and intent are handed back to the screen by hand, against the
        // request captured earlier.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Hello World", recognized(screen));
    }

    @Test
    public void copyAndShareTakeTheFieldsText() {
        CameraPhotoTxtActivity screen = openTile(R.id.llOcrPhoto);
        ((EditText) screen.findViewById(R.id.etMsg)).setText("Hello World");
        // Copy puts the field's text on the clipboard and confirms with a toast.
        screen.findViewById(R.id.flCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello World", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // Share sends an ACTION_SEND limited to one fixed package, carrying the field's text as
        // EXTRA_TEXT.
        screen.findViewById(R.id.llShareWx).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getPackage());
        assertEquals("Hello World", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void blankPictureAndEmptyPickEachToast() throws Exception {
        // With no lines, text() returns a blank white picture.
        PicCutTest.gallery(text());
        CameraPhotoTxtActivity screen = openTile(R.id.llOcrPhoto);
        screen.findViewById(R.id.llClick).performClick();
        // Finishing the picker with nothing selected is answered by a toast, and no recognition
        // starts.
        PicCutTest.pick(screen);
        assertEquals("图片选取失败，请重试", ShadowToast.getTextOfLatestToast());
        // Cleared so that both the wait in recognized and the toast check below see only what the
        // second pick produced.
        ShadowToast.reset();
        screen.findViewById(R.id.llClick).performClick();
        PicCutTest.pick(screen, 0);
        // The blank picture leaves the field empty and shows its own toast.
        assertEquals("", recognized(screen));
        assertEquals("未解析到文字", ShadowToast.getTextOfLatestToast());
    }
}
