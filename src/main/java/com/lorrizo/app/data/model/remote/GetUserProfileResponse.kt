/*
 * Models a user's profile as the server returns it: id, name, avatar URL, email and account
 * creation time, all as strings.
 */
package com.lorrizo.app.data.model.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetUserProfileResponse : BaseApiResponse<GetUserProfileResponse.Data>() {

    /**
     * The id and creation time are kept as plain strings, so any numeric or date parsing falls to
     * callers.
     */
    data class Data(
        @Expose
        @SerializedName("avatar_url")
        val avatarUrl: String,
        @Expose
        @SerializedName("firstname")
        val firstName: String,
        @Expose
        @SerializedName("lastname")
        val lastName: String,
        @Expose
        @SerializedName("id")
        val id: String,
        @Expose
        @SerializedName("email")
        val email: String,
        @Expose
        @SerializedName("created")
        val accountCreated: String,
    )
}
