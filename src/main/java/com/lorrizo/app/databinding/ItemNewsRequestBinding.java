/*
 * Provides the typed binding base for the news request row. Its layout has no id'd views, so the
 * type adds no fields. The static overloads resolve a component, using DataBindingUtil's default
 * one when none is given. They then either inflate R.layout.item_news_request or attach a binding
 * to a root view that is already inflated.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

/**
 * Typed holder for R.layout.item_news_request. The layout has no views besides its root and
 * declares no variables.
 */
public abstract class ItemNewsRequestBinding extends ViewDataBinding {

    /**
     * With no views to hold, the constructor only forwards the component, the root and the
     * observed-field count to ViewDataBinding.
     */
    protected ItemNewsRequestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemNewsRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload, which still does the inflation, with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNewsRequestBinding>inflateInternal(inflater, R.layout.item_news_request, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewsRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned root detached and without
        // parent layout params.
        return ViewDataBinding.<ItemNewsRequestBinding>inflateInternal(inflater, R.layout.item_news_request, null, false, component);
    }

    @NonNull
    public static ItemNewsRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsRequestBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a root view inflated elsewhere; the view must come from item_news_request for the
        // cast to hold.
        return (ItemNewsRequestBinding)bind(component, view, R.layout.item_news_request);
    }
}
