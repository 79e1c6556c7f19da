/*
 * Holds typed references to the album picker's views and its view model, and offers inflate and
 * bind entry points keyed by the fragment_select_album layout id. FragmentSelectAlbumBindingImpl
 * maps the layout's views into an array and passes them to this constructor in a fixed order. On
 * its first full rebind it gives the included search bar its hint and hooks back, new album and
 * next to the view model. Each click handler skips a null view model, so clicks do nothing until
 * setViewModel has run.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.viewmodel.home.SelectAlbumViewModel;

/**
 * Binding for the select-album screen. itemSearch is an included layout that keeps its own binding
 * and dirty flags.
 */
public abstract class FragmentSelectAlbumBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNewAlbum;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ItemSearchBinding itemSearch;

  @NonNull
  public final RecyclerView recyclerAlbums;

  @NonNull
  public final TextView textBack;

  @Bindable
  protected SelectAlbumViewModel mViewModel;

  /**
   * The subclass passes 1 as the local field count because it observes itemSearch as local field
   * 0. It marks itself dirty when that included binding reports a change to field 0.
   */
  protected FragmentSelectAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonNewAlbum, Button buttonNext, ItemSearchBinding itemSearch,
      RecyclerView recyclerAlbums, TextView textBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNewAlbum = buttonNewAlbum;
    this.buttonNext = buttonNext;
    this.itemSearch = itemSearch;
    // The included search bar is driven through this binding.
    setContainedBinding(this.itemSearch);
    this.recyclerAlbums = recyclerAlbums;
    this.textBack = textBack;
  }

  /**
   * The implementation stores the model, notifies property id 2 and requests a rebind. The click
   * listeners read the field only when clicked, so replacing the model takes effect on the next
   * click.
   */
  public abstract void setViewModel(@Nullable SelectAlbumViewModel viewModel);

  @Nullable
  public SelectAlbumViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectAlbumBinding>inflateInternal(inflater, R.layout.fragment_select_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentSelectAlbumBinding>inflateInternal(inflater, R.layout.fragment_select_album, null, false, component);
  }

  /**
   * The view must be the root of fragment_select_album.
   */
  public static FragmentSelectAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectAlbumBinding)bind(component, view, R.layout.fragment_select_album);
  }
}
