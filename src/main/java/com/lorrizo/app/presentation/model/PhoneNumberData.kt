/*
 * Holds one phone number in its parts plus an ISO2 country code, and makes it Parcelable so it can
 * travel in a Bundle or Intent. writeToParcel and the Parcel constructor must use the same field
 * order: country code, national number, international number, then ISO2 code.
 */
package com.lorrizo.app.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumberData(
    val phoneCountryCode: String,
    val nationalPhoneNumber: String,
    val internationalPhoneNumber: String,
    val ISO2CountryCode: String
) : Parcelable {

    // Missing values are read back as the text "null"
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    /**
     * The write order must match the read order in the Parcel constructor; reordering only one
     * side swaps fields when the object is rebuilt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneCountryCode)
        parcel.writeString(nationalPhoneNumber)
        parcel.writeString(internationalPhoneNumber)
        parcel.writeString(ISO2CountryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR when it rebuilds instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PhoneNumberData> {
        override fun createFromParcel(parcel: Parcel): PhoneNumberData {
            return PhoneNumberData(parcel)
        }

        override fun newArray(size: Int): Array<PhoneNumberData?> {
            return arrayOfNulls(size)
        }
    }
}
