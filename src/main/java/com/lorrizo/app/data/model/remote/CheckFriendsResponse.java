/*
 * Models the reply to a friend check, whose data payload is a JSON array of people.
 * BaseApiResponse.getData wraps a bare array as {"array": ...} when parsing it directly fails, so
 * Data binds its list to "array" and receives each element as a NewFriend. Each NewFriend carries
 * a first and last name, a string id, an avatar URL and an integer r_id.
 */
package com.lorrizo.app.data.model.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class CheckFriendsResponse extends BaseApiResponse<CheckFriendsResponse.Data> {

    public static class Data {

        /**
         * Stays null if the wrapped payload carries no "array" value. It is also never reached at
         * all when both parse attempts in getData fail, because getData then returns null.
         */
        @Expose
        @SerializedName("array")
        private List<NewFriend> mNewFriends;

        public List<NewFriend> getNewFriends() {
            return mNewFriends;
        }

        public void setNewFriends(List<NewFriend> newFriends) {
            mNewFriends = newFriends;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "mNewFriends=" + mNewFriends +
                    '}';
        }

        /**
         * Two NewFriend objects are equal when their string ids match, whatever their names or
         * avatar URLs, so a set or map keyed on them keeps one entry per id. Two entries whose ids
         * are both null also compare equal.
         */
        public static class NewFriend {

            @Expose
            @SerializedName("firstname")
            private String mFirstName;

            @Expose
            @SerializedName("lastname")
            private String mLastName;

            @Expose
            @SerializedName("id")
            private String mId;

            @Expose
            @SerializedName("avatar_url")
            private String mAvatarUrl;

            /**
             * Read as an int, unlike mId. A missing "r_id" leaves 0, while a non-numeric one makes
             * Gson throw JsonSyntaxException, so the whole parse fails and getData returns null.
             */
            @Expose
            @SerializedName("r_id")
            private int mRId;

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

            public String getId() {
                return mId;
            }

            public void setId(String id) {
                mId = id;
            }

            public String getAvatarUrl() {
                return mAvatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                mAvatarUrl = avatarUrl;
            }

            public int getRId() {
                return mRId;
            }

            public void setRId(int rId) {
                mRId = rId;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (o == null || getClass() != o.getClass())
                    return false;
                NewFriend newFriend = (NewFriend) o;
                return Objects.equals(mId, newFriend.mId);
            }

            @Override
            public int hashCode() {
                return Objects.hash(mId);
            }

            @Override
            public String toString() {
                return "NewFriend{" +
                        "mFirstName='" + mFirstName + '\'' +
                        ", mLastName='" + mLastName + '\'' +
                        ", mId='" + mId + '\'' +
                        ", mAvatarUrl='" + mAvatarUrl + '\'' +
                        ", mRId=" + mRId +
                        '}';
            }
        }
    }
}
