/*
 * Reads the device's image library through MediaStore and deletes chosen images from it. Both
 * operations are wrapped in Rx types, so the content resolver work runs only on subscription and
 * on whatever scheduler the caller chooses. fetchGalleryImages makes two queries: first every
 * image with the highest id first, building one GalleryImage per row, then the thumbnails table in
 * the same id order, copying each thumbnail path onto the matching image. A failure in the first
 * query becomes the Single's error. A failure in the thumbnail pass is only logged, so the images
 * are still returned, some without thumbnail paths.
 */
package com.lorrizo.app.data.repository;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lorrizo.app.data.model.GalleryImage;
import com.lorrizo.app.presentation.App;
import com.lorrizo.app.toolchain.WLog;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class GalleryImagesRepository {

    private static final String TAG = GalleryImagesRepository.class.getSimpleName();

    private static final GalleryImagesRepository INSTANCE = new GalleryImagesRepository();

    private GalleryImagesRepository() {
    }

    public static GalleryImagesRepository getInstance() {
        return INSTANCE;
    }

    public Single<List<GalleryImage>> fetchGalleryImages() {
        return Single.fromCallable(() -> {
            List<GalleryImage> galleryImages = new ArrayList<>();
            // Sorting by _ID descending sets the order of the returned list and is the order the
            // thumbnail merge below depends on.
            String orderBy = MediaStore.Images.Media._ID + " DESC";
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.ImageColumns.ORIENTATION,
                    MediaStore.Images.ImageColumns.DATE_TAKEN,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            };

            // The resolver may return a null cursor, which the check below turns into an empty
            // list; try-with-resources closes the cursor on every exit, including exceptions,
            // which propagate out of the callable.
            try (Cursor cursor = App.getAppContext().getContentResolver()
                    .query(uri, projection, null, null, orderBy)) {

                if (cursor != null) {
                    int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int orientationColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
                    int dateTakenColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN);
                    int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);

                    while (cursor.moveToNext()) {
                        GalleryImage galleryImage = new GalleryImage();
                        galleryImage.setId(cursor.getLong(idColumn));
                        galleryImage.setAbsolutePath(cursor.getString(dataColumn));
                        galleryImage.setOrientationDegrees(cursor.getInt(orientationColumn));
                        galleryImage.setDateTaken(cursor.getLong(dateTakenColumn));
                        galleryImage.setBucketName(cursor.getString(bucketNameColumn));
                        galleryImages.add(galleryImage);
                    }
                }
            }

            // Only the thumbnail file path and the id of the image it belongs to are needed for
            // the merge.
            String[] thumbProjection = new String[]{MediaStore.Images.Thumbnails.DATA,
                    MediaStore.Images.Thumbnails.IMAGE_ID};

            try (Cursor cursor = App.getAppContext().getContentResolver()
                    .query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                            thumbProjection, null, null,
                            MediaStore.Images.Thumbnails.IMAGE_ID + " DESC");) {
                if (cursor != null) {
                    int thumbnailImageIdColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
                    int thumbnailDataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA);

                    // Both lists are sorted by image id descending, so the search resumes after the last match
                    int lastCheckedGalleryImageIndex = -1;
                    while (cursor.moveToNext()) {
                        long thumbnailImageId = cursor.getLong(thumbnailImageIdColumn);
                        String thumbnailPath = cursor.getString(thumbnailDataColumn);

                        // Example: images with ids [9, 7, 5] and thumbnails for 9 and 5. Thumbnail
                        // 9 matches index 0, so the search for 5 starts at index 1, skips 7 and
                        // matches index 2. A thumbnail with no matching image scans to the end and
                        // leaves the resume index unchanged. A second thumbnail for an already
                        // matched id finds nothing, so the first path is kept.
                        for (int i = lastCheckedGalleryImageIndex + 1; i < galleryImages.size(); i++) {
                            GalleryImage galleryImage = galleryImages.get(i);
                            if (galleryImage.getId() == thumbnailImageId) {
                                galleryImage.setThumbnailAbsolutePath(thumbnailPath);
                                lastCheckedGalleryImageIndex = i;
                                break;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                WLog.e(TAG, ex);
            }

            return galleryImages;
        });
    }

    /**
     * Builds one delete operation per selected image, matching rows by the image's absolute path
     * in the DATA column, and applies them all as one batch under the MediaStore authority. Any
     * exception from applyBatch surfaces as the Completable's error, and an empty selection
     * applies an empty batch.
     */
    public Completable deleteGalleryImages(List<GalleryImage> selectedImages) {
        return Completable.fromAction(() -> {
            ArrayList<ContentProviderOperation> operations = new ArrayList<>();
            for (GalleryImage selectedImage : selectedImages)
                operations.add(
                        ContentProviderOperation
                                .newDelete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                .withSelection(MediaStore.Images.Media.DATA + "=?",
                                        new String[]{selectedImage.getAbsolutePath()})
                                .build()
                );

            App.getAppContext().getContentResolver()
                    .applyBatch(MediaStore.AUTHORITY, operations);
        });
    }
}
