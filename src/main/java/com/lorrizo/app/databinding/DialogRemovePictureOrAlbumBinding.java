/*
 * Gives typed fields for the title, message and two buttons of the dialog_remove_picture_or_album
 * layout, plus static factories for the binding. The factories without a component argument supply
 * DataBindingUtil.getDefaultComponent() and call the overloads that take one. Those overloads pass
 * R.layout.dialog_remove_picture_or_album to ViewDataBinding, which creates and returns the
 * concrete binding.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

/**
 * Binding for the dialog_remove_picture_or_album layout. CommonDialog inflates this layout itself
 * and looks its views up by id, so these fields only mirror them.
 */
public abstract class DialogRemovePictureOrAlbumBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, like every view field here.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * A subclass supplies each view and the local field count, and the base ViewDataBinding keeps
   * the root.
   */
  protected DialogRemovePictureOrAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button1, Button button2, TextView textMessage,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogRemovePictureOrAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRemovePictureOrAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding cast to this type.
    return ViewDataBinding.<DialogRemovePictureOrAlbumBinding>inflateInternal(inflater, R.layout.dialog_remove_picture_or_album, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRemovePictureOrAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRemovePictureOrAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calling this with a null parent and false means the returned root belongs to no parent yet.
    return ViewDataBinding.<DialogRemovePictureOrAlbumBinding>inflateInternal(inflater, R.layout.dialog_remove_picture_or_album, null, false, component);
  }

  /**
   * The view must be the root of dialog_remove_picture_or_album.
   */
  public static DialogRemovePictureOrAlbumBinding bind(@NonNull View view) {
    // Same as the two-argument form, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRemovePictureOrAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist. The cast holds only when the library maps this layout id to
    // a subclass of this type.
    return (DialogRemovePictureOrAlbumBinding)bind(component, view, R.layout.dialog_remove_picture_or_album);
  }
}
