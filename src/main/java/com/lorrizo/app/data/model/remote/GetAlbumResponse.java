/*
 * Models the reply that returns one page of an album: the author's avatar and name, the page's
 * pictures, reactions that carry a picture id, and paging counters, all held as strings as the
 * server sends them. BaseApiResponse.getData parses the raw data into Data. Data, Picture and
 * Reaction implement Parcelable so a parsed page can be written into an Android Parcel and rebuilt
 * from it. Each class writes its fields in one fixed order, and its Parcel constructor reads them
 * back in that same order. Data writes its two lists with writeTypedList and rebuilds them through
 * the Picture and Reaction CREATORs.
 */
package com.lorrizo.app.data.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class GetAlbumResponse extends BaseApiResponse<GetAlbumResponse.Data> {

    /**
     * Equality and hash use only the avatar URL, the picture list and the reaction list, which are
     * also the only fields the parcel carries. The page counters, author names and notification
     * mode are left out of both, and they come back null after a parcel round trip.
     */
    public static class Data implements Parcelable {

        @Expose
        @SerializedName("author_avatar_url")
        private String mAlbumAuthorAvatarUrl;

        @Expose
        @SerializedName("pictures")
        private List<Picture> mPictures;

        @Expose
        @SerializedName("reactions")
        private List<Reaction> mReactions;

        /**
         * Page and count values are kept as the text that was sent, so any arithmetic on them,
         * such as comparing "3" with pagesCount "5", needs an Integer.parseInt first.
         */
        @Expose
        @SerializedName("current_page")
        private String currentPage;

        @Expose
        @SerializedName("author_firstname")
        private String authorFirstName;

        @Expose
        @SerializedName("author_lastname")
        private String authorLastName;

        @Expose
        @SerializedName("pages_count")
        private String pagesCount;

        @Expose
        @SerializedName("total_pics")
        private String totalItems;

        @Expose
        @SerializedName("comment_notif_mode")
        private String commentNotificationMode;

        public String getCommentNotificationMode() {
            return commentNotificationMode;
        }

        public void setCommentNotificationMode(String commentNotificationMode) {
            this.commentNotificationMode = commentNotificationMode;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public String getPagesCount() {
            return pagesCount;
        }

        public void setPagesCount(String pagesCount) {
            this.pagesCount = pagesCount;
        }

        public String getTotalItems() {
            return totalItems;
        }

        public void setTotalItems(String totalItems) {
            this.totalItems = totalItems;
        }

        public String getAlbumAuthorAvatarUrl() {
            return mAlbumAuthorAvatarUrl;
        }

        public void setAlbumAuthorAvatarUrl(String albumAuthorAvatarUrl) {
            mAlbumAuthorAvatarUrl = albumAuthorAvatarUrl;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this Data and what
         * writeToParcel later writes. It is null when the payload had no "pictures".
         */
        public List<Picture> getPictures() {
            return mPictures;
        }

        public void setPictures(List<Picture> pictures) {
            mPictures = pictures;
        }

        public List<Reaction> getReactions() {
            return mReactions;
        }

        public void setReactions(List<Reaction> reactions) {
            mReactions = reactions;
        }

        /**
         * No setters exist for the author names, so only Gson parsing fills them.
         */
        public String getAuthorFirstName() {
            return authorFirstName;
        }

        public String getAuthorLastName() {
            return authorLastName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            Data data = (Data) o;
            return Objects.equals(mAlbumAuthorAvatarUrl, data.mAlbumAuthorAvatarUrl) &&
                    Objects.equals(mPictures, data.mPictures) &&
                    Objects.equals(mReactions, data.mReactions);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mAlbumAuthorAvatarUrl, mPictures, mReactions);
        }

        @Override
        public String toString() {
            return "Data{" +
                    "mAlbumAuthorAvatarUrl='" + mAlbumAuthorAvatarUrl + '\'' +
                    ", mPictures=" + mPictures +
                    ", mReactions=" + mReactions +
                    ", currentPage='" + currentPage + '\'' +
                    ", authorFirstName='" + authorFirstName + '\'' +
                    ", authorLastName='" + authorLastName + '\'' +
                    ", pagesCount='" + pagesCount + '\'' +
                    ", totalItems='" + totalItems + '\'' +
                    ", commentNotificationMode='" + commentNotificationMode + '\'' +
                    '}';
        }

        /**
         * Reads the avatar string, then the picture list, then the reaction list, which is the
         * order writeToParcel uses. Changing one side without the other makes every later read
         * land on the wrong data.
         */
        protected Data(Parcel in) {
            mAlbumAuthorAvatarUrl = in.readString();
            mPictures = in.createTypedArrayList(Picture.CREATOR);
            mReactions = in.createTypedArrayList(Reaction.CREATOR);
        }

        /**
         * Android calls this to rebuild a Data from a parcel and to allocate arrays of Data.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        /**
         * Only strings and Parcelable lists are written, with no file descriptors, so no content
         * flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mAlbumAuthorAvatarUrl);
            // writeTypedList writes each picture through Picture.writeToParcel after a count. A
            // null list is written as a count of -1, which createTypedArrayList turns back into
            // null, so a missing list stays missing after the round trip.
            dest.writeTypedList(mPictures);
            dest.writeTypedList(mReactions);
        }

        /**
         * Ties a reaction type to a picture through a string picture id. Equality and hash use
         * both fields, so the same type on two pictures, or two types on one picture, count as
         * distinct values.
         */
        public static class Reaction implements Parcelable {

            @Expose
            @SerializedName("picture_id")
            private String mPictureId;

            @Expose
            @SerializedName("type")
            private String mType;

            public String getPictureId() {
                return mPictureId;
            }

            public void setPictureId(String pictureId) {
                mPictureId = pictureId;
            }

            public String getType() {
                return mType;
            }

            public void setType(String type) {
                mType = type;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (o == null || getClass() != o.getClass())
                    return false;

                Reaction reaction = (Reaction) o;
                return Objects.equals(mPictureId, reaction.mPictureId) &&
                        Objects.equals(mType, reaction.mType);
            }

            @Override
            public int hashCode() {
                return Objects.hash(mPictureId, mType);
            }

            @Override
            public String toString() {
                return "Reaction{" +
                        "mPictureId='" + mPictureId + '\'' +
                        ", mType='" + mType + '\'' +
                        '}';
            }

            /**
             * Reads the picture id and then the type, in the same order that writeToParcel writes
             * them.
             */
            protected Reaction(Parcel in) {
                mPictureId = in.readString();
                mType = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mPictureId);
                dest.writeString(mType);
            }

            /**
             * Data's Parcel constructor passes this CREATOR to createTypedArrayList to rebuild
             * each reaction in turn.
             */
            public static final Creator<Reaction> CREATOR = new Creator<Reaction>() {
                @Override
                public Reaction createFromParcel(Parcel in) {
                    return new Reaction(in);
                }

                @Override
                public Reaction[] newArray(int size) {
                    return new Reaction[size];
                }
            };
        }

        /**
         * Holds every field of one entry in the pictures list as a string, counts and flags
         * included. Gson's string handling accepts a bare JSON number too, so 12 and "12" both
         * arrive as "12".
         */
        public static class Picture implements Parcelable {

            @Expose
            @SerializedName("pic_url")
            private String mAlbumCoverPictureUrl;

            @Expose
            @SerializedName("nb_pics")
            private String mAlbumPictureCount;

            @Expose
            @SerializedName("privacy")
            private String mAlbumPrivacy;

            @Expose
            @SerializedName("nb_people")
            private String mAlbumPeopleCount;

            @Expose
            @SerializedName("title")
            private String mAlbumTitle;

            @Expose
            @SerializedName("last_activity")
            private String mLastActivity;

            @Expose
            @SerializedName("created")
            private String mCreated;

            @Expose
            @SerializedName("creation_picture_date")
            private String mCreationPictureDate;

            @Expose
            @SerializedName("url")
            private String mPictureUrl;

            @Expose
            @SerializedName("thumb_url")
            private String mThumbUrl;

            /**
             * Starts as an empty string, so a parsed entry without "avatar_url" keeps "" rather
             * than null. The Parcel constructor overwrites it with whatever was written, so a null
             * written there comes back null.
             */
            @Expose
            @SerializedName("avatar_url")
            private String mPictureAuthorAvatarUrl = "";

            @Expose
            @SerializedName("uploader")
            private String mPictureAuthorId;

            @Expose
            @SerializedName("id")
            private String mPictureId;

            @Expose
            @SerializedName("firstname")
            private String mPictureAuthorFirstname;

            @Expose
            @SerializedName("lastname")
            private String mPictureAuthorLastname;

            @Expose
            @SerializedName("nb_comments")
            private String mCommentCount;

            @Expose
            @SerializedName("nb_like")
            private String mLikeCount;

            @Expose
            @SerializedName("nb_dislike")
            private String mDislikeCount;

            /**
             * Kept as raw text; getIsHidden turns it into a boolean.
             */
            @Expose
            @SerializedName("is_hidden")
            private String mIsHidden;

            public String getAlbumCoverPictureUrl() {
                return mAlbumCoverPictureUrl;
            }

            public void setAlbumCoverPictureUrl(String albumCoverPictureUrl) {
                mAlbumCoverPictureUrl = albumCoverPictureUrl;
            }

            public String getAlbumPictureCount() {
                return mAlbumPictureCount;
            }

            public void setAlbumPictureCount(String albumPictureCount) {
                mAlbumPictureCount = albumPictureCount;
            }

            public String getAlbumPrivacy() {
                return mAlbumPrivacy;
            }

            public void setAlbumPrivacy(String albumPrivacy) {
                mAlbumPrivacy = albumPrivacy;
            }

            public String getAlbumPeopleCount() {
                return mAlbumPeopleCount;
            }

            public void setAlbumPeopleCount(String albumPeopleCount) {
                mAlbumPeopleCount = albumPeopleCount;
            }

            public String getAlbumTitle() {
                return mAlbumTitle;
            }

            public void setAlbumTitle(String albumTitle) {
                mAlbumTitle = albumTitle;
            }

            public String getLastActivity() {
                return mLastActivity;
            }

            public void setLastActivity(String lastActivity) {
                mLastActivity = lastActivity;
            }

            public String getCreated() {
                return mCreated;
            }

            public void setCreated(String created) {
                mCreated = created;
            }

            public String getCreationPictureDate() {
                return mCreationPictureDate;
            }

            public void setCreationPictureDate(String creationPictureDate) {
                mCreationPictureDate = creationPictureDate;
            }

            public String getThumbUrl() {
                return mThumbUrl;
            }

            public void setThumbUrl(String thumbUrl) {
                mThumbUrl = thumbUrl;
            }

            public String getPictureUrl() {
                return mPictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                mPictureUrl = pictureUrl;
            }

            public String getPictureAuthorAvatarUrl() {
                return mPictureAuthorAvatarUrl;
            }

            public void setPictureAuthorAvatarUrl(String pictureAuthorAvatarUrl) {
                mPictureAuthorAvatarUrl = pictureAuthorAvatarUrl;
            }

            public String getPictureAuthorId() {
                return mPictureAuthorId;
            }

            public void setPictureAuthorId(String pictureAuthorId) {
                mPictureAuthorId = pictureAuthorId;
            }

            public String getPictureId() {
                return mPictureId;
            }

            public void setPictureId(String pictureId) {
                mPictureId = pictureId;
            }

            public String getPictureAuthorFirstname() {
                return mPictureAuthorFirstname;
            }

            public void setPictureAuthorFirstname(String pictureAuthorFirstname) {
                mPictureAuthorFirstname = pictureAuthorFirstname;
            }

            public String getPictureAuthorLastname() {
                return mPictureAuthorLastname;
            }

            public void setPictureAuthorLastname(String pictureAuthorLastname) {
                mPictureAuthorLastname = pictureAuthorLastname;
            }

            public String getCommentCount() {
                return mCommentCount;
            }

            public void setCommentCount(String commentCount) {
                mCommentCount = commentCount;
            }

            public String getLikeCount() {
                return mLikeCount;
            }

            public void setLikeCount(String likeCount) {
                mLikeCount = likeCount;
            }

            public String getDislikeCount() {
                return mDislikeCount;
            }

            public void setDislikeCount(String dislikeCount) {
                mDislikeCount = dislikeCount;
            }

            /**
             * True only for the exact text "1"; "0", "true" or any other value gives false. The
             * field must be set, because a null value makes this call throw NullPointerException.
             */
            public boolean getIsHidden() {
                return mIsHidden.equals("1");
            }

            public void setIsHidden(String isHidden) {
                mIsHidden = isHidden;
            }

            /**
             * Gives Gson a no-arg constructor to call. Calling it runs the field initializer that
             * sets mPictureAuthorAvatarUrl to an empty string.
             */
            public Picture() {
            }

            @Override
            public String toString() {
                return "Picture{" +
                        "mAlbumCoverPictureUrl='" + mAlbumCoverPictureUrl + '\'' +
                        ", mAlbumPictureCount='" + mAlbumPictureCount + '\'' +
                        ", mAlbumPrivacy='" + mAlbumPrivacy + '\'' +
                        ", mAlbumPeopleCount='" + mAlbumPeopleCount + '\'' +
                        ", mAlbumTitle='" + mAlbumTitle + '\'' +
                        ", mLastActivity='" + mLastActivity + '\'' +
                        ", mCreated='" + mCreated + '\'' +
                        ", mCreationPictureDate='" + mCreationPictureDate + '\'' +
                        ", mPictureUrl='" + mPictureUrl + '\'' +
                        ", mThumbUrl='" + mThumbUrl + '\'' +
                        ", mPictureAuthorAvatarUrl='" + mPictureAuthorAvatarUrl + '\'' +
                        ", mPictureAuthorId='" + mPictureAuthorId + '\'' +
                        ", mPictureId='" + mPictureId + '\'' +
                        ", mPictureAuthorFirstname='" + mPictureAuthorFirstname + '\'' +
                        ", mPictureAuthorLastname='" + mPictureAuthorLastname + '\'' +
                        ", mCommentCount='" + mCommentCount + '\'' +
                        ", mLikeCount='" + mLikeCount + '\'' +
                        ", mDislikeCount='" + mDislikeCount + '\'' +
                        ", mIsHidden='" + mIsHidden + '\'' +
                        '}';
            }

            /**
             * The hash covers only the last activity, the id and the comment, like and dislike
             * counts. A change in the title, any URL or the hidden flag leaves it unchanged.
             */
            @Override
            public int hashCode() {
                return java.util.Objects.hash(mLastActivity, mPictureId, mCommentCount, mLikeCount,
                        mDislikeCount);
            }

            /**
             * Reads the nineteen strings in exactly the order writeToParcel writes them. mThumbUrl
             * comes last on both sides even though it is declared earlier among the fields, so a
             * new field must go at the same position in both methods.
             */
            protected Picture(Parcel in) {
                mAlbumCoverPictureUrl = in.readString();
                mAlbumPictureCount = in.readString();
                mAlbumPrivacy = in.readString();
                mAlbumPeopleCount = in.readString();
                mAlbumTitle = in.readString();
                mLastActivity = in.readString();
                mCreated = in.readString();
                mCreationPictureDate = in.readString();
                mPictureUrl = in.readString();
                mPictureAuthorAvatarUrl = in.readString();
                mPictureAuthorId = in.readString();
                mPictureId = in.readString();
                mPictureAuthorFirstname = in.readString();
                mPictureAuthorLastname = in.readString();
                mCommentCount = in.readString();
                mLikeCount = in.readString();
                mDislikeCount = in.readString();
                mIsHidden = in.readString();
                mThumbUrl = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mAlbumCoverPictureUrl);
                dest.writeString(mAlbumPictureCount);
                dest.writeString(mAlbumPrivacy);
                dest.writeString(mAlbumPeopleCount);
                dest.writeString(mAlbumTitle);
                dest.writeString(mLastActivity);
                dest.writeString(mCreated);
                dest.writeString(mCreationPictureDate);
                dest.writeString(mPictureUrl);
                dest.writeString(mPictureAuthorAvatarUrl);
                dest.writeString(mPictureAuthorId);
                dest.writeString(mPictureId);
                dest.writeString(mPictureAuthorFirstname);
                dest.writeString(mPictureAuthorLastname);
                dest.writeString(mCommentCount);
                dest.writeString(mLikeCount);
                dest.writeString(mDislikeCount);
                dest.writeString(mIsHidden);
                dest.writeString(mThumbUrl);
            }

            /**
             * Data's Parcel constructor passes this CREATOR to createTypedArrayList to rebuild
             * each picture. Android also uses it to read single Picture objects and to allocate
             * Picture arrays.
             */
            public static final Creator<Picture> CREATOR = new Creator<Picture>() {
                @Override
                public Picture createFromParcel(Parcel in) {
                    return new Picture(in);
                }

                @Override
                public Picture[] newArray(int size) {
                    return new Picture[size];
                }
            };
        }
    }
}
