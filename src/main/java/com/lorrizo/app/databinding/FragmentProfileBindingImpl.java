/*
 * Keeps the profile views in step with a ProfileViewModel: three MutableLiveData<String> values
 * feed the friend count and the full name. setViewModel and LiveData changes only set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later reads and clears those bits under the
 * lock and recomputes just the groups whose mask matches. Click handlers read mViewModel when the
 * click happens, so they reach the current model without the listeners being set again. Local
 * field ids 0 to 2 link updateLiveDataRegistration to onFieldChange.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrizo.app.R;

/**
 * Binds the profile layout. Five views forward clicks to the view model, the friend count text
 * follows viewModel.getFriendCount() and the name text viewModel.getFirstName() and getLastName().
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot that mapBindings stores that view in.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are the views found by their binding tags; text_abbr_name takes slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        // text_abbr_name has no binding expression, so it is located by id rather than by a tag.
        sViewsWithIds.put(R.id.text_abbr_name, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree and fills an 8-slot array, slot 0 being the root, from the
     * binding tags and sViewsWithIds.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot used (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 to 2 observe viewModel.getFriendCount(), getFirstName() and getLastName(),
        // handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags the layout used to mark these views for mapping.
        this.buttonChat.setTag(null);
        this.buttonInviteFriends.setTag(null);
        this.imageAvatar.setTag(null);
        this.imageSettings.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textFriendCount.setTag(null);
        // textAbbrName is left out of these calls because it was found by id and carries no tag to
        // clear.
        this.textName.setTag(null);
        // Tags the root view with this binding so later lookups for that view return it.
        setRootTag(root);
        // listeners
        mCallback87 = new com.lorrizo.app.generated.callback.OnClickListener(this, 1);
        // Each listener is built with this binding and a source id from 1 to 5, matching the cases
        // of _internalCallbackOnClick.
        mCallback88 = new com.lorrizo.app.generated.callback.OnClickListener(this, 2);
        mCallback89 = new com.lorrizo.app.generated.callback.OnClickListener(this, 3);
        mCallback90 = new com.lorrizo.app.generated.callback.OnClickListener(this, 4);
        mCallback91 = new com.lorrizo.app.generated.callback.OnClickListener(this, 5);
        // Replaces the all-ones start value of mDirtyFlags with the full-invalidation bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: it is in both masks 0x7 and 0x1e and in the listener test,
                // so every group rebinds.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or invalidateAll,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model, the same id passed to notifyPropertyChanged.
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.home.ProfileViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.home.ProfileViewModel ViewModel) {
        // Stored before the flag is set, so the pass requested below reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model means a new friend count LiveData to observe.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the viewModel property changed; requestRebind then
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the friend count, 1
        // the first name, 2 the last name. A true result tells the base class that the binding is
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFriendCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        // A first-name change sets 0x8, which only the name mask 0x1e contains, so the friend
        // count is not read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriendCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFriendCount, int fieldId) {
        // Field id 0 (_all) is what a LiveData change reports.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only within mask 0x7, so a friend count change re-reads that value
                    // and leaves the name text alone.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFriendCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFriendCount = null;
        java.lang.String viewModelFirstNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        java.lang.String viewModelLastNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        java.lang.String viewModelFirstNameJavaLangStringViewModelLastName = null;
        // Read once, so every step of this pass uses the same model even if setViewModel runs in
        // the meantime.
        com.lorrizo.app.presentation.viewmodel.home.ProfileViewModel viewModel = mViewModel;

        // 0x7 covers the friend count, the view model and full invalidation. Example: a friend
        // count update sets 0x1; 0x1 & 0x7 is 1, so this block runs, while 0x1 & 0x1e is 0 and the
        // name block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.friendCount
                    viewModelFriendCount = viewModel.getFriendCount();
                }
                // Observes the LiveData with the binding's lifecycle owner, dropping the previous
                // one when the view model changed.
                updateLiveDataRegistration(0, viewModelFriendCount);

                // With no view model the LiveData stays null, and setQuantity then receives null.
                if (viewModelFriendCount != null) {
                    // read viewModel.friendCount.getValue()
                    viewModelFriendCountGetValue = viewModelFriendCount.getValue();
                }
        }
        // 0x1e covers the view model, full invalidation, the first name and the last name.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                // Both names are registered together, since a change to either one recomputes the
                // joined text.
                updateLiveDataRegistration(1, viewModelFirstName);
                updateLiveDataRegistration(2, viewModelLastName);

                if (viewModelFirstName != null) {
                    // read viewModel.firstName.getValue()
                    viewModelFirstNameGetValue = viewModelFirstName.getValue();
                }
                if (viewModelLastName != null) {
                    // read viewModel.lastName.getValue()
                    viewModelLastNameGetValue = viewModelLastName.getValue();
                }
                // read (viewModel.firstName.getValue()) + (" ") + (viewModel.lastName.getValue())
                viewModelFirstNameJavaLangStringViewModelLastName = ((viewModelFirstNameGetValue) + (" ")) + (viewModelLastNameGetValue);
        }
        // Listeners are set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            // Pairs views with source ids: settings 1, avatar 2, friend count 3, invite friends 4,
            // chat 5. The constructor's invalidateAll sets 0x4, so the first pass attaches them.
            this.buttonChat.setOnClickListener(mCallback91);
            this.buttonInviteFriends.setOnClickListener(mCallback90);
            this.imageAvatar.setOnClickListener(mCallback88);
            this.imageSettings.setOnClickListener(mCallback87);
            this.textFriendCount.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setQuantity receives the raw String held by the LiveData, null included.
            com.lorrizo.app.presentation.util.BindingAdapters.setQuantity(this.textFriendCount, viewModelFriendCountGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Java concatenation writes a missing name as null: first name Ann with a null last
            // name gives Ann null, and with no view model both halves read null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, viewModelFirstNameJavaLangStringViewModelLastName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids follow the binding_N tags of the layout. A click with no view model is ignored.
        switch(sourceId) {
            // Source id 1 is imageSettings.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSettingsClicked();
                }
                break;
            }
            // Source id 2 is imageAvatar.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAvatarClicked();
                }
                break;
            }
            // Source id 3 is textFriendCount.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFriendsCountClicked();
                }
                break;
            }
            // Source id 4 is buttonInviteFriends.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onInviteFriendsClicked();
                }
                break;
            }
            // Source id 5 is buttonChat.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onChatClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.friendCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.firstName
        flag 4 (0x10L): viewModel.lastName
    flag mapping end*/
}
