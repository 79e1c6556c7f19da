/*
 * Declares typed fields for the home root pager layout's views, the view-model slot, and static
 * inflate and bind helpers that pass the fragment_home_root_pager layout id to the ViewDataBinding
 * base class. A concrete subclass fills the fields through the protected constructor and
 * implements setViewModel.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.view.NoSwipeViewPager;
import com.lorrizo.app.presentation.viewmodel.home.HomeRootPagerViewModel;

public abstract class FragmentHomeRootPagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton buttonSelectImages;
    /**
     * pager is a NoSwipeViewPager. The three radio buttons and buttonSelectImages are the views
     * that receive click listeners in the subclass.
     */
    @NonNull
    public final NoSwipeViewPager pager;
    @NonNull
    public final RadioButton radioAlbums;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton radioNews;
    @NonNull
    public final RadioButton radioProfile;
    @NonNull
    public final TextView textFcmBadge;
    /**
     * Null until setViewModel assigns it; getViewModel returns it as is.
     */
    @Bindable
    protected HomeRootPagerViewModel mViewModel;

    /**
     * The fields are final and assigned only here, so the views a binding refers to never change
     * after construction.
     */
    protected FragmentHomeRootPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton buttonSelectImages
        , NoSwipeViewPager pager
        , RadioButton radioAlbums
        , RadioGroup radioGroup
        , RadioButton radioNews
        , RadioButton radioProfile
        , TextView textFcmBadge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSelectImages = buttonSelectImages;
        this.pager = pager;
        this.radioAlbums = radioAlbums;
        this.radioGroup = radioGroup;
        this.radioNews = radioNews;
        this.radioProfile = radioProfile;
        this.textFcmBadge = textFcmBadge;
    }

    public abstract void setViewModel(@Nullable HomeRootPagerViewModel viewModel);

    @Nullable
    public HomeRootPagerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, the new root view is not
     * added to root.
     */
    @NonNull
    public static FragmentHomeRootPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeRootPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentHomeRootPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_root_pager, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * itself.
     */
    @NonNull
    public static FragmentHomeRootPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeRootPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentHomeRootPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_root_pager, null, false, bindingComponent);
    }
    /**
     * Expects a view that was already inflated from fragment_home_root_pager.
     */
    @NonNull
    public static FragmentHomeRootPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeRootPagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentHomeRootPagerBinding)bind(bindingComponent, view, R.layout.fragment_home_root_pager);
    }
}
