package com.lorrizo.app.data.model.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * URL of an S3 object waiting to be removed from the bucket.
 */
@Entity(tableName = "amazon_s3_bucket_objects")
public class AmazonS3BucketObject {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "url")
    private String mBucketObjectUrl;

    public AmazonS3BucketObject(@NonNull String bucketObjectUrl) {
        mBucketObjectUrl = bucketObjectUrl;
    }

    @NonNull
    public String getBucketObjectUrl() {
        return mBucketObjectUrl;
    }
}
