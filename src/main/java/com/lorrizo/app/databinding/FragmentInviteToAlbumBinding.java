/*
 * Holds typed references to the views of the fragment_invite_to_album layout and to the
 * InviteToAlbumViewModel bound to them. The views include the ItemSearchBinding of an included
 * search layout. A concrete subclass supplies the views through the protected constructor and
 * implements setViewModel. The static inflate and bind factories reach that subclass through
 * ViewDataBinding using the layout resource id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.view.NoAnimationRecyclerView;
import com.lorrizo.app.presentation.viewmodel.home.InviteToAlbumViewModel;

public abstract class FragmentInviteToAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * This field is the binding of the included search layout rather than a plain view, so its own
   * variables and pending work are driven through it.
   */
  @NonNull
  public final ItemSearchBinding itemSearch;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearExit;

  @NonNull
  public final ProgressBar progressBarGenerateLink;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioLorrizoContacts;

  @NonNull
  public final NoAnimationRecyclerView recyclerLorrizoContacts;

  @NonNull
  public final RecyclerView recyclerSelectedContacts;

  @NonNull
  public final LinearLayout relativeProgress;

  @NonNull
  public final RelativeLayout relativeTopBar;

  /**
   * Holds the last value given to setViewModel, null until then. getViewModel reads it, and so do
   * the subclass's click handlers.
   */
  @Bindable
  protected InviteToAlbumViewModel mViewModel;

  /**
   * Stores each argument in its field. The concrete subclass passes 1 as _localFieldCount, the
   * slot it uses to observe itemSearch.
   */
  protected FragmentInviteToAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonNext, ConstraintLayout constraintRoot,
      ItemSearchBinding itemSearch, LinearLayout linearBack, LinearLayout linearExit,
      ProgressBar progressBarGenerateLink, RadioGroup radioGroup,
      RadioButton radioLorrizoContacts, NoAnimationRecyclerView recyclerLorrizoContacts,
      RecyclerView recyclerSelectedContacts, LinearLayout relativeProgress,
      RelativeLayout relativeTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.constraintRoot = constraintRoot;
    this.itemSearch = itemSearch;
    // Registers itemSearch as a child binding of this one.
    setContainedBinding(this.itemSearch);
    this.linearBack = linearBack;
    this.linearExit = linearExit;
    this.progressBarGenerateLink = progressBarGenerateLink;
    this.radioGroup = radioGroup;
    this.radioLorrizoContacts = radioLorrizoContacts;
    this.recyclerLorrizoContacts = recyclerLorrizoContacts;
    this.recyclerSelectedContacts = recyclerSelectedContacts;
    this.relativeProgress = relativeProgress;
    this.relativeTopBar = relativeTopBar;
  }

  public abstract void setViewModel(@Nullable InviteToAlbumViewModel viewModel);

  @Nullable
  public InviteToAlbumViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentInviteToAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteToAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteToAlbumBinding>inflateInternal(inflater, R.layout.fragment_invite_to_album, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to its hierarchy.
   */
  @NonNull
  public static FragmentInviteToAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteToAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteToAlbumBinding>inflateInternal(inflater, R.layout.fragment_invite_to_album, null, false, component);
  }

  /**
   * The view is expected to be the root of a fragment_invite_to_album layout for the cast to the
   * return type to hold.
   */
  public static FragmentInviteToAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteToAlbumBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInviteToAlbumBinding)bind(component, view, R.layout.fragment_invite_to_album);
  }
}
