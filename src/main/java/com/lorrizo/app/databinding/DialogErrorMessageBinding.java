/*
 * Holds the title, message and single button of the dialog_error_message layout as final fields.
 * Its static factories create the binding either by inflating that layout or by wrapping an
 * already inflated root. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The component-taking overloads pass
 * R.layout.dialog_error_message to ViewDataBinding. DialogErrorMessageBindingImpl feeds in the
 * views.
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
 * Binding for the dialog_error_message layout. CommonDialog inflates this layout itself and looks
 * its views up by id, so these fields only mirror them.
 */
public abstract class DialogErrorMessageBinding extends ViewDataBinding {
  /**
   * Taken from mapping slot 3, the highest slot in DialogErrorMessageBindingImpl.
   */
  @NonNull
  public final Button button1;

  /**
   * Slots 2 and 1 supply the message and title.
   */
  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * The layout has no variables, so the implementation passes 0 for _localFieldCount.
   */
  protected DialogErrorMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button1, TextView textMessage, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload behaves like the four-argument one, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the subclass the library creates for this layout id.
    return ViewDataBinding.<DialogErrorMessageBinding>inflateInternal(inflater, R.layout.dialog_error_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogErrorMessageBinding>inflateInternal(inflater, R.layout.dialog_error_message, null, false, component);
  }

  /**
   * The view must be the root of dialog_error_message.
   */
  public static DialogErrorMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogErrorMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view tree instead of inflating a new one. The view must have been inflated
    // from this same layout.
    return (DialogErrorMessageBinding)bind(component, view, R.layout.dialog_error_message);
  }
}
