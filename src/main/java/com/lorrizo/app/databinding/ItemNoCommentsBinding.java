/*
 * Supplies the binding base type and the factory methods for the no-comments row. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward. The
 * overloads that take a component either inflate R.layout.item_no_comments or bind a root view
 * that is already inflated.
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
 * Typed holder for R.layout.item_no_comments, the placeholder row shown while a picture has no
 * comments. Its only view is the root.
 */
public abstract class ItemNoCommentsBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding. The subclass does the view lookup and passes 0 as the
     * field count.
     */
    protected ItemNoCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemNoCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the deprecated overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNoCommentsBinding>inflateInternal(inflater, R.layout.item_no_comments, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNoCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached and has no
        // parent layout params.
        return ViewDataBinding.<ItemNoCommentsBinding>inflateInternal(inflater, R.layout.item_no_comments, null, false, component);
    }

    @NonNull
    public static ItemNoCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoCommentsBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view must be an item_no_comments root for the cast to this type to hold.
        return (ItemNoCommentsBinding)bind(component, view, R.layout.item_no_comments);
    }
}
