/*
 * Connects click handling on the phone-number validation layout to a
 * SignUpValidatePhoneNumberViewModel. The constructor maps eight slots, creates five listeners
 * with source ids 1 to 5, and invalidates. The first executeBindings attaches them to the back
 * row, the terms row, the receive-code button, the country-code field and the privacy text. Clicks
 * return through _internalCallbackOnClick. Four of them are forwarded to the view model, and a tap
 * on the terms row becomes a click on the checkbox. mDirtyFlags is shared and locked on this.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

public class FragmentSignUpValidatePhoneNumberBindingImpl extends FragmentSignUpValidatePhoneNumberBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The checkbox and the phone number field carry ids but have no binding logic, so they
        // take the extra slots 6 and 7.
        sViewsWithIds.put(R.id.edit_national_phone_number, 6);
        sViewsWithIds.put(R.id.checkbox_terms, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentSignUpValidatePhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpValidatePhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so the local field count is 0 and onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (cn.refactor.library.SmoothCheckBox) bindings[7]
            , (com.lorrizo.app.presentation.view.EditTextWithErrorState) bindings[6]
            , (com.lorrizo.app.presentation.view.ProgressButton) bindings[5]
            , (com.lorrizo.app.presentation.view.EditTextWithErrorState) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // mboundView3 is the terms row. Its click, source 3, is turned into a click on
        // checkboxTerms.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.progressButtonReceiveCode.setTag(null);
        this.textPhoneCountryCode.setTag(null);
        this.textPrivacyAndTerms.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.lorrizo.app.generated.callback.OnClickListener(this, 5);
        mCallback54 = new com.lorrizo.app.generated.callback.OnClickListener(this, 3);
        mCallback55 = new com.lorrizo.app.generated.callback.OnClickListener(this, 4);
        mCallback52 = new com.lorrizo.app.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.lorrizo.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit, and it is the only bit executeBindings tests.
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
        // Variable id 2 is the viewModel slot. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.login.SignUpValidatePhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.login.SignUpValidatePhoneNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set, so changing the view model does not re-attach the listeners. They
            // read mViewModel when clicked.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock, so a change made during the
            // bind is kept for the next pass.
            mDirtyFlags = 0;
        }
        com.lorrizo.app.presentation.viewmodel.login.SignUpValidatePhoneNumberViewModel viewModel = mViewModel;
        // The listeners are attached only after construction or invalidateAll, not after
        // setViewModel.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback52);
            this.mboundView3.setOnClickListener(mCallback54);
            this.progressButtonReceiveCode.setOnClickListener(mCallback56);
            this.textPhoneCountryCode.setOnClickListener(mCallback53);
            this.textPrivacyAndTerms.setOnClickListener(mCallback55);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorrizo.app.presentation.viewmodel.login.SignUpValidatePhoneNumberViewModel viewModel = mViewModel;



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




                    viewModel.onPhoneCountryCodeClicked();
                }
                break;
            }
            // This branch ignores the view model, so tapping the terms row toggles the checkbox
            // through its own click handling even when no view model is set.
            case 3: {
                // checkboxTerms != null
                boolean viewModelJavaLangObjectNull1 = false;


                viewModelJavaLangObjectNull1 = (checkboxTerms) != (null);
                if (viewModelJavaLangObjectNull1) {


                        checkboxTerms.performClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 4, the privacy and terms text, reports to the view model. This
                    // differs from source 3, which only toggles the checkbox.
                    viewModel.onTermsClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 5 is the receive-code button. Like the other view-model branches, it
                    // does nothing while mViewModel is null.
                    viewModel.onReceiveCodeClicked();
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
