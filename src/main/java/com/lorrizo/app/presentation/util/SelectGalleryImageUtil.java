/*
 * Starts system image-picking screens and turns the content URIs they return into GalleryImage
 * records. One launcher makes a single pick from the external media collection. Another makes a
 * multi-pick through a chooser. A third sends a multi-pick straight to one specific photos package
 * when it is installed. All three slide in from the bottom and deliver their result to the
 * activity's onActivityResult under the given request code. createGalleryImages reads each
 * returned URI back from the media provider.
 */
package com.lorrizo.app.presentation.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.GalleryImage;

import java.util.ArrayList;
import java.util.List;

public class SelectGalleryImageUtil {

  private static final String TAG = SelectGalleryImageUtil.class.getSimpleName();

  /**
   * Picks one image from the external-storage media collection, using the bottom-slide transition.
   */
  public static void startSelectImageFromGalleryActivity(Activity activity, int requestCode) {
    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
    photoPickerIntent.setDataAndType(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        "image/*");
    activity.startActivityForResult(photoPickerIntent, requestCode);
    activity.overridePendingTransition(
        R.anim.enter_from_bottom,
        R.anim.hold);
  }

  /**
   * Wraps the pick in a chooser titled from resources, so the user is asked which app to use.
   * EXTRA_ALLOW_MULTIPLE only asks the picker to allow several selections; how many come back
   * depends on that app.
   */
  public static void startSelectMultipleImagesFromGallery(Activity pActivity, int pRequestCode) {
    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
    photoPickerIntent.setType("image/*");
    photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    String chooserTitle = pActivity.getResources().getString(R.string.fragment_select_images_to_album_title);
    Intent chooserIntent = Intent.createChooser(photoPickerIntent, chooserTitle);
    pActivity.startActivityForResult(chooserIntent, pRequestCode);
    pActivity.overridePendingTransition(
            R.anim.enter_from_bottom,
            R.anim.hold);
  }

  /**
   * Returns true only when it actually started a picker activity. It lists every activity that can
   * handle a multi-image ACTION_PICK and, for the first one from the named package, sets that
   * explicit component so no chooser appears. If that package is absent or any exception occurs,
   * nothing is started and false is returned.
   */
  public static boolean isGooglePhotosLaunched(Activity pActivity, int pRequestCode) {
    try {
      Intent suggestedIntent = new Intent(Intent.ACTION_PICK);
      suggestedIntent.setType("image/*");
      suggestedIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
      PackageManager packageManager = pActivity.getPackageManager();
      List<ResolveInfo> activities = packageManager.queryIntentActivities(suggestedIntent, 0);
      for (int i = 0; i < activities.size(); i++) {
        if (null != activities.get(i)) {
          String packageName = activities.get(i).activityInfo.packageName;
          if ("com.google.android.apps.photos".equals(packageName)) {
            suggestedIntent.setComponent(
                    new ComponentName(packageName, activities.get(i).activityInfo.name));
            pActivity.startActivityForResult(suggestedIntent, pRequestCode);
            pActivity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.hold);
            return true;
          }
        }
      }
    } catch (Exception e) {
      return false;
    }
    return false;
  }

  /**
   * Builds one GalleryImage per URI the provider answers for, in the order of fileUris; a URI
   * whose query returns null or no rows is skipped. getColumnIndexOrThrow makes a missing path,
   * date-taken or bucket column throw IllegalArgumentException out of the method, so the images
   * collected so far are not returned.
   */
  public static List<GalleryImage> createGalleryImages(Context pContext, List<Uri> fileUris) {
    ArrayList<GalleryImage> images = new ArrayList<>();
    String[] projection = new String[] {
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.ORIENTATION,
        MediaStore.Images.Media.DATE_TAKEN,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };
    for (Uri uri : fileUris) {
      // try-with-resources closes each cursor before the next URI is queried.
      try (Cursor cursor = pContext.getContentResolver().query(uri, projection, null, null, null)) {
        if (cursor != null) {
          int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
          int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
          int orientationColumn = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
          int dateTakenColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
          int bucketDisplayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
          // Because of the break below, this loop runs at most once: it reads only the first row,
          // and an empty cursor adds nothing.
          while (cursor.moveToFirst()) {
            GalleryImage image = new GalleryImage();
            image.setId(cursor.getLong(idColumn));
            String path = cursor.getString(dataColumn);
            // When the provider gives no file path for the row, CacheImagesUtil resolves one from
            // the URI's input stream instead.
            if (path == null) {
              path = CacheImagesUtil.getImagePathFromInputStreamUri(uri, pContext);
            }
            image.setAbsolutePath(path);
            image.setOrientationDegrees(cursor.getInt(orientationColumn));
            image.setDateTaken(cursor.getLong(dateTakenColumn));
            image.setBucketName(cursor.getString(bucketDisplayNameColumn));
            images.add(image);
            break;
          }
        }
      }
    }
    return images;
  }
}
