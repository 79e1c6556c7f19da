/*
 * Connects the login layout to a LoginViewModel through click listeners only; no view properties
 * are bound. The public constructor maps the inflated view tree into a seven-slot array. It passes
 * the email, password, progress bar and progress button slots to the parent and keeps three other
 * views itself. Each listener carries a source id and calls back into _internalCallbackOnClick,
 * which reads the current view model at click time and forwards the click. invalidateAll and
 * setViewModel set dirty bits under the object lock and request a rebind; executeBindings attaches
 * the listeners only when the 0x2 bit is set.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrizo.app.R;

/**
 * Acts as the target of its own click listeners: each OnClickListener built in the constructor
 * calls back here with its own source id.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sends the views with these ids to array slots 4 to 6, so the casts in the private
        // constructor depend on these slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_email, 4);
        sViewsWithIds.put(R.id.edit_password, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array. Slots 0 to 3 are filled from the views' binding
        // tags and slots 4 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are watched, which is why
        // onFieldChange returns false for every change.
        super(bindingComponent, root, 0
            , (com.lorrizo.app.presentation.view.EditTextWithErrorState) bindings[4]
            , (com.lorrizo.app.presentation.view.EditTextWithErrorState) bindings[5]
            , (com.lorrizo.app.presentation.view.ProgressBarWithColorFilter) bindings[6]
            , (com.lorrizo.app.presentation.view.ProgressButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each claimed view has its binding tag cleared once it has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.progressButtonLogin.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding from the root
        // return this object.
        setRootTag(root);
        // listeners
        mCallback14 = new com.lorrizo.app.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.lorrizo.app.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.lorrizo.app.generated.callback.OnClickListener(this, 2);
        // Sets the 0x2 bit so that the first executeBindings pass attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them, so a pending 0x1
                // bit is cleared. executeBindings only tests 0x2, so nothing it uses is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value and the 0x1 bit
            // from setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the view model variable, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing. An object of the
        // wrong type for id 2 fails the cast with a ClassCastException.
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.login.LoginViewModel ViewModel) {
        // Click handlers read this field directly, so a new view model receives the next click
        // without the listeners being attached again.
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
        // The flags are copied and cleared under the lock, so a change made while bindings run
        // sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component variables
        com.lorrizo.app.presentation.viewmodel.login.LoginViewModel viewModel = mViewModel;
        // Listeners are attached only on full invalidation. Swapping the view model sets just 0x1
        // and leaves the listeners as they are, because they look up mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback12);
            this.mboundView3.setOnClickListener(mCallback14);
            this.progressButtonLogin.setOnClickListener(mCallback13);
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
                com.lorrizo.app.presentation.viewmodel.login.LoginViewModel viewModel = mViewModel;



                // The view model is read into a local once, and the click is dropped if it is
                // null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.login.LoginViewModel viewModel = mViewModel;
                // editEmail
                com.lorrizo.app.presentation.view.EditTextWithErrorState editEmail = this.editEmail;
                // editPassword
                com.lorrizo.app.presentation.view.EditTextWithErrorState editPassword = this.editPassword;

                // Email and password are read as text at click time and passed on as strings. If
                // the view model, either field, or either field's text is null, the click is
                // ignored.
                if (viewModel != null && editEmail != null && editEmail.getText() != null
                        && editPassword != null && editPassword.getText() != null) {
                    viewModel.onLoginClicked(editEmail.getText().toString(), editPassword.getText().toString());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrizo.app.presentation.viewmodel.login.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onForgottenPasswordClicked();
                }
                break;
            }
        }
    }
}
