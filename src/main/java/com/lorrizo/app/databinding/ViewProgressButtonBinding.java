/*
 * Gives typed access to the view_progress_button layout and exposes its progressBar and textButton
 * views. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, always with that layout id. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overloads.
 * ViewProgressButtonBindingImpl extends this class and finds both views by id.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

public abstract class ViewProgressButtonBinding extends ViewDataBinding {

    /**
     * The view with id progress_bar in the layout, taken from bindings slot 1 by the subclass.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The view with id text_button in the layout, taken from bindings slot 2 by the subclass.
     */
    @NonNull
    public final TextView textButton;

    /**
     * The subclass passes 0 for _localFieldCount because it observes no fields.
     */
    protected ViewProgressButtonBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ProgressBar progressBar, TextView textButton) {
        super(_bindingComponent, _root, _localFieldCount);

        this.progressBar = progressBar;
        this.textButton = textButton;
    }

    @NonNull
    public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are forwarded as in LayoutInflater.inflate, so with attachToRoot
        // true the new view is added to root.
        return ViewDataBinding.<ViewProgressButtonBinding>inflateInternal(inflater, R.layout.view_progress_button, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the view to a
        // hierarchy.
        return ViewDataBinding.<ViewProgressButtonBinding>inflateInternal(inflater, R.layout.view_progress_button, null, false, component);
    }

    @NonNull
    public static ViewProgressButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ViewProgressButtonBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast assumes bind returns the binding
        // for R.layout.view_progress_button.
        return (ViewProgressButtonBinding)bind(component, view, R.layout.view_progress_button);
    }
}
