/*
 * Turns six view clicks on the invite-other-friends screen into calls on
 * InviteOtherFriendsViewModel. The constructor maps the layout into a 16-slot array and stores the
 * views. It then creates one OnClickListener per clickable view, with source ids 1 to 6, and calls
 * invalidateAll. The next executeBindings pass installs those listeners. Later view model changes
 * only mark the binding dirty, because each click reads mViewModel at the moment it fires.
 * mDirtyFlags is the state shared between the setters and the binding pass, and every method here
 * reads or writes it under the object's lock.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;
import com.lorrizo.app.generated.callback.OnClickListener;

public class FragmentInviteOtherFriendsBindingImpl extends FragmentInviteOtherFriendsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This screen has no included layouts. Slots 0 to 6 are located by their binding tags.
        // Slots 7 to 15 are found by resource id through the table below, so each id listed must
        // exist in the layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_top_bar, 7);
        sViewsWithIds.put(R.id.imageAlbumCover, 8);
        sViewsWithIds.put(R.id.textViewAlbumName, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.textViewoAnotherOption, 11);
        sViewsWithIds.put(R.id.textViewSMSLabel, 12);
        sViewsWithIds.put(R.id.textViewEmailLabel, 13);
        sViewsWithIds.put(R.id.tvWhatsappLabel, 14);
        sViewsWithIds.put(R.id.textViewShareLabel, 15);
    }
    // listeners
    private final View.OnClickListener mCallback79;
    /**
     * Each listener forwards to _internalCallbackOnClick with a fixed source id: mCallback79 is 1,
     * mCallback80 is 2, mCallback81 is 3, mCallback82 is 4, mCallback83 is 5 and mCallback84 is 6.
     */
    private final View.OnClickListener mCallback83;
    private final View.OnClickListener mCallback84;
    private final View.OnClickListener mCallback81;
    private final View.OnClickListener mCallback82;
    private final View.OnClickListener mCallback80;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentInviteOtherFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total number of slots, indices 0 to 15, one for each bound or id-bearing view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentInviteOtherFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order fixes which view lands in which field: index 0 is the root
        // ConstraintLayout, 1 linearBack, 2 ivMessage, 3 ivEmail, 4 ivShare, 5 ivWhatsapp and 6
        // btnDoItLater. The local field count is 0 because nothing observable is watched.
        super(bindingComponent, root, 0
            , (com.lorrizo.app.presentation.view.ProgressButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnDoItLater.setTag(null);
        this.constraintRoot.setTag(null);
        this.ivEmail.setTag(null);
        this.ivMessage.setTag(null);
        this.ivShare.setTag(null);
        this.ivWhatsapp.setTag(null);
        this.linearBack.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        mCallback83 = new OnClickListener(this, 5);
        mCallback84 = new OnClickListener(this, 6);
        mCallback81 = new OnClickListener(this, 3);
        mCallback82 = new OnClickListener(this, 4);
        mCallback80 = new OnClickListener(this, 2);
        // Marks everything dirty and schedules the first binding pass, which installs the
        // listeners.
        invalidateAll();
    }

    /**
     * Bit 0x2 means a full rebind and bit 0x1 means the view model changed. Assigning 0x2 replaces
     * the initial -1L, so after construction only the full-rebind bit is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a setter or invalidateAll until
     * executeBindings clears the flags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.home.InviteOtherFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.home.InviteOtherFriendsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view model bit, which executeBindings does not act on. The new value
            // takes effect on the next click because the callbacks read mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change listeners that variable 2 changed, then schedules a
        // rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lorrizo.app.presentation.viewmodel.home.InviteOtherFriendsViewModel viewModel = mViewModel;
        // Only a full rebind installs listeners. Example: calling setViewModel before the first
        // pass leaves the flags at 0x3; the 0x2 test passes and all six listeners are set. A later
        // setViewModel leaves only 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnDoItLater.setOnClickListener(mCallback84);
            this.ivEmail.setOnClickListener(mCallback81);
            this.ivMessage.setOnClickListener(mCallback80);
            this.ivShare.setOnClickListener(mCallback82);
            this.ivWhatsapp.setOnClickListener(mCallback83);
            this.linearBack.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener: 1 back, 2 message, 3 email, 4 share, 5
        // WhatsApp and 6 do it later. Each case reads mViewModel once into a local and drops the
        // click when it is null, so clicks before setViewModel, or after setting null, do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lorrizo.app.presentation.viewmodel.home.InviteOtherFriendsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.lorrizo.app.presentation.viewmodel.home.InviteOtherFriendsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWhatsAppClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.lorrizo.app.presentation.viewmodel.home.InviteOtherFriendsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDoItLaterClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.lorrizo.app.presentation.viewmodel.home.InviteOtherFriendsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEmailClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.lorrizo.app.presentation.viewmodel.home.InviteOtherFriendsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onShareClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lorrizo.app.presentation.viewmodel.home.InviteOtherFriendsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMessageClicked();
                }
                break;
            }
        }
    }
}
