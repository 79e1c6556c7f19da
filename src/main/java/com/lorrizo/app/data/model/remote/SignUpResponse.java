/*
 * Models the sign-up reply. Gson reads user_id and points as ints and hash as a string into Data,
 * which BaseApiResponse carries as its payload. Data objects are equal when their user ids match.
 */
package com.lorrizo.app.data.model.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SignUpResponse extends BaseApiResponse<SignUpResponse.Data> {

    public static class Data {

        /**
         * Because this is an int, a missing user_id leaves 0 rather than null, so 0 cannot be told
         * apart from an absent id.
         */
        @Expose
        @SerializedName("user_id")
        private int mUserId;

        @Expose
        @SerializedName("hash")
        private String mHash;

        @Expose
        @SerializedName("points")
        private int mPoints;

        public int getUserId() {
            return mUserId;
        }

        public void setUserId(int userId) {
            mUserId = userId;
        }

        public String getHash() {
            return mHash;
        }

        public void setHash(String hash) {
            mHash = hash;
        }

        public int getPoints() {
            return mPoints;
        }

        public void setPoints(int points) {
            mPoints = points;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            Data data = (Data) o;

            return mUserId == data.mUserId;
        }

        @Override
        public int hashCode() {
            // Boxes the id and hashes it: for user id 5 the result is 31 + 5 = 36.
            return Objects.hash(mUserId);
        }

        @Override
        public String toString() {
            return "ValidatePhoneResponseData{" +
                    "mUserId=" + mUserId +
                    ", mHash='" + mHash + '\'' +
                    ", mPoints=" + mPoints +
                    '}';
        }
    }
}
