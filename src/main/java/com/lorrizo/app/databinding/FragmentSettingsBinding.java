/*
 * Declares the typed handle to the settings layout: ten public text fields set once in the
 * constructor, a protected view model slot, and static factories that either inflate
 * R.layout.fragment_settings or bind a view that is already inflated. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * FragmentSettingsBindingImpl supplies setViewModel and the logic that attaches the listeners.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel;

/**
 * Binding for the settings menu. Every entry is a text that forwards its click to the view model.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textBack;

  @NonNull
  public final TextView textChangePassword;

  @NonNull
  public final TextView textEditProfile;

  @NonNull
  public final TextView textFaq;

  @NonNull
  public final TextView textLogout;

  @NonNull
  public final TextView textNotifications;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final TextView textReportProblem;

  @NonNull
  public final TextView textSendSuggestions;

  @NonNull
  public final TextView textTerms;

  /**
   * Bound view model. It is null until setViewModel is called.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The subclass hands in views it has already found and cast. All ten share the TextView type, so
   * swapping two arguments would still compile but would wire the wrong entry to the wrong field.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textBack, TextView textChangePassword, TextView textEditProfile, TextView textFaq,
      TextView textLogout, TextView textNotifications, TextView textPrivacyPolicy,
      TextView textReportProblem, TextView textSendSuggestions, TextView textTerms) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // FragmentSettingsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.textBack = textBack;
    this.textChangePassword = textChangePassword;
    this.textEditProfile = textEditProfile;
    this.textFaq = textFaq;
    this.textLogout = textLogout;
    this.textNotifications = textNotifications;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textReportProblem = textReportProblem;
    this.textSendSuggestions = textSendSuggestions;
    this.textTerms = textTerms;
  }

  /**
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    // Returns whatever the last setViewModel call stored, which is also null after
    // setViewModel(null).
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged; the non-deprecated overload supplies
    // DataBindingUtil.getDefaultComponent() here.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root belongs to no view group until
    // the caller adds it.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * The view must be the root of fragment_settings.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view, and the cast
    // narrows the library's general ViewDataBinding result to this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
