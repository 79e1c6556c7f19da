/*
 * Keeps typed references to the edit-profile layout's avatar, initials label, two name fields,
 * progress save button and back label, along with the view model, and exposes inflate and bind
 * entry points for fragment_settings_edit_profile. FragmentSettingsEditProfileBindingImpl maps the
 * layout's views into this constructor. On its first full rebind it hooks back, the avatar and the
 * save button to the view model's onBackClicked, onAvatarClicked and onSaveChangesClicked. No
 * binding expression writes to the name fields or the initials label, so their contents are set
 * through these public fields.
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
import com.lorrizo.app.presentation.view.EditTextWithErrorState;
import com.lorrizo.app.presentation.view.ProgressButton;
import com.lorrizo.app.presentation.viewmodel.settings.SettingsEditProfileViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the edit-profile screen: avatar with its initials, first and last name fields, and
 * the save button that shows progress while saving.
 */
public abstract class FragmentSettingsEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditTextWithErrorState editFirstName;

  @NonNull
  public final EditTextWithErrorState editLastName;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ProgressButton progressButtonSignUp;

  @NonNull
  public final TextView textAbbrName;

  @NonNull
  public final TextView textBack;

  @Bindable
  protected SettingsEditProfileViewModel mViewModel;

  /**
   * The subclass casts slot 5 and slot 6 to the name fields, 2 to the avatar, 3 to the save
   * button, 4 to the initials label and 1 to back. Changing the parameter order here requires the
   * same change in its super call.
   */
  protected FragmentSettingsEditProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditTextWithErrorState editFirstName,
      EditTextWithErrorState editLastName, CircleImageView imageAvatar,
      ProgressButton progressButtonSignUp, TextView textAbbrName, TextView textBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.imageAvatar = imageAvatar;
    this.progressButtonSignUp = progressButtonSignUp;
    this.textAbbrName = textAbbrName;
    this.textBack = textBack;
  }

  /**
   * The implementation sets its view-model dirty bit and notifies property id 2. Listeners
   * attached earlier read the current model at click time, so swapping models does not require
   * setting the listeners again.
   */
  public abstract void setViewModel(@Nullable SettingsEditProfileViewModel viewModel);

  @Nullable
  public SettingsEditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsEditProfileBinding>inflateInternal(inflater, R.layout.fragment_settings_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated ScrollView root gets no layout
    // params from a container.
    return ViewDataBinding.<FragmentSettingsEditProfileBinding>inflateInternal(inflater, R.layout.fragment_settings_edit_profile, null, false, component);
  }

  /**
   * The view must be the root of fragment_settings_edit_profile.
   */
  public static FragmentSettingsEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsEditProfileBinding)bind(component, view, R.layout.fragment_settings_edit_profile);
  }
}
