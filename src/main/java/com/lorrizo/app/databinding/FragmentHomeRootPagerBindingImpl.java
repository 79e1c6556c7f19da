/*
 * Wires the home root pager layout to a HomeRootPagerViewModel through four click listeners: three
 * on the radio buttons and one on buttonSelectImages. The constructor maps eight view slots,
 * creates the listeners with source numbers 1 to 4 and calls invalidateAll. The resulting
 * executeBindings pass attaches the listeners, and later passes attach them again only after
 * another full refresh. Each click goes through _internalCallbackOnClick, which looks up
 * mViewModel at that moment, so replacing or clearing the view model needs no rebinding.
 * mDirtyFlags, guarded by synchronized(this), carries bit 0x1 for a view-model change and 0x2 for
 * a full refresh.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrizo.app.R;

public class FragmentHomeRootPagerBindingImpl extends FragmentHomeRootPagerBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Views known only by id take slots 5 to 7: the pager, the radio
        // group and the badge text.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.radio_group, 6);
        sViewsWithIds.put(R.id.text_fcm_badge, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    /**
     * The field names end in 22 to 25, but the fields carry source numbers 1 to 4; for example,
     * mCallback25 is source 4.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;

    public FragmentHomeRootPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeRootPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has no cases and
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (com.lorrizo.app.presentation.view.NoSwipeViewPager) bindings[5]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // The root at slot 0 and the tagged views at slots 1 to 4 have their lookup tags cleared
        // once captured.
        this.buttonSelectImages.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioAlbums.setTag(null);
        this.radioNews.setTag(null);
        this.radioProfile.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.lorrizo.app.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.lorrizo.app.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.lorrizo.app.generated.callback.OnClickListener(this, 3);
        // Source 1 is attached to radioAlbums, 2 to radioNews, 3 to radioProfile and 4 to
        // buttonSelectImages.
        mCallback22 = new com.lorrizo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all pending bits with the full-refresh bit 0x2 before scheduling the
                // pass that attaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // Variable id 2 is the view model; any other id returns false, and a value of the
            // wrong type fails at the cast.
            setViewModel((com.lorrizo.app.presentation.viewmodel.home.HomeRootPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests, so a new view model is not applied to any
     * view; it is used at the next click.
     */
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.home.HomeRootPagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.lorrizo.app.presentation.viewmodel.home.HomeRootPagerViewModel viewModel = mViewModel;
        // Only the full-refresh bit attaches listeners. The pager, the radio group and the badge
        // get no values from this binding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonSelectImages.setOnClickListener(mCallback25);
            this.radioAlbums.setOnClickListener(mCallback22);
            this.radioNews.setOnClickListener(mCallback23);
            this.radioProfile.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The radio buttons forward only the click, not their checked state, and no listener is
        // set on the RadioGroup itself. A number outside 1 to 4 matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.HomeRootPagerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click does nothing.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAlbumListClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.HomeRootPagerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNewsClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.HomeRootPagerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onProfileClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.HomeRootPagerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Source 4 comes from buttonSelectImages.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSelectImagesToAlbumClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
