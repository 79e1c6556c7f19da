/*
 * Immutable album summary (id, title, cover, new flag) that Android can pass between components
 * inside a Parcel. writeToParcel and the private Parcel constructor are a matched pair, and
 * CREATOR rebuilds instances through that constructor, so both must keep the same field order.
 * Equality and hashing use all four fields, so two separately built instances describing the same
 * album compare equal.
 */
package com.lorrizo.app.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class AlbumInfo implements Parcelable {

    /**
     * Required by the Parcelable contract; the framework calls it to rebuild single instances and
     * arrays when unparcelling.
     */
    public static final Creator<AlbumInfo> CREATOR = new Creator<AlbumInfo>() {
        @Override
        public AlbumInfo createFromParcel(Parcel in) {
            return new AlbumInfo(in);
        }

        @Override
        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };

    private final String mAlbumId;
    private final String mAlbumTitle;
    private final boolean mIsNewAlbum;
    private final String mAlbumCover;

    public AlbumInfo(String mAlbumId, String mAlbumTitle, boolean mIsNewAlbum, String mAlbumCover) {
        this.mAlbumId = mAlbumId;
        this.mAlbumTitle = mAlbumTitle;
        this.mIsNewAlbum = mIsNewAlbum;
        this.mAlbumCover = mAlbumCover;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, title, flag byte,
     * cover. Reordering either side would shift every later value.
     */
    private AlbumInfo(Parcel in) {
        this.mAlbumId = in.readString();
        this.mAlbumTitle = in.readString();
        // The flag travels as one byte, and any nonzero byte reads back as true. So the 1 written
        // for true gives true, and the 0 written for false gives false.
        this.mIsNewAlbum = in.readByte() != 0;
        this.mAlbumCover = in.readString();
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public String getAlbumTitle() {
        return mAlbumTitle;
    }

    public String getAlbumCover() {
        return mAlbumCover;
    }

    public boolean isNewAlbum() {
        return mIsNewAlbum;
    }

    @Override
    public String toString() {
        return "AlbumInfo{" +
                "mAlbumId='" + mAlbumId + '\'' +
                ", mAlbumTitle='" + mAlbumTitle + '\'' +
                ", mIsNewAlbum=" + mIsNewAlbum +
                ", mAlbumCover='" + mAlbumCover + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AlbumInfo albumInfo = (AlbumInfo) o;
        return mIsNewAlbum == albumInfo.mIsNewAlbum &&
                mAlbumId.equals(albumInfo.mAlbumId) &&
                mAlbumTitle.equals(albumInfo.mAlbumTitle) &&
                mAlbumCover.equals(albumInfo.mAlbumCover);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mAlbumId, mAlbumTitle, mIsNewAlbum, mAlbumCover);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAlbumId);
        dest.writeString(this.mAlbumTitle);
        // The flag is stored as byte 1 for true and 0 for false, which matches the readByte check
        // in the Parcel constructor.
        dest.writeByte(this.mIsNewAlbum ? (byte) 1 : (byte) 0);
        dest.writeString(this.mAlbumCover);
    }
}
