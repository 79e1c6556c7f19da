/*
 * Gson model for a paged list of news notifications. Data holds the items from the JSON key
 * "items", together with the current page, the page count and the total item count. Each
 * NewsNotification carries twenty string fields from the keys named on its annotations. The one
 * computed member, getNotificationType, turns the server type code into a local integer through a
 * fixed table; every other getter returns its field unchanged. Equality and hashing of a
 * notification use only its id.
 */
package com.lorrizo.app.data.model.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class GetNewsNotificationsResponse extends BaseApiResponse<GetNewsNotificationsResponse.Data> {

    public static class Data {

        /**
         * No initializer is given, so the list stays null when the "items" key is absent from the
         * response.
         */
        @Expose
        @SerializedName("items")
        private List<NewsNotification> mNewsNotifications;

        /**
         * The "current_page" value is kept as text such as "2"; nothing here checks it against
         * "pages_count", so comparing the two numerically needs parsing first.
         */
        @Expose
        @SerializedName("current_page")
        private String currentPage;

        @Expose
        @SerializedName("pages_count")
        private String pagesCount;

        /**
         * The "total_items" value is kept as text and is not checked against the size of the items
         * list.
         */
        @Expose
        @SerializedName("total_items")
        private String totalItems;

        public List<NewsNotification> getNewsNotifications() {
            // Returns the stored list itself, so changes made through it change this Data.
            return mNewsNotifications;
        }

        public void setNewsNotifications(List<NewsNotification> newsNotifications) {
            mNewsNotifications = newsNotifications;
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

        @Override
        public String toString() {
            // Only the item list is printed; currentPage, pagesCount and totalItems are left out
            // of the text.
            return "Data{" +
                    "mNewsNotifications=" + mNewsNotifications +
                    '}';
        }

        /**
         * No constructor is declared, so Java supplies a public no-argument one, which Gson can
         * use.
         */
        public static class NewsNotification {

            /**
             * The "id" value is the only field that equals and hashCode compare.
             */
            @Expose
            @SerializedName("id")
            private String mId;

            @Expose
            @SerializedName("user_id")
            private String mUserId;

            @Expose
            @SerializedName("album_id")
            private String mAlbumId;

            @Expose
            @SerializedName("picture_id")
            private String mPictureId;

            @Expose
            @SerializedName("from_id")
            private String mFromId;

            @Expose
            @SerializedName("created")
            private String mCreated;

            @Expose
            @SerializedName("status")
            private String mStatus;

            /**
             * The raw type code that getNotificationType maps; getType returns the same text
             * unmapped.
             */
            @Expose
            @SerializedName("type")
            private String mType;

            @Expose
            @SerializedName("text")
            private String mText;

            @Expose
            @SerializedName("picture_url")
            private String mPictureUrl;

            /**
             * The "from_name" value sits alongside the separate "from_firstname" and
             * "from_lastname" keys. All three are stored independently, and none is built from the
             * others.
             */
            @Expose
            @SerializedName("from_name")
            private String mFromName;

            @Expose
            @SerializedName("from_lastname")
            private String mFromLastName;

            @Expose
            @SerializedName("from_firstname")
            private String mFromFirstName;

            @Expose
            @SerializedName("album_name")
            private String mAlbumName;

            @Expose
            @SerializedName("from_picture_url")
            private String mFromPictureUrl;

            @Expose
            @SerializedName("bitmoji_url")
            private String mBitmojiUrl;

            /**
             * The "custom_value" and "custom_action" values are stored as text and never
             * interpreted in this class.
             */
            @Expose
            @SerializedName("custom_value")
            private String mCustomValue;

            @Expose
            @SerializedName("custom_action")
            private String mCustomAction;

            /**
             * The "nb_friends" and "points" values are numeric-looking text that stays unparsed,
             * so a value like "15" remains a String.
             */
            @Expose
            @SerializedName("nb_friends")
            private String mNbFriends;

            @Expose
            @SerializedName("points")
            private String mPoints;

            public String getId() {
                return mId;
            }

            public void setId(String id) {
                mId = id;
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

            public String getPictureId() {
                return mPictureId;
            }

            public void setPictureId(String pictureId) {
                mPictureId = pictureId;
            }

            public String getFromFirstName() {
                return mFromFirstName;
            }

            public void setFromFirstName(String fromFirstName) {
                mFromFirstName = fromFirstName;
            }

            public String getFromLastName() {
                return mFromLastName;
            }

            public void setFromLastName(String fromLastName) {
                mFromLastName = fromLastName;
            }

            public String getFromId() {
                return mFromId;
            }

            public void setFromId(String fromId) {
                mFromId = fromId;
            }

            public String getCreated() {
                return mCreated;
            }

            public void setCreated(String created) {
                mCreated = created;
            }

            public String getStatus() {
                return mStatus;
            }

            public void setStatus(String status) {
                mStatus = status;
            }

            public String getType() {
                return mType;
            }

            public void setType(String type) {
                mType = type;
            }

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                mText = text;
            }

            public String getPictureUrl() {
                return mPictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                mPictureUrl = pictureUrl;
            }

            public String getFromName() {
                return mFromName;
            }

            public void setFromName(String fromName) {
                mFromName = fromName;
            }

            public String getAlbumName() {
                return mAlbumName;
            }

            public void setAlbumName(String albumName) {
                mAlbumName = albumName;
            }

            public String getFromPictureUrl() {
                return mFromPictureUrl;
            }

            public void setFromPictureUrl(String fromPictureUrl) {
                mFromPictureUrl = fromPictureUrl;
            }

            public String getBitmojiUrl() {
                return mBitmojiUrl;
            }

            public void setBitmojiUrl(String bitmojiUrl) {
                mBitmojiUrl = bitmojiUrl;
            }

            public String getCustomValue() {
                return mCustomValue;
            }

            public void setCustomValue(String customValue) {
                mCustomValue = customValue;
            }

            public String getCustomAction() {
                return mCustomAction;
            }

            public void setCustomAction(String customAction) {
                mCustomAction = customAction;
            }

            public String getNbFriends() {
                return mNbFriends;
            }

            public void setNbFriends(String nbFriends) {
                mNbFriends = nbFriends;
            }

            public String getPoints() {
                return mPoints;
            }

            public void setPoints(String points) {
                mPoints = points;
            }

            // Maps the server-side type code to the local notification type.
            public int getNotificationType() {
                // mType must be non-null, because a switch on a null String throws
                // NullPointerException. Matching is exact, so "1" gives 1, while " 1" or "01" fall
                // to the default.
                switch (mType) {
                    case "1":
                        return 1;
                    case "2":
                        // The codes do not map in order: "2" gives 4, "3" gives 5, "4" gives 7 and
                        // "5" gives 0.
                        return 4;
                    case "3":
                        return 5;
                    case "4":
                        return 7;
                    case "5":
                        return 0;
                    // The label "6" shares the statement of the label "9", so both codes give 6.
                    case "6":
                    case "9":
                        return 6;
                    case "7":
                        return 2;
                    case "8":
                        return 3;
                    default:
                        // Any unlisted code, such as "10" or "", gives 8.
                        return 8;
                }
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // Comparing getClass means an instance of a subclass never equals a plain
                // NewsNotification.
                if (o == null || getClass() != o.getClass()) {
                    return false;
                }
                NewsNotification that = (NewsNotification) o;
                // Two notifications with the same id are equal even if their text or status
                // differs; two notifications with null ids are also equal.
                return Objects.equals(mId, that.mId);
            }

            @Override
            public int hashCode() {
                // Hashes only mId to stay consistent with equals; a null id hashes to 31.
                return Objects.hash(mId);
            }

            @Override
            public String toString() {
                // Prints all twenty fields, and shows mType as the raw code rather than the value
                // getNotificationType maps it to.
                return "NewsNotification{" +
                        "mId='" + mId + '\'' +
                        ", mUserId='" + mUserId + '\'' +
                        ", mAlbumId='" + mAlbumId + '\'' +
                        ", mPictureId='" + mPictureId + '\'' +
                        ", mFromId='" + mFromId + '\'' +
                        ", mCreated='" + mCreated + '\'' +
                        ", mStatus='" + mStatus + '\'' +
                        ", mType='" + mType + '\'' +
                        ", mText='" + mText + '\'' +
                        ", mPictureUrl='" + mPictureUrl + '\'' +
                        ", mFromName='" + mFromName + '\'' +
                        ", mFromLastName='" + mFromLastName + '\'' +
                        ", mFromFirstName='" + mFromFirstName + '\'' +
                        ", mAlbumName='" + mAlbumName + '\'' +
                        ", mFromPictureUrl='" + mFromPictureUrl + '\'' +
                        ", mBitmojiUrl='" + mBitmojiUrl + '\'' +
                        ", mCustomValue='" + mCustomValue + '\'' +
                        ", mCustomAction='" + mCustomAction + '\'' +
                        ", mNbFriends='" + mNbFriends + '\'' +
                        ", mPoints='" + mPoints + '\'' +
                        '}';
            }
        }
    }

}
