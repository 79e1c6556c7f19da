/*
 * Gives one onboarding page typed access to its picture and its title. The three-argument inflate,
 * the one-argument inflate and bind(View) each add DataBindingUtil.getDefaultComponent() and
 * delegate to their deprecated counterparts. Those counterparts hand R.layout.view_item_onboarding
 * to ViewDataBinding, and ViewItemOnboardingBindingImpl then fills image and textTitle from slots
 * 1 and 2. No variables are declared, so no data is ever bound into these views.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

/**
 * Typed holder for the views of R.layout.view_item_onboarding, one onboarding page: a picture
 * above its title.
 */
public abstract class ViewItemOnboardingBinding extends ViewDataBinding {

    /**
     * Filled from slot 1, which the table in the Impl maps from R.id.image.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView textTitle;

    /**
     * Parameter order must match the order in which the Impl constructor passes its cast views.
     */
    protected ViewItemOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.textTitle = textTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ViewItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each call inflates new views and builds a new binding for them, so nothing is reused
        // between calls.
        return ViewDataBinding.<ViewItemOnboardingBinding>inflateInternal(inflater, R.layout.view_item_onboarding, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewItemOnboardingBinding>inflateInternal(inflater, R.layout.view_item_onboarding, null, false, component);
    }

    @NonNull
    public static ViewItemOnboardingBinding bind(@NonNull View view) {
        // The view must be the root of view_item_onboarding, because the binding is looked up or
        // created by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewItemOnboardingBinding)bind(component, view, R.layout.view_item_onboarding);
    }
}
