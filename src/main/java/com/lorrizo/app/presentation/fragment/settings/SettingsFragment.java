/*
 * Top-level settings menu that turns click events from its view model into navigation calls on the
 * shared settings view model. Most rows forward directly. Logout first shows a confirmation dialog
 * whose listener comes from a restorer keyed by the dialog tag. Confirming clears the session
 * through this screen's view model and then navigates to login.
 */
package com.lorrizo.app.presentation.fragment.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorrizo.app.R;
import com.lorrizo.app.databinding.FragmentSettingsBinding;
import com.lorrizo.app.presentation.dialog.CommonDialogFactory;
import com.lorrizo.app.presentation.viewmodel.settings.SettingsSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.settings.SettingsViewModel;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.lorrizo.app.toolchain.dialog.CommonDialogListenerRestorer;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

public class SettingsFragment
        extends BaseFragment<SettingsViewModel, SettingsSharedViewModel, FragmentSettingsBinding> {

    private static final String TAG = SettingsFragment.class.getSimpleName();
    private static final String TAG_DIALOG_LOGOUT = "TAG_DIALOG_LOGOUT";
    /**
     * Confirming logout calls the view model's logout before navigating to login, so the session
     * is ended before the login screen appears.
     */
    private CommonDialogListenerRestorer mListenerRestorer = new CommonDialogListenerRestorer(this)
            .put(TAG_DIALOG_LOGOUT, new CommonDialog.OnClickListener() {
                @Override
                public void onButton1Clicked(Intent data) {
                    mViewModel.logout();
                    mSharedViewModel.navigateToLogin();
                }
            });

    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();

        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog is given the listener stored under the same tag it is shown with.
        mViewModel.getOnLogoutClicked().observe(getViewLifecycleOwner(), click -> CommonDialogFactory.showLogoutDialog(this,
                TAG_DIALOG_LOGOUT, mListenerRestorer.getOnClickListener(TAG_DIALOG_LOGOUT)));
        mViewModel.getOnChangePasswordClicked().observe(getViewLifecycleOwner(), click -> {
            // TODO navigate Change password
        });
        // Notifications are handled by opening the system's settings for the app rather than by a
        // screen of this module.
        mViewModel.getOnNotificationsClicked().observe(getViewLifecycleOwner(), click -> mSharedViewModel.navigateToAppSystemSettings());
        mViewModel.getOnFaqClicked().observe(getViewLifecycleOwner(), click -> mSharedViewModel.navigateToFaq());
        mViewModel.getOnTermsClicked().observe(getViewLifecycleOwner(), click -> mSharedViewModel.navigateToTerms());
        mViewModel.getOnPrivacyPolicyClicked().observe(getViewLifecycleOwner(), click -> mSharedViewModel.navigateToPrivacyPolicy());
        // Sending suggestions and reporting a problem both lead to the same chat destination.
        mViewModel.getOnSendSuggestionsClicked().observe(getViewLifecycleOwner(), click -> mSharedViewModel.navigateToChat());
        mViewModel.getOnReportProblemClicked().observe(getViewLifecycleOwner(), click -> mSharedViewModel.navigateToChat());
        mViewModel.getOnEditProfileClicked().observe(getViewLifecycleOwner(), click -> mSharedViewModel.navigateToEditProfile());
    }
}
