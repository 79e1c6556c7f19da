/*
 * Opens the UCrop screen to crop an image into a square avatar and writes the result into a fresh
 * avatar cache file. The file is created before the crop starts and returned at once, so the
 * caller holds the destination path while UCrop delivers its result to the activity later. If no
 * cache file can be created, nothing is launched and null is returned.
 */
package com.lorrizo.app.presentation.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.res.ResourcesCompat;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.UiConstants;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class CropImageUtil {

    private static final String TAG = CropImageUtil.class.getSimpleName();

    public static File startCropAvatarActivity(Activity activity, Uri sourceUri) {
        // Used for both width and height below, so the output is at most MAX_AVATAR_SIZE on each
        // side.
        int avatarSize = UiConstants.MAX_AVATAR_SIZE;

        File avatarCacheFile = CacheImagesUtil.createAvatarJpgCacheFile();
        if (avatarCacheFile != null) {
            Uri destinationUri = Uri.fromFile(avatarCacheFile);

            int redColorInt = ResourcesCompat.getColor(activity.getResources(), R.color.red, null);
            int whiteColorInt = ResourcesCompat.getColor(activity.getResources(), R.color.white, null);
            int blackColorInt = ResourcesCompat.getColor(activity.getResources(), R.color.black, null);

            UCrop.Options cropOptions = new UCrop.Options();
            // Shows a circular dimmed overlay over the square crop area.
            cropOptions.setCircleDimmedLayer(true);
            cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            cropOptions.setCompressionQuality(100);
            cropOptions.setActiveControlsWidgetColor(whiteColorInt);
            cropOptions.setLogoColor(redColorInt);
            cropOptions.setCropFrameColor(redColorInt);
            cropOptions.setRootViewBackgroundColor(blackColorInt);
            cropOptions.setStatusBarColor(redColorInt);
            cropOptions.setToolbarColor(redColorInt);
            cropOptions.setToolbarWidgetColor(whiteColorInt);
            cropOptions.setToolbarTitle("");

            // The 1:1 ratio together with the size cap gives a square output. start(activity)
            // opens UCrop for a result, so the outcome returns through the activity's result
            // callback.
            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(avatarSize, avatarSize)
                    .withOptions(cropOptions)
                    .start(activity);

            // Must come right after the start call so the custom animation applies to the crop
            // screen being opened.
            activity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.hold);
        }
        return avatarCacheFile;
    }
}
