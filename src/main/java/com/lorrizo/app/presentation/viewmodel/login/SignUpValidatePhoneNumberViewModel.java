/*
 * Backs the phone-number step of sign-up. Clicks on the country code, receive-code and terms
 * controls are relayed as SingleLiveEvent calls. setFormattedText renders the terms string
 * resource into a TextView. validatePhoneNumber parses the number with the chosen country's code
 * and publishes whether it is valid. For a valid number it also publishes the national and
 * international forms together with the country codes, then runs ValidatePhoneNumberUseCase on the
 * io scheduler and posts its message on the main thread.
 */
package com.lorrizo.app.presentation.viewmodel.login;

import android.text.Html;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.R;
import com.lorrizo.app.data.repository.PhoneNumberRepository;
import com.lorrizo.app.domain.usecase.GetValidPhoneNumberUseCase;
import com.lorrizo.app.domain.usecase.ValidatePhoneNumberUseCase;
import com.lorrizo.app.presentation.App;
import com.lorrizo.app.presentation.model.PhoneNumberData;
import com.lorrizo.app.toolchain.PhoneNumberUtilWrapper;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SignUpValidatePhoneNumberViewModel extends BaseViewModel
{
  private static final String TAG = SignUpValidatePhoneNumberViewModel.class.getSimpleName();
  
  private final SingleLiveEvent mOnPhoneCountryCodeClicked = new SingleLiveEvent();
  private final SingleLiveEvent mOnReceiveCodeClicked = new SingleLiveEvent();
  private final SingleLiveEvent mOnTermsClicked = new SingleLiveEvent();
  private final SingleLiveEvent<RxMessage> mValidatePhoneNumberMessage = new SingleLiveEvent();
  private final MutableLiveData<Boolean> mIsValidPhoneNumber = new MutableLiveData();
  private final MutableLiveData<PhoneNumberData> mPhoneNumberData = new MutableLiveData();
  
  public SignUpValidatePhoneNumberViewModel() {}
  
  public SingleLiveEvent getOnPhoneCountryCodeClicked()
  {
    return mOnPhoneCountryCodeClicked;
  }
  
  public void onPhoneCountryCodeClicked()
  {
    mOnPhoneCountryCodeClicked.call();
  }
  
  public SingleLiveEvent getOnReceiveCodeClicked()
  {
    return mOnReceiveCodeClicked;
  }
  
  public MutableLiveData<PhoneNumberData> getPhoneNumberData()
  {
    return mPhoneNumberData;
  }
  
  public void onReceiveCodeClicked()
  {
    mOnReceiveCodeClicked.call();
  }
  
  public SingleLiveEvent getOnTermsClicked()
  {
    return mOnTermsClicked;
  }
  
  /**
   * The terms string resource holds HTML markup. Html.fromHtml turns its tags into styled text
   * instead of showing them as literal characters.
   */
  public void setFormattedText(TextView textView)
  {
    String choosePhoneNumberTerms = App.getAppContext().getString(R.string.fragment_sign_up_validate_phone_number_terms);
    textView.setText(Html.fromHtml(choosePhoneNumberTerms));
  }
  
  public void onTermsClicked()
  {
    mOnTermsClicked.call();
  }
  
  public SingleLiveEvent<RxMessage> getValidatePhoneNumberMessage()
  {
    return mValidatePhoneNumberMessage;
  }
  
  public MutableLiveData<Boolean> getIsValidPhoneNumber()
  {
    return mIsValidPhoneNumber;
  }
  
  /**
   * Updates LiveData with setValue, so it must be called on the main thread.
   */
  public void validatePhoneNumber(PhoneNumberUtilWrapper.CountryCodesInfo countryCodesInfo, String phoneNumber)
  {
    // When no country is selected, a null code is passed to the use case instead of failing here.
    String phoneCountryCode = countryCodesInfo != null ? countryCodesInfo.getPhoneCountryCode() : null;
    Phonenumber.PhoneNumber validPhoneNumber = new GetValidPhoneNumberUseCase().execute(phoneCountryCode, phoneNumber);
    // A null result from GetValidPhoneNumberUseCase is the only signal that the number is invalid.
    // An invalid number publishes false and stops here.
    boolean isValidPhoneNumber = validPhoneNumber != null;
    mIsValidPhoneNumber.setValue(Boolean.valueOf(isValidPhoneNumber));
    if (isValidPhoneNumber) {
      // Both formatted strings come from the same parsed number, so they always describe one
      // number.
      String formattedInternationalPhoneNumber = PhoneNumberRepository.getInstance().getInternationalFormattedPhoneNumberDigits(validPhoneNumber);
      String formattedNationalPhoneNumber = PhoneNumberRepository.getInstance().getNationalFormattedPhoneNumberDigits(validPhoneNumber);

      // The number data is published before the request starts, so later steps can read it
      // whatever that request returns.
      mPhoneNumberData.setValue(new PhoneNumberData(phoneCountryCode, formattedNationalPhoneNumber, formattedInternationalPhoneNumber, countryCodesInfo.getISO2CountryCode()));

      // Validation runs on the io scheduler, and its message is set on the main thread. The
      // subscription is added to the base class's disposables collection.
      getDisposables().add(new ValidatePhoneNumberUseCase().execute(validPhoneNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mValidatePhoneNumberMessage::setValue));
    }
  }
}
