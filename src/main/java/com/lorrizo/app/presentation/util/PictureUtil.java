/*
 * Loads images into ImageView widgets through Glide: avatars, images backed by the app's own file
 * cache, and temporary images with optional blur, cross-fade and preview. The public methods only
 * choose arguments and hand off to one of two private setPictureToImageView overloads. Those
 * overloads differ in where the preview comes from: a 20% scaled copy of the same image, or a
 * separate thumbnail URI. Every request attaches a listener that hides an optional progress view
 * on both success and failure and returns false, so Glide still shows the image or the error
 * drawable itself. Loads are asynchronous, so each method returns before the image appears.
 */
package com.lorrizo.app.presentation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.lorrizo.app.R;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PictureUtil {
  /**
   * Avatars use the orange colour as both placeholder and error drawable, and the key
   * CacheImagesUtil derives from the URI as the Glide signature; there is no progress view, no
   * blur and no cross-fade.
   */
  public static void loadAvatarImage(String imgURI, Context context, ImageView imageView) {
    String fileName = CacheImagesUtil.createValidFileKey(imgURI);
    setPictureToImageView(
        context,
        imageView,
        imgURI,
        R.color.orange,
        R.color.orange,
        fileName,
        false,
        false,
        null,
      false);
  }

  /**
   * Prefers a copy in the app's own file cache. The key derived from the URI is looked up first,
   * and only when no file exists is the URI itself loaded; the decoded bitmap is then written to
   * that cache for later calls.
   */
  public static void loadImageFromCache(String imgURI, Context context, ImageView imageView, View progressBar) {
    String fileKey = CacheImagesUtil.createValidFileKey(imgURI);
    // Looked up once before the request starts, and null means not cached; the listener below
    // relies on this captured value rather than checking the disk again.
    File cachedImageFile = CacheImagesUtil.getPathFromName(fileKey);
    // The 0.1 thumbnail shows a tenth-size copy while the full bitmap decodes. RESOURCE disk
    // caching keeps only the decoded, center-cropped result, not the source bytes.
    RequestBuilder<Bitmap> requestBuilder =
            Glide.with(context)
                    .asBitmap()
                    .centerCrop()
                    .thumbnail(0.1f)
                    .listener(
                            new RequestListener<Bitmap>() {
                              @Override
                              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,boolean isFirstResource) {
                                if (progressBar != null) progressBar.setVisibility(View.GONE);
                                // Returning false lets Glide go on to show the black placeholder
                                // set as the error drawable.
                                return false;
                              }

                              @Override
                              public boolean onResourceReady(
                                      final Bitmap resource,
                                      Object model,
                                      Target<Bitmap> target,
                                      DataSource dataSource,
                                      boolean isFirstResource) {
                                if (progressBar != null) progressBar.setVisibility(View.GONE);
                                // Only loads from the URI are saved to the cache file; a load that
                                // already came from the cache file skips this write.
                                if (cachedImageFile == null) CacheImagesUtil.createTempPic(resource, fileKey);
                                return false;
                              }})
                    .error(R.drawable.all_image_placeholder_black)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    if (cachedImageFile != null) {
      // Uri.fromFile turns the cached file into a file URI that Glide reads directly from disk.
      Uri fileUri = Uri.fromFile(cachedImageFile);
      requestBuilder.load(fileUri).into(imageView);
    }
    else {
      requestBuilder.load(imgURI).into(imageView);
    }
  }

  public static void loadTempImage(String imageURI,
                                   Context pContext,
                                   ImageView imageView,
                                   String signatureKey,
                                   boolean loadSmallImage,
                                   boolean isAnimToSquare,
                                   String thumbnail,
                                   View progressBar,boolean isBlur) {
    // A null or empty URI starts no request at all, so the ImageView keeps whatever it showed
    // before and the progress view is left unchanged.
    if (!TextUtils.isEmpty(imageURI)) {
      // Goes to the thumbnail overload: the white placeholder is passed only as the error
      // drawable, and the preview comes from the separate thumbnail URI.
      setPictureToImageView(
              pContext,
              imageView,
              imageURI,
              R.drawable.all_image_placeholder_white,
              signatureKey,
              loadSmallImage,
              isAnimToSquare,
              progressBar,
              thumbnail,
              isBlur);
    }
  }

  public static void loadTempImageWithProgress(String imageURI,
                                               Context pContext,
                                               ImageView imageView,
                                               View progressBar,
                                               String signatureKey,
                                               boolean loadSmallImage,
                                               boolean isAnimToSquare,
                                               boolean isBlur) {
    // Same empty-URI guard as loadTempImage, but this variant uses the white placeholder for both
    // error and placeholder and previews with a scaled-down copy of the image itself.
    if (!TextUtils.isEmpty(imageURI)) {
      setPictureToImageView(
              pContext,
              imageView,
              imageURI,
              R.drawable.all_image_placeholder_white,
              R.drawable.all_image_placeholder_white,
              signatureKey,
              loadSmallImage,
              isAnimToSquare,
              progressBar,
              isBlur);
    }
  }

  /**
   * Builds the shared RequestOptions once, then issues one of two nearly identical requests that
   * differ only in the 400 ms cross-fade added when isAnimToSquare is set. The signature folds
   * signatureKey into Glide's cache key, so passing a new key for the same URI makes Glide fetch
   * and cache it again instead of reusing the old entry.
   */
  private static void setPictureToImageView(
      Context pContext,
      ImageView imageView,
      String imageURI,
      int error,
      int placeholder,
      String signatureKey,
      boolean loadSmallImage,
      boolean isAnimToSquare,
      View progressBar,
      boolean isBlur) {
    RequestOptions options = new RequestOptions();
    if (loadSmallImage) options.centerInside();
    else options.centerCrop();
    // transform replaces the fit chosen just above, so a blurred image is center-cropped even when
    // loadSmallImage asked for centerInside; the blur radius is 15.
    if (isBlur) options.transform(new CenterCrop(), new BlurTransformation(15));
    options.error(error);
    options.placeholder(placeholder);
    options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    options.signature(new ObjectKey(signatureKey));
    // thumbnail(0.2f) first shows the same URI at a fifth of the target size as a preview, and
    // apply(options) supplies the fit, blur, error, placeholder, cache strategy and signature.
    if (isAnimToSquare) {
      Glide.with(pContext)
          .asBitmap()
          .thumbnail(0.2f)
          .load(imageURI)
          .listener(
              new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e,
                                            Object model,
                                            Target<Bitmap> target,
                                            boolean isFirstResource) {
                  if (progressBar != null) progressBar.setVisibility(View.GONE);
                  return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource,
                                               Object model,
                                               Target<Bitmap> target,
                                               DataSource dataSource,
                                               boolean isFirstResource) {
                  if (progressBar != null) progressBar.setVisibility(View.GONE);
                  return false;
                }
              })
          .transition(
              BitmapTransitionOptions.withCrossFade(400))
          .apply(options)
          .into(imageView);
    } else {
      Glide.with(pContext)
          .asBitmap()
          .thumbnail(0.2f)
          .load(imageURI)
          .listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e,
                                            Object model, Target<Bitmap> target,
                                            boolean isFirstResource) {
                  if (progressBar != null) progressBar.setVisibility(View.GONE);
                  return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource,
                                               Object model,
                                               Target<Bitmap> target,
                                               DataSource dataSource,
                                               boolean isFirstResource) {
                  if (progressBar != null) progressBar.setVisibility(View.GONE);
                  return false;
                }
              })
          .apply(options)
          .into(imageView);
    }
  }

  /**
   * Unlike the overload above, this one sets options on the builder directly and gives no
   * placeholder drawable. The preview is a separate request for the thumbnail URI.
   * DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result on disk. A
   * 300 ms cross-fade is added only when isAnimToSquare is set.
   */
  private static void setPictureToImageView(
      Context pContext,
      ImageView imageView,
      String imageURI,
      int error,
      String signatureKey,
      boolean loadSmallImage,
      boolean isAnimToSquare,
      View progressBar,
      String thumbnail,
      boolean isBlur) {
    RequestBuilder<Bitmap> requestBuilder =
        Glide.with(pContext).asBitmap().load(imageURI);

    if (loadSmallImage) requestBuilder.centerInside();
    else requestBuilder.centerCrop();

    if (isAnimToSquare)
      requestBuilder.transition(BitmapTransitionOptions.withCrossFade(300));

    // As in the other overload, this transform overrides the centerInside or centerCrop chosen
    // just before.
    if (isBlur)
      requestBuilder.transform(new CenterCrop(), new BlurTransformation(15));

    // The preview is its own Glide request on the thumbnail URI, shown until the main image is
    // ready.
    requestBuilder.thumbnail(Glide.with(pContext).asBitmap().load(thumbnail))
            .listener(new RequestListener<Bitmap>() {
              @Override
              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                return false;
              }

              @Override
              public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                return false;
              }
            })
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(new ObjectKey(signatureKey))
            .into(imageView);
  }
}
