/*
 * Holds the ViewPager and a bindable AlbumImagesPagerViewModel for the album images pager layout,
 * along with static factories that inflate or bind that layout. A subclass passes the pager to the
 * protected constructor and implements setViewModel. Callers build the binding through inflate or
 * bind and then set the model.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.viewmodel.home.AlbumImagesPagerViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentAlbumImagesPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  /**
   * Written by subclasses in setViewModel and returned by getViewModel. It is null until a model
   * is set.
   */
  @Bindable
  protected AlbumImagesPagerViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  protected FragmentAlbumImagesPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable AlbumImagesPagerViewModel viewModel);

  @Nullable
  public AlbumImagesPagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAlbumImagesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default data binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumImagesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_album_images_pager under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentAlbumImagesPagerBinding>inflateInternal(inflater, R.layout.fragment_album_images_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumImagesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumImagesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentAlbumImagesPagerBinding>inflateInternal(inflater, R.layout.fragment_album_images_pager, null, false, component);
  }

  @NonNull
  public static FragmentAlbumImagesPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumImagesPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from fragment_album_images_pager and casts the result to this
    // type.
    return (FragmentAlbumImagesPagerBinding)bind(component, view, R.layout.fragment_album_images_pager);
  }
}
