/*
 * Declares the typed view fields for the phone-number validation layout and its view-model slot.
 * The fields are a terms checkbox, two error-state text fields, a progress button and a
 * privacy/terms text view. Static factories inflate fragment_sign_up_validate_phone_number or bind
 * an existing view to it. The subclass fills the fields through the constructor and implements
 * setViewModel.
 */
package com.lorrizo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.refactor.library.SmoothCheckBox;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.view.EditTextWithErrorState;
import com.lorrizo.app.presentation.view.ProgressButton;
import com.lorrizo.app.presentation.viewmodel.login.SignUpValidatePhoneNumberViewModel;

public abstract class FragmentSignUpValidatePhoneNumberBinding extends ViewDataBinding {
    @NonNull
    public final SmoothCheckBox checkboxTerms;
    @NonNull
    public final EditTextWithErrorState editNationalPhoneNumber;
    @NonNull
    public final ProgressButton progressButtonReceiveCode;
    /**
     * Although this is a text field type, the subclass attaches a click listener to it that
     * reports a country-code click to the view model.
     */
    @NonNull
    public final EditTextWithErrorState textPhoneCountryCode;
    @NonNull
    public final TextView textPrivacyAndTerms;
    @Bindable
    protected SignUpValidatePhoneNumberViewModel mViewModel;
    /**
     * The order of the parameters fixes which array slot lands in which field. The subclass passes
     * slots 7, 6, 5, 2 and 4 in this order.
     */
    protected FragmentSignUpValidatePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmoothCheckBox checkboxTerms
        , EditTextWithErrorState editNationalPhoneNumber
        , ProgressButton progressButtonReceiveCode
        , EditTextWithErrorState textPhoneCountryCode
        , TextView textPrivacyAndTerms
    ) {
        // The local field count is passed straight to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxTerms = checkboxTerms;
        this.editNationalPhoneNumber = editNationalPhoneNumber;
        this.progressButtonReceiveCode = progressButtonReceiveCode;
        this.textPhoneCountryCode = textPhoneCountryCode;
        this.textPrivacyAndTerms = textPrivacyAndTerms;
    }
    public abstract void setViewModel(@Nullable SignUpValidatePhoneNumberViewModel viewModel);
    @Nullable
    public SignUpValidatePhoneNumberViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }
    @NonNull
    public static FragmentSignUpValidatePhoneNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // All overloads without a component argument use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpValidatePhoneNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpValidatePhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_sign_up_validate_phone_number, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSignUpValidatePhoneNumberBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpValidatePhoneNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached anywhere.
        return ViewDataBinding.<FragmentSignUpValidatePhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_sign_up_validate_phone_number, null, false, component);
    }
    @NonNull
    public static FragmentSignUpValidatePhoneNumberBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpValidatePhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout for the cast to hold.
        return (FragmentSignUpValidatePhoneNumberBinding)bind(component, view, R.layout.fragment_sign_up_validate_phone_number);
    }
}
