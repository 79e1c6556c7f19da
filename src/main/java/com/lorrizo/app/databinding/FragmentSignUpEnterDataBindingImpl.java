/*
 * Connects the sign-up data-entry layout to a SignUpEnterDataViewModel by attaching click
 * listeners to four of its views. The constructor maps the view tree into a ten-slot array and
 * passes the typed views to the parent binding. It then creates four listener objects, each tagged
 * with a source id, and calls invalidateAll. The next executeBindings sees the full-invalidation
 * flag and attaches the listeners. Each click comes back through _internalCallbackOnClick, which
 * reads the current view model and dispatches on the source id. setViewModel and executeBindings
 * share mDirtyFlags, and every access to it locks on this.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

public class FragmentSignUpEnterDataBindingImpl extends FragmentSignUpEnterDataBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding logic get array slots 5 to 9. Slots 0 to 4 hold the
        // views whose tags the constructor clears below.
        sViewsWithIds.put(R.id.image_wave, 5);
        sViewsWithIds.put(R.id.edit_first_name, 6);
        sViewsWithIds.put(R.id.edit_last_name, 7);
        sViewsWithIds.put(R.id.edit_email, 8);
        sViewsWithIds.put(R.id.edit_password, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentSignUpEnterDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 must exceed the highest slot used, which is 9 (edit_password).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpEnterDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.lorrizo.app.presentation.view.EditTextWithErrorState) bindings[8]
            , (com.lorrizo.app.presentation.view.EditTextWithErrorState) bindings[6]
            , (com.lorrizo.app.presentation.view.EditTextWithErrorState) bindings[7]
            , (com.lorrizo.app.presentation.view.EditTextWithErrorState) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.lorrizo.app.presentation.view.ProgressButton) bindings[4]
            );
        this.imageAddAvatar.setTag(null);
        this.imageAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressButtonSignUp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.lorrizo.app.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.lorrizo.app.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.lorrizo.app.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.lorrizo.app.generated.callback.OnClickListener(this, 1);
        // Without this call mDirtyFlags would stay -1 but no rebind would be requested, so the
        // listeners would not be attached until something else triggered a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is assigned rather than ORed, so a pending 0x1 is dropped. No work is lost,
            // because executeBindings only tests 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1, so this reports pending work before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the viewModel slot, the same id later passed to notifyPropertyChanged.
        // Any other id leaves all state untouched and returns false.
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.login.SignUpEnterDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.login.SignUpEnterDataViewModel ViewModel) {
        // Only flag 0x1 is set, and executeBindings never reads it. The listeners look up
        // mViewModel at click time, so swapping the view model needs no re-attachment.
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
        // The flags are read and cleared under the lock, so a change made during the bind sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrizo.app.presentation.viewmodel.login.SignUpEnterDataViewModel viewModel = mViewModel;
        // The listeners are attached only on full invalidation. For example, after setViewModel
        // alone dirtyFlags is 0x1, 0x1 & 0x2 is 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageAddAvatar.setOnClickListener(mCallback10);
            this.imageAvatar.setOnClickListener(mCallback9);
            this.mboundView1.setOnClickListener(mCallback8);
            this.progressButtonSignUp.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorrizo.app.presentation.viewmodel.login.SignUpEnterDataViewModel viewModel = mViewModel;



        // With no view model set, every branch is a no-op. Source 1 is the mboundView1 row. Source
        // 2 (imageAvatar) and source 3 (imageAddAvatar) both call onAvatarClicked. Source 4 is the
        // sign-up button.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAvatarClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAvatarClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSignUpClicked();
                }
                break;
            }
        }
    }

    // flag mapping
        // flag 0 (0x1L): viewModel
        // flag 1 (0x2L): null
    // flag mapping end

}
