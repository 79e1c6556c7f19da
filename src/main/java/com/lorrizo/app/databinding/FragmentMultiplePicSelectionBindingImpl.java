/*
 * Wires the multiple-picture selection layout to a MultiplePicSelectionFragmentViewModel through
 * five click listeners: back, select all, delete, share and download. The constructor maps the
 * view tree into ten slots, hands nine views to the parent and keeps one clickable LinearLayout
 * here. Each listener routes its source id to _internalCallbackOnClick, which looks up the current
 * view model at click time. Dirty bits are kept under the object lock. executeBindings attaches
 * the listeners only after invalidateAll sets bit 0x2, while setViewModel only sets 0x1 and
 * requests a rebind.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrizo.app.R;

/**
 * Serves as the callback target for every OnClickListener it creates, telling them apart by source
 * id.
 */
public class FragmentMultiplePicSelectionBindingImpl extends FragmentMultiplePicSelectionBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener {

  @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sends the views with these ids to slots 6 to 9. Slots 0 to 5 come from binding tags, so
        // the constructor casts depend on both sets of numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_top_bar, 6);
        sViewsWithIds.put(R.id.textViewGlobalSelected, 7);
        sViewsWithIds.put(R.id.recycler_images, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMultiplePicSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9, the highest being the progress bar from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMultiplePicSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: delete is slot 3, download slot 5,
        // share slot 4, container slot 0 and the back layout slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (com.lorrizo.app.presentation.view.NoAnimationRecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.buttonDeleteImage.setTag(null);
        this.buttonDownloadPics.setTag(null);
        this.buttonShareItems.setTag(null);
        this.container.setTag(null);
        this.linearBack.setTag(null);
        // This LinearLayout in slot 2 has no field in the parent, so it is held here for its click
        // listener.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.lorrizo.app.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.lorrizo.app.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.lorrizo.app.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.lorrizo.app.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.lorrizo.app.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 so the first executeBindings pass attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any earlier flags, including 0x1, with 0x2 alone.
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
        // Only id 2 is accepted, matching the id notified in setViewModel. Other ids return false,
        // and an object of the wrong type fails the cast.
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.home.MultiplePicSelectionFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.home.MultiplePicSelectionFragmentViewModel ViewModel) {
        // Listeners read this field on each click, so a new view model takes effect without the
        // listeners being attached again.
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
        // The flags are copied and cleared under the lock so that a change made during the pass
        // leaves bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component variables
        com.lorrizo.app.presentation.viewmodel.home.MultiplePicSelectionFragmentViewModel viewModel = mViewModel;
        // Listeners are set only when bit 0x2 is present, which means after invalidateAll and not
        // after setViewModel alone.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairs each view with its source id: delete gets 3, download 5, share 4, back 1, and
            // the slot-2 layout 2 (select all).
            this.buttonDeleteImage.setOnClickListener(mCallback5);
            this.buttonDownloadPics.setOnClickListener(mCallback7);
            this.buttonShareItems.setOnClickListener(mCallback6);
            this.linearBack.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.MultiplePicSelectionFragmentViewModel viewModel = mViewModel;



                // Reads the view model once into a local and ignores the click if it is null;
                // every case below follows this same pattern.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDownloadItemsClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.MultiplePicSelectionFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeleteItemsClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.MultiplePicSelectionFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onShareItemsClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.MultiplePicSelectionFragmentViewModel viewModel = mViewModel;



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
                com.lorrizo.app.presentation.viewmodel.home.MultiplePicSelectionFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 2 comes from the slot-2 layout, which has no public field on the binding.
                    viewModel.onSelectAllItemsClicked();
                }
                break;
            }
        }
    }
}
