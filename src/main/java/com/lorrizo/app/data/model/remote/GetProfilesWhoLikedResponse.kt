/*
 * Models the users who liked an item, each reduced to first name, last name and avatar URL, read
 * from the likes array.
 */
package com.lorrizo.app.data.model.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetProfilesWhoLikedResponse : BaseApiResponse<GetProfilesWhoLikedResponse.Data>() {

    class Data {
        /**
         * Stays null when the likes key is absent, so callers must handle a null list as well as
         * an empty one.
         */
        @Expose
        @SerializedName("likes")
        var userList: List<UserLiked>? = null

        data class UserLiked(
            @Expose
            @SerializedName("firstname")
            val userFirstName: String,
            @Expose
            @SerializedName("lastname")
            val userLastName: String,
            @Expose
            @SerializedName("avatar_url")
            val userAvatarUrl: String,
        )
    }
}
