/*
 * Holds one gallery picture's media id, file and thumbnail paths, rotation, capture time and
 * bucket name, and carries it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the six fields in one fixed order. Swapping two writes, or adding a
 * field on only one side, shifts every later value into the wrong field on read-back.
 */
package com.lorrizo.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A picture from the device gallery. Images are equal when their media id and path are.
 */
public class GalleryImage implements Parcelable {

    private long mId;

    private String mAbsolutePath;

    private String mThumbnailAbsolutePath;

    private int mOrientationDegrees;

    /**
     * Milliseconds since the epoch.
     */
    private long mDateTaken;

    private String mBucketName;

    public GalleryImage() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: id, path, thumbnail path, orientation,
     * date, bucket name.
     */
    protected GalleryImage(Parcel in) {
        mId = in.readLong();
        mAbsolutePath = in.readString();
        mThumbnailAbsolutePath = in.readString();
        mOrientationDegrees = in.readInt();
        mDateTaken = in.readLong();
        mBucketName = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild single images and arrays of them.
     */
    public static final Creator<GalleryImage> CREATOR = new Creator<GalleryImage>() {
        @Override
        public GalleryImage createFromParcel(Parcel in) {
            return new GalleryImage(in);
        }

        @Override
        public GalleryImage[] newArray(int size) {
            return new GalleryImage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mAbsolutePath);
        dest.writeString(mThumbnailAbsolutePath);
        dest.writeInt(mOrientationDegrees);
        dest.writeLong(mDateTaken);
        dest.writeString(mBucketName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getAbsolutePath() {
        return mAbsolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        mAbsolutePath = absolutePath;
    }

    public String getThumbnailAbsolutePath() {
        return mThumbnailAbsolutePath;
    }

    public void setThumbnailAbsolutePath(String thumbnailAbsolutePath) {
        mThumbnailAbsolutePath = thumbnailAbsolutePath;
    }

    public int getOrientationDegrees() {
        return mOrientationDegrees;
    }

    public void setOrientationDegrees(int orientationDegrees) {
        mOrientationDegrees = orientationDegrees;
    }

    public long getDateTaken() {
        return mDateTaken;
    }

    public void setDateTaken(long dateTaken) {
        mDateTaken = dateTaken;
    }

    public void setBucketName(String bucketName) {
        mBucketName = bucketName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GalleryImage that = (GalleryImage) o;
        // Objects.equals lets two null paths match, so images with equal ids and no path are
        // equal.
        return mId == that.mId && Objects.equals(mAbsolutePath, that.mAbsolutePath);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. If setId or setAbsolutePath runs after the image is
        // put in a hash set or map, it stays stored under its old hash.
        return Objects.hash(mId, mAbsolutePath);
    }
}
