/*
 * Holds the raw "data" string from a response and reduces it to a bare code each time it is read.
 */
package com.lorrizo.app.data.model.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetGenerateInvitationCodeResponse {

    @Expose
    @SerializedName("data")
    private String mDataString;

    /**
     * Removes every double quote, every backslash and every "code=" anywhere, so "code=AB1" in
     * quotes yields AB1; a null field throws here.
     */
    public String getDataString() {
        String data = mDataString;
        data = data.replaceAll("\"", "");
        data = data.replaceAll("\\\\", "");
        data = data.replaceAll("code=", "");
        return data;
    }

    public GetGenerateInvitationCodeResponse() {
    }

    public GetGenerateInvitationCodeResponse(String dataString) {
        mDataString = dataString;
    }

}
