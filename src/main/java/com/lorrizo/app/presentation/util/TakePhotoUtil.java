/*
 * Starts the camera app to take an avatar photo into a fresh cache file and returns that file. The
 * camera writes through a content URI from CacheImagesUtil with read and write grants, and the
 * result arrives in onActivityResult under requestCode. If no cache file can be created, nothing
 * is started and null is returned.
 */
package com.lorrizo.app.presentation.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.lorrizo.app.R;

import java.io.File;

public class TakePhotoUtil {

    private static final String TAG = TakePhotoUtil.class.getSimpleName();

    public static File startTakeAvatarActivity(Activity activity, int requestCode) {
        File resultFile = null;
        File imageFile = CacheImagesUtil.createAvatarJpgCacheFile();
        if (imageFile != null) {
            Uri fileUri = CacheImagesUtil.getUriForFile(activity, imageFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Before Lollipop, grant flags on the intent did not reach the EXTRA_OUTPUT URI, so
            // the URI is also attached as ClipData, which those flags do cover.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                intent.setClipData(ClipData.newUri(activity.getContentResolver(), "whatevs", fileUri));
            }
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.hold);
            resultFile = imageFile;
        }
        return resultFile;
    }
}
