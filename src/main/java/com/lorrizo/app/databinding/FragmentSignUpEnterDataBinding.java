/*
 * Gives typed access to the views of the sign-up data layout and to its view model. Callers get an
 * instance from an inflate overload, which inflates R.layout.fragment_sign_up_enter_data, or from
 * bind on a view already inflated from that layout. Every route ends in the ViewDataBinding
 * helpers, which return the concrete subclass. That subclass passes the found views up through the
 * protected constructor and implements setViewModel.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.view.EditTextWithErrorState;
import com.lorrizo.app.presentation.view.ProgressButton;
import com.lorrizo.app.presentation.viewmodel.login.SignUpEnterDataViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the fragment_sign_up_enter_data layout: the four data fields, the avatar images and
 * the sign-up button. All view fields are set once in the constructor and are never null.
 */
public abstract class FragmentSignUpEnterDataBinding extends ViewDataBinding {
  @NonNull
  public final EditTextWithErrorState editEmail;

  @NonNull
  public final EditTextWithErrorState editFirstName;

  @NonNull
  public final EditTextWithErrorState editLastName;

  @NonNull
  public final EditTextWithErrorState editPassword;

  @NonNull
  public final ImageView imageAddAvatar;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ImageView imageWave;

  @NonNull
  public final ProgressButton progressButtonSignUp;

  @Bindable
  protected SignUpEnterDataViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name, so the subclass must pass the
   * views in exactly this order. _localFieldCount goes to the base, which uses it to size its
   * table of observed fields.
   */
  protected FragmentSignUpEnterDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditTextWithErrorState editEmail, EditTextWithErrorState editFirstName,
      EditTextWithErrorState editLastName, EditTextWithErrorState editPassword,
      ImageView imageAddAvatar, CircleImageView imageAvatar, ImageView imageWave,
      ProgressButton progressButtonSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPassword = editPassword;
    this.imageAddAvatar = imageAddAvatar;
    this.imageAvatar = imageAvatar;
    this.imageWave = imageWave;
    this.progressButtonSignUp = progressButtonSignUp;
  }

  /**
   * The concrete binding implements this and decides how a new model reaches the views. A null
   * argument is accepted.
   */
  public abstract void setViewModel(@Nullable SignUpEnterDataViewModel viewModel);

  @Nullable
  public SignUpEnterDataViewModel getViewModel() {
    // Null until a view model has been stored in mViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpEnterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent, which is null unless one was set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpEnterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpEnterDataBinding>inflateInternal(inflater, R.layout.fragment_sign_up_enter_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpEnterDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking form, but with no container, delegating to the deprecated overload
    // with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpEnterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the root's layout_ attributes have no
    // container to resolve against.
    return ViewDataBinding.<FragmentSignUpEnterDataBinding>inflateInternal(inflater, R.layout.fragment_sign_up_enter_data, null, false, component);
  }

  /**
   * The view must be the root of fragment_sign_up_enter_data.
   */
  public static FragmentSignUpEnterDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpEnterDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because ViewDataBinding.bind picks
    // the binding class by that layout id.
    return (FragmentSignUpEnterDataBinding)bind(component, view, R.layout.fragment_sign_up_enter_data);
  }
}
