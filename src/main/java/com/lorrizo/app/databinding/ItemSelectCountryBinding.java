package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

/**
 * Typed holder for R.layout.item_select_country. Here the root TextView is exposed as a public
 * field, textCountry.
 */
public abstract class ItemSelectCountryBinding extends ViewDataBinding {

    @NonNull
    public final TextView textCountry;

    /**
     * Parameter order must match the order in which the Impl constructor passes its cast views.
     */
    protected ItemSelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textCountry = textCountry;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSelectCountryBinding>inflateInternal(inflater, R.layout.item_select_country, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemSelectCountryBinding>inflateInternal(inflater, R.layout.item_select_country, null, false, component);
    }

    /**
     * The view must be the root of this layout, because the binding is looked up or created by
     * this layout id.
     */
    @NonNull
    public static ItemSelectCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSelectCountryBinding)bind(component, view, R.layout.item_select_country);
    }
}
