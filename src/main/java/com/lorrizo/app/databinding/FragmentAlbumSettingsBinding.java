/*
 * Declares the typed view holder for the album settings screen: final references to its views,
 * such as the notification switch, the album users list and the title, leave and delete text
 * views, plus a bindable AlbumSettingsViewModel. The static inflate and bind factories all resolve
 * to the fragment_album_settings layout and let the data binding runtime build the binding, whose
 * constructor sets each field once. Unlike the album list binding, it holds no included layout
 * binding, so nothing is linked with setContainedBinding.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.viewmodel.home.AlbumSettingsViewModel;

public abstract class FragmentAlbumSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionBtnsContainer;

  @NonNull
  public final View bottomViewDivider;

  @NonNull
  public final ImageView editAlbumTitle;

  @NonNull
  public final ImageView imageAlbumCover;

  @NonNull
  public final TextView labelSendNotificationsOption;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearInviteToAlbum;

  @NonNull
  public final RelativeLayout linearNotification;

  @NonNull
  public final LinearLayout linearOptions;

  @NonNull
  public final LinearLayout linearUpdateAlbum;

  @NonNull
  public final RecyclerView recyclerAlbumUsers;

  @NonNull
  public final CoordinatorLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeTopBar;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TextView textAlbumTitle;

  @NonNull
  public final TextView textCommentsNotificationState;

  @NonNull
  public final TextView textDeleteAlbum;

  @NonNull
  public final TextView textLeaveAlbum;

  /**
   * Holds the view model last passed to the subclass's setViewModel, and is null until one is set.
   */
  @Bindable
  protected AlbumSettingsViewModel mViewModel;

  protected FragmentAlbumSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionBtnsContainer, View bottomViewDivider,
      ImageView editAlbumTitle, ImageView imageAlbumCover, TextView labelSendNotificationsOption,
      LinearLayout linearBack, LinearLayout linearInviteToAlbum, RelativeLayout linearNotification,
      LinearLayout linearOptions, LinearLayout linearUpdateAlbum, RecyclerView recyclerAlbumUsers,
      CoordinatorLayout relativeLayout2, RelativeLayout relativeTopBar,
      SwitchCompat switchNotification, TextView textAlbumTitle,
      TextView textCommentsNotificationState, TextView textDeleteAlbum, TextView textLeaveAlbum) {
    // The local field count sizes the base class's table of fields that the subclass may observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtnsContainer = actionBtnsContainer;
    this.bottomViewDivider = bottomViewDivider;
    this.editAlbumTitle = editAlbumTitle;
    this.imageAlbumCover = imageAlbumCover;
    this.labelSendNotificationsOption = labelSendNotificationsOption;
    this.linearBack = linearBack;
    this.linearInviteToAlbum = linearInviteToAlbum;
    this.linearNotification = linearNotification;
    this.linearOptions = linearOptions;
    this.linearUpdateAlbum = linearUpdateAlbum;
    this.recyclerAlbumUsers = recyclerAlbumUsers;
    this.relativeLayout2 = relativeLayout2;
    this.relativeTopBar = relativeTopBar;
    this.switchNotification = switchNotification;
    this.textAlbumTitle = textAlbumTitle;
    this.textCommentsNotificationState = textCommentsNotificationState;
    this.textDeleteAlbum = textDeleteAlbum;
    this.textLeaveAlbum = textLeaveAlbum;
  }

  /**
   * Abstract so the implementing class decides which dirty bits a new view model sets and whether
   * it triggers a rebind.
   */
  public abstract void setViewModel(@Nullable AlbumSettingsViewModel viewModel);

  @Nullable
  public AlbumSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAlbumSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_album_settings into root, attaches it only when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<FragmentAlbumSettingsBinding>inflateInternal(inflater, R.layout.fragment_album_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied and the caller must attach
    // the root view.
    return ViewDataBinding.<FragmentAlbumSettingsBinding>inflateInternal(inflater, R.layout.fragment_album_settings, null, false, component);
  }

  public static FragmentAlbumSettingsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_album_settings, returns its binding instead of
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_album_settings.
    return (FragmentAlbumSettingsBinding)bind(component, view, R.layout.fragment_album_settings);
  }
}
