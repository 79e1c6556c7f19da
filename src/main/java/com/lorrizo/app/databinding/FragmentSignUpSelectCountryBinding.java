/*
 * Declares the typed view fields and the view-model slot for the country-selection layout, plus
 * static factories that inflate or bind that layout. Every inflate and bind overload ends in a
 * library call keyed by R.layout.fragment_sign_up_select_country. The concrete subclass receives
 * the views through the constructor and implements setViewModel.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.view.NoAnimationRecyclerView;
import com.lorrizo.app.presentation.viewmodel.login.SignUpSelectCountryViewModel;

public abstract class FragmentSignUpSelectCountryBinding extends ViewDataBinding {
    @NonNull
    public final ItemSearchBinding itemSearch;
    @NonNull
    public final NoAnimationRecyclerView recyclerSelectCountry;
    /**
     * Only the subclass's setViewModel writes this field. It stays null until that call.
     */
    @Bindable
    protected SignUpSelectCountryViewModel mViewModel;
    protected FragmentSignUpSelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemSearchBinding itemSearch
        , NoAnimationRecyclerView recyclerSelectCountry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSearch = itemSearch;
        // Registers itemSearch as a child binding of this one. This binding then forwards
        // invalidation, lifecycle owner and execution to it.
        setContainedBinding(this.itemSearch);
        this.recyclerSelectCountry = recyclerSelectCountry;
    }
    public abstract void setViewModel(@Nullable SignUpSelectCountryViewModel viewModel);
    @Nullable
    public SignUpSelectCountryViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSignUpSelectCountryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This overload and the other overloads without a component argument pass
        // DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpSelectCountryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic call casts the inflated binding to this type. With attachToRoot true, the
        // inflated view is added to root.
        return ViewDataBinding.<FragmentSignUpSelectCountryBinding>inflateInternal(inflater, R.layout.fragment_sign_up_select_country, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSignUpSelectCountryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpSelectCountryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated without a parent and left unattached.
        return ViewDataBinding.<FragmentSignUpSelectCountryBinding>inflateInternal(inflater, R.layout.fragment_sign_up_select_country, null, false, component);
    }
    @NonNull
    public static FragmentSignUpSelectCountryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpSelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_sign_up_select_country, or the cast of the
        // returned binding fails.
        return (FragmentSignUpSelectCountryBinding)bind(component, view, R.layout.fragment_sign_up_select_country);
    }
}
