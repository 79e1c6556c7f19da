package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

/**
 * Typed holder for the views of R.layout.item_search, the search field that five screens include.
 * The including binding passes the hint text through setPassedHint; the screen itself watches
 * editSearch and shows linearClear while the field holds text.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final LinearLayout linearClear;

    @Bindable
    protected String mPassedHint;

    protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editSearch, LinearLayout linearClear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.linearClear = linearClear;
    }

    /**
     * Abstract so the subclass can mark its own dirty flag when the hint changes.
     */
    public abstract void setPassedHint(@Nullable String passedHint);

    @Nullable
    public String getPassedHint() {
        return mPassedHint;
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
    }

    /**
     * The view must be the root of this layout, because the binding is looked up or created by
     * this layout id. An including binding gets its instance through mapBindings instead.
     */
    @NonNull
    public static ItemSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchBinding)bind(component, view, R.layout.item_search);
    }
}
