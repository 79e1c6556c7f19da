/*
 * Gives the app one shared libphonenumber instance and a set of static shortcuts around it. Most
 * methods pass their arguments straight to that instance. A few change the library's results:
 * parse returns null instead of throwing, and the region and country-code lookups return null
 * instead of the library's sentinel values. The nested CountryCodesInfo holder is filled from the
 * supported regions, or from the device locale, to give localized country names and calling codes.
 */
package com.lorrizo.app.toolchain;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import com.lorrizo.app.presentation.App;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Wrapper of google telephone util.
 */
public class PhoneNumberUtilWrapper {

    //======================================================================================
    // Constants
    //======================================================================================

    private static final String                       TAG     = PhoneNumberUtilWrapper.class.getSimpleName();

    //======================================================================================
    // Instances
    //======================================================================================

    private static final PhoneNumberUtil              PHONE_NUMBER_UTIL = PhoneNumberUtil.createInstance(App.getAppContext());

    //======================================================================================
    // Methods
    //======================================================================================

    public static PhoneNumberUtil getPhoneNumberUtil()
    {
        // The instance is built once, during class initialization, from App.getAppContext(), so
        // that context must be available before any member of this class is first used.
        return PHONE_NUMBER_UTIL;
    }

    /**
     * Callers must check for null: any NumberParseException is swallowed and turned into a null
     * result.
     */
    public static Phonenumber.PhoneNumber parse(String phoneNumberDigits, String isoCountryCode) {

    	Phonenumber.PhoneNumber number = null;

        try {
            // Prefixing "+" makes the library read the leading digits as the country calling code,
            // e.g. "441632960000" becomes "+441632960000". The given region then only serves as
            // the default.
            String phoneNumber = "+" + phoneNumberDigits;
            number = PHONE_NUMBER_UTIL.parse(phoneNumber, isoCountryCode);
        } catch (NumberParseException e) {
            // not a valid number
        }

        return number;
    }


    public static String format(Phonenumber.PhoneNumber number, PhoneNumberUtil.PhoneNumberFormat numberFormat) {
    	return PHONE_NUMBER_UTIL.format(number, numberFormat);
    }


    public static String getRegionCodeForNumber(Phonenumber.PhoneNumber number)
    {
        return PHONE_NUMBER_UTIL.getRegionCodeForNumber(number);
    }


    public static String getRegionCodeForCountryCode(int countryCode)
    {
        String regionCode = PHONE_NUMBER_UTIL.getRegionCodeForCountryCode(countryCode);
        // "ZZ" is the library's unknown-region code and is mapped to null here; e.g. 44 yields
        // "GB", while an unassigned code yields null.
        return regionCode.equals("ZZ") ? null : regionCode;
    }


    public static Integer getCountryCodeForRegion(String isoCountryCode)
    {
        int code = PHONE_NUMBER_UTIL.getCountryCodeForRegion(isoCountryCode);
        // The library returns 0 for an unknown or unsupported region, and this maps it to null;
        // e.g. "GB" yields 44.
        return code == 0 ? null : code;
    }


    public static PhoneNumberUtil.PhoneNumberType getNumberType(Phonenumber.PhoneNumber number)
    {
        return PHONE_NUMBER_UTIL.getNumberType(number);
    }


    public static String getNationalSignificantNumber(Phonenumber.PhoneNumber number)
    {
        return PHONE_NUMBER_UTIL.getNationalSignificantNumber(number);
    }


    public static boolean isValidNumber(Phonenumber.PhoneNumber number)
    {
        return PHONE_NUMBER_UTIL.isValidNumber(number);
    }


    public static boolean isValidNumberForRegion(Phonenumber.PhoneNumber number, String regionCode)
    {
        return PHONE_NUMBER_UTIL.isValidNumberForRegion(number, regionCode);
    }


    public static boolean isPossibleNumber(Phonenumber.PhoneNumber number) {
        return PHONE_NUMBER_UTIL.isPossibleNumber (number);
    }

    /**
     * Unlike isPossibleNumber, this checks the length against one number type and reports why it
     * fails, e.g. too short or too long.
     */
    public static PhoneNumberUtil.ValidationResult isPossibleNumberForTypeWithReason(Phonenumber.PhoneNumber number, PhoneNumberUtil.PhoneNumberType type) {
        return PHONE_NUMBER_UTIL.isPossibleNumberForTypeWithReason(number, type);
    }


    public static boolean isNumberGeographical(Phonenumber.PhoneNumber number)
    {
        return PHONE_NUMBER_UTIL.isNumberGeographical(number);
    }


    public static Set<String> getSupportedRegions()
    {
        return PHONE_NUMBER_UTIL.getSupportedRegions();
    }


    public static Set<Integer> getSupportedGlobalNetworkCallingCodes()
    {
        return PHONE_NUMBER_UTIL.getSupportedGlobalNetworkCallingCodes();
    }


    public static Set<Integer> getSupportedCallingCodes()
    {
        return PHONE_NUMBER_UTIL.getSupportedCallingCodes();
    }

    /**
     * Mutable holder for one row of country data. The calling code is kept as a decimal string
     * without a "+", such as "44".
     */
    public static class CountryCodesInfo {

        private String mCountryName;
        private String mISO2CountryCode;
        private String mPhoneCountryCode;

        public CountryCodesInfo(String countryName, String iso2CountryCode, String phoneCountryCode) {

            mCountryName = countryName;
            mISO2CountryCode = iso2CountryCode;
            mPhoneCountryCode = phoneCountryCode;
        }

        public String getCountryName() {
            return mCountryName;
        }

        public void setCountryName(String countryName) {
            mCountryName = countryName;
        }

        public String getISO2CountryCode() {
            return mISO2CountryCode;
        }

        public void setISO2CountryCode(String ISO2CountryCode) {
            this.mISO2CountryCode = ISO2CountryCode;
        }

        public String getPhoneCountryCode() {
            return mPhoneCountryCode;
        }

        public void setPhoneCountryCode(String phoneCountryCode) {
            mPhoneCountryCode = phoneCountryCode;
        }

        @Override
        public String toString() {
            return "CountryCodesInfo{" +
                    "mCountryName='" + mCountryName + '\'' +
                    ", mISO2CountryCode='" + mISO2CountryCode + '\'' +
                    ", mPhoneCountryCode='" + mPhoneCountryCode + '\'' +
                    '}';
        }
    }

    /**
     * Builds one entry per region the library supports, in that set's iteration order. The list is
     * sized up front to the set's size.
     */
    public static List<CountryCodesInfo> getPhoneCountryCodeInfos(String languageLetter) {

        // Extract countries from google phone util.
        Set<String> iso2Countries = getPhoneNumberUtil().getSupportedRegions();

        // Add country objects.
        List<CountryCodesInfo> countriesList = new ArrayList<>(iso2Countries.size());
        for (String iso2Country : iso2Countries) {

            // For country name.
            java.util.Locale countryNameLoc = new java.util.Locale(languageLetter, iso2Country);
            // Passing the same locale names the country in the requested language, e.g. language
            // "fr" with region "DE" gives "Allemagne".
            String countryName = countryNameLoc.getDisplayCountry(countryNameLoc);

            // For phone country code.
            String phoneCountryCode = String.valueOf(getPhoneNumberUtil().getCountryCodeForRegion(iso2Country));

            countriesList.add(new CountryCodesInfo(countryName, iso2Country, phoneCountryCode));
        }

        return countriesList;
    }

    /**
     * Builds a single entry for the device's primary locale region, using the same naming and code
     * steps as getPhoneCountryCodeInfos.
     */
    public static CountryCodesInfo getPhoneCountryCodeInfoForCurrentLocale(String languageLetter) {

        // Get current locale.
        Context ctx = App.getAppContext();

        Locale currentLocale = null;
        // From API 24 the configuration holds a locale list, and its first entry is the top user
        // preference. Older versions expose only the single locale field.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            LocaleList localeListCompat = ctx.getResources().getConfiguration().getLocales();
            currentLocale = localeListCompat.get(0);

        } else {
            currentLocale = ctx.getResources().getConfiguration().locale;
        }

        if ( currentLocale == null) {

            // With no locale found, the code falls back to the GB region in the requested
            // language.
            currentLocale = new Locale(languageLetter, "GB");
        }

        // Get current region
        String iso2Country = currentLocale.getCountry();

        // For country name.
        java.util.Locale countryNameLoc = new java.util.Locale(languageLetter, iso2Country);
        // If the locale has no country part, iso2Country is empty and the calling code below
        // becomes "0".
        String countryName = countryNameLoc.getDisplayCountry(countryNameLoc);

        // For phone country code.
        String phoneCountryCode = String.valueOf(getPhoneNumberUtil().getCountryCodeForRegion(iso2Country));

        return new CountryCodesInfo(countryName, iso2Country, phoneCountryCode);
    }


    public static PhoneNumberUtil.MatchType isNumberMatch(Phonenumber.PhoneNumber firstNumberIn, Phonenumber.PhoneNumber secondNumberIn)
    {
        return PHONE_NUMBER_UTIL.isNumberMatch(firstNumberIn, secondNumberIn);
    }


    /**
     * This overload takes raw strings and leaves parsing to the library. The other overload
     * compares numbers that are already parsed.
     */
    public static PhoneNumberUtil.MatchType isNumberMatch(CharSequence firstNumberIn, CharSequence secondNumberIn)
    {
        return PHONE_NUMBER_UTIL.isNumberMatch(firstNumberIn, secondNumberIn);
    }


    /**
     * The region code goes to the library unchanged, so handling an unknown region is left to the
     * library.
     */
    public static Phonenumber.PhoneNumber getExampleNumber(String regionCode)
    {
        return PHONE_NUMBER_UTIL.getExampleNumber(regionCode);
    }


    public static Phonenumber.PhoneNumber getExampleNumberForType(PhoneNumberUtil.PhoneNumberType type)
    {
        return PHONE_NUMBER_UTIL.getExampleNumberForType(type);
    }


    public static Phonenumber.PhoneNumber getExampleNumberForType(String regionCode, PhoneNumberUtil.PhoneNumberType type)
    {
        return PHONE_NUMBER_UTIL.getExampleNumberForType(regionCode, type);
    }


    /**
     * Returns a number that fails validation for the region, which is useful for testing rejection
     * paths.
     */
    public static Phonenumber.PhoneNumber getInvalidExampleNumber(String regionCode)
    {
         return PHONE_NUMBER_UTIL.getInvalidExampleNumber(regionCode);
    }

}
