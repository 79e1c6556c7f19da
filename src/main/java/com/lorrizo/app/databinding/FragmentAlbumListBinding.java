/*
 * Declares the typed view holder for the album list screen: one final reference per view that has
 * an id, plus the included search bar binding and a bindable AlbumListViewModel. Instances come
 * from the static inflate and bind factories, which all resolve to the fragment_album_list layout
 * and hand it to the data binding runtime. That runtime returns a subclass whose constructor fills
 * these fields once. setViewModel is left abstract, so the subclass decides how a new view model
 * is marked for rebinding.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.lorrizo.app.presentation.view.NoAnimationRecyclerView;
import com.lorrizo.app.presentation.viewmodel.home.AlbumListViewModel;

public abstract class FragmentAlbumListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonCreateAlbum;

  @NonNull
  public final ConstraintLayout constraintAlbumIdeas;

  @NonNull
  public final ConstraintLayout constraintAlbums;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RoundedImageView exampleRoundedImageViewOne;

  @NonNull
  public final RoundedImageView exampleRoundedImageViewThree;

  @NonNull
  public final RoundedImageView exampleRoundedImageViewTwo;

  @NonNull
  public final ConstraintLayout exampleRoundedViewOne;

  @NonNull
  public final ConstraintLayout exampleRoundedViewThree;

  @NonNull
  public final ConstraintLayout exampleRoundedViewTwo;

  @NonNull
  public final RoundedImageView imageShadowOne;

  @NonNull
  public final RoundedImageView imageShadowThree;

  @NonNull
  public final RoundedImageView imageShadowTwo;

  /**
   * This field holds the binding of the included search bar layout, not a plain view, and the
   * search bar's own views are reached through it.
   */
  @NonNull
  public final ItemSearchBinding itemSearch;

  @NonNull
  public final ImageView ivArrowHint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NoAnimationRecyclerView recyclerAlbumIdeas;

  @NonNull
  public final NoAnimationRecyclerView recyclerAlbums;

  @NonNull
  public final RelativeLayout relativeTopBar;

  @NonNull
  public final TextView textNewAlbum;

  @NonNull
  public final TextView textSomeIdeas;

  @NonNull
  public final TextView titleNoAlbumsYet;

  @NonNull
  public final TextView tvHintText;

  @Bindable
  protected AlbumListViewModel mViewModel;

  protected FragmentAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonCreateAlbum, ConstraintLayout constraintAlbumIdeas,
      ConstraintLayout constraintAlbums, ConstraintLayout constraintLayout,
      RoundedImageView exampleRoundedImageViewOne, RoundedImageView exampleRoundedImageViewThree,
      RoundedImageView exampleRoundedImageViewTwo, ConstraintLayout exampleRoundedViewOne,
      ConstraintLayout exampleRoundedViewThree, ConstraintLayout exampleRoundedViewTwo,
      RoundedImageView imageShadowOne, RoundedImageView imageShadowThree,
      RoundedImageView imageShadowTwo, ItemSearchBinding itemSearch, ImageView ivArrowHint,
      ProgressBar progressBar, NoAnimationRecyclerView recyclerAlbumIdeas,
      NoAnimationRecyclerView recyclerAlbums, RelativeLayout relativeTopBar, TextView textNewAlbum,
      TextView textSomeIdeas, TextView titleNoAlbumsYet, TextView tvHintText) {
    // _localFieldCount tells the base class how many observable fields the subclass may register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCreateAlbum = buttonCreateAlbum;
    this.constraintAlbumIdeas = constraintAlbumIdeas;
    this.constraintAlbums = constraintAlbums;
    this.constraintLayout = constraintLayout;
    this.exampleRoundedImageViewOne = exampleRoundedImageViewOne;
    this.exampleRoundedImageViewThree = exampleRoundedImageViewThree;
    this.exampleRoundedImageViewTwo = exampleRoundedImageViewTwo;
    this.exampleRoundedViewOne = exampleRoundedViewOne;
    this.exampleRoundedViewThree = exampleRoundedViewThree;
    this.exampleRoundedViewTwo = exampleRoundedViewTwo;
    this.imageShadowOne = imageShadowOne;
    this.imageShadowThree = imageShadowThree;
    this.imageShadowTwo = imageShadowTwo;
    this.itemSearch = itemSearch;
    // Links the included binding to this one, so a rebind requested by the search bar is routed
    // through this parent binding.
    setContainedBinding(this.itemSearch);
    this.ivArrowHint = ivArrowHint;
    this.progressBar = progressBar;
    this.recyclerAlbumIdeas = recyclerAlbumIdeas;
    this.recyclerAlbums = recyclerAlbums;
    this.relativeTopBar = relativeTopBar;
    this.textNewAlbum = textNewAlbum;
    this.textSomeIdeas = textSomeIdeas;
    this.titleNoAlbumsYet = titleNoAlbumsYet;
    this.tvHintText = tvHintText;
  }

  /**
   * Abstract so the implementing class controls how assigning a view model sets dirty state and
   * triggers a rebind.
   */
  public abstract void setViewModel(@Nullable AlbumListViewModel viewModel);

  @Nullable
  public AlbumListViewModel getViewModel() {
    // Returns whatever was last set, which is null before setViewModel runs.
    return mViewModel;
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_album_list into root, attaches it only if attachToRoot is
    // true, and returns the binding built for the inflated tree.
    return ViewDataBinding.<FragmentAlbumListBinding>inflateInternal(inflater, R.layout.fragment_album_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation but with no parent and no attach, so no parent layout params are applied and
    // the caller must attach the root view.
    return ViewDataBinding.<FragmentAlbumListBinding>inflateInternal(inflater, R.layout.fragment_album_list, null, false, component);
  }

  public static FragmentAlbumListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_album_list.
    return (FragmentAlbumListBinding)bind(component, view, R.layout.fragment_album_list);
  }
}
