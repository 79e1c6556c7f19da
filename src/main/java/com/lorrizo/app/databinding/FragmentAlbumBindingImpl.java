/*
 * Binds the album screen layout to an AlbumViewModel, passing the views it locates to the
 * FragmentAlbumBinding constructor and forwarding clicks and radio-button check changes to the
 * view model. The constructor finds the views with mapBindings, creates one callback object per
 * wired view, each with a source id, and calls invalidateAll so that the first executeBindings
 * pass attaches those callbacks. Each callback returns through _internalCallbackOnClick or
 * _internalCallbackOnCheckedChanged with its source id, and that id picks the view model method to
 * call. mDirtyFlags is the state shared between the setters and executeBindings, and every access
 * to it synchronizes on this binding.
 */
package com.lorrizo.app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrizo.app.R;
import com.lorrizo.app.generated.callback.OnCheckedChangeListener;
import com.lorrizo.app.generated.callback.OnClickListener;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener, com.lorrizo.app.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Left null, which tells mapBindings that this layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots 10 to 24 of the bindings array. Slots 0 to 9 hold the
        // root and the nine views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.collapsing_toolbar, 11);
        sViewsWithIds.put(R.id.text_title_scrolling, 12);
        sViewsWithIds.put(R.id.image_wave, 13);
        sViewsWithIds.put(R.id.text_abbr_name, 14);
        sViewsWithIds.put(R.id.view_picture_count, 15);
        sViewsWithIds.put(R.id.text_picture_count, 16);
        sViewsWithIds.put(R.id.radio_group, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.relative_top_bar, 19);
        sViewsWithIds.put(R.id.text_title, 20);
        sViewsWithIds.put(R.id.frame_recyclers, 21);
        sViewsWithIds.put(R.id.recycler_spanned_mode, 22);
        sViewsWithIds.put(R.id.recycler_list_mode, 23);
        sViewsWithIds.put(R.id.progressBar, 24);
    }
    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full invalidation. The -1L start value is
     * overwritten with 0x2 when the constructor calls invalidateAll, so hasPendingBindings reports
     * true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback69;
    /**
     * One listener object per wired view. The number each one gets in the constructor is the
     * source id that the switch statements dispatch on, so field names and ids do not line up:
     * mCallback69, for example, carries id 1.
     */
    private final View.OnClickListener mCallback77;
    private final View.OnClickListener mCallback74;
    private final CompoundButton.OnCheckedChangeListener mCallback72;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback76;
    private final View.OnClickListener mCallback75;
    private final View.OnClickListener mCallback73;
    private final CompoundButton.OnCheckedChangeListener mCallback71;

    public FragmentAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-element array, one slot for each index from 0 to 24, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that there are no observable local fields, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (com.lorrizo.app.presentation.view.ScrollRangeAppBarLayout) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (com.lorrizo.app.presentation.view.NoAnimationRecyclerView) bindings[23]
            , (com.lorrizo.app.presentation.view.NoAnimationRecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (android.view.View) bindings[15]
            );
        // Clears the tags on the views that were located by tag. The views mapped by id keep their
        // tags.
        this.buttonSelectImages.setTag(null);
        this.imageAvatarAuthor.setTag(null);
        this.imageSort.setTag(null);
        this.ivMultipleSelect.setTag(null);
        this.linearBack.setTag(null);
        this.linearSettings.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioListMode.setTag(null);
        this.radioSpannedMode.setTag(null);
        this.textMembers.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 1);
        // The second argument is the source id the _internalCallback methods switch on: 1 avatar,
        // 2 members text, 3 spanned-mode radio, 4 list-mode radio, 5 sort, 6 multiple select, 7
        // back, 8 settings, 9 select images.
        mCallback77 = new OnClickListener(this, 9);
        mCallback74 = new OnClickListener(this, 6);
        mCallback72 = new OnCheckedChangeListener(this, 4);
        mCallback70 = new OnClickListener(this, 2);
        mCallback76 = new OnClickListener(this, 8);
        mCallback75 = new OnClickListener(this, 7);
        mCallback73 = new OnClickListener(this, 5);
        mCallback71 = new OnCheckedChangeListener(this, 3);
        // Must come after every listener is assigned, because it schedules the executeBindings
        // pass that installs them.
        invalidateAll();
    }

    /**
     * Resets the flags to exactly 0x2 rather than OR-ing, because 0x2 is the only bit
     * executeBindings acts on.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock. requestRebind schedules executeBindings instead of running it
        // here.
        requestRebind();
    }

    /**
     * Any nonzero flag counts as pending, and only executeBindings clears the flags back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is taken as the view model, the same id passed to notifyPropertyChanged,
     * and any other id returns false. A value of another type for id 2 fails the cast with a
     * ClassCastException, while null is accepted and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1, which executeBindings never tests. The listeners already attached read mViewModel
     * when they fire, so a new or null model takes effect on the next click without rewiring
     * anything.
     */
    @Override
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 2 so that observers of this binding see the new view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields were registered (the count is 0 in the constructor), so there is never
     * a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a flag set by another thread
        // during the pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel viewModel = mViewModel;
        // Only a full invalidation attaches listeners. For example, after construction the flags
        // are 0x2, so the first pass wires all nine; a later setViewModel leaves only 0x1, and the
        // next pass skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonSelectImages.setOnClickListener(mCallback77);
            this.imageAvatarAuthor.setOnClickListener(mCallback69);
            this.imageSort.setOnClickListener(mCallback73);
            this.ivMultipleSelect.setOnClickListener(mCallback74);
            this.linearBack.setOnClickListener(mCallback75);
            this.linearSettings.setOnClickListener(mCallback76);
            // Installs the check-change callback with a null inverse listener. The checked state
            // is only reported to the view model and is never written back into a bound property.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioListMode, mCallback72, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioSpannedMode, mCallback71, (androidx.databinding.InverseBindingListener)null);
            this.textMembers.setOnClickListener(mCallback70);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id set in the constructor, and ids 1, 2 and 8 all call
        // onSettingsClicked. Every case copies mViewModel into a local once and does nothing when
        // it is null, so clicks that arrive before setViewModel are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSettingsClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSortClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMultipleItemsClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSettingsClicked();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSelectImagesToAlbumClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSettingsClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Id 4 is the list-mode radio button and id 3 is the spanned-mode one. Each call passes
        // the button's new checked value, true or false, straight to the view model.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel.onListModeCheckedChanged(checked)
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onListModeCheckedChanged(callbackArg_1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel.onSpannedModeCheckedChanged(checked)
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSpannedModeCheckedChanged(callbackArg_1);
                }
                break;
            }
        }
    }
 }
