/*
 * Abstract data binding for the fragment_album layout, holding final references to 24 of its views
 * plus a bindable AlbumViewModel field. The views arrive through the protected constructor and are
 * stored once. The view model is written only by the abstract setViewModel and read back by
 * getViewModel. The inflate overloads inflate R.layout.fragment_album through inflateInternal, and
 * the bind overloads bind an existing view; the shorter overloads forward to the deprecated ones
 * with DataBindingUtil.getDefaultComponent().
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrizo.app.R;
import com.lorrizo.app.presentation.view.NoAnimationRecyclerView;
import com.lorrizo.app.presentation.view.ScrollRangeAppBarLayout;
import com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base type for the fragment_album layout. It exposes the layout's views and holds the
 * AlbumViewModel variable, while the concrete subclass attaches the listeners.
 */
public abstract class FragmentAlbumBinding extends ViewDataBinding {
  /**
   * Every view field is final and set exactly once in the constructor, so it keeps pointing at the
   * same view object for the whole life of the binding.
   */
  @NonNull
  public final ScrollRangeAppBarLayout appbar;

  @NonNull
  public final ImageButton buttonSelectImages;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout frameRecyclers;

  @NonNull
  public final CircleImageView imageAvatarAuthor;

  @NonNull
  public final ImageView imageSort;

  @NonNull
  public final ImageView imageWave;

  @NonNull
  public final ImageView ivMultipleSelect;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearSettings;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioListMode;

  @NonNull
  public final RadioButton radioSpannedMode;

  @NonNull
  public final NoAnimationRecyclerView recyclerListMode;

  @NonNull
  public final NoAnimationRecyclerView recyclerSpannedMode;

  @NonNull
  public final RelativeLayout relativeTopBar;

  @NonNull
  public final TextView textAbbrName;

  @NonNull
  public final TextView textMembers;

  @NonNull
  public final TextView textPictureCount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleScrolling;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewPictureCount;

  /**
   * Assigned only through setViewModel, so it stays null until a view model is set.
   */
  @Bindable
  protected AlbumViewModel mViewModel;

  /**
   * The parameter order must match the order of the casts in the subclass constructor. Swapping
   * two views of the same type would compile but bind the wrong view.
   */
  protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollRangeAppBarLayout appbar, ImageButton buttonSelectImages,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout frameRecyclers,
      CircleImageView imageAvatarAuthor, ImageView imageSort, ImageView imageWave,
      ImageView ivMultipleSelect, LinearLayout linearBack, LinearLayout linearSettings,
      ProgressBar progressBar, RadioGroup radioGroup, RadioButton radioListMode,
      RadioButton radioSpannedMode, NoAnimationRecyclerView recyclerListMode,
      NoAnimationRecyclerView recyclerSpannedMode, RelativeLayout relativeTopBar,
      TextView textAbbrName, TextView textMembers, TextView textPictureCount, TextView textTitle,
      TextView textTitleScrolling, Toolbar toolbar, View viewPictureCount) {
    // The super call must come first; _localFieldCount is the number of observable fields the base
    // class sets up to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buttonSelectImages = buttonSelectImages;
    this.collapsingToolbar = collapsingToolbar;
    this.frameRecyclers = frameRecyclers;
    this.imageAvatarAuthor = imageAvatarAuthor;
    this.imageSort = imageSort;
    this.imageWave = imageWave;
    this.ivMultipleSelect = ivMultipleSelect;
    this.linearBack = linearBack;
    this.linearSettings = linearSettings;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.radioListMode = radioListMode;
    this.radioSpannedMode = radioSpannedMode;
    this.recyclerListMode = recyclerListMode;
    this.recyclerSpannedMode = recyclerSpannedMode;
    this.relativeTopBar = relativeTopBar;
    this.textAbbrName = textAbbrName;
    this.textMembers = textMembers;
    this.textPictureCount = textPictureCount;
    this.textTitle = textTitle;
    this.textTitleScrolling = textTitleScrolling;
    this.toolbar = toolbar;
    this.viewPictureCount = viewPictureCount;
  }

  /**
   * getViewModel returns only what this method stores in mViewModel, so an implementation that
   * skips that assignment leaves getViewModel returning null.
   */
  public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

  @Nullable
  public AlbumViewModel getViewModel() {
    // Returns the stored reference as it is; null is a normal result before any view model has
    // been set.
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * params and the inflated view stays detached.
   */
  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload, adding the default component, so callers
    // get the same inflation without passing a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so the compiler casts its result to FragmentAlbumBinding on
    // return; a binding of another class for this layout id would throw ClassCastException here.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument inflate with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater has no parent to build layout params from, so the layout_
    // attributes on the layout's root element are ignored until the caller adds the view to a
    // parent.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, null, false, component);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View view) {
    // Same default-component forwarding as the inflate overloads, for a view hierarchy that
    // already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit cast turns the base bind result into this type; the layout id passed along tells
   * the base class which layout the view belongs to.
   */
  @NonNull
  @Deprecated
  public static FragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_album layout.
    return (FragmentAlbumBinding)bind(component, view, R.layout.fragment_album);
  }
}
