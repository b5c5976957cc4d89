// Stand-in for the dzm base library's file helpers: new gallery entries and copies into them.
package com.dzm.liblibrary.utils.file;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.dzm.liblibrary.utils.LibUtils;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

public class FileUtils {
    /** A new gallery entry (type 3, an image) under that name and MIME type. */
    public static Uri createMediaUri(int type, String name, String mime) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        return LibUtils.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean copyToUri(File file, Uri uri) {
        try (OutputStream out = LibUtils.getContext().getContentResolver().openOutputStream(uri)) {
            Files.copy(file.toPath(), out);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
