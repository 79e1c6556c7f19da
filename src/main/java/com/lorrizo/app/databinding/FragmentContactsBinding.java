/*
 * Declares the typed view fields and the view-model slot for the fragment_contacts layout. It also
 * provides static inflate and bind entry points that hand the layout id to the ViewDataBinding
 * base class and cast the result to this type. A subclass supplies setViewModel and fills the
 * fields through the protected constructor.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.view.NoAnimationRecyclerView;
import com.lorrizo.app.presentation.viewmodel.home.ContactsViewModel;

public abstract class FragmentContactsBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonNext;
    @NonNull
    public final ConstraintLayout constraintRoot;
    /**
     * itemSearch holds the binding of an included layout rather than a plain view.
     */
    @NonNull
    public final ItemSearchBinding itemSearch;
    @NonNull
    public final NoAnimationRecyclerView recyclerLorrizoContacts;
    @NonNull
    public final LinearLayout relativeProgress;
    @NonNull
    public final RelativeLayout relativeTopBar;
    @NonNull
    public final Space spaceShadow;
    @NonNull
    public final View viewShadow;
    @Bindable
    protected ContactsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonNext
        , ConstraintLayout constraintRoot
        , ItemSearchBinding itemSearch
        , NoAnimationRecyclerView recyclerLorrizoContacts
        , LinearLayout relativeProgress
        , RelativeLayout relativeTopBar
        , Space spaceShadow
        , View viewShadow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
        this.constraintRoot = constraintRoot;
        this.itemSearch = itemSearch;
        // Attaches the included search binding to this one as its container, so it is handled as
        // part of this binding.
        setContainedBinding(this.itemSearch);
        this.recyclerLorrizoContacts = recyclerLorrizoContacts;
        this.relativeProgress = relativeProgress;
        this.relativeTopBar = relativeTopBar;
        this.spaceShadow = spaceShadow;
        this.viewShadow = viewShadow;
    }

    public abstract void setViewModel(@Nullable ContactsViewModel viewModel);

    @Nullable
    public ContactsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, the new root view is not
     * added to root.
     */
    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentContactsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contacts, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * itself.
     */
    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentContactsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contacts, null, false, bindingComponent);
    }
    /**
     * Expects a view that was already inflated from fragment_contacts, and uses the default
     * binding component.
     */
    @NonNull
    public static FragmentContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentContactsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentContactsBinding)bind(bindingComponent, view, R.layout.fragment_contacts);
    }
}
