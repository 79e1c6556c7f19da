/*
 * Keeps typed references to the gallery picker's buttons, image grid and title, along with the
 * view model, and provides inflate and bind entry points keyed by the
 * fragment_select_images_to_album layout id. FragmentSelectImagesToAlbumBindingImpl fills the
 * constructor from its mapped view array. On its first full rebind it attaches listeners to back,
 * delete and next that call the view model's onBackClicked, onDeleteClicked and onNextClicked. No
 * binding expression writes to textTitle or recyclerImages, so callers update them through these
 * fields.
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
import com.lorrizo.app.presentation.viewmodel.home.SelectImagesToAlbumViewModel;

/**
 * Binding for the gallery picker: the title that counts the selection, the picture grid, and back,
 * delete and next.
 */
public abstract class FragmentSelectImagesToAlbumBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final TextView textTitle;

  @Bindable
  protected SelectImagesToAlbumViewModel mViewModel;

  /**
   * The local field count is 0 because the subclass observes no nested observable. It casts slots
   * 2, 3, 5, 1 and 4 into these parameters in order, so reordering them here requires the same
   * change in its super call.
   */
  protected FragmentSelectImagesToAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonDelete, Button buttonNext, RecyclerView recyclerImages,
      TextView textBack, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.buttonNext = buttonNext;
    this.recyclerImages = recyclerImages;
    this.textBack = textBack;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable SelectImagesToAlbumViewModel viewModel);

  @Nullable
  public SelectImagesToAlbumViewModel getViewModel() {
    // Returns null until setViewModel is called; the subclass's click handlers also do nothing
    // while it is null.
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectImagesToAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectImagesToAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectImagesToAlbumBinding>inflateInternal(inflater, R.layout.fragment_select_images_to_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectImagesToAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectImagesToAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root stands alone without parent
    // layout params.
    return ViewDataBinding.<FragmentSelectImagesToAlbumBinding>inflateInternal(inflater, R.layout.fragment_select_images_to_album, null, false, component);
  }

  /**
   * The view must be the root of fragment_select_images_to_album.
   */
  public static FragmentSelectImagesToAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectImagesToAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectImagesToAlbumBinding)bind(component, view, R.layout.fragment_select_images_to_album);
  }
}
