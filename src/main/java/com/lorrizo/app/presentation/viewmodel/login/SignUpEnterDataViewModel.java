/*
 * Checks the sign-up form fields and, only when every check passes, runs the sign-up use case off
 * the main thread and delivers its result message. Each field's result is published on its own
 * LiveData before the request is decided, so the view can mark bad fields even when nothing is
 * sent. The two entry points differ only in whether the avatar file is checked. Both hand the same
 * nine arguments to SignUpUseCase.
 */
package com.lorrizo.app.presentation.viewmodel.login;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.remote.SignUpResponse;
import com.lorrizo.app.domain.usecase.IsValidEmailUseCase;
import com.lorrizo.app.domain.usecase.IsValidFirstNameUseCase;
import com.lorrizo.app.domain.usecase.IsValidLastNameUseCase;
import com.lorrizo.app.domain.usecase.IsValidPasswordUseCase;
import com.lorrizo.app.domain.usecase.SignUpUseCase;
import com.lorrizo.app.toolchain.FileUtil;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class SignUpEnterDataViewModel extends BaseViewModel
{
  private static final String TAG = SignUpEnterDataViewModel.class.getSimpleName();
  
  private final SingleLiveEvent mOnAvatarClicked = new SingleLiveEvent();
  private final SingleLiveEvent mOnSignUpClicked = new SingleLiveEvent();
  /**
   * Receives each RxMessage emitted by the sign-up stream. It is set on the main thread because of
   * observeOn below.
   */
  private final SingleLiveEvent<RxMessage<SignUpResponse.Data>> mSignUpMessage = new SingleLiveEvent();
  private final MutableLiveData<Boolean> mIsValidFirstName = new MutableLiveData();
  private final MutableLiveData<Boolean> mIsValidLastName = new MutableLiveData();
  private final MutableLiveData<Boolean> mIsValidEmail = new MutableLiveData();
  private final MutableLiveData<Boolean> mIsValidPassword = new MutableLiveData();
  /**
   * Avatar validity is a SingleLiveEvent, while the other four flags are plain MutableLiveData.
   */
  private final SingleLiveEvent<Boolean> mIsValidAvatar = new SingleLiveEvent();
  
  public SignUpEnterDataViewModel() {}
  
  public SingleLiveEvent getOnAvatarClicked()
  {
    return mOnAvatarClicked;
  }
  
  public void onAvatarClicked()
  {
    mOnAvatarClicked.call();
  }
  
  public SingleLiveEvent getOnSignUpClicked()
  {
    return mOnSignUpClicked;
  }
  
  public void onSignUpClicked()
  {
    mOnSignUpClicked.call();
  }
  
  /**
   * Calls setValue directly, so it must run on the main thread. All five checks run and publish on
   * every call, with no early exit. For example, a bad email and an invalid avatar set
   * mIsValidEmail and mIsValidAvatar to false and the other three flags to true, and no request is
   * made.
   */
  public void signUp(String firstName, String lastName, String email, String password, File avatar, String phoneCountryCode, String nationalPhoneNumber, String internationalPhoneNumber, String iso2CountryCode)
  {
    boolean isValidFirstName = new IsValidFirstNameUseCase().execute(firstName);
    mIsValidFirstName.setValue(Boolean.valueOf(isValidFirstName));
    boolean isValidLastName = new IsValidLastNameUseCase().execute(lastName);
    mIsValidLastName.setValue(Boolean.valueOf(isValidLastName));
    boolean isValidEmail = new IsValidEmailUseCase().execute(email);
    mIsValidEmail.setValue(Boolean.valueOf(isValidEmail));
    boolean isValidPassword = new IsValidPasswordUseCase().execute(password);
    mIsValidPassword.setValue(Boolean.valueOf(isValidPassword));
    boolean isValidAvatar = FileUtil.isFileValid(avatar);
    mIsValidAvatar.setValue(Boolean.valueOf(isValidAvatar));
    // The request starts only if all five flags are true. One false flag leaves the validity
    // LiveData as the only output of this call.
    if ((isValidFirstName) && (isValidLastName) && (isValidEmail) && (isValidPassword) && (isValidAvatar)) {
      // The use case runs on the io scheduler, and results come back on the main thread so that
      // setValue is legal. The subscription is added to the base class's disposables collection.
      getDisposables().add(new SignUpUseCase().execute(firstName, lastName, email, password, avatar, phoneCountryCode, nationalPhoneNumber, internationalPhoneNumber, iso2CountryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mSignUpMessage::setValue));
    }
  }
  
  /**
   * Same as signUp, except that the avatar is neither checked nor published on mIsValidAvatar. The
   * avatar argument is still forwarded unchanged to the use case, so only the four text fields
   * gate the request.
   */
  public void signUpWithoutAvatar(String firstName, String lastName, String email, String password, File avatar, String phoneCountryCode, String nationalPhoneNumber, String internationalPhoneNumber, String iso2CountryCode)
  {
    boolean isValidFirstName = new IsValidFirstNameUseCase().execute(firstName);
    mIsValidFirstName.setValue(Boolean.valueOf(isValidFirstName));
    boolean isValidLastName = new IsValidLastNameUseCase().execute(lastName);
    mIsValidLastName.setValue(Boolean.valueOf(isValidLastName));
    boolean isValidEmail = new IsValidEmailUseCase().execute(email);
    mIsValidEmail.setValue(Boolean.valueOf(isValidEmail));
    boolean isValidPassword = new IsValidPasswordUseCase().execute(password);
    mIsValidPassword.setValue(Boolean.valueOf(isValidPassword));
    if ((isValidFirstName) && (isValidLastName) && (isValidEmail) && (isValidPassword)) {
      getDisposables().add(new SignUpUseCase().execute(firstName, lastName, email, password, avatar, phoneCountryCode, nationalPhoneNumber, internationalPhoneNumber, iso2CountryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mSignUpMessage::setValue));
    }
  }
  
  public SingleLiveEvent<RxMessage<SignUpResponse.Data>> getSignUpMessage()
  {
    return mSignUpMessage;
  }
  
  public MutableLiveData<Boolean> getIsValidFirstName()
  {
    return mIsValidFirstName;
  }
  
  public MutableLiveData<Boolean> getIsValidLastName()
  {
    return mIsValidLastName;
  }
  
  public MutableLiveData<Boolean> getIsValidEmail()
  {
    return mIsValidEmail;
  }
  
  public MutableLiveData<Boolean> getIsValidPassword()
  {
    return mIsValidPassword;
  }
  
  public SingleLiveEvent<Boolean> getIsValidAvatar()
  {
    return mIsValidAvatar;
  }
}
