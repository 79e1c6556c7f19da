/*
 * Connects the country-selection layout, which includes item_search as a nested binding, to a
 * SignUpSelectCountryViewModel. The constructor maps four slots and passes the included binding
 * and the recycler view to the parent. It then creates one back-click listener and invalidates
 * everything. Invalidation, pending checks, lifecycle owner and execution are all forwarded to
 * itemSearch, so the child rebinds in step with this binding. Three flag bits are used: 0x1 for a
 * change reported by the child, 0x2 for the view model, and 0x4 for full invalidation.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

public class FragmentSignUpSelectCountryBindingImpl extends FragmentSignUpSelectCountryBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the four slots. The entry says the view at slot 0 includes
        // item_search, which is stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_search"},
            new int[] {2},
            new int[] {com.lorrizo.app.R.layout.item_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_select_country, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentSignUpSelectCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpSelectCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 makes the included binding observed local field 0, so its change notices
        // reach onFieldChange.
        super(bindingComponent, root, 1
            , (com.lorrizo.app.databinding.ItemSearchBinding) bindings[2]
            , (com.lorrizo.app.presentation.view.NoAnimationRecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.lorrizo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full invalidation is 0x4 here, not 0x2. The child is invalidated too, so both
            // layouts redraw.
            mDirtyFlags = 0x4L;
        }
        itemSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is reported as pending if either this binding or the included one has unapplied
        // changes.
        if (itemSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.login.SignUpSelectCountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.login.SignUpSelectCountryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
        itemSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemSearch((com.lorrizo.app.databinding.ItemSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSearch(com.lorrizo.app.databinding.ItemSearchBinding ItemSearch, int fieldId) {
        // Only field id 0 from the child sets 0x1, and returning true lets a rebind be scheduled.
        // Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrizo.app.presentation.viewmodel.login.SignUpSelectCountryViewModel viewModel = mViewModel;
        // The hint and the listener are set only on full invalidation. A pass with just 0x1 or 0x2
        // skips this block but still executes the child below.
        if ((dirtyFlags & 0x4L) != 0) {

            // The hint string is resolved from the resources of the root view.
            this.itemSearch.setPassedHint(getRoot().getResources().getString(R.string.fragment_sign_up_select_country_hint));
            this.mboundView1.setOnClickListener(mCallback57);
        }
        // The child's own pending bindings run on every pass, after this binding's updates.
        executeBindingsOn(itemSearch);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lorrizo.app.presentation.viewmodel.login.SignUpSelectCountryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // There is only one listener, so sourceId is not checked. Nothing happens while no view
        // model is set.
        if (viewModelJavaLangObjectNull) {




            viewModel.onBackClicked();
        }
    }

    // flag mapping
        // flag 0 (0x1L): itemSearch
        // flag 1 (0x2L): viewModel
        // flag 2 (0x4L): null
    // flag mapping end

}
