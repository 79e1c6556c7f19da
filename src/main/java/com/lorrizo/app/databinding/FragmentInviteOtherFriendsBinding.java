/*
 * Holds typed references to the views of the fragment_invite_other_friends layout and to the
 * InviteOtherFriendsViewModel bound to it. The static inflate and bind factories both go through
 * ViewDataBinding, which inflates or maps the layout and returns a concrete subclass. That
 * subclass fills the view fields through the protected constructor and implements setViewModel.
 * Callers get an instance from one of the factories, then call setViewModel so that view events
 * have a target. getViewModel returns whatever was last stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrizo.app.R;
import com.lorrizo.app.presentation.view.ProgressButton;
import com.lorrizo.app.presentation.viewmodel.home.InviteOtherFriendsViewModel;

public abstract class FragmentInviteOtherFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButton btnDoItLater;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RoundedImageView imageAlbumCover;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final RelativeLayout relativeTopBar;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textViewAlbumName;

  @NonNull
  public final TextView textViewEmailLabel;

  @NonNull
  public final TextView textViewSMSLabel;

  @NonNull
  public final TextView textViewShareLabel;

  @NonNull
  public final TextView textViewoAnotherOption;

  @NonNull
  public final TextView tvWhatsappLabel;

  /**
   * Holds the last view model passed to setViewModel, or null before any call. The concrete
   * subclass writes it and reads it again each time a click fires.
   */
  @Bindable
  protected InviteOtherFriendsViewModel mViewModel;

  /**
   * Each view argument is stored as given in the matching final field. _localFieldCount tells the
   * base class how many observable local fields the subclass tracks.
   */
  protected FragmentInviteOtherFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressButton btnDoItLater, ConstraintLayout constraintRoot,
      RoundedImageView imageAlbumCover, ImageView ivEmail, ImageView ivMessage, ImageView ivShare,
      ImageView ivWhatsapp, LinearLayout linearBack, RelativeLayout relativeTopBar,
      View separator, TextView textViewAlbumName, TextView textViewEmailLabel,
      TextView textViewSMSLabel, TextView textViewShareLabel, TextView textViewoAnotherOption,
      TextView tvWhatsappLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDoItLater = btnDoItLater;
    this.constraintRoot = constraintRoot;
    this.imageAlbumCover = imageAlbumCover;
    this.ivEmail = ivEmail;
    this.ivMessage = ivMessage;
    this.ivShare = ivShare;
    this.ivWhatsapp = ivWhatsapp;
    this.linearBack = linearBack;
    this.relativeTopBar = relativeTopBar;
    this.separator = separator;
    this.textViewAlbumName = textViewAlbumName;
    this.textViewEmailLabel = textViewEmailLabel;
    this.textViewSMSLabel = textViewSMSLabel;
    this.textViewShareLabel = textViewShareLabel;
    this.textViewoAnotherOption = textViewoAnotherOption;
    this.tvWhatsappLabel = tvWhatsappLabel;
  }

  /**
   * The concrete subclass implements this, marks the binding dirty and schedules a rebind. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable InviteOtherFriendsViewModel viewModel);

  @Nullable
  public InviteOtherFriendsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the inflated layout is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentInviteOtherFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteOtherFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view mapping happen inside inflateInternal, keyed by the layout resource id.
    return ViewDataBinding.<FragmentInviteOtherFriendsBinding>inflateInternal(inflater, R.layout.fragment_invite_other_friends, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentInviteOtherFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteOtherFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteOtherFriendsBinding>inflateInternal(inflater, R.layout.fragment_invite_other_friends, null, false, component);
  }

  /**
   * The view is expected to be the root of a fragment_invite_other_friends layout. The cast in the
   * overload below relies on the binding found for that layout id.
   */
  public static FragmentInviteOtherFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteOtherFriendsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInviteOtherFriendsBinding)bind(component, view, R.layout.fragment_invite_other_friends);
  }
}
