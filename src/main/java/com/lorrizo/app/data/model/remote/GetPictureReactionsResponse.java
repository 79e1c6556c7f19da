/*
 * Models the JSON reply that lists reactions on pictures. Gson reads the list under the key
 * "array" of the payload into PictureReactions objects, each holding ids, display text, image
 * links and custom fields, all as strings. Data is the type argument of BaseApiResponse, so
 * callers reach the list through the base response and getPictureReactions(). Besides plain
 * accessors, a reaction turns its string type into an int action code through getAction(), and
 * reactions compare and hash by their id alone.
 */
package com.lorrizo.app.data.model.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class GetPictureReactionsResponse extends BaseApiResponse<GetPictureReactionsResponse.Data> {

    public static class Data {

        /**
         * Null when the reply omits "array"; an empty JSON array gives an empty list instead.
         */
        @Expose
        @SerializedName("array")
        private List<PictureReactions> mPictureReactions;

        /**
         * Returns the list object held in the field, not a copy, so changes made through it show
         * up in this Data.
         */
        public List<PictureReactions> getPictureReactions() {
            return mPictureReactions;
        }

        public void setPictureReactions(List<PictureReactions> pictureReactions) {
            mPictureReactions = pictureReactions;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "mPictureReactions=" + mPictureReactions +
                    '}';
        }

        public static class PictureReactions {

            /**
             * The only field used by equals and hashCode, so reactions from different fetches
             * count as one when their ids match.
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

            /**
             * Every field here is a String, ids included. JSON numbers under these keys are still
             * read, because Gson's string adapter returns a number's text.
             */
            @Expose
            @SerializedName("status")
            private String mStatus;

            /**
             * Held as the server's string; getAction() reads it and needs it to be non-null.
             */
            @Expose
            @SerializedName("type")
            private String mType;

            @Expose
            @SerializedName("text")
            private String mText;

            /**
             * URL fields are stored exactly as received; nothing here checks or builds them, and
             * an absent key leaves null for callers to handle.
             */
            @Expose
            @SerializedName("picture_url")
            private String mPictureUrl;

            @Expose
            @SerializedName("from_name")
            private String mFromName;

            /**
             * from_firstname and from_lastname have getters but no setters, so they get their
             * values from deserialization and cannot be changed through this class's methods.
             */
            @Expose
            @SerializedName("from_firstname")
            private String mFromFirstName;

            @Expose
            @SerializedName("from_lastname")
            private String mFromLastName;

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
             * custom_value and custom_action pass through as raw strings; nothing in this class
             * interprets them.
             */
            @Expose
            @SerializedName("custom_value")
            private String mCustomValue;

            @Expose
            @SerializedName("custom_action")
            private String mCustomAction;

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

            // Types "2" and "3" map to their own action codes, anything else to 1
            public int getAction() {
                // The comparison is exact, case-sensitive string equality, so values such as " 2"
                // or "02" fall through to 1. Example: type "3" returns 3 and type "02" returns 1.
                // A null type throws NullPointerException, because equals is called on mType
                // itself.
                if (mType.equals("2"))
                    return 2;
                else if (mType.equals("3"))
                    return 3;

                return 1;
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

            public String getFromFirstName() {
                return mFromFirstName;
            }

            public String getFromLastName() {
                return mFromLastName;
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

            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (o == null || getClass() != o.getClass())
                    return false;
                PictureReactions reactions = (PictureReactions) o;
                // Only the id decides equality: reactions that differ in status, text or type but
                // share an id are equal, and two null ids also compare equal.
                return Objects.equals(mId, reactions.mId);
            }

            @Override
            public int hashCode() {
                // Hashes the id alone so it stays consistent with equals; with a null id the
                // result is 31.
                return Objects.hash(mId);
            }

            @Override
            public String toString() {
                return "PictureReactions{" +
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
                        ", mFromFirstName='" + mFromFirstName + '\'' +
                        ", mFromLastName='" + mFromLastName + '\'' +
                        ", mAlbumName='" + mAlbumName + '\'' +
                        ", mFromPictureUrl='" + mFromPictureUrl + '\'' +
                        ", mBitmojiUrl='" + mBitmojiUrl + '\'' +
                        ", mCustomValue='" + mCustomValue + '\'' +
                        ", mCustomAction='" + mCustomAction + '\'' +
                        '}';
            }
        }
    }
}
