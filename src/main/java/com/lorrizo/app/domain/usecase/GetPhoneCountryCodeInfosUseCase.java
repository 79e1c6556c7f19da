/*
 * Returns the full list of country code infos from PhoneNumberRepository, always passing the fixed
 * argument "en".
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.PhoneNumberRepository;
import com.lorrizo.app.toolchain.PhoneNumberUtilWrapper;

import java.util.List;

public class GetPhoneCountryCodeInfosUseCase {
    public List<PhoneNumberUtilWrapper.CountryCodesInfo> execute() {
        return PhoneNumberRepository.getInstance().getCountryCodesInfos("en");
    }
}
