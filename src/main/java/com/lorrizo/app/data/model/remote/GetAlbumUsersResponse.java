package com.lorrizo.app.data.model.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Members of an album, also returned when leaving one.
 */
public class GetAlbumUsersResponse extends BaseApiResponse<GetAlbumUsersResponse.Data> {

    public static class Data {

        /**
         * Read from the JSON key "array"; null when the key is absent.
         */
        @Expose
        @SerializedName("array")
        private List<AlbumUser> mAlbumUsers;

        public List<AlbumUser> getAlbumUsers() {
            return mAlbumUsers;
        }

        /**
         * One member. Status "1" is the author or a member, "0" a pending invitation.
         */
        public static class AlbumUser {

            @Expose
            @SerializedName("firstname")
            private String mFirstName;

            @Expose
            @SerializedName("lastname")
            private String mLastName;

            @Expose
            @SerializedName("avatar_url")
            private String mAvatarUrl;

            @Expose
            @SerializedName("status")
            private String mStatus;

            public String getFirstName() {
                return mFirstName;
            }

            public String getLastName() {
                return mLastName;
            }

            public String getAvatarUrl() {
                return mAvatarUrl;
            }

            public String getStatus() {
                return mStatus;
            }
        }
    }
}
