/*
 * Declares the typed binding for the multiple-picture selection layout. It holds final references
 * to nine views and a bindable view model, and offers static inflate and bind factories that all
 * resolve to the same layout resource. The overloads without a component pass DataBindingUtil's
 * default component to their component-taking siblings, which call into ViewDataBinding to inflate
 * or wrap the views. A subclass supplies setViewModel and any click wiring.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.view.NoAnimationRecyclerView;
import com.lorrizo.app.presentation.viewmodel.home.MultiplePicSelectionFragmentViewModel;

public abstract class FragmentMultiplePicSelectionBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonDeleteImage;
    @NonNull
    public final Button buttonDownloadPics;
    @NonNull
    public final Button buttonShareItems;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout linearBack;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final NoAnimationRecyclerView recyclerImages;
    @NonNull
    public final RelativeLayout relativeTopBar;
    @NonNull
    public final TextView textViewGlobalSelected;
  @Bindable
  protected MultiplePicSelectionFragmentViewModel mViewModel;

  /**
   * A subclass supplies these views from its mapped bindings array. The references are final, so
   * they stay fixed for the life of the binding.
   */
  protected FragmentMultiplePicSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonDeleteImage, Button buttonDownloadPics,
      Button buttonShareItems, ConstraintLayout container, LinearLayout linearBack,
      ProgressBar progressBar, NoAnimationRecyclerView recyclerImages,
      RelativeLayout relativeTopBar, TextView textViewGlobalSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDeleteImage = buttonDeleteImage;
    this.buttonDownloadPics = buttonDownloadPics;
    this.buttonShareItems = buttonShareItems;
    this.container = container;
    this.linearBack = linearBack;
    this.progressBar = progressBar;
    this.recyclerImages = recyclerImages;
    this.relativeTopBar = relativeTopBar;
    this.textViewGlobalSelected = textViewGlobalSelected;
  }

  public abstract void setViewModel(@Nullable MultiplePicSelectionFragmentViewModel viewModel);

  @Nullable
  public MultiplePicSelectionFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMultiplePicSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated tree is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiplePicSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiplePicSelectionBinding>inflateInternal(inflater, R.layout.fragment_multiple_pic_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultiplePicSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiplePicSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout parameters are applied
    // to the new views.
    return ViewDataBinding.<FragmentMultiplePicSelectionBinding>inflateInternal(inflater, R.layout.fragment_multiple_pic_selection, null, false, component);
  }

  public static FragmentMultiplePicSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiplePicSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps views that are already inflated from this layout instead of inflating new ones.
    return (FragmentMultiplePicSelectionBinding)bind(component, view, R.layout.fragment_multiple_pic_selection);
  }
}
