/*
 * Holds the list shown in a country-code picker, filled when the field is created from
 * GetPhoneCountryCodeInfosUseCase. filterCountryCodeInfos replaces that list with the entries
 * whose country name contains the query, ignoring case. Each filter starts again from a fresh full
 * list from the use case, so filters do not narrow one another.
 */
package com.lorrizo.app.presentation.viewmodel.login;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.domain.usecase.GetPhoneCountryCodeInfosUseCase;
import com.lorrizo.app.toolchain.PhoneNumberUtilWrapper;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignUpSelectCountryViewModel extends BaseViewModel
{
  private static final String TAG = SignUpSelectCountryViewModel.class.getSimpleName();
  
  private final MutableLiveData<List<PhoneNumberUtilWrapper.CountryCodesInfo>> mCountryCodeInfos = new MutableLiveData(new GetPhoneCountryCodeInfosUseCase().execute());
  
  public SignUpSelectCountryViewModel() {}
  
  public MutableLiveData<List<PhoneNumberUtilWrapper.CountryCodesInfo>> getCountryCodeInfos()
  {
    return mCountryCodeInfos;
  }
  
  public void filterCountryCodeInfos(String query)
  {
    List<PhoneNumberUtilWrapper.CountryCodesInfo> filteredCountryCodeInfos = new ArrayList();
    // Filtering always works on the complete list, not on the current value. An empty query
    // matches every name, because the quoted empty pattern is found at position 0, so it restores
    // the full list.
    for (PhoneNumberUtilWrapper.CountryCodesInfo countryCodeInfo : new GetPhoneCountryCodeInfosUseCase().execute()) {
      if (containsCaseInsensitive(query, countryCodeInfo.getCountryName())) {
        filteredCountryCodeInfos.add(countryCodeInfo);
      }
    }
    // setValue requires the main thread.
    mCountryCodeInfos.setValue(filteredCountryCodeInfos);
  }
  
  /**
   * The first argument is the text looked for, and the second is the text searched.
   */
  private boolean containsCaseInsensitive(String strToSearch, String word)
  {
    // The match ignores case, and quote() makes the query literal: "ger" matches "Germany" and
    // "Algeria", and a "(" cannot break the pattern. A null query throws.
    Pattern pattern = Pattern.compile(Pattern.quote(strToSearch), Pattern.CASE_INSENSITIVE);
    Matcher matcher = pattern.matcher(word);
    return matcher.find();
  }
}
