/*
 * Holds one-off navigation events and two pieces of lasting state for the login flow. Each
 * navigateTo method fires its SingleLiveEvent, and the caller observes the matching getter. A
 * SingleLiveEvent delivers a value once, so a recreated screen does not repeat a navigation. Only
 * the enter-data event carries a value, the PhoneNumberData; every other event fires with null
 * through call(). The avatar file and the selected country are plain MutableLiveData, so a newly
 * attached observer gets their latest value.
 */
package com.lorrizo.app.presentation.viewmodel.login;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.domain.usecase.GetPhoneCountryCodeInfoForCurrentLocaleUseCase;
import com.lorrizo.app.presentation.model.PhoneNumberData;
import com.lorrizo.app.toolchain.PhoneNumberUtilWrapper;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;

import java.io.File;

/**
 * Scoped to LoginActivity and shared with the login and sign-up fragments. The fragments fire the
 * navigation events, which LoginActivity turns into screens, and they share the chosen avatar file
 * and the selected country.
 */
public class LoginSharedViewModel extends BaseViewModel
{
  private static final String TAG = LoginSharedViewModel.class.getSimpleName();
  
  /**
   * One event per destination; a navigation is fired by calling its navigateTo method and never by
   * setting these fields from outside.
   */
  private final SingleLiveEvent mNavigateToHome = new SingleLiveEvent();
  private final SingleLiveEvent mNavigateToLogin = new SingleLiveEvent();
  private final SingleLiveEvent mNavigateToSignUpValidatePhoneNumber = new SingleLiveEvent();
  private final SingleLiveEvent mNavigateToSignUpSelectCountry = new SingleLiveEvent();
  private final SingleLiveEvent<PhoneNumberData> mNavigateToSignUpEnterData = new SingleLiveEvent();
  private final SingleLiveEvent mNavigateToTerms = new SingleLiveEvent();
  private final SingleLiveEvent mNavigateToPrivacyPolicy = new SingleLiveEvent();
  private final SingleLiveEvent mNavigateToTakePhoto = new SingleLiveEvent();
  private final SingleLiveEvent mNavigateToSelectGalleryImage = new SingleLiveEvent();
  private final SingleLiveEvent mNavigateToSendQuestion = new SingleLiveEvent();
  /**
   * Holds no value until some screen sets it, so observers get nothing before a file is chosen.
   */
  private final MutableLiveData<File> mAvatarFile = new MutableLiveData();
  /**
   * Starts with the country of the current locale, so the phone number step always has a country
   * to show before one is picked.
   */
  private final MutableLiveData<PhoneNumberUtilWrapper.CountryCodesInfo> mSelectedCountryCodesInfo = new MutableLiveData(new GetPhoneCountryCodeInfoForCurrentLocaleUseCase().execute());
  
  public LoginSharedViewModel() {}
  
  public SingleLiveEvent getNavigateToHome()
  {
    return mNavigateToHome;
  }
  
  public void navigateToHome()
  {
    // call() uses setValue on the main thread and postValue otherwise, so this and the other
    // no-value navigations may be fired from a background thread.
    mNavigateToHome.call();
  }
  
  public SingleLiveEvent getNavigateToLogin()
  {
    return mNavigateToLogin;
  }
  
  public void navigateToLogin()
  {
    mNavigateToLogin.call();
  }
  
  public SingleLiveEvent getNavigateToSignUpValidatePhoneNumber()
  {
    return mNavigateToSignUpValidatePhoneNumber;
  }
  
  /**
   * Sign-up starts with the phone number step.
   */
  public void navigateToSignUp()
  {
    mNavigateToSignUpValidatePhoneNumber.call();
  }
  
  public SingleLiveEvent getNavigateToSignUpSelectCountry()
  {
    return mNavigateToSignUpSelectCountry;
  }
  
  public void navigateToSignUpSelectCountry()
  {
    mNavigateToSignUpSelectCountry.call();
  }
  
  public SingleLiveEvent<PhoneNumberData> getNavigateToSignUpEnterData()
  {
    return mNavigateToSignUpEnterData;
  }
  
  public void navigateToSignUpEnterData(PhoneNumberData phoneNumberData)
  {
    // Uses setValue directly, unlike call(), so this must run on the main thread; the
    // PhoneNumberData reaches the observer as the event's value.
    mNavigateToSignUpEnterData.setValue(phoneNumberData);
  }
  
  public SingleLiveEvent getNavigateToTerms()
  {
    return mNavigateToTerms;
  }
  
  public void navigateToTerms()
  {
    mNavigateToTerms.call();
  }
  
  public SingleLiveEvent getNavigateToPrivacyPolicy()
  {
    return mNavigateToPrivacyPolicy;
  }
  
  public void navigateToPrivacyPolicy()
  {
    mNavigateToPrivacyPolicy.call();
  }
  
  public SingleLiveEvent getNavigateToTakePhoto()
  {
    return mNavigateToTakePhoto;
  }
  
  public void navigateToTakePhoto()
  {
    mNavigateToTakePhoto.call();
  }
  
  public SingleLiveEvent getNavigateToSelectGalleryImage()
  {
    return mNavigateToSelectGalleryImage;
  }
  
  public void navigateToSelectGalleryImage()
  {
    mNavigateToSelectGalleryImage.call();
  }
  
  public SingleLiveEvent getNavigateToSendQuestion()
  {
    return mNavigateToSendQuestion;
  }
  
  public void navigateToSendQuestion()
  {
    mNavigateToSendQuestion.call();
  }
  
  public MutableLiveData<File> getAvatarFile()
  {
    // Returned mutable, so any screen holding the shared view model can set the avatar and the
    // others observe the change.
    return mAvatarFile;
  }
  
  public MutableLiveData<PhoneNumberUtilWrapper.CountryCodesInfo> getSelectedCountryCodesInfo()
  {
    // Any holder can set a new country, which replaces the locale default computed at
    // construction; observers receive each new value.
    return mSelectedCountryCodesInfo;
  }
}
