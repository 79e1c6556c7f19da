/*
 * Declares the two typed view references and the view-model slot of the reactions screen, and
 * static factories that inflate or bind R.layout.fragment_reactions. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to the deprecated component-taking ones, which end
 * in inflateInternal or the base bind with that layout id. A subclass maps the views, implements
 * setViewModel and stores the model that getViewModel returns.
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
import com.lorrizo.app.presentation.viewmodel.home.ReactionsViewModel;

/**
 * Binding for the reactions screen: a back control and the list of reactions to a picture.
 */
public abstract class FragmentReactionsBinding extends ViewDataBinding {
  /**
   * Its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView rvReactions;

  @NonNull
  public final TextView textBack;

  @Bindable
  protected ReactionsViewModel mViewModel;

  /**
   * _localFieldCount comes from the subclass and sizes the table of observed fields.
   */
  protected FragmentReactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvReactions, TextView textBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvReactions = rvReactions;
    this.textBack = textBack;
  }

  public abstract void setViewModel(@Nullable ReactionsViewModel viewModel);

  @Nullable
  public ReactionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentReactionsBinding>inflateInternal(inflater, R.layout.fragment_reactions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached for the caller to attach.
    return ViewDataBinding.<FragmentReactionsBinding>inflateInternal(inflater, R.layout.fragment_reactions, null, false, component);
  }

  /**
   * The view must be the root of fragment_reactions.
   */
  public static FragmentReactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReactionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from fragment_reactions, as the bind overload above
    // requires.
    return (FragmentReactionsBinding)bind(component, view, R.layout.fragment_reactions);
  }
}
