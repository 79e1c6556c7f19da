/*
 * Connects the ten settings entries to SettingsViewModel through one click dispatcher. The
 * constructor maps the layout's tagged views into an eleven-slot array, gives ten of them to the
 * base class, creates ten OnClickListener objects numbered 1 to 10 that call back into
 * _internalCallbackOnClick, and then calls invalidateAll. invalidateAll sets bit 0x2 and requests
 * a rebind, and the next executeBindings sees that bit and attaches each listener to its view. A
 * click reads mViewModel at that moment, so replacing the view model takes effect without a
 * rebind. mDirtyFlags is the state shared between these steps, and it is read and written under
 * the instance lock.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the settings menu. Each of the ten entries forwards its click to the view model, which
 * raises the event the fragment observes.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no included layout here.
        sIncludes = null;
        // No view is located by id alone; every slot comes from a binding tag in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    /**
     * Each listener carries the source id given in the constructor: mCallback99 has id 1 and
     * mCallback108 has id 10, so each field's suffix is its id plus 98.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree and fills an array indexed by each view's tag number, with
     * slot 0 holding the ScrollView root.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot used (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout's tag numbers, not the alphabetical parameter list. textBack is
        // slot 1, textEditProfile 2, textChangePassword 3 and textLogout 10. The 0 means no
        // observable field is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags the layout used to mark these views for mapping.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textBack.setTag(null);
        this.textChangePassword.setTag(null);
        this.textEditProfile.setTag(null);
        this.textFaq.setTag(null);
        this.textLogout.setTag(null);
        this.textNotifications.setTag(null);
        this.textPrivacyPolicy.setTag(null);
        this.textReportProblem.setTag(null);
        this.textSendSuggestions.setTag(null);
        this.textTerms.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // listeners
        mCallback99 = new com.lorrizo.app.generated.callback.OnClickListener(this, 1);
        // The id, not the view, chooses the case in _internalCallbackOnClick. Id 2 is attached to
        // textEditProfile in executeBindings and leads to onEditProfileClicked.
        mCallback100 = new com.lorrizo.app.generated.callback.OnClickListener(this, 2);
        mCallback101 = new com.lorrizo.app.generated.callback.OnClickListener(this, 3);
        mCallback102 = new com.lorrizo.app.generated.callback.OnClickListener(this, 4);
        mCallback103 = new com.lorrizo.app.generated.callback.OnClickListener(this, 5);
        mCallback104 = new com.lorrizo.app.generated.callback.OnClickListener(this, 6);
        mCallback105 = new com.lorrizo.app.generated.callback.OnClickListener(this, 7);
        mCallback106 = new com.lorrizo.app.generated.callback.OnClickListener(this, 8);
        mCallback107 = new com.lorrizo.app.generated.callback.OnClickListener(this, 9);
        // Id 10 is attached to textLogout and leads to onLogoutClicked.
        mCallback108 = new com.lorrizo.app.generated.callback.OnClickListener(this, 10);
        // Marks everything dirty, so the first executeBindings installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed, so a pending 0x1 from setViewModel is
                // dropped. That loses nothing, because executeBindings only tests 0x2. The field
                // starts as all ones, and this call narrows it to 0x2.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it, so several changes before
        // the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. After setViewModel sets 0x1, this returns true
            // until the next executeBindings clears the field, even though that pass changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 2, so a caller can tell this layout has no such
        // variable. A value of the wrong type for id 2 fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        // Variable id 2 is the view model, the same id passed to notifyPropertyChanged.
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel ViewModel) {
        // The field is written before the notification, so a callback told of change 2 reads the
        // new value through getViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No binding reads this bit: the listeners fetch mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The pass this requests sees only 0x1, so no listener is attached again.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so there is never a change to report and no rebind is
        // triggered from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so a setViewModel that runs
        // during this pass sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel viewModel = mViewModel;
        // Listeners are set only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            // Views and listeners are paired by source id, not by field order: textChangePassword
            // gets id 3 and textNotifications gets id 4. Adding or moving an entry means keeping
            // this pairing, the constructor ids and the switch cases in step.
            this.textBack.setOnClickListener(mCallback99);
            this.textChangePassword.setOnClickListener(mCallback101);
            this.textEditProfile.setOnClickListener(mCallback100);
            this.textFaq.setOnClickListener(mCallback103);
            this.textLogout.setOnClickListener(mCallback108);
            this.textNotifications.setOnClickListener(mCallback102);
            this.textPrivacyPolicy.setOnClickListener(mCallback105);
            this.textReportProblem.setOnClickListener(mCallback107);
            this.textSendSuggestions.setOnClickListener(mCallback106);
            this.textTerms.setOnClickListener(mCallback104);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids follow the binding_N tags of the layout. A click with no view model is ignored.
        switch(sourceId) {
            // Id 1 comes from textBack through mCallback99.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The null check and the call use the same local copy, so a setViewModel(null)
                // from another thread after this check still leaves a non-null target for this
                // click.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBackClicked();
                }
                break;
            }
            // Id 2 comes from textEditProfile through mCallback100.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEditProfileClicked();
                }
                break;
            }
            // Id 3 comes from textChangePassword through mCallback101.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onChangePasswordClicked();
                }
                break;
            }
            // Id 4 comes from textNotifications through mCallback102.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNotificationsClicked();
                }
                break;
            }
            // Id 5 comes from textFaq through mCallback103.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFaqClicked();
                }
                break;
            }
            // Id 6 comes from textTerms through mCallback104.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTermsClicked();
                }
                break;
            }
            // Id 7 comes from textPrivacyPolicy through mCallback105.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPrivacyPolicyClicked();
                }
                break;
            }
            // Id 8 comes from textSendSuggestions through mCallback106.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSendSuggestionsClicked();
                }
                break;
            }
            // Id 9 comes from textReportProblem through mCallback107.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onReportProblemClicked();
                }
                break;
            }
            // Id 10 comes from textLogout through mCallback108. An id outside 1 to 10 matches no
            // case, and that click does nothing.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLogoutClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
