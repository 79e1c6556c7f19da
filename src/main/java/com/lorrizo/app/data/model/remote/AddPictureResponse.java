/*
 * Models the reply to uploading a picture, whose data payload holds only the new picture's id
 * under "insert_id". BaseApiResponse.getData parses the raw string into the nested Data.
 */
package com.lorrizo.app.data.model.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AddPictureResponse extends BaseApiResponse<AddPictureResponse.Data> {

    /**
     * Equality and hash depend on the id alone. When the payload lacks "insert_id" the id stays 0,
     * so all such results compare equal to each other.
     */
    public static class Data {

        @Expose
        @SerializedName("insert_id")
        private int mPictureId;

        public int getPictureId() {
            return mPictureId;
        }

        public void setPictureId(int pictureId) {
            mPictureId = pictureId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            Data data = (Data) o;

            return (mPictureId == data.mPictureId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mPictureId);
        }

        @Override
        public String toString() {
            return "Data{" +
                    "mPictureId=" + mPictureId +
                    '}';
        }
    }
}
