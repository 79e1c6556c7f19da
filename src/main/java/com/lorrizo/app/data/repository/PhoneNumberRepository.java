package com.lorrizo.app.data.repository;

import com.lorrizo.app.toolchain.PhoneNumberUtilWrapper;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PhoneNumberRepository {
	private static final String TAG = PhoneNumberRepository.class.getSimpleName();

	private static final PhoneNumberRepository INSTANCE = new PhoneNumberRepository();

	private List<PhoneNumberUtilWrapper.CountryCodesInfo> mCountryCodesInfos;

	private PhoneNumberRepository() {
	}

	public static PhoneNumberRepository getInstance() {
		return INSTANCE;
	}

	/**
	 * Get list of all country code infos in specified locale.
	 *
	 * @param locale Locale to fetch country names in
	 * @return List of sorted country code infos
	 */
	public List<PhoneNumberUtilWrapper.CountryCodesInfo> getCountryCodesInfos(String locale) {
		// Built once and cached, so only the first locale is used; later calls with another locale
		// get country names in the first one.
		if (mCountryCodesInfos == null) {
			mCountryCodesInfos = PhoneNumberUtilWrapper.getPhoneCountryCodeInfos(locale);
			// Sorts in place with plain String.compareTo, which is case-sensitive and not
			// locale-aware; every caller shares this same list instance.
			Collections.sort(mCountryCodesInfos, (lhs, rhs) -> lhs.getCountryName().compareTo(rhs.getCountryName()));
		}

		return mCountryCodesInfos;
	}

	/**
	 * Get country code info for current locale.
	 *
	 * @param locale Locale to fetch country name in
	 * @return Current country code info
	 */
	public PhoneNumberUtilWrapper.CountryCodesInfo getPhoneCountryCodeInfoForCurrentLocale(String locale) {
		return PhoneNumberUtilWrapper.getPhoneCountryCodeInfoForCurrentLocale(locale);
	}

	/**
	 * Get valid phone number
	 *
	 * @param countryCode      Country code
	 * @param nationalNumber   National number
	 * @return Phone number if it's parsed correctly and valid, null otherwise
	 */
	public Phonenumber.PhoneNumber getValidPhoneNumber(String countryCode, String nationalNumber) {
		// No default region is passed, so the country must come from the joined string itself.
		Phonenumber.PhoneNumber parsedPhoneNumber = PhoneNumberUtilWrapper.parse(countryCode + nationalNumber, null);
		// Null both when parsing fails and when the parsed number is not valid.
		return parsedPhoneNumber == null || PhoneNumberUtilWrapper.isValidNumber(parsedPhoneNumber) ? parsedPhoneNumber : null;
	}

	/**
	 * Get digits of phone number in international format.
	 *
	 * @param phoneNumber Phone number
	 * @return Digits only of phone number in international format
	 */
	public String getInternationalFormattedPhoneNumberDigits(Phonenumber.PhoneNumber phoneNumber) {
		// Drops every non-digit, e.g. "+1 650-253-0000" becomes "16502530000".
		return PhoneNumberUtilWrapper.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).replaceAll("\\D+", "");
	}

	/**
	 * Get digits of phone number in national format.
	 *
	 * @param phoneNumber Phone number
	 * @return Digits only of phone number in national format
	 */
	public String getNationalFormattedPhoneNumberDigits(Phonenumber.PhoneNumber phoneNumber) {
		return PhoneNumberUtilWrapper.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replaceAll("\\D+", "");
	}
}
