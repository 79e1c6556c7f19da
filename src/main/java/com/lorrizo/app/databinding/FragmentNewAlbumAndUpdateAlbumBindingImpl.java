/*
 * Wires the new album and update album layout to a NewAlbumAndUpdateAlbumViewModel with two click
 * listeners, one for back and one for next. The constructor maps eleven view slots, gives nine to
 * the parent and keeps the root ConstraintLayout and a clickable LinearLayout. Clicks route by
 * source id to _internalCallbackOnClick, which reads the current view model when the click
 * happens. invalidateAll sets bit 0x2, which executeBindings needs before it attaches listeners.
 * setViewModel only sets 0x1 and notifies property 2.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrizo.app.R;

/**
 * Receives the callbacks of both OnClickListener objects it creates, using source ids 1 and 2.
 */
public class FragmentNewAlbumAndUpdateAlbumBindingImpl extends FragmentNewAlbumAndUpdateAlbumBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener {

  @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places the views with these ids in slots 3 to 10. Slots 0 to 2 are the root, the back
        // layout and the next button, which are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_top_bar, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.imageAlbumCover, 6);
        sViewsWithIds.put(R.id.edit_album_title, 7);
        sViewsWithIds.put(R.id.text_message, 8);
        sViewsWithIds.put(R.id.image_privacy, 9);
        sViewsWithIds.put(R.id.text_private, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewAlbumAndUpdateAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold indexes 0 to 10, the last being the privacy text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNewAlbumAndUpdateAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the next button, and slots 3 to 10 follow sViewsWithIds in a different order
        // from these parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.lorrizo.app.presentation.view.EditTextWithErrorState) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.buttonNext.setTag(null);
        // The root layout in slot 0 is kept only to clear its tag; it gets no listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.lorrizo.app.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.lorrizo.app.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 so that the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x2 alone, which clears any pending 0x1.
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
        // Id 2 is the view model variable; other ids return false. A value of another type fails
        // the cast.
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.home.NewAlbumAndUpdateAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.home.NewAlbumAndUpdateAlbumViewModel ViewModel) {
        // The field is read at click time, so the current listeners start using a new view model
        // straight away.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared atomically, so bits set during the pass are kept for a
        // later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component variables
        com.lorrizo.app.presentation.viewmodel.home.NewAlbumAndUpdateAlbumViewModel viewModel = mViewModel;
        // Both listeners are attached only after a full invalidation, not after setViewModel
        // alone.
        if ((dirtyFlags & 0x2L) != 0) {

            // The next button sends id 2 and the slot-1 layout sends id 1 (back).
            this.buttonNext.setOnClickListener(mCallback44);
            this.mboundView1.setOnClickListener(mCallback43);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.NewAlbumAndUpdateAlbumViewModel viewModel = mViewModel;



                // The click does nothing while no view model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.NewAlbumAndUpdateAlbumViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNextClicked();
                }
                break;
            }
        }
    }
}
