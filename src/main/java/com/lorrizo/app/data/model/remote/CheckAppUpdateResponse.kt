/*
 * Models the reply to an app update check; the forceUpdate and should_show_popup flags arrive as
 * strings, so callers compare text, not booleans.
 */
package com.lorrizo.app.data.model.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckAppUpdateResponse : BaseApiResponse<CheckAppUpdateResponse.Data>() {

    data class Data(
        @Expose
        @SerializedName("message")
        val message: String,
        @Expose
        @SerializedName("forceUpdate")
        val forceUpdate: String,
        @Expose
        @SerializedName("should_show_popup")
        val shouldShowPopup: String,
    )
}
