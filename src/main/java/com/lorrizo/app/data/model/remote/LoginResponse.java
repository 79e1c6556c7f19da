/*
 * Models the reply to a login. Gson fills Data from the payload with the user's id, contact and
 * phone details, session hash, push settings, counters and seen-dates, each held as a string under
 * the key named in its annotation. Data is the type argument of BaseApiResponse, so callers read
 * it through the base response and then its getters, and the setters change that same object. Two
 * Data objects are equal when their user ids match, whatever the other fields hold.
 */
package com.lorrizo.app.data.model.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LoginResponse extends BaseApiResponse<LoginResponse.Data> {

    public static class Data {

        /**
         * The key "id" maps here as a string, whereas the sign-up reply's user id comes under
         * "user_id" as an int; code that moves ids between the two must convert.
         */
        @Expose
        @SerializedName("id")
        private String mUserId;

        @Expose
        @SerializedName("email")
        private String mEmail;

        @Expose
        @SerializedName("firstname")
        private String mFirstName;

        @Expose
        @SerializedName("lastname")
        private String mLastName;

        /**
         * Stored exactly as sent; nothing in this class derives or checks it.
         */
        @Expose
        @SerializedName("hash")
        private String mHash;

        @Expose
        @SerializedName("avatar_url")
        private String mAvatarUrl;

        @Expose
        @SerializedName("last_activity")
        private String mLastActivityDate;

        /**
         * points and badge_count are strings here, while the sign-up reply holds points as an int.
         * Callers must parse them and must handle a missing or non-numeric value at that point.
         */
        @Expose
        @SerializedName("points")
        private String mPoints;

        /**
         * The phone details come under four separate keys: phone_local, phone_int, phone_prefix
         * and phone_country. No code here keeps them consistent with one another.
         */
        @Expose
        @SerializedName("phone_local")
        private String mNationalPhoneNumber;

        @Expose
        @SerializedName("phone_int")
        private String mInternationalPhoneNumber;

        @Expose
        @SerializedName("phone_prefix")
        private String mPhoneCountryCode;

        @Expose
        @SerializedName("phone_country")
        private String mISO2CountryCode;

        /**
         * phone_validation_code and phone_validated are kept as raw strings; callers decide which
         * value counts as validated.
         */
        @Expose
        @SerializedName("phone_validation_code")
        private String mSmsCode;

        @Expose
        @SerializedName("phone_validated")
        private String mPhoneValidated;

        /**
         * Both seen-dates are unparsed strings; comparing them with other dates is left to
         * callers.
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

        @Expose
        @SerializedName("badge_count")
        private String mBadgeCount;

        /**
         * A plain string with no check against any list of language codes.
         */
        @Expose
        @SerializedName("lang")
        private String mLanguage;

        /**
         * Null when the key is absent, as with every field here, since Gson leaves unmatched
         * fields at their defaults.
         */
        @Expose
        @SerializedName("invited_album_id")
        private String mInvitedAlbumId;

        /**
         * Returns the id as the string the server sent, with no trimming or conversion to a
         * number.
         */
        public String getUserId() {
            return mUserId;
        }

        public void setUserId(String userId) {
            mUserId = userId;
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

        public String getHash() {
            return mHash;
        }

        public void setHash(String hash) {
            mHash = hash;
        }

        public String getAvatarUrl() {
            return mAvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            mAvatarUrl = avatarUrl;
        }

        public String getLastActivityDate() {
            return mLastActivityDate;
        }

        public void setLastActivityDate(String lastActivityDate) {
            mLastActivityDate = lastActivityDate;
        }

        public String getPoints() {
            return mPoints;
        }

        public void setPoints(String points) {
            mPoints = points;
        }

        public String getNationalPhoneNumber() {
            return mNationalPhoneNumber;
        }

        public void setNationalPhoneNumber(String nationalPhoneNumber) {
            mNationalPhoneNumber = nationalPhoneNumber;
        }

        public String getInternationalPhoneNumber() {
            return mInternationalPhoneNumber;
        }

        public void setInternationalPhoneNumber(String internationalPhoneNumber) {
            mInternationalPhoneNumber = internationalPhoneNumber;
        }

        public String getPhoneCountryCode() {
            return mPhoneCountryCode;
        }

        public void setPhoneCountryCode(String phoneCountryCode) {
            mPhoneCountryCode = phoneCountryCode;
        }

        public String getISO2CountryCode() {
            return mISO2CountryCode;
        }

        public void setISO2CountryCode(String ISO2CountryCode) {
            mISO2CountryCode = ISO2CountryCode;
        }

        public String getSmsCode() {
            return mSmsCode;
        }

        public void setSmsCode(String smsCode) {
            mSmsCode = smsCode;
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

        public String getLanguage() {
            return mLanguage;
        }

        public void setLanguage(String language) {
            mLanguage = language;
        }

        public String getInvitedAlbumId() {
            return mInvitedAlbumId;
        }

        public void setInvitedAlbumId(String invitedAlbumId) {
            mInvitedAlbumId = invitedAlbumId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            Data data = (Data) o;
            // Only the user id is compared, so a newer login reply for the same user equals an
            // older one even when hash, points or badge count have changed. Two null ids also
            // compare equal.
            return Objects.equals(mUserId, data.mUserId);
        }

        @Override
        public int hashCode() {
            // Hashes the user id alone to match equals; Objects.hash over one null argument gives
            // 31.
            return Objects.hash(mUserId);
        }

        @Override
        public String toString() {
            // Lists every field with its value, hash and sms code included, so anything that logs
            // this object records them too.
            return "Data{" +
                    "mUserId='" + mUserId + '\'' +
                    ", mEmail='" + mEmail + '\'' +
                    ", mFirstName='" + mFirstName + '\'' +
                    ", mLastName='" + mLastName + '\'' +
                    ", mHash='" + mHash + '\'' +
                    ", mAvatarUrl='" + mAvatarUrl + '\'' +
                    ", mLastActivityDate='" + mLastActivityDate + '\'' +
                    ", mPoints='" + mPoints + '\'' +
                    ", mNationalPhoneNumber='" + mNationalPhoneNumber + '\'' +
                    ", mInternationalPhoneNumber='" + mInternationalPhoneNumber + '\'' +
                    ", mPhoneCountryCode='" + mPhoneCountryCode + '\'' +
                    ", mISO2CountryCode='" + mISO2CountryCode + '\'' +
                    ", mSmsCode='" + mSmsCode + '\'' +
                    ", mPhoneValidated='" + mPhoneValidated + '\'' +
                    ", mDateSeenNotifs='" + mDateSeenNotifs + '\'' +
                    ", mDateSeenRequests='" + mDateSeenRequests + '\'' +
                    ", mPushToken='" + mPushToken + '\'' +
                    ", mPushType='" + mPushType + '\'' +
                    ", mBadgeCount='" + mBadgeCount + '\'' +
                    ", mLanguage='" + mLanguage + '\'' +
                    ", mInvitedAlbumId='" + mInvitedAlbumId + '\'' +
                    '}';
        }
    }
}
