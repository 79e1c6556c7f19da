/*
 * Gives typed access to the fragment_news views as four final fields, plus a NewsViewModel
 * property for the layout's expressions. The static factories inflate the layout or bind a root
 * already inflated from it, ending in inflateInternal or bind with that layout id. getViewModel
 * only reads the protected field, while setViewModel is abstract, so a concrete subclass decides
 * how a new model is stored and applied.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.viewmodel.home.NewsViewModel;

/**
 * Binding for the news screen: the notification list, the empty-state image and text, and the
 * progress bar shown while the next page loads.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageNoNotification;

  @NonNull
  public final ProgressBar loadMoreNotification;

  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final TextView textNoNotification;

  @Bindable
  protected NewsViewModel mViewModel;

  /**
   * Parameters follow field-name order, so a subclass must pass each view in that order from its
   * mapping of fragment_news.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageNoNotification, ProgressBar loadMoreNotification,
      RecyclerView recyclerNotifications, TextView textNoNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNoNotification = imageNoNotification;
    this.loadMoreNotification = loadMoreNotification;
    this.recyclerNotifications = recyclerNotifications;
    this.textNoNotification = textNoNotification;
  }

  /**
   * Abstract here, so what happens on a new or null model depends on the concrete subclass.
   */
  public abstract void setViewModel(@Nullable NewsViewModel viewModel);

  @Nullable
  public NewsViewModel getViewModel() {
    // Null until a value is stored, since nothing in this class assigns the field.
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the fragment's root is returned detached for the caller to
    // place.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  /**
   * The view must be the root of fragment_news.
   */
  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the fragment_news layout id producing a subclass of this type, so the
    // view must be that layout's root.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
