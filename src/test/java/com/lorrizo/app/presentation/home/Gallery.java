/*
 * A ContentProvider under the MediaStore authority that answers queries on external images for
 * tests. add registers it, writes small JPEG files to the cache directory and inserts one row per
 * file through the content resolver. insert keeps the rows in memory, and query returns every row,
 * newest insert first. Delete and update change nothing.
 */
package com.lorrizo.app.presentation.home;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's picture gallery for tests: a MediaStore images table (the columns the app reads)
 * and real small JPEG files behind its rows.
 */
public class Gallery extends ContentProvider {

    /**
     * Column order is fixed here: the row arrays built in insert follow it, and insert reads
     * values by COLUMNS[1], [3] and [4].
     */
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};

    /**
     * Rows are kept in insertion order, and the list size supplies the next id.
     */
    private final List<Object[]> mRows = new ArrayList<>();

    /** Registers the gallery and puts count new pictures in it, each a real JPEG file. */
    public static void add(Context context, int count) {
        // Registers the provider under the MediaStore authority, so resolver calls on the images
        // URI below go to this class.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        for (int i = 0; i < count; i++) {
            File file = new File(context.getCacheDir(), "IMG_" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // Each picture gets its own red level (0, 40, 80, …), so the files differ from one
            // another.
            bitmap.eraseColor(Color.rgb(40 * i, 120, 200));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            // Each later index is taken 1 ms later, so the last picture added is the newest.
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, 1_600_000_000_000L + i);
            values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, "Camera");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Ids start at 1: the first insert into an empty list gets id 1.
        long id = mRows.size() + 1;
        // Orientation is always 0, so no picture needs rotating.
        mRows.add(new Object[]{id, values.getAsString(COLUMNS[1]), 0, values.getAsLong(COLUMNS[3]), values.getAsString(COLUMNS[4])});
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Any URI other than external images gets null.
        if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            return null;
        }
        // The projection, selection and sort order are ignored: every column and every row comes
        // back.
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // The rows are walked backwards, so the last inserted picture, with the latest DATE_TAKEN,
        // is the first row.
        for (int i = mRows.size() - 1; i >= 0; i--) {
            cursor.addRow(mRows.get(i));
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is removed; 0 rows are reported.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing is changed; 0 rows are reported.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the JPEG type, matching the files add writes.
        return "image/jpeg";
    }
}
