package com.lorrizo.app.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user invited to an album. Gson writes it with the same keys the friends list is read with.
 */
public class User {

    @Expose
    @SerializedName("id")
    private final String mId;

    @Expose
    @SerializedName("email")
    private final String mEmail;

    @Expose
    @SerializedName("firstname")
    private final String mFirstName;

    @Expose
    @SerializedName("lastname")
    private final String mLastName;

    /**
     * International phone number.
     */
    @Expose
    @SerializedName("phone_int")
    private final String mPhone;

    public User(String id, String email, String firstName, String lastName, String phone) {
        mId = id;
        mEmail = email;
        mFirstName = firstName;
        mLastName = lastName;
        mPhone = phone;
    }
}
