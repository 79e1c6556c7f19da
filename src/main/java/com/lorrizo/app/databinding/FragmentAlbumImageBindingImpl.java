/*
 * Connects the album image layout to an AlbumImageViewModel by forwarding four clicks: back,
 * options, closing the reply container and sending a comment. The constructor finds the views with
 * mapBindings, hands them to FragmentAlbumImageBinding, builds one click listener per source id
 * and then calls invalidateAll, so the first executeBindings pass attaches those listeners. Clicks
 * come back through _internalCallbackOnClick, which reads the current view model at that moment.
 * mDirtyFlags, guarded by synchronizing on this object, carries pending work from the setters to
 * executeBindings.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrizo.app.R;
import com.lorrizo.app.generated.callback.OnClickListener;

public class FragmentAlbumImageBindingImpl extends FragmentAlbumImageBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener {

    /**
     * Left null, which tells mapBindings that this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views mapped by id fill slots 5 to 17. Slots 0 to 4 hold the root and the four clickable
        // views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_top_bar, 5);
        sViewsWithIds.put(R.id.image_avatar_author, 6);
        sViewsWithIds.put(R.id.text_abbr_name, 7);
        sViewsWithIds.put(R.id.text_title, 8);
        sViewsWithIds.put(R.id.text_date, 9);
        sViewsWithIds.put(R.id.recycler_album_image, 10);
        sViewsWithIds.put(R.id.constraint_answer_container, 11);
        sViewsWithIds.put(R.id.lbl_replying, 12);
        sViewsWithIds.put(R.id.vertical_line, 13);
        sViewsWithIds.put(R.id.text_of_reply, 14);
        sViewsWithIds.put(R.id.constraint_send_comment, 15);
        sViewsWithIds.put(R.id.view_background, 16);
        sViewsWithIds.put(R.id.edit_comment, 17);
    }
    /**
     * Bit 0x1 records a new view model and bit 0x2 a full invalidation. The -1L start value is
     * overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Field names do not follow source ids: mCallback26 carries id 1, mCallback27 id 2,
     * mCallback28 id 3 and mCallback29 id 4.
     */
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback29;

    public FragmentAlbumImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots cover indices 0 to 17, and the highest, edit_comment, sits at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields, so onFieldChange never has anything to track.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.lorrizo.app.presentation.view.EditTextWithErrorState) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.lorrizo.app.presentation.view.NoAnimationRecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[4]
            );
        // Clears the tags on the views that were located by tag. The views mapped by id keep their
        // tags.
        this.closeReplyContainer.setTag(null);
        this.linearBack.setTag(null);
        this.linearOptions.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewSendComment.setTag(null);
        // Registers this binding on the root view so it can be fetched from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        // Source ids are 1 back, 2 options, 3 close reply and 4 send comment. Each id must match a
        // case in _internalCallbackOnClick, or the click does nothing.
        mCallback28 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 4);
        // Called last, after the listeners exist, because it schedules the pass that attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flags to exactly 0x2 and then schedules executeBindings. That bit is what makes
        // the pass attach the listeners.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings clears the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 2 is accepted as the view model, and any other id returns false. A value of the
        // wrong type for id 2 throws a ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.home.AlbumImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1, which executeBindings ignores. The listeners read mViewModel at click time, so
     * the new model is used from the next click on without reattaching them.
     */
    @Override
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.home.AlbumImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false, because no observable fields were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change made during the pass survives
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrizo.app.presentation.viewmodel.home.AlbumImageViewModel viewModel = mViewModel;
        // For example, right after construction the flags equal 0x2 and all four listeners are
        // set; a later setViewModel leaves only 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeReplyContainer.setOnClickListener(mCallback28);
            this.linearBack.setOnClickListener(mCallback26);
            this.linearOptions.setOnClickListener(mCallback27);
            this.viewSendComment.setOnClickListener(mCallback29);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once, so a concurrent setViewModel cannot
        // change the target between the null check and the call. A null model turns the click into
        // a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumImageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onOptionsClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumImageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setOnCloseReplyingClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumImageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumImageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSendCommentClicked();
                }
                break;
            }
        }
    }
 }
