/*
 * Saves a bitmap as a JPEG through MediaStore: it inserts a metadata row first, then streams the
 * compressed image into the Uri that the insert returns. If there is no bitmap or a step throws,
 * the inserted row is deleted so no empty entry remains, and the caller gets null.
 */
package com.lorrizo.app.presentation.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.App;

import java.io.File;
import java.io.OutputStream;

public class CapturePictureUtil{

    /**
     * Inserts the bitmap into MediaStore under Pictures/LorriZo pics (RELATIVE_PATH). Returns the
     * new content Uri as a String, or null if nothing was saved.
     */
    public static String insertImage(ContentResolver cr, Bitmap bitmap, String fileName, String description, boolean showToast) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is a MediaStore column from Android 10 (API 29) onward; it puts the image
        // in the same Pictures subfolder that CacheImagesUtil uses.
        values.put(MediaStore.Images.Media.RELATIVE_PATH,  Environment.DIRECTORY_PICTURES + File.separator + CacheImagesUtil.SAVED_IMAGES_DIRECTORY_NAME);
        // DATE_ADDED is counted in seconds and DATE_TAKEN in milliseconds, so only the first is
        // divided by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

        Uri uri = null;
        String stringUrl = null;    /* value to be returned */

        try {
            // The row exists before any data is written, so each failure path below has to delete
            // it.
            uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (bitmap != null) {
                try (OutputStream imageOut = cr.openOutputStream(uri)) {
                    // try-with-resources closes the stream, which finishes the write before the
                    // toast reports success.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOut);
                }
                if (showToast) {
                    Toast.makeText(App.getAppContext(), R.string.picture_saved_toast_message,
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                cr.delete(uri, null, null);
                uri = null;
            }
        } catch (Exception e) {
            // A failure in openOutputStream or compress removes the partial entry and leads to a
            // null result.
            if (uri != null) {
                cr.delete(uri, null, null);
                uri = null;
            }
        }
        if (uri != null) {
            stringUrl = uri.toString();
        }

        return stringUrl;
    }
}
