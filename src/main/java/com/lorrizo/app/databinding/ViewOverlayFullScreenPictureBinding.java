/*
 * Gives typed access to the view_overlay_full_screen_picture layout and exposes its linearExit
 * view. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, always with that layout id. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overloads, which do
 * the actual work. ViewOverlayFullScreenPictureBindingImpl extends this class and supplies the
 * view lookup and the rebinding.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

public abstract class ViewOverlayFullScreenPictureBinding extends ViewDataBinding {

    /**
     * The view with id linear_exit in this layout, handed in by the subclass constructor and fixed
     * for the life of the binding.
     */
    @NonNull
    public final LinearLayout linearExit;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
     * no fields.
     */
    protected ViewOverlayFullScreenPictureBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout linearExit) {
        super(_bindingComponent, _root, _localFieldCount);

        this.linearExit = linearExit;
    }

    @NonNull
    public static ViewOverlayFullScreenPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ViewOverlayFullScreenPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are forwarded as in LayoutInflater.inflate, so with attachToRoot
        // true the new view is added to root.
        return ViewDataBinding.<ViewOverlayFullScreenPictureBinding>inflateInternal(inflater, R.layout.view_overlay_full_screen_picture, root, attachToRoot, component);
    }

    @NonNull
    public static ViewOverlayFullScreenPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ViewOverlayFullScreenPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<ViewOverlayFullScreenPictureBinding>inflateInternal(inflater, R.layout.view_overlay_full_screen_picture, null, false, component);
    }

    @NonNull
    public static ViewOverlayFullScreenPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ViewOverlayFullScreenPictureBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast assumes bind returns the binding
        // registered for R.layout.view_overlay_full_screen_picture.
        return (ViewOverlayFullScreenPictureBinding)bind(component, view, R.layout.view_overlay_full_screen_picture);
    }
}
