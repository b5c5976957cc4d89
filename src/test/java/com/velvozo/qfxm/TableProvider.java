/*
 * Serves query, insert and openFile from one in-memory SQLite database. The test registers the
 * provider and then creates and fills the tables through the public db field. Insert gives each
 * new row a file path, so a caller can write the row's data through openFile. Delete and update do
 * nothing and report no rows.
 */
package com.velvozo.qfxm;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The device's contacts or gallery for a test: an in-memory database whose table is the URI's
 * first path segment; an inserted row gets a file of its own.
 */
public class TableProvider extends ContentProvider {
    /**
     * create(null) opens an in-memory database. Each registered provider gets its own, which ends
     * when the provider does.
     */
    public final SQLiteDatabase db = SQLiteDatabase.create(null);

    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db.query(table(uri), projection, selection, args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The row is inserted first to learn its id. Then its _data is replaced with a "row<id>"
        // file in the cache directory, so id 3 points to row3, overwriting any path the caller
        // passed.
        long id = db.insert(table(uri), null, values);
        values.put("_data", new File(getContext().getCacheDir(), "row" + id).getPath());
        db.update(table(uri), values, "_id=" + id, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The id comes from the URI's last segment, and the URI must name an existing row.
        try (Cursor row = query(uri, new String[]{"_data"}, "_id=" + ContentUris.parseId(uri), null, null)) {
            row.moveToFirst();
            // The mode string, such as "r" or "w", is turned into open flags for that row's file.
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
