/*
 * Declares the typed view references and the view-model slot of the onboarding screen, plus static
 * factories that inflate or bind R.layout.fragment_onboarding. Overloads without a component
 * forward to the component-taking ones with DataBindingUtil.getDefaultComponent(), so each path
 * ends in inflateInternal or the base bind with the same layout id. A subclass fills the three
 * view fields from its mapped slots and implements setViewModel, and getViewModel returns whatever
 * it last stored.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.viewmodel.login.OnboardingViewModel;

/**
 * Binding for the onboarding screen: the pages and the sign-up and log-in buttons.
 */
public abstract class FragmentOnboardingBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 2; FragmentOnboardingBindingImpl sends its clicks to onLoginClicked.
   */
  @NonNull
  public final Button buttonLogin;

  /**
   * Filled from slot 1; its clicks go to onSignUpClicked.
   */
  @NonNull
  public final Button buttonSignUp;

  /**
   * Found by its id into slot 3; no binding writes to it.
   */
  @NonNull
  public final ViewPager pager;

  @Bindable
  protected OnboardingViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of observed fields; FragmentOnboardingBindingImpl passes 0
   * because it observes nothing.
   */
  protected FragmentOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLogin, Button buttonSignUp, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.buttonSignUp = buttonSignUp;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable OnboardingViewModel viewModel);

  @Nullable
  public OnboardingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentOnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return ViewDataBinding.<FragmentOnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, null, false, component);
  }

  /**
   * The view must be the root of fragment_onboarding.
   */
  public static FragmentOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOnboardingBinding)bind(component, view, R.layout.fragment_onboarding);
  }
}
