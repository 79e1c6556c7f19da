/*
 * Models the reply to creating an album: BaseApiResponse holds the result, message and raw data
 * string, and getData parses that string into the nested Data, which holds the new album's id from
 * "insert_id" and its cover URL from "album_cover_url".
 */
package com.lorrizo.app.data.model.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AddAlbumResponse extends BaseApiResponse<AddAlbumResponse.Data> {

    /**
     * Equality and hash cover both fields, so two parses of the same payload compare equal. A
     * payload without "insert_id" leaves the id at the int default of 0.
     */
    public static class Data {

        @Expose
        @SerializedName("insert_id")
        private int mAlbumId;

        @Expose
        @SerializedName("album_cover_url")
        private String mAlbumCover;

        public int getAlbumId() {
            return mAlbumId;
        }

        public void setAlbumId(int albumId) {
            mAlbumId = albumId;
        }

        public String getAlbumCover() {
            return mAlbumCover;
        }

        public void setAlbumCover(String albumCover) {
            mAlbumCover = albumCover;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            Data data = (Data) o;

            return (mAlbumId == data.mAlbumId) &&
                    Objects.equals(mAlbumCover, data.mAlbumCover);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mAlbumId, mAlbumCover);
        }

        @Override
        public String toString() {
            return "Data{" +
                    "mAlbumId=" + mAlbumId +
                    ", mAlbumCover='" + mAlbumCover + '\'' +
                    '}';
        }
    }
}
