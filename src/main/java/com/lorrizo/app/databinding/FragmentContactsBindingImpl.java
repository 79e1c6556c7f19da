/*
 * Connects the contacts layout to a ContactsViewModel and to the included search bar binding. The
 * constructor maps ten slots from the view tree, including the nested item_search binding,
 * registers two click listeners and calls invalidateAll, which also invalidates the search
 * binding. On a full refresh, executeBindings attaches the listeners and the search hint; on every
 * pass it then runs the search binding's own pending bindings. Both clickable views, mboundView2
 * and buttonNext, end in onBackClicked on whatever view model is set when the click happens.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrizo.app.R;

public class FragmentContactsBindingImpl extends FragmentContactsBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 10 to match the slot count. The item_search include sits inside the view at slot
        // 1, constraintRoot, and its binding goes into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"item_search"},
            new int[] {4},
            new int[] {com.lorrizo.app.R.layout.item_search});
        // Views found only by id take slots 5 to 9: the top bar, recycler, shadow space, shadow
        // view and progress container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_top_bar, 5);
        sViewsWithIds.put(R.id.recycler_lorrizo_contacts, 6);
        sViewsWithIds.put(R.id.space_shadow, 7);
        sViewsWithIds.put(R.id.view_shadow, 8);
        sViewsWithIds.put(R.id.relative_progress, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The tagged LinearLayout at slot 2, which becomes a click target in executeBindings but has
     * no public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;

    public FragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included search binding, which onFieldChange sees as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lorrizo.app.databinding.ItemSearchBinding) bindings[4]
            , (com.lorrizo.app.presentation.view.NoAnimationRecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Space) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.buttonNext.setTag(null);
        this.constraintRoot.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.lorrizo.app.generated.callback.OnClickListener(this, 1);
        // Source 1 is attached to mboundView2 and source 2 to buttonNext in executeBindings.
        mCallback51 = new com.lorrizo.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. The search binding is invalidated as well, so both
                // parts refresh together.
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
        // Pending work in the included binding also counts as pending work for this one.
        if (itemSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.home.ContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, which no branch of executeBindings tests. Clicks pick up the new view model
     * because they read mViewModel at click time.
     */
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.home.ContactsViewModel ViewModel) {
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
    /**
     * Only fieldId 0, a change reported for the included binding as a whole, sets bit 0x1 and
     * returns true; any other field id is ignored.
     */
    private boolean onChangeItemSearch(com.lorrizo.app.databinding.ItemSearchBinding ItemSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The hint text is read from the root view's resources only on a full refresh (bit 0x4).
     * executeBindingsOn(itemSearch) runs on every pass, so the search binding's own changes are
     * applied even when this binding's flags are only 0x1 or 0x2.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrizo.app.presentation.viewmodel.home.ContactsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonNext.setOnClickListener(mCallback51);
            itemSearch.setPassedHint(getRoot().getResources().getString(R.string.fragment_contacts_hint));
            this.mboundView2.setOnClickListener(mCallback50);
        }
        executeBindingsOn(itemSearch);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources call onBackClicked: 1 comes from mboundView2 and 2 from buttonNext.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.ContactsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click does nothing.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.ContactsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSearch
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
