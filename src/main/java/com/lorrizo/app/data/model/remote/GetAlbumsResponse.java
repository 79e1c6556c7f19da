/*
 * Gson model for an album-list response. The nested Data class holds the albums read from the JSON
 * key "array". Each Album carries sixteen string fields, taken straight from the JSON keys named
 * in its annotations. Album also implements Parcelable, so its Parcel constructor and
 * writeToParcel must move the same fields in the same order. Album equality and hashing look only
 * at the id, so a HashSet of albums keeps one entry per id even when other fields differ. No value
 * is converted; counts, dates and flags stay as text, and only getCommentNotificationMode
 * interprets one.
 */
package com.lorrizo.app.data.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class GetAlbumsResponse extends BaseApiResponse<GetAlbumsResponse.Data> {

    public static class Data {
        /**
         * No initializer is given, so the list stays null when the response lacks the "array" key,
         * because Gson leaves missing fields at their default.
         */
        @Expose
        @SerializedName("array")
        private List<Album> mAlbums;

        public List<Album> getAlbums() {
            // Returns the stored list itself rather than a copy, so changes made through it change
            // this Data.
            return mAlbums;
        }

        public void setAlbums(List<Album> albums) {
            mAlbums = albums;
        }

        @Override
        public String toString() {
            // Only the album list is printed; List.toString prints each element through
            // Album.toString.
            return "Data{" +
                    "mAlbums=" + mAlbums +
                    '}';
        }

        public static class Album implements Parcelable {

            @Expose
            @SerializedName("id")
            private String mId;

            @Expose
            @SerializedName("title")
            private String mTitle;

            @Expose
            @SerializedName("pic_url")
            private String mPictureUrl;

            /**
             * The "created" value is kept exactly as sent, with no date parsing, and "updated" and
             * "last_activity" below are handled the same way.
             */
            @Expose
            @SerializedName("created")
            private String mCreated;

            /**
             * The "nb_pics" count is kept as text, so a value such as "12" stays a String;
             * "nb_people" is handled the same way.
             */
            @Expose
            @SerializedName("nb_pics")
            private String mPictureCount;

            @Expose
            @SerializedName("privacy")
            private String mPrivacy;

            @Expose
            @SerializedName("creator")
            private String mCreator;

            @Expose
            @SerializedName("nb_people")
            private String mPeopleCount;

            @Expose
            @SerializedName("last_activity")
            private String mLastActivity;

            @Expose
            @SerializedName("user_id")
            private String mUserId;

            @Expose
            @SerializedName("album_id")
            private String mAlbumId;

            @Expose
            @SerializedName("status")
            private String mStatus;

            @Expose
            @SerializedName("author_id")
            private String mAuthorId;

            @Expose
            @SerializedName("updated")
            private String mUpdated;

            @Expose
            @SerializedName("users_ids")
            private String mUsersIds;

            /**
             * Raw text from "comment_notif_mode"; no plain getter returns it, and it is read only
             * through the boolean test below.
             */
            @Expose
            @SerializedName("comment_notif_mode")
            private String commentNotificationMode;

            /**
             * Returns true only when the raw value is exactly "0": "0" gives true, while "1", ""
             * or " 0" give false.
             */
            public boolean getCommentNotificationMode() {
                // The null check comes first because calling equals on a null field would throw; a
                // missing key therefore reads as false.
                if (commentNotificationMode != null) {
                    return this.commentNotificationMode.equals("0");
                } else {
                    return false;
                }
            }

            public void setCommentNotificationMode(String commentNotificationMode) {
                this.commentNotificationMode = commentNotificationMode;
            }

            public String getId() {
                return mId;
            }

            public void setId(String id) {
                mId = id;
            }

            public String getTitle() {
                return mTitle;
            }

            public void setTitle(String title) {
                mTitle = title;
            }

            public String getPictureUrl() {
                return mPictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                mPictureUrl = pictureUrl;
            }

            public String getCreated() {
                return mCreated;
            }

            public void setCreated(String created) {
                mCreated = created;
            }

            public String getPictureCount() {
                return mPictureCount;
            }

            public void setPictureCount(String pictureCount) {
                mPictureCount = pictureCount;
            }

            public String getPrivacy() {
                return mPrivacy;
            }

            public void setPrivacy(String privacy) {
                mPrivacy = privacy;
            }

            public String getCreator() {
                return mCreator;
            }

            public void setCreator(String creator) {
                mCreator = creator;
            }

            public String getPeopleCount() {
                return mPeopleCount;
            }

            public void setPeopleCount(String peopleCount) {
                mPeopleCount = peopleCount;
            }

            public String getLastActivity() {
                return mLastActivity;
            }

            public void setLastActivity(String lastActivity) {
                mLastActivity = lastActivity;
            }

            public String getUserId() {
                return mUserId;
            }

            public void setUserId(String userId) {
                mUserId = userId;
            }

            public String getAlbumId() {
                return mAlbumId;
            }

            public void setAlbumId(String albumId) {
                mAlbumId = albumId;
            }

            public String getStatus() {
                return mStatus;
            }

            public void setStatus(String status) {
                mStatus = status;
            }

            public String getAuthorId() {
                return mAuthorId;
            }

            public void setAuthorId(String authorId) {
                mAuthorId = authorId;
            }

            public String getUpdated() {
                return mUpdated;
            }

            public void setUpdated(String updated) {
                mUpdated = updated;
            }

            public String getUsersIds() {
                return mUsersIds;
            }

            public void setUsersIds(String usersIds) {
                mUsersIds = usersIds;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // Comparing getClass rather than using instanceof means an instance of a subclass
                // never equals a plain Album.
                if (o == null || getClass() != o.getClass()) {
                    return false;
                }
                Album album = (Album) o;
                // Identity is the id alone: two albums with id "7" are equal even if their titles
                // differ. Two albums whose ids are both null are also equal, since Objects.equals
                // treats two nulls as equal.
                return Objects.equals(mId, album.mId);
            }

            @Override
            public int hashCode() {
                // Hashes only mId to stay consistent with equals; every album with a null id gets
                // the same hash, 31.
                return Objects.hash(mId);
            }

            @Override
            public String toString() {
                // Includes all sixteen fields, and shows the raw comment notification text rather
                // than its boolean reading.
                return "Album{" +
                        "mId='" + mId + '\'' +
                        ", mTitle='" + mTitle + '\'' +
                        ", mPictureUrl='" + mPictureUrl + '\'' +
                        ", mCreated='" + mCreated + '\'' +
                        ", mPictureCount='" + mPictureCount + '\'' +
                        ", mPrivacy='" + mPrivacy + '\'' +
                        ", mCreator='" + mCreator + '\'' +
                        ", mPeopleCount='" + mPeopleCount + '\'' +
                        ", mLastActivity='" + mLastActivity + '\'' +
                        ", mUserId='" + mUserId + '\'' +
                        ", mAlbumId='" + mAlbumId + '\'' +
                        ", mStatus='" + mStatus + '\'' +
                        ", mAuthorId='" + mAuthorId + '\'' +
                        ", mUpdated='" + mUpdated + '\'' +
                        ", mUsersIds='" + mUsersIds + '\'' +
                        ", commentNotificationMode='" + commentNotificationMode + '\'' +
                        '}';
            }

            /**
             * Reads the sixteen strings in exactly the order writeToParcel writes them. A Parcel
             * stores values by position only, so adding, removing or reordering a field on one
             * side alone shifts every later value into the wrong field.
             */
            protected Album(Parcel in) {
                mId = in.readString();
                mTitle = in.readString();
                mPictureUrl = in.readString();
                mCreated = in.readString();
                mPictureCount = in.readString();
                mPrivacy = in.readString();
                mCreator = in.readString();
                mPeopleCount = in.readString();
                mLastActivity = in.readString();
                mUserId = in.readString();
                mAlbumId = in.readString();
                mStatus = in.readString();
                mAuthorId = in.readString();
                mUpdated = in.readString();
                mUsersIds = in.readString();
                commentNotificationMode = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Parcel.writeString accepts null and readString gives it back as null, so fields
                // missing from the JSON survive the round trip.
                dest.writeString(mId);
                dest.writeString(mTitle);
                dest.writeString(mPictureUrl);
                dest.writeString(mCreated);
                dest.writeString(mPictureCount);
                dest.writeString(mPrivacy);
                dest.writeString(mCreator);
                dest.writeString(mPeopleCount);
                dest.writeString(mLastActivity);
                dest.writeString(mUserId);
                dest.writeString(mAlbumId);
                dest.writeString(mStatus);
                dest.writeString(mAuthorId);
                dest.writeString(mUpdated);
                dest.writeString(mUsersIds);
                dest.writeString(commentNotificationMode);
            }

            @Override
            public int describeContents() {
                // Zero means no file descriptors are among the parcelled contents, which holds
                // because only strings are written.
                return 0;
            }

            /**
             * Android looks for a public static final field named exactly CREATOR to rebuild Album
             * objects from a Parcel; renaming or removing it breaks unparcelling.
             */
            public static final Creator<Album> CREATOR = new Creator<Album>() {
                @Override
                public Album createFromParcel(Parcel in) {
                    return new Album(in);
                }

                @Override
                public Album[] newArray(int size) {
                    // Returns an array of the requested size whose slots are all null.
                    return new Album[size];
                }
            };

        }

    }

}
