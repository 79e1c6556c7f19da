/*
 * Shrinks a picture file into a cached JPEG when it is wider or taller than a pixel limit, or
 * otherwise heavier than a kilobyte limit. It decodes through Glide with memory and disk caching
 * turned off. createResizedImageJpg measures the file's bounds, asks getResizedBitmap for a bitmap
 * and passes it to saveBitmapToFile. A null result covers both cases: nothing needed changing, or
 * a step failed.
 */
package com.lorrizo.app.presentation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.lorrizo.app.toolchain.WLog;

import java.io.File;
import java.io.FileOutputStream;

public class ResizeImagesUtil {

  private static final String TAG = ResizeImagesUtil.class.getSimpleName();

  /**
   * Example: with pMaxSize 1024, a 4000x3000 photo gives 4000 > 1024, so it is decoded to fit
   * within 1024 and re-encoded at pJpegQuality. An 800x600 file of 900 KB with pMaxFileSize 500
   * and quality 80 is only re-encoded at full size. At quality 100 the same file is left alone and
   * null is returned.
   */
  public static File createResizedImageJpg(Context pContext, File imageFile, int pMaxSize, int pMaxFileSize, int pJpegQuality) {
    File resizedImageFile = null;
    int imageSize = getMaxImageSize(imageFile);
    Bitmap resizedBitmap;
    if (imageSize > pMaxSize) {
      resizedBitmap = getResizedBitmap(pContext, imageFile, pMaxSize);
      resizedImageFile = saveBitmapToFile(resizedBitmap, pJpegQuality);
    } else {
      long fileSizeInKB = imageFile.length()/1024;
      if (pJpegQuality < 100 && fileSizeInKB > pMaxFileSize) {
        resizedBitmap = getResizedBitmap(pContext, imageFile, 0);
        resizedImageFile = saveBitmapToFile(resizedBitmap, pJpegQuality);
      }
    }
    return resizedImageFile;
  }

  private static int getMaxImageSize(File imageFile) {
    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
    // inJustDecodeBounds reads only the header to fill outWidth and outHeight without allocating
    // pixels. If the file can't be decoded these are -1, so the file counts as within the limit.
    bmOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bmOptions);
    return Math.max(bmOptions.outWidth, bmOptions.outHeight);
  }

  private static Bitmap getResizedBitmap(Context context, File imageFile, int pMaxSize) {
    Bitmap result = null;
    try {
      RequestOptions options = new RequestOptions()
          .skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.NONE);
      // A pMaxSize of 0 skips the override, so the image keeps its original size and is only
      // re-compressed. Otherwise CENTER_INSIDE scales it to fit a pMaxSize square while keeping
      // its aspect ratio.
      if (pMaxSize > 0) options
          .override(pMaxSize)
          .downsample(DownsampleStrategy.CENTER_INSIDE);
      FutureTarget<Bitmap> futureTarget =
          Glide.with(context)
              .asBitmap()
              .load(imageFile)
              .apply(options)
              .submit();
      // get() blocks the calling thread until decoding finishes; any failure, including
      // interruption, is logged and leaves the result null.
      result = futureTarget.get();
    } catch (Exception e) {
      WLog.e(TAG, e);
    }
    return result;
  }

  private static File saveBitmapToFile(Bitmap pBitmap, int pJpegQuality) {
    File result = null;
    if (pBitmap != null) {
      File tempAlbumImageFile = CacheImagesUtil.createResizedImageJpgCacheFile();
      if (tempAlbumImageFile != null) {
        try (FileOutputStream outputStream = new FileOutputStream(tempAlbumImageFile)) {
          pBitmap.compress(Bitmap.CompressFormat.JPEG, pJpegQuality, outputStream);
          outputStream.flush();
          result = tempAlbumImageFile;
        } catch (Exception e) {
          // The partly written file is deleted so the cache does not keep a broken JPEG.
          if (tempAlbumImageFile != null) tempAlbumImageFile.delete();
          WLog.e(TAG, e);
        }
      }
    }
    return result;
  }
}
