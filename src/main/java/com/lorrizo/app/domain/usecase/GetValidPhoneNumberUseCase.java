/*
 * Returns null when either part is null; otherwise returns whatever
 * PhoneNumberRepository.getValidPhoneNumber builds from the country code and national number.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.PhoneNumberRepository;

import io.michaelrocks.libphonenumber.android.Phonenumber;

public class GetValidPhoneNumberUseCase {
    public Phonenumber.PhoneNumber execute(final String countryCode, final String nationalNumber) {
        if (countryCode != null && nationalNumber != null) {
            return PhoneNumberRepository.getInstance().getValidPhoneNumber(countryCode, nationalNumber);
        } else {
            return null;
        }
    }
}
