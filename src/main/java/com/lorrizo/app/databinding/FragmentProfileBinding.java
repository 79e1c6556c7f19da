/*
 * Declares the seven typed view references and the view-model slot of the profile screen, and
 * static factories that inflate or bind R.layout.fragment_profile. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal or
 * the base bind. FragmentProfileBindingImpl supplies the views from its mapped slots, observes
 * three LiveData fields of the view model and implements setViewModel.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.viewmodel.home.ProfileViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the profile screen. textFriendCount shows the view model's friend count through the
 * "quantity" binding adapter, and textName its first and last name.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonChat;

  @NonNull
  public final Button buttonInviteFriends;

  /**
   * Slot 2; its clicks call onAvatarClicked.
   */
  @NonNull
  public final CircleImageView imageAvatar;

  /**
   * Slot 1; its clicks call onSettingsClicked.
   */
  @NonNull
  public final ImageView imageSettings;

  /**
   * Slot 7, found by id; no binding pass writes it, so its text is left to other code.
   */
  @NonNull
  public final TextView textAbbrName;

  /**
   * Slot 3; it gets the friend count, and its clicks call onFriendsCountClicked.
   */
  @NonNull
  public final TextView textFriendCount;

  /**
   * Slot 6; it shows the first and last name joined by one space.
   */
  @NonNull
  public final TextView textName;

  /**
   * Stored by setViewModel, then read by each binding pass and by the click handlers at click
   * time.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * FragmentProfileBindingImpl passes 3 here, one local field per observed LiveData.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonChat, Button buttonInviteFriends, CircleImageView imageAvatar,
      ImageView imageSettings, TextView textAbbrName, TextView textFriendCount, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonChat = buttonChat;
    this.buttonInviteFriends = buttonInviteFriends;
    this.imageAvatar = imageAvatar;
    this.imageSettings = imageSettings;
    this.textAbbrName = textAbbrName;
    this.textFriendCount = textFriendCount;
    this.textName = textName;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the detached root itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * The view must be the root of fragment_profile.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
