/*
 * Login screen that turns LoginViewModel events into UI. From onActivityCreated it observes each
 * of the view model's LiveData streams. The login and reset-password message streams toggle a
 * progress indicator. On completion they either move on (home through the shared view model, or
 * the new-password dialog) or pass the error to showError. Clicks in the forgotten-password dialog
 * reach resetPassword through mListenerRestorer, keyed by TAG_DIALOG_FORGOTTEN_PASSWORD. The
 * keyboard is shown for the email field on resume and hidden on pause.
 */
package com.lorrizo.app.presentation.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrizo.app.R;
import com.lorrizo.app.databinding.FragmentLoginBinding;
import com.lorrizo.app.presentation.dialog.CommonDialogFactory;
import com.lorrizo.app.presentation.viewmodel.login.LoginSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.login.LoginViewModel;
import com.lorrizo.app.toolchain.KeyboardUtil;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.lorrizo.app.toolchain.dialog.CommonDialogListenerRestorer;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import static com.lorrizo.app.presentation.UiConstants.TAG_DIALOG_FORGOTTEN_PASSWORD;

/**
 * Login with email and password. A forgotten password is reset for the email typed in the
 * forgotten-password dialog.
 */
public class LoginFragment extends BaseFragment<LoginViewModel,
                                                LoginSharedViewModel,
                                                FragmentLoginBinding> {

    /* Constants */

    private static final String TAG = LoginFragment.class.getSimpleName();

    /* Fields */

    /* Common Dialog Listeners */

    private CommonDialogListenerRestorer mListenerRestorer = new CommonDialogListenerRestorer(this)
            .put(TAG_DIALOG_FORGOTTEN_PASSWORD, new CommonDialog.OnClickListener() {

                // Button 2 is OK: the email typed in the dialog's first field is checked and, if
                // valid, gets a new password. Button 1 only cancels.
                @Override
                public void onButton2Clicked(Intent data) {
                    // A null result Intent passes a null email on to resetPassword instead of
                    // failing here.
                    mViewModel.resetPassword(data != null ?
                                             data.getStringExtra(CommonDialog.EXTRA_DIALOG_EDIT_VIEW_1_TEXT) : null);
                }
            });

    /* Methods */

    public static LoginFragment newInstance() {
        Bundle        args     = new Bundle();
        LoginFragment fragment = new LoginFragment();

        fragment.setArguments(args);

        return fragment;
    }

    /* Lifecycle */

    /* BaseFragment */

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_login;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        // Lets the layout's binding expressions read and call mViewModel.
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // and never touch a stale mBinding. The listener is fetched under the same tag the dialog
        // is shown with; the two tags must match for the click to reach the restorer's listener.
        mViewModel.getOnForgottenPasswordClicked()
                  .observe(getViewLifecycleOwner(),
                           data -> CommonDialogFactory.showForgotPasswordDialog(
                                   this,
                                   TAG_DIALOG_FORGOTTEN_PASSWORD,
                                   mListenerRestorer.getOnClickListener(TAG_DIALOG_FORGOTTEN_PASSWORD)));

        mViewModel.getLoginMessage()
                  .observe(getViewLifecycleOwner(),
                           rxMessage -> {
                               // Messages that are neither start nor complete are ignored; the
                               // button's spinner runs from start until completion, whatever the
                               // outcome.
                               if (rxMessage.isStart()) {
                                   mBinding.progressButtonLogin.showProgressBar(true);
                               } else if (rxMessage.isComplete()) {
                                   mBinding.progressButtonLogin.showProgressBar(false);

                                   // A completion without an error counts as success, and
                                   // navigation is left to the shared view model rather than done
                                   // from this fragment.
                                   if (rxMessage.getError() == null) {
                                       mSharedViewModel.navigateToHome();
                                   } else {
                                       showError(rxMessage.getError());
                                   }
                               }
                           });

        mViewModel.getResetPasswordMessage()
                  .observe(getViewLifecycleOwner(),
                           rxMessage -> {
                               if (rxMessage.isStart()) {
                                   // The reset uses the screen's separate progress bar, not the
                                   // login button, so the two operations show progress in
                                   // different places.
                                   mBinding.progressBar.setVisibility(View.VISIBLE);
                               } else if (rxMessage.isComplete()) {
                                   mBinding.progressBar.setVisibility(View.GONE);

                                   if (rxMessage.getError() == null) {
                                       // Shown with no tag and no listener, so this fragment
                                       // registers nothing for that dialog's buttons.
                                       CommonDialogFactory.showNewPasswordDialog(this, null, null);
                                   } else {
                                       showError(rxMessage.getError());
                                   }
                               }
                           });

        // setError takes an error flag, so validity is negated: false validity marks the field as
        // wrong, true clears it.
        mViewModel.getIsValidEmail()
                  .observe(getViewLifecycleOwner(),
                           isValid -> mBinding.editEmail.setError(!isValid));

        mViewModel.getIsValidPassword()
                  .observe(getViewLifecycleOwner(),
                           isValid -> mBinding.editPassword.setError(!isValid));

        // Only an invalid reset email reacts, with a format dialog; a valid one leaves the screen
        // unchanged.
        mViewModel.getIsValidResetPasswordEmail()
                  .observe(getViewLifecycleOwner(),
                           isValid -> {
                               if (!isValid) {
                                   CommonDialogFactory.showWrongEmailFormatDialog(this, null, null);
                               }
                           });
    }

    /* BaseFragment - Lifecycle */

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so focus and the keyboard return to the email field, for example
        // after coming back from another app.
        KeyboardUtil.showKeyboard(getContext(), mBinding.editEmail);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hidden on pause so the keyboard does not stay open over whatever covers this screen.
        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
    }

    /* Private Methods */

    /**
     * A response error with code 200 carries a message for the user, which is shown as is. Any
     * other code gets the generic server dialog. Errors that are not RxResponseException are
     * treated as network failures.
     */
    private void showError(Throwable throwable) {
        if (throwable instanceof RxResponseException) {
            RxResponseException error = (RxResponseException)throwable;
            if (error.getCode() == 200) {
                CommonDialogFactory.showErrorDialog(this,
                                                    null,
                                                    null,
                                                    error.getMessage());
            } else {
                CommonDialogFactory.showServerErrorDialog(this);
            }
        } else {
            CommonDialogFactory.showNetworkErrorDialog(this);
        }
    }
}
