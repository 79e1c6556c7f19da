/*
 * Wraps the dialog_forgotten_password layout: its title, message, one text input and two buttons
 * become final fields. Static inflate and bind methods create the binding, and those without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate. The delegates give
 * R.layout.dialog_forgotten_password to ViewDataBinding. DialogForgottenPasswordBindingImpl then
 * passes the mapped views into the protected constructor.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

/**
 * Binding for the dialog_forgotten_password layout. CommonDialog inflates this layout itself and
 * looks its views up by id, so these fields only mirror them.
 */
public abstract class DialogForgottenPasswordBinding extends ViewDataBinding {
  /**
   * DialogForgottenPasswordBindingImpl passes slot 4 here and slot 5 as button2.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  /**
   * The only editable view in this layout. It comes from slot 3, between the message at slot 2 and
   * the first button at slot 4.
   */
  @NonNull
  public final EditText editText1;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * The parameter order, not the slot order, decides which view lands in which field. The
   * implementation reorders slots 4, 5, 3, 2, 1 to match it.
   */
  protected DialogForgottenPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button1, Button button2, EditText editText1,
      TextView textMessage, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.editText1 = editText1;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only provides layout parameters and the
    // new view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and casts the binding the library returns to this
    // type.
    return ViewDataBinding.<DialogForgottenPasswordBinding>inflateInternal(inflater, R.layout.dialog_forgotten_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller is responsible for attaching the returned root.
    return ViewDataBinding.<DialogForgottenPasswordBinding>inflateInternal(inflater, R.layout.dialog_forgotten_password, null, false, component);
  }

  /**
   * The view must be the root of dialog_forgotten_password.
   */
  public static DialogForgottenPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogForgottenPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // This reuses an existing hierarchy. The cast is valid only because this layout id maps to a
    // subclass of this type.
    return (DialogForgottenPasswordBinding)bind(component, view, R.layout.dialog_forgotten_password);
  }
}
