package com.lorrizo.app.data.repository;

import com.lorrizo.app.data.DataConstants;
import com.lorrizo.app.data.util.AmazonS3BucketUtil;
import com.lorrizo.app.toolchain.FileUtil;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.net.MalformedURLException;
import java.util.List;
import java.util.UUID;

/**
 * Singleton holding one AmazonS3BucketUtil built at class load from the DataConstants bucket and
 * Cognito settings. All uploads share it, so cancelAllUploads affects every upload started through
 * this class.
 */
public class AmazonPicturesRepository {

    private static final String TAG = AmazonPicturesRepository.class.getSimpleName();
    private static final AmazonPicturesRepository INSTANCE = new AmazonPicturesRepository();


    // Attributes ------------------------------------------------------------------------------

    private final AmazonS3BucketUtil mAmazonS3BucketUtil;


    // Constructor -----------------------------------------------------------------------------

    private AmazonPicturesRepository() {
        this.mAmazonS3BucketUtil =
                new AmazonS3BucketUtil(
                        DataConstants.BUCKET_NAME,
                        DataConstants.BUCKET_REGION,
                        DataConstants.COGNITO_IDENTITY_POOL_ID,
                        DataConstants.COGNITO_IDENTITY_REGION
                );
    }

    public static AmazonPicturesRepository getInstance() {
        return INSTANCE;
    }


    // API -------------------------------------------------------------------------------------

    /**
     * Upload avatar to Amazon S3 bucket
     *
     * @return {@link Single<String>}
     */
    public Single<String> uploadAvatar(File file, String userId) {
        final String objectKey = generateBucketAvatarKey(file, userId);
        return mAmazonS3BucketUtil.upload(file, objectKey);
    }


    /**
     * Upload album picture to Amazon S3 bucket
     *
     * @return {@link Single<String>}
     */
    public Single<String> uploadAlbumPicture(File file, String userId) {
        final String objectKey = generateBucketAlbumPictureKey(file, userId);
        return mAmazonS3BucketUtil.upload(file, objectKey);
    }


    /**
     * Copy album picture in Amazon S3 bucket
     *
     * @return {@link Single<String>}
     */
    public Single<String> copyAlbumPicture(String srcUrl, String userId) {
        // The File is built from the URL only to take its extension, so the copy keeps the
        // source's extension under a new album_pics key.
        final String destinationKey = generateBucketAlbumPictureKey(new File(srcUrl), userId);
        return mAmazonS3BucketUtil.copy(srcUrl, destinationKey);
    }


    /**
     * Delete picture from Amazon S3 bucket using its URL
     *
     * @return {@link Completable}
     */
    public Completable deletePicture(String url) {
        return mAmazonS3BucketUtil.deleteByUrl(url);
    }


    /**
     * Delete pictures from Amazon S3 bucket using their URLs
     *
     * @return {@link Completable}
     */
    public Completable deletePictures(List<String> urls) {
        return mAmazonS3BucketUtil.deleteByUrls(urls);
    }


    /**
     * Delete pictures from Amazon S3 bucket using their URLs
     */
    public void deletePicturesSync(List<String> urls) throws MalformedURLException {
        // Runs synchronously, unlike deletePictures; a malformed URL reaches the caller as
        // MalformedURLException.
        mAmazonS3BucketUtil.deleteByUrlsSync(urls);
    }


    /**
     * Cancel all pending uploads in Amazon S3 bucket
     */
    public void cancelAllUploads() {
        mAmazonS3BucketUtil.cancelAllUploads();
    }

    /**
     * The profile/ and album_pics/ prefixes keep avatars and album pictures apart in the bucket.
     */
    private String generateBucketAvatarKey(File file, String userId) {
        return "profile/" +
                generateBucketObjectKey(file, userId);
    }

    private String generateBucketAlbumPictureKey(File file, String userId) {
        return "album_pics/" +
                generateBucketObjectKey(file, userId);
    }

    /**
     * The key is userId, current millis and a random UUID joined by "_", plus the file extension;
     * for example user "42" at millis 1234 gives "42_1234_<uuid>.png". The UUID keeps keys
     * distinct even for the same user within the same millisecond.
     */
    private String generateBucketObjectKey(File file, String userId) {
        return userId + "_" +
                System.currentTimeMillis() + "_" +
                UUID.randomUUID().toString() +
                "." + FileUtil.getFileExtension(file);
    }
}
