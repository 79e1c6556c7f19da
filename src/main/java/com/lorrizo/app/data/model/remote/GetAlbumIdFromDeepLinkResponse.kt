/*
 * Holds the album id that the server resolves from a deep link, read from the album_id key.
 */
package com.lorrizo.app.data.model.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAlbumIdFromDeepLinkResponse : BaseApiResponse<GetAlbumIdFromDeepLinkResponse.Data>() {

    data class Data(
        @Expose
        @SerializedName("album_id")
        val albumId: String,
    )
}
