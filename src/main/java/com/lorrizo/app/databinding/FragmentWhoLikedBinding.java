/*
 * Gives typed access to the who-liked layout: a RecyclerView of people and a back TextView, plus
 * the bindable view model. The inflate overloads build it from R.layout.fragment_who_liked, and
 * bind wraps a view already inflated from that layout. Each path returns the concrete subclass
 * through the ViewDataBinding helpers. That subclass hands the two views to the constructor and
 * implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.viewmodel.home.WhoLikedCommentViewModel;

/**
 * Binding for the list of people who liked a comment, with a back control.
 */
public abstract class FragmentWhoLikedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerWhoLiked;

  @NonNull
  public final TextView textBack;

  /**
   * Read by getViewModel and by subclasses. It stays null until a model is stored here.
   */
  @Bindable
  protected WhoLikedCommentViewModel mViewModel;

  /**
   * The list comes before the back control, so the subclass must supply the views in that order.
   */
  protected FragmentWhoLikedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerWhoLiked, TextView textBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerWhoLiked = recyclerWhoLiked;
    this.textBack = textBack;
  }

  public abstract void setViewModel(@Nullable WhoLikedCommentViewModel viewModel);

  @Nullable
  public WhoLikedCommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWhoLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhoLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWhoLikedBinding>inflateInternal(inflater, R.layout.fragment_who_liked, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWhoLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhoLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the root view itself.
    return ViewDataBinding.<FragmentWhoLikedBinding>inflateInternal(inflater, R.layout.fragment_who_liked, null, false, component);
  }

  /**
   * The view must be the root of fragment_who_liked.
   */
  public static FragmentWhoLikedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWhoLikedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from fragment_who_liked, since the binding class
    // is chosen by that layout id.
    return (FragmentWhoLikedBinding)bind(component, view, R.layout.fragment_who_liked);
  }
}
