/*
 * Declares the title text view, the WebView and the WebViewModel slot for the fragment_web layout,
 * with static factories that inflate or bind it. A concrete subclass supplies the views through
 * the constructor and implements setViewModel. getViewModel returns whatever was last set, or
 * null.
 */
package com.lorrizo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.viewmodel.settings.WebViewModel;

public abstract class FragmentWebBinding extends ViewDataBinding {
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final WebView webview;
    /**
     * Only the subclass's setViewModel writes this field.
     */
    @Bindable
    protected WebViewModel mViewModel;
    /**
     * The views arrive already resolved from the layout and are stored as they are. The local
     * field count goes to the base class.
     */
    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textTitle
        , WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.webview = webview;
    }
    public abstract void setViewModel(@Nullable WebViewModel viewModel);
    @Nullable
    public WebViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument delegate with DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. The result is cast to this
        // binding type.
        return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is left unattached.
        return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
    }
    @NonNull
    public static FragmentWebBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_web for the cast to succeed.
        return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
    }
}
