package com.lorrizo.app.presentation.viewmodel.login;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.remote.LoginResponse;
import com.lorrizo.app.domain.usecase.IsValidEmailUseCase;
import com.lorrizo.app.domain.usecase.IsValidPasswordUseCase;
import com.lorrizo.app.domain.usecase.LoginUseCase;
import com.lorrizo.app.domain.usecase.ResetPasswordUseCase;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Checks the login form, logs in and reports the server reply through getLoginMessage(). Also
 * resets a forgotten password for an email given in the forgotten-password dialog.
 */
public class LoginViewModel extends BaseViewModel
{
  private static final String TAG = LoginViewModel.class.getSimpleName();
  
  private final SingleLiveEvent mOnForgottenPasswordClicked = new SingleLiveEvent();
  private final SingleLiveEvent<RxMessage<LoginResponse.Data>> mLoginMessage = new SingleLiveEvent();
  private final SingleLiveEvent<RxMessage> mResetPasswordMessage = new SingleLiveEvent();
  private final MutableLiveData<Boolean> mIsValidEmail = new MutableLiveData();
  private final MutableLiveData<Boolean> mIsValidPassword = new MutableLiveData();
  private final SingleLiveEvent<Boolean> mIsValidResetPasswordEmail = new SingleLiveEvent();
  
  public LoginViewModel() {}
  
  /**
   * Both flags are published before the combined check, so the form marks every invalid field at
   * once. The request is sent only when both pass.
   */
  public void onLoginClicked(String email, String password)
  {
    boolean isValidEmail = new IsValidEmailUseCase().execute(email);
    mIsValidEmail.setValue(Boolean.valueOf(isValidEmail));
    boolean isValidPassword = new IsValidPasswordUseCase().execute(password);
    mIsValidPassword.setValue(Boolean.valueOf(isValidPassword));
    if ((isValidEmail) && (isValidPassword)) {
      getDisposables().add(new LoginUseCase().execute(email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mLoginMessage::setValue));
    }
  }
  
  public SingleLiveEvent getOnForgottenPasswordClicked()
  {
    return mOnForgottenPasswordClicked;
  }
  
  public void onForgottenPasswordClicked()
  {
    mOnForgottenPasswordClicked.call();
  }
  
  /**
   * The email check is published on every call. The reset request is sent only for a valid email.
   */
  public void resetPassword(String email)
  {
    boolean isValidEmail = new IsValidEmailUseCase().execute(email);
    mIsValidResetPasswordEmail.setValue(Boolean.valueOf(isValidEmail));
    if (isValidEmail) {
      getDisposables().add(new ResetPasswordUseCase().execute(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mResetPasswordMessage::setValue));
    }
  }
  
  public SingleLiveEvent<RxMessage<LoginResponse.Data>> getLoginMessage()
  {
    return mLoginMessage;
  }
  
  public SingleLiveEvent<RxMessage> getResetPasswordMessage()
  {
    return mResetPasswordMessage;
  }
  
  public MutableLiveData<Boolean> getIsValidEmail()
  {
    return mIsValidEmail;
  }
  
  public MutableLiveData<Boolean> getIsValidPassword()
  {
    return mIsValidPassword;
  }
  
  public SingleLiveEvent<Boolean> getIsValidResetPasswordEmail()
  {
    return mIsValidResetPasswordEmail;
  }
}
