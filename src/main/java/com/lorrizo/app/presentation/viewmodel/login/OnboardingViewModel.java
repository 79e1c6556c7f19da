/*
 * Backs the onboarding screen. The constructor loads the onboarding items once from the repository
 * singleton and exposes them as LiveData. The sign-up and login clicks are relayed to the view
 * through separate SingleLiveEvent objects, which the view observes to navigate.
 */
package com.lorrizo.app.presentation.viewmodel.login;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.OnboardingInfo;
import com.lorrizo.app.data.repository.OnboardingRepository;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;

import java.util.List;

public class OnboardingViewModel extends BaseViewModel
{
  private static final String TAG = OnboardingViewModel.class.getSimpleName();
  
  private final SingleLiveEvent mOnSignUpClicked = new SingleLiveEvent();
  private final SingleLiveEvent mOnLoginClicked = new SingleLiveEvent();
  private final MutableLiveData<List<OnboardingInfo>> mOnboardingItems = new MutableLiveData();
  
  public OnboardingViewModel()
  {
    // The list is set with setValue during construction, so this model must be created on the main
    // thread. Any observer added later gets the list at once, without another load.
    mOnboardingItems.setValue(OnboardingRepository.getInstance().getOnboardingInfos());
  }
  
  public SingleLiveEvent getOnSignUpClicked()
  {
    return mOnSignUpClicked;
  }
  
  public void onSignUpClicked()
  {
    mOnSignUpClicked.call();
  }
  
  public SingleLiveEvent getOnLoginClicked()
  {
    return mOnLoginClicked;
  }
  
  public void onLoginClicked()
  {
    mOnLoginClicked.call();
  }
  
  public MutableLiveData<List<OnboardingInfo>> getOnboardingItems()
  {
    return mOnboardingItems;
  }
}
