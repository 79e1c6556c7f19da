/*
 * Implements the album list binding: it maps the inflated layout into views, wires the
 * create-album button to the view model and passes a localized hint into the included search bar.
 * All state sits in mDirtyFlags, a bit set guarded by synchronized(this). invalidateAll,
 * setViewModel and changes reported by the search bar set bits, requestRebind schedules work, and
 * executeBindings takes and clears the bits before updating views. The included search binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed alongside this
 * one.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

public class FragmentAlbumListBindingImpl extends FragmentAlbumListBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 slots cover the root, the bound button and container, the included search bar and
        // the twenty views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The item_search layout is included inside the view at slot 2, the albums container, and
        // its binding is stored at slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"item_search"},
            new int[] {3},
            new int[] {com.lorrizo.app.R.layout.item_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached only by id take slots 4 to 23. Slots 0 to 3 hold the root, the button, the
        // container and the include.
        sViewsWithIds.put(R.id.relative_top_bar, 4);
        sViewsWithIds.put(R.id.constraint_album_ideas, 5);
        sViewsWithIds.put(R.id.text_new_album, 6);
        sViewsWithIds.put(R.id.text_some_ideas, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.iv_arrow_hint, 9);
        sViewsWithIds.put(R.id.tv_hint_text, 10);
        sViewsWithIds.put(R.id.title_no_albums_yet, 11);
        sViewsWithIds.put(R.id.example_rounded_view_one, 12);
        sViewsWithIds.put(R.id.image_shadow_one, 13);
        sViewsWithIds.put(R.id.example_rounded_imageView_one, 14);
        sViewsWithIds.put(R.id.example_rounded_view_two, 15);
        sViewsWithIds.put(R.id.image_shadow_two, 16);
        sViewsWithIds.put(R.id.example_rounded_imageView_two, 17);
        sViewsWithIds.put(R.id.example_rounded_view_three, 18);
        sViewsWithIds.put(R.id.image_shadow_three, 19);
        sViewsWithIds.put(R.id.example_rounded_imageView_three, 20);
        sViewsWithIds.put(R.id.recycler_album_ideas, 21);
        sViewsWithIds.put(R.id.recycler_albums, 22);
        sViewsWithIds.put(R.id.progressBar, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shared click listener for the create-album button. It is created once in the constructor, so
     * each rebind reuses it.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback41;

    public FragmentAlbumListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the included search binding, observed as field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[14]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[20]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
            , (com.lorrizo.app.databinding.ItemSearchBinding) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[23]
            , (com.lorrizo.app.presentation.view.NoAnimationRecyclerView) bindings[21]
            , (com.lorrizo.app.presentation.view.NoAnimationRecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The root, the button and the albums container carry layout marker tags, and clearing
        // them frees the tags once the views are mapped.
        this.buttonCreateAlbum.setTag(null);
        this.constraintAlbums.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 routes clicks back into _internalCallbackOnClick with sourceId 1.
        mCallback41 = new com.lorrizo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. It replaces any bits already set, including the
                // all-ones start value, rather than adding to them.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its views are refreshed on the same pass.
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
        // Pending work in the search bar counts as pending here, even when this binding's own
        // flags are zero.
        if (itemSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model, and the same id is passed to notifyPropertyChanged in
        // setViewModel.
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.home.AlbumListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.home.AlbumListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2, but executeBindings only acts on 0x4, so a new view model changes no
            // views. The click handler picks it up instead by reading mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the search bar's observers follow the same lifecycle as this
        // screen.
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
        // fieldId 0 means the whole included binding changed: it sets 0x1 and returns true to ask
        // for a rebind. Any other id is ignored.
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
            // Flags are copied and cleared under the lock, so changes that arrive during the
            // update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrizo.app.presentation.viewmodel.home.AlbumListViewModel viewModel = mViewModel;
        java.lang.String passedHintItemSearch1 = null;
        android.content.res.Resources android1 = null;

        // Example: right after construction the flags are 0x4, so the hint string is loaded and
        // the listener and hint are set. After only setViewModel the flags are 0x2 and this block
        // is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            // read android
            android1 = getRoot().getResources();
            // read android.fragment_album_list_hint
            passedHintItemSearch1 = android1.getString(R.string.fragment_album_list_hint);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonCreateAlbum.setOnClickListener(mCallback41);
            this.itemSearch.setPassedHint(passedHintItemSearch1);
        }
        // Runs regardless of the flags, so the search bar applies its own pending changes, such as
        // the hint set above.
        executeBindingsOn(itemSearch);
    }
    // callback impls
    // callback impl 1
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lorrizo.app.presentation.viewmodel.home.AlbumListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onCreateAlbumClicked();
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
