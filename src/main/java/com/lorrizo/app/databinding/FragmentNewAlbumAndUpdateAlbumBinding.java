/*
 * Declares the typed binding for the new album and update album layout. It holds final references
 * to nine views, including the title field, cover image and next button, plus a bindable view
 * model. Its static inflate and bind factories all target one layout resource. The overloads
 * without a component delegate with DataBindingUtil's default component, and the component-taking
 * ones call ViewDataBinding to inflate or wrap the views. The subclass provides setViewModel and
 * the click wiring.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrizo.app.R;
import com.lorrizo.app.presentation.view.EditTextWithErrorState;
import com.lorrizo.app.presentation.viewmodel.home.NewAlbumAndUpdateAlbumViewModel;

public abstract class FragmentNewAlbumAndUpdateAlbumBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonNext;
    @NonNull
    public final EditTextWithErrorState editAlbumTitle;
    @NonNull
    public final RoundedImageView imageAlbumCover;
    @NonNull
    public final ImageView imagePrivacy;
    @NonNull
    public final RelativeLayout relativeTopBar;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final TextView textMessage;
    @NonNull
    public final TextView textPrivate;
    @NonNull
    public final TextView textTitle;
  @Bindable
  protected NewAlbumAndUpdateAlbumViewModel mViewModel;

  /**
   * The subclass passes these views from its bindings array; the fields are final and fixed once
   * the binding is built.
   */
  protected FragmentNewAlbumAndUpdateAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonNext, EditTextWithErrorState editAlbumTitle,
      RoundedImageView imageAlbumCover, ImageView imagePrivacy, RelativeLayout relativeTopBar,
      ScrollView scroll, TextView textMessage, TextView textPrivate, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.editAlbumTitle = editAlbumTitle;
    this.imageAlbumCover = imageAlbumCover;
    this.imagePrivacy = imagePrivacy;
    this.relativeTopBar = relativeTopBar;
    this.scroll = scroll;
    this.textMessage = textMessage;
    this.textPrivate = textPrivate;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable NewAlbumAndUpdateAlbumViewModel viewModel);

  @Nullable
  public NewAlbumAndUpdateAlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewAlbumAndUpdateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the new tree is added to
    // root or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAlbumAndUpdateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewAlbumAndUpdateAlbumBinding>inflateInternal(inflater, R.layout.fragment_new_album_and_update_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewAlbumAndUpdateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAlbumAndUpdateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the new views get no parent layout parameters and are not
    // attached.
    return ViewDataBinding.<FragmentNewAlbumAndUpdateAlbumBinding>inflateInternal(inflater, R.layout.fragment_new_album_and_update_album, null, false, component);
  }

  public static FragmentNewAlbumAndUpdateAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAlbumAndUpdateAlbumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view tree of this layout instead of inflating a fresh one.
    return (FragmentNewAlbumAndUpdateAlbumBinding)bind(component, view, R.layout.fragment_new_album_and_update_album);
  }
}
