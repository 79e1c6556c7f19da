/*
 * Routes back, exit and next clicks on the invite-to-album screen to InviteToAlbumViewModel and
 * drives an included search layout. The constructor maps the layout into 13 slots, including the
 * included ItemSearchBinding. It creates three click listeners with source ids 1 to 3 and calls
 * invalidateAll. Every executeBindings pass ends by running itemSearch's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all pass through to itemSearch as well,
 * so parent and child stay in step. mDirtyFlags holds three bits: 0x1 for a change reported by
 * itemSearch, 0x2 for a new view model and 0x4 for a full rebind.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;
import com.lorrizo.app.generated.callback.OnClickListener;

public class FragmentInviteToAlbumBindingImpl extends FragmentInviteToAlbumBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots. The view in slot 1 contains the item_search layout, whose binding
        // goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"item_search"},
            new int[] {5},
            new int[] {R.layout.item_search});
        // Slots 6 to 12 are found by resource id; slots 0 to 4 are found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_top_bar, 6);
        sViewsWithIds.put(R.id.recycler_selected_contacts, 7);
        sViewsWithIds.put(R.id.radio_group, 8);
        sViewsWithIds.put(R.id.radio_lorrizo_contacts, 9);
        sViewsWithIds.put(R.id.recycler_lorrizo_contacts, 10);
        sViewsWithIds.put(R.id.progressBar_generate_link, 11);
        sViewsWithIds.put(R.id.relative_progress, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentInviteToAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentInviteToAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, with itemSearch observed as local field 0. Slot 1 is
        // constraintRoot, 2 linearBack, 3 linearExit and 4 buttonNext.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lorrizo.app.databinding.ItemSearchBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (com.lorrizo.app.presentation.view.NoAnimationRecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.buttonNext.setTag(null);
        this.constraintRoot.setTag(null);
        this.linearBack.setTag(null);
        this.linearExit.setTag(null);
        // Slot 0, the outer RelativeLayout, is the root and has no public field, so it is kept
        // here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L with only the full-rebind bit. The included binding is
                // then invalidated too, so the next pass refreshes both.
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
        // The child's pending work also counts, since executeBindings runs it.
        if (itemSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model; other ids return false.
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.home.InviteToAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.home.InviteToAlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests this bit. Clicks pick up the new value because the
            // callbacks read mViewModel when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        itemSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is itemSearch, the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSearch((com.lorrizo.app.databinding.ItemSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSearch(com.lorrizo.app.databinding.ItemSearchBinding ItemSearch, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 from itemSearch is handled. It sets bit 0x1 and returns true to
            // report that a rebind is needed; other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set during this pass start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lorrizo.app.presentation.viewmodel.home.InviteToAlbumViewModel viewModel = mViewModel;
        // Only a full rebind sets the three listeners and the search hint from the
        // fragment_contacts_hint string. Example: flags of 0x5, after itemSearch changed during
        // setup, still pass this test. Flags of 0x1 or 0x2 alone skip it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonNext.setOnClickListener(mCallback21);
            this.itemSearch.setPassedHint(getRoot().getResources().getString(R.string.fragment_contacts_hint));
            this.linearBack.setOnClickListener(mCallback19);
            this.linearExit.setOnClickListener(mCallback20);
        }
        // Runs on every pass, so itemSearch applies the hint set above, along with any pending
        // work of its own, in this same pass.
        executeBindingsOn(itemSearch);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids are 1 back, 2 exit and 3 next. Each case reads mViewModel once and ignores the click
        // when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lorrizo.app.presentation.viewmodel.home.InviteToAlbumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lorrizo.app.presentation.viewmodel.home.InviteToAlbumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onExitClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.lorrizo.app.presentation.viewmodel.home.InviteToAlbumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNextClicked();
                }
                break;
            }
        }
    }
}
