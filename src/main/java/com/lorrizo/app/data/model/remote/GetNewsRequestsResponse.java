/*
 * Models the JSON reply that lists news requests. Gson fills Data from the reply's payload,
 * reading the list under the key "array" into NewsRequest objects whose fields take their values
 * from the keys named in each annotation. Data is the type argument handed to BaseApiResponse, so
 * callers reach the list through the base response and then getNewsRequests(). NewsRequest objects
 * compare and hash by request id alone, so sets and maps keep one entry per id.
 */
package com.lorrizo.app.data.model.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class GetNewsRequestsResponse extends BaseApiResponse<GetNewsRequestsResponse.Data> {

    public static class Data {

        /**
         * Stays null when the reply has no "array" key, because Gson leaves absent fields at their
         * defaults; an empty JSON array gives an empty list instead, so callers see two different
         * values for "nothing".
         */
        @Expose
        @SerializedName("array")
        private List<NewsRequest> mNewsRequests;

        public List<NewsRequest> getNewsRequests() {
            return mNewsRequests;
        }

        public void setNewsRequests(List<NewsRequest> newsRequests) {
            mNewsRequests = newsRequests;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "mNewsRequests=" + mNewsRequests +
                    '}';
        }

        public static class NewsRequest {

            @Expose
            @SerializedName("firstname")
            private String mFirstName;

            @Expose
            @SerializedName("lastname")
            private String mLastName;

            /**
             * The key "title" lands in mAlbumTitle and "id" lands in mRequestId. Renaming a Java
             * field is harmless, but changing the quoted key breaks the mapping and leaves the
             * field null.
             */
            @Expose
            @SerializedName("title")
            private String mAlbumTitle;

            /**
             * Kept as the raw string the server sends; nothing here parses it, so any date
             * handling belongs to the caller.
             */
            @Expose
            @SerializedName("created")
            private String mCreated;

            @Expose
            @SerializedName("id")
            private String mRequestId;

            @Expose
            @SerializedName("avatar_url")
            private String mAvatarUrl;

            @Expose
            @SerializedName("album_id")
            private String mAlbumId;

            public String getFirstName() {
                return mFirstName;
            }

            public void setFirstName(String firstName) {
                mFirstName = firstName;
            }

            public String getLastName() {
                return mLastName;
            }

            public void setLastName(String lastName) {
                mLastName = lastName;
            }

            public String getAlbumTitle() {
                return mAlbumTitle;
            }

            public void setAlbumTitle(String albumTitle) {
                mAlbumTitle = albumTitle;
            }

            public String getCreated() {
                return mCreated;
            }

            public void setCreated(String created) {
                mCreated = created;
            }

            public String getRequestId() {
                return mRequestId;
            }

            public void setRequestId(String requestId) {
                mRequestId = requestId;
            }

            public String getAvatarUrl() {
                return mAvatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                mAvatarUrl = avatarUrl;
            }

            public String getAlbumId() {
                return mAlbumId;
            }

            public void setAlbumId(String albumId) {
                mAlbumId = albumId;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (o == null || getClass() != o.getClass())
                    return false;
                NewsRequest that = (NewsRequest) o;
                // Equality looks only at the request id: two entries with the same id but
                // different names or titles are equal, and two entries whose ids are both null are
                // equal too, since Objects.equals treats two nulls as equal.
                return Objects.equals(mRequestId, that.mRequestId);
            }

            @Override
            public int hashCode() {
                // Matches equals by hashing the id alone. Objects.hash with one argument yields 31
                // plus the id's hash, and 31 when the id is null.
                return Objects.hash(mRequestId);
            }

            @Override
            public String toString() {
                return "NewsRequest{" +
                        "mFirstName='" + mFirstName + '\'' +
                        ", mLastName='" + mLastName + '\'' +
                        ", mAlbumTitle='" + mAlbumTitle + '\'' +
                        ", mCreated='" + mCreated + '\'' +
                        ", mRequestId='" + mRequestId + '\'' +
                        ", mAvatarUrl='" + mAvatarUrl + '\'' +
                        ", mAlbumId='" + mAlbumId + '\'' +
                        '}';
            }
        }
    }
}
