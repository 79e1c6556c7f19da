/*
 * Gson model for a friend-list response. The nested Data class holds the friends read from the
 * JSON key "array". Each Friend carries twenty string fields taken from the keys named on its
 * annotations. Because Friend implements the app's Contact interface, these records can be passed
 * wherever a Contact is expected. Every value, including flags, counts and dates, stays as the raw
 * string, with no parsing or checks. Friend equality and hashing depend only on the id, and unlike
 * the album model, Friend is not Parcelable.
 */
package com.lorrizo.app.data.model.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrizo.app.data.model.Contact;

import java.util.List;
import java.util.Objects;

public class GetFriendsResponse extends BaseApiResponse<GetFriendsResponse.Data> {

    public static class Data {

        /**
         * No initializer is given, so the list stays null when the "array" key is absent from the
         * response.
         */
        @Expose
        @SerializedName("array")
        private List<Friend> mFriends;

        public List<Friend> getFriends() {
            // Returns the stored list itself, so edits made through it change this Data.
            return mFriends;
        }

        public void setFriends(List<Friend> friends) {
            mFriends = friends;
        }

        @Override
        public String toString() {
            // Only the friend list is printed; each element prints through Friend.toString.
            return "Data{" +
                    "mFriends=" + mFriends +
                    '}';
        }

        /**
         * No constructor is declared, so Java supplies a public no-argument one, which Gson can
         * use to create instances.
         */
        public static class Friend implements Contact {

            /**
             * The "id" value is the only field that equals and hashCode look at.
             */
            @Expose
            @SerializedName("id")
            private String mId;

            @Expose
            @SerializedName("email")
            private String mEmail;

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
            @SerializedName("phone_local")
            private String mPhoneLocal;

            /**
             * The phone number arrives split across phone_local, phone_int, phone_prefix and
             * phone_country. Each is stored separately, and no code here joins them or checks
             * their format.
             */
            @Expose
            @SerializedName("phone_int")
            private String mPhoneInternational;

            @Expose
            @SerializedName("phone_prefix")
            private String mPhonePrefix;

            @Expose
            @SerializedName("phone_country")
            private String mPhoneCountry;

            /**
             * The validation code is stored and returned as received; nothing here compares it
             * with anything.
             */
            @Expose
            @SerializedName("phone_validation_code")
            private String mPhoneValidationCode;

            /**
             * The "phone_validated" value is kept as text rather than a boolean, so whatever the
             * server sends is stored unchanged.
             */
            @Expose
            @SerializedName("phone_validated")
            private String mPhoneValidated;

            /**
             * Both "date_seen" values are stored as text, with no date parsing or time-zone
             * handling here.
             */
            @Expose
            @SerializedName("date_seen_notifs")
            private String mDateSeenNotifs;

            @Expose
            @SerializedName("date_seen_requests")
            private String mDateSeenRequests;

            @Expose
            @SerializedName("push_token")
            private String mPushToken;

            @Expose
            @SerializedName("push_type")
            private String mPushType;

            /**
             * The "badge_count" value is kept as text, so arithmetic on it first needs parsing to
             * a number.
             */
            @Expose
            @SerializedName("badge_count")
            private String mBadgeCount;

            @Expose
            @SerializedName("lang")
            private String mLang;

            /**
             * The keys "user_id_1" and "user_id_2" are separate from "user_id" below. Each is
             * stored and exposed exactly as it arrives, and nothing in this class links the three.
             */
            @Expose
            @SerializedName("user_id_1")
            private String mSomeUserId1;

            @Expose
            @SerializedName("user_id_2")
            private String mSomeUserId2;

            /**
             * Filled from the JSON key "user_id", which is distinct from "id" above; only "id"
             * takes part in equality.
             */
            @Expose
            @SerializedName("user_id")
            private String mFriendUserId;

            public String getId() {
                return mId;
            }

            public void setId(String id) {
                mId = id;
            }

            public String getEmail() {
                return mEmail;
            }

            public void setEmail(String email) {
                mEmail = email;
            }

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

            public String getAvatarUrl() {
                return mAvatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                mAvatarUrl = avatarUrl;
            }

            public String getPhoneLocal() {
                return mPhoneLocal;
            }

            public void setPhoneLocal(String phoneLocal) {
                mPhoneLocal = phoneLocal;
            }

            public String getPhoneInternational() {
                return mPhoneInternational;
            }

            public void setPhoneInternational(String phoneInternational) {
                mPhoneInternational = phoneInternational;
            }

            public String getPhonePrefix() {
                return mPhonePrefix;
            }

            public void setPhonePrefix(String phonePrefix) {
                mPhonePrefix = phonePrefix;
            }

            public String getPhoneCountry() {
                return mPhoneCountry;
            }

            public void setPhoneCountry(String phoneCountry) {
                mPhoneCountry = phoneCountry;
            }

            public String getPhoneValidationCode() {
                return mPhoneValidationCode;
            }

            public void setPhoneValidationCode(String phoneValidationCode) {
                mPhoneValidationCode = phoneValidationCode;
            }

            public String getPhoneValidated() {
                return mPhoneValidated;
            }

            public void setPhoneValidated(String phoneValidated) {
                mPhoneValidated = phoneValidated;
            }

            public String getDateSeenNotifs() {
                return mDateSeenNotifs;
            }

            public void setDateSeenNotifs(String dateSeenNotifs) {
                mDateSeenNotifs = dateSeenNotifs;
            }

            public String getDateSeenRequests() {
                return mDateSeenRequests;
            }

            public void setDateSeenRequests(String dateSeenRequests) {
                mDateSeenRequests = dateSeenRequests;
            }

            public String getPushToken() {
                return mPushToken;
            }

            public void setPushToken(String pushToken) {
                mPushToken = pushToken;
            }

            public String getPushType() {
                return mPushType;
            }

            public void setPushType(String pushType) {
                mPushType = pushType;
            }

            public String getBadgeCount() {
                return mBadgeCount;
            }

            public void setBadgeCount(String badgeCount) {
                mBadgeCount = badgeCount;
            }

            public String getLang() {
                return mLang;
            }

            public void setLang(String lang) {
                mLang = lang;
            }

            public String getSomeUserId1() {
                return mSomeUserId1;
            }

            public void setSomeUserId1(String someUserId1) {
                mSomeUserId1 = someUserId1;
            }

            public String getFriendUserId() {
                return mFriendUserId;
            }

            public void setFriendUserId(String friendUserId) {
                mFriendUserId = friendUserId;
            }

            public String getSomeUserId2() {
                return mSomeUserId2;
            }

            public void setSomeUserId2(String someUserId2) {
                mSomeUserId2 = someUserId2;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // Comparing getClass rather than using instanceof means an instance of a subclass
                // never equals a plain Friend.
                if (o == null || getClass() != o.getClass()) {
                    return false;
                }
                Friend friend = (Friend) o;
                // Two friends with the same id but different emails or names are equal, so a
                // HashSet keeps only one of them. Two friends with null ids are also equal, since
                // Objects.equals treats two nulls as equal.
                return Objects.equals(mId, friend.mId);
            }

            @Override
            public int hashCode() {
                // Hashes only mId to match equals; every Friend with a null id gets the same hash,
                // 31.
                return Objects.hash(mId);
            }

            @Override
            public String toString() {
                // Lists all twenty fields in declaration order, each wrapped in single quotes,
                // with null printed as the word null.
                return "Friend{" +
                        "mId='" + mId + '\'' +
                        ", mEmail='" + mEmail + '\'' +
                        ", mFirstName='" + mFirstName + '\'' +
                        ", mLastName='" + mLastName + '\'' +
                        ", mAvatarUrl='" + mAvatarUrl + '\'' +
                        ", mPhoneLocal='" + mPhoneLocal + '\'' +
                        ", mPhoneInternational='" + mPhoneInternational + '\'' +
                        ", mPhonePrefix='" + mPhonePrefix + '\'' +
                        ", mPhoneCountry='" + mPhoneCountry + '\'' +
                        ", mPhoneValidationCode='" + mPhoneValidationCode + '\'' +
                        ", mPhoneValidated='" + mPhoneValidated + '\'' +
                        ", mDateSeenNotifs='" + mDateSeenNotifs + '\'' +
                        ", mDateSeenRequests='" + mDateSeenRequests + '\'' +
                        ", mPushToken='" + mPushToken + '\'' +
                        ", mPushType='" + mPushType + '\'' +
                        ", mBadgeCount='" + mBadgeCount + '\'' +
                        ", mLang='" + mLang + '\'' +
                        ", mSomeUserId1='" + mSomeUserId1 + '\'' +
                        ", mSomeUserId2='" + mSomeUserId2 + '\'' +
                        ", mFriendUserId='" + mFriendUserId + '\'' +
                        '}';
            }
        }
    }

}
