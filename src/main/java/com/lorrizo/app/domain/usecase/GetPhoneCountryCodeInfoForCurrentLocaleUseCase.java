/*
 * Asks PhoneNumberRepository for the current locale's country code info, always passing the fixed
 * language argument "en".
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.PhoneNumberRepository;
import com.lorrizo.app.toolchain.PhoneNumberUtilWrapper;

public class GetPhoneCountryCodeInfoForCurrentLocaleUseCase {
    public PhoneNumberUtilWrapper.CountryCodesInfo execute() {
        return PhoneNumberRepository.getInstance().getPhoneCountryCodeInfoForCurrentLocale("en");
    }
}
