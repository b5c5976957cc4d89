package com.velvozo.qfxm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.velvozo.qfxm.ui.activity.MainActivity;
import com.velvozo.qfxm.ui.activity.pic_cut.CropPicActivity;
import com.velvozo.qfxm.ui.activity.pic_cut.NinePicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicCutTest {
    /**
     * Colours of the top-left, top-right, bottom-left and bottom-right quarters, in the order the
     * four-piece test expects its pieces.
     */
    private static final int[] QUARTERS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    /** A gallery, open to the app, holding one square picture in four coloured quarters, and a gif. */
    static void gallery() throws Exception {
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(QUARTERS[i]);
            // i % 2 gives the column and i / 2 the row. For example, i = 1 fills x 100 to 200 and
            // y 0 to 100, and i = 2 fills x 0 to 100 and y 100 to 200.
            new Canvas(picture).drawRect(i % 2 * 100, i / 2 * 100, i % 2 * 100 + 100, i / 2 * 100 + 100, paint);
        }
        gallery(picture);
    }

    /** A gallery, open to the app, holding that picture and a gif. */
    static void gallery(Bitmap picture) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers a TableProvider for the "media" authority, so MediaStore URIs such as the
        // external images URI reach it and select the "external" table by their first path
        // segment.
        SQLiteDatabase db = Robolectric.setupContentProvider(TableProvider.class, "media").db;
        // _id is an integer primary key, so the picture gets id 1, the gif id 2, and any rows
        // saved later get ids above 2.
        db.execSQL("CREATE TABLE external (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, _display_name TEXT, date_added INTEGER)");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both rows go in one statement: the PNG's real path bound to the placeholder, and a gif
        // at a path with no file behind it. pick expects these two rows to show as one grid item.
        db.execSQL("INSERT INTO external (_data, mime_type, date_added) VALUES (?, 'image/png', 1), ('/sdcard/a.gif', 'image/gif', 2)",
                new Object[]{file.getPath()});
    }

    /** Picks the gallery's pictures (the given rows) through the picker, as the user does. */
    static void pick(Activity from, int... rows) {
        // Peeking keeps the request intent, which is needed to deliver the result; the next call
        // takes the same intent off the queue to build the picker.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        ImageGridActivity picker = Views.open(shadowOf(from).getNextStartedActivity(), ImageGridActivity.class);
        // The grid is found by position, as the second child of the content view's first child, so
        // a change to the picker's layout breaks this lookup.
        GridView grid = (GridView) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals(1, grid.getCount());
        for (int row : rows) {
            // The null view is accepted, with position and id both set to the row. Passing no rows
            // selects nothing.
            grid.performItemClick(null, row, row);
        }
        // "完成" finishes the picker, and its result is then handed back to the caller by hand.
        Views.text(picker.getWindow().getDecorView(), "完成").performClick();
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static CropPicActivity cutScreenWithPicture() throws Exception {
        gallery();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.llPicCut).performClick();
        CropPicActivity crop = Views.open(shadowOf(main).getNextStartedActivity(), CropPicActivity.class);
        crop.findViewById(R.id.pic_four).performClick();
        // Before any picture is loaded, clicking a count option does not select it.
        assertFalse(crop.findViewById(R.id.pic_four).isSelected());
        Views.text(crop.getWindow().getDecorView(), "上传图片").performClick();
        pick(crop, 0);
        assertTrue(crop.findViewById(R.id.slicer_view).isShown());
        // After the picture loads, the slicer shows and pic_two is selected by default.
        assertTrue(crop.findViewById(R.id.pic_two).isSelected());
        return crop;
    }

    private static List<String> save(CropPicActivity crop, int option) throws Exception {
        // Exactly one of the five count options may be selected after the click, and it must be
        // the one clicked.
        crop.findViewById(option).performClick();
        for (int id : new int[]{R.id.pic_two, R.id.pic_three, R.id.pic_four, R.id.pic_six, R.id.pic_nine}) {
            assertEquals(id == option, crop.findViewById(id).isSelected());
        }
        crop.findViewById(R.id.tvSave).performClick();
        // Saving ends asynchronously, so this waits for the next screen's intent. It only peeks,
        // leaving the intent queued for the caller.
        Views.await(() -> shadowOf(crop).peekNextStartedActivity() != null);
        // The "paths" extra lists the pieces' files in reading order.
        return shadowOf(crop).peekNextStartedActivity().getStringArrayListExtra("paths");
    }

    @Test
    public void cutIntoFourSavesQuartersToGallery() throws Exception {
        CropPicActivity crop = cutScreenWithPicture();
        List<String> pieces = save(crop, R.id.pic_four);
        assertEquals(4, pieces.size());
        for (int i = 0; i < 4; i++) {
            Bitmap piece = BitmapFactory.decodeFile(pieces.get(i));
            assertEquals(500, piece.getWidth());
            assertEquals(500, piece.getHeight());
            // The centre pixel of each 500 px piece must be its quarter's colour. That holds only
            // if the 200 px picture was scaled to 1000 px and the pieces run left to right, then
            // top to bottom.
            assertEquals(QUARTERS[i], piece.getPixel(250, 250));
        }

        // Builds the next screen from the intent that save left queued.
        ActivityController<NinePicActivity> nine = Robolectric.buildActivity(NinePicActivity.class, shadowOf(crop).getNextStartedActivity()).setup();
        assertTrue(crop.isFinishing());
        RecyclerView grid = nine.get().findViewById(R.id.recycler);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("以为您保存到相册", ShadowToast.getTextOfLatestToast());
        // Rows with _id above 2 are the ones the cut added, read in id order. Each one's file must
        // match its piece byte for byte.
        try (Cursor saved = RuntimeEnvironment.getApplication().getContentResolver().query(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "_id > 2", null, "_id")) {
            for (int i = 0; i < 4; i++) {
                assertTrue(saved.moveToNext());
                assertArrayEquals(Files.readAllBytes(new File(pieces.get(i)).toPath()), Files.readAllBytes(new File(saved.getString(0)).toPath()));
            }
        }

        nine.get().findViewById(R.id.tvSave).performClick();
        // The nine screen's tvSave leads back to CropPicActivity.
        assertEquals(CropPicActivity.class.getName(), shadowOf(nine.get()).getNextStartedActivity().getComponent().getClassName());
        // Destroying the nine screen deletes every piece file.
        nine.pause().stop().destroy();
        for (String piece : pieces) {
            assertFalse(new File(piece).exists());
        }
    }

    @Test
    public void eachCountGivesItsRowsAndColumns() throws Exception {
        CropPicActivity crop = cutScreenWithPicture();
        // Each entry is option id, columns, rows. For example, pic_six gives 3 by 2 = 6 pieces,
        // the last one 1000/3 = 333 by 1000/2 = 500 px.
        int[][] options = {{R.id.pic_two, 2, 1}, {R.id.pic_three, 3, 1}, {R.id.pic_six, 3, 2}, {R.id.pic_nine, 3, 3}};
        for (int[] option : options) {
            List<String> pieces = save(crop, option[0]);
            // Takes the intent that save only peeked at. Left queued, it would end the next save's
            // wait at once and return the old paths.
            shadowOf(crop).getNextStartedActivity();
            assertEquals(option[1] * option[2], pieces.size());
            Bitmap last = BitmapFactory.decodeFile(pieces.get(pieces.size() - 1));
            assertEquals(1000 / option[1], last.getWidth());
            assertEquals(1000 / option[2], last.getHeight());
        }
    }

    @Test
    public void emptyPickToastsAndKeepsScreen() throws Exception {
        gallery();
        // Built directly, so the screen has no picture yet, and the empty pick must leave the
        // slicer hidden.
        CropPicActivity crop = Robolectric.setupActivity(CropPicActivity.class);
        Views.text(crop.getWindow().getDecorView(), "上传图片").performClick();
        pick(crop);
        assertEquals("图片选取失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(crop.findViewById(R.id.slicer_view).isShown());
    }
}
