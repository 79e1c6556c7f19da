/*
 * Common envelope for server replies: Gson fills the result, message and raw data string, and each
 * subclass names its payload class as the type argument. getData parses the raw string into that
 * class on first use and then returns the cached object.
 */
package com.lorrizo.app.data.model.remote;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseApiResponse<D> {

    @Expose
    @SerializedName("result")
    protected String mResult;

    @Expose
    @SerializedName("message")
    protected String mMessage;

    @Expose
    @SerializedName("data")
    protected String mDataString;

    /**
     * Cache for getData. setData replaces it without changing mDataString, and setDataString
     * clears it so that the next getData parses again.
     */
    protected D mData;

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        mResult = result;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getDataString() {
        return mDataString;
    }

    public void setDataString(String dataString) {
        mDataString = dataString;
        mData = null;
    }

    /**
     * Only the exact lowercase "ok" counts as success. mResult must already be set, because a null
     * result makes this call throw NullPointerException.
     */
    public boolean isSuccessful() {
        return mResult.equals("ok");
    }

    public D getData() {
        if ((mData == null) && (mDataString != null)) {
            Class<D> dataClass = getDataClass();
            try {
                mData = new Gson().fromJson(mDataString, dataClass);
            } catch (JsonSyntaxException ignored) {
                // Reached when the payload is a bare JSON array such as "[{...}]": wrapping it
                // gives {"array":[{...}]}, which fills a Data field bound to "array". If this also
                // fails, mData stays null and the next call tries again.
                try {
                    mData = new Gson().fromJson("{\"array\":" + mDataString + "}", dataClass);
                } catch (JsonSyntaxException ignored2) {}
            }

        }
        return mData;
    }

    public void setData(D data) {
        mData = data;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "mResult='" + mResult + '\'' +
                ", mMessage='" + mMessage + '\'' +
                ", mDataString='" + mDataString + '\'' +
                ", mData=" + mData +
                '}';
    }

    /**
     * Reads the type argument of the runtime class's direct superclass. This works only for a
     * class that extends BaseApiResponse directly with a concrete class argument, as each response
     * class here does.
     */
    private Class<D> getDataClass() {
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        return (Class<D>) parameterizedType.getActualTypeArguments()[0];
    }
}
