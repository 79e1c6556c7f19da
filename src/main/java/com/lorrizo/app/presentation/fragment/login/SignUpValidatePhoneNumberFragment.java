/*
 * First sign-up step: the user picks a country code, enters a national phone number, accepts the
 * terms and asks for a code. The selected country lives in the shared login view model and is
 * shown here with a leading plus. The phone number check runs in this fragment's view model, and
 * its progress messages drive the button spinner and decide between moving on and showing an error
 * dialog. Dialog listeners are kept in mListenerRestorer under the same tags passed to each show
 * call. The privacy and terms text is formatted by the view model once the views exist, and made
 * link-clickable on each resume.
 */
package com.lorrizo.app.presentation.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.annotation.Nullable;

import com.lorrizo.app.R;
import com.lorrizo.app.databinding.FragmentSignUpValidatePhoneNumberBinding;
import com.lorrizo.app.presentation.dialog.CommonDialogFactory;
import com.lorrizo.app.presentation.viewmodel.login.LoginSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.login.SignUpValidatePhoneNumberViewModel;
import com.lorrizo.app.toolchain.KeyboardUtil;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.lorrizo.app.toolchain.dialog.CommonDialogListenerRestorer;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

public class SignUpValidatePhoneNumberFragment extends BaseFragment<SignUpValidatePhoneNumberViewModel,
                                                                    LoginSharedViewModel,
                                                                    FragmentSignUpValidatePhoneNumberBinding> {

    /* Constants */

    private static final String TAG = SignUpValidatePhoneNumberFragment.class.getSimpleName();

    /**
     * Tags that pair each dialog with its listener in mListenerRestorer.
     */
    private static final String TAG_DIALOG_READ_TERMS_DIALOG              = "TAG_DIALOG_READ_TERMS_DIALOG";
    private static final String TAG_DIALOG_NOT_VALID_PHONE_NUMBER_DIALOG  = "TAG_DIALOG_NOT_VALID_PHONE_NUMBER_DIALOG";

    /* Fields */

    /* Common Dialog Listeners */

    private CommonDialogListenerRestorer mListenerRestorer = new CommonDialogListenerRestorer(this)
            .put(TAG_DIALOG_READ_TERMS_DIALOG, new CommonDialog.OnClickListener() {

                // Read-terms dialog: the first button opens the privacy policy, the second the
                // terms.
                @Override
                public void onButton1Clicked(Intent data) {
                    mSharedViewModel.navigateToPrivacyPolicy();
                }

                @Override
                public void onButton2Clicked(Intent data) {
                    mSharedViewModel.navigateToTerms();
                }
            })
            .put(TAG_DIALOG_NOT_VALID_PHONE_NUMBER_DIALOG, new CommonDialog.OnClickListener() {

                // Only the second button of the invalid-number dialog has an action here, opening
                // the send-question screen.
                @Override
                public void onButton2Clicked(Intent data) {
                    mSharedViewModel.navigateToSendQuestion();
                }
            });

    /* Methods */

    public static SignUpValidatePhoneNumberFragment newInstance() {

        // No arguments are needed, but an empty bundle is still attached.
        Bundle                             args     = new Bundle();
        SignUpValidatePhoneNumberFragment fragment = new SignUpValidatePhoneNumberFragment();

        fragment.setArguments(args);

        return fragment;
    }

    /* Lifecycle */

    /* BaseFragment */

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sign_up_validate_phone_number;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the bound text view, so it runs here after the binding exists.
        mViewModel.setFormattedText(mBinding.textPrivacyAndTerms);

        mViewModel.getOnPhoneCountryCodeClicked()
                  .observe(getViewLifecycleOwner(),
                           data -> {
                               // Setting validity to true clears the error marks on both phone
                               // fields before leaving, and because the value is true no
                               // invalid-number dialog opens.
                               mViewModel.getIsValidPhoneNumber().setValue(true);
                               mSharedViewModel.navigateToSignUpSelectCountry();
                           });
        mViewModel.getOnReceiveCodeClicked()
                  .observe(getViewLifecycleOwner(),
                           data -> {
                               // The keyboard is hidden first so it does not cover the dialog or
                               // the progress button.
                               KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());

                               // The terms box must be checked before validation runs; otherwise
                               // only the not-approved dialog is shown and no request starts.
                               if (!mBinding.checkboxTerms.isChecked()) {
                                   CommonDialogFactory.showNotApprovedTermsDialog(this, null, null);
                               } else {
                                   String nationalPhoneNumber = mBinding.editNationalPhoneNumber.getText() != null ?
                                                                mBinding.editNationalPhoneNumber.getText().toString() : null;
                                   // The country comes from the shared selection and is null if
                                   // none was picked yet; the number is null only when the field
                                   // has no text object.
                                   mViewModel.validatePhoneNumber(mSharedViewModel.getSelectedCountryCodesInfo().getValue(),
                                                                  nationalPhoneNumber);
                               }
                           });
        mViewModel.getOnTermsClicked()
                  .observe(getViewLifecycleOwner(),
                                data -> {
                                    CommonDialogFactory
                                            .showReadTermsDialog(
                                                    this,
                                                    TAG_DIALOG_READ_TERMS_DIALOG,
                                                    mListenerRestorer.getOnClickListener(TAG_DIALOG_READ_TERMS_DIALOG));
                                });

        mViewModel.getValidatePhoneNumberMessage()
                  .observe(getViewLifecycleOwner(),
                           rxMessage -> {
                               if (rxMessage.isStart()) {
                                   mBinding.progressButtonReceiveCode.showProgressBar(true);
                               } else if (rxMessage.isComplete()) {
                                   mBinding.progressButtonReceiveCode.showProgressBar(false);

                                   // On success the screen moves on only if the view model
                                   // produced phone data, and passes that data to the enter-data
                                   // screen.
                                   if (rxMessage.getError() == null) {
                                       if (mViewModel.getPhoneNumberData().getValue() != null) {
                                           mSharedViewModel
                                                   .navigateToSignUpEnterData(mViewModel.getPhoneNumberData().getValue());
                                       }
                                   } else if (rxMessage.getError() instanceof RxResponseException) {
                                       RxResponseException error = (RxResponseException)rxMessage.getError();
                                       // A response error with code 200 shows its own message in
                                       // the invalid-number dialog; other codes fall back to the
                                       // server error dialog, and errors of other types to the
                                       // network error dialog.
                                       if (error.getCode() == 200) {
                                           CommonDialogFactory
                                                   .showErrorNotValidPhoneNumberDialog(
                                                           this,
                                                           TAG_DIALOG_NOT_VALID_PHONE_NUMBER_DIALOG,
                                                           mListenerRestorer.getOnClickListener(TAG_DIALOG_NOT_VALID_PHONE_NUMBER_DIALOG),
                                                           error.getMessage());
                                       } else {
                                           CommonDialogFactory.showServerErrorDialog(this);
                                       }
                                   } else {
                                       CommonDialogFactory.showNetworkErrorDialog(this);
                                   }
                               }
                           });

        mViewModel.getIsValidPhoneNumber()
                  .observe(getViewLifecycleOwner(),
                           isValid -> {
                               // The number field and the country code label share one validity
                               // flag, so they are marked or cleared together; a false value also
                               // opens the invalid-number dialog with the local error message.
                               mBinding.editNationalPhoneNumber.setError(!isValid);
                               mBinding.textPhoneCountryCode.setError(!isValid);

                               if (!isValid) {
                                   CommonDialogFactory
                                           .showErrorNotValidPhoneNumberDialog(
                                                   this,
                                                   TAG_DIALOG_NOT_VALID_PHONE_NUMBER_DIALOG,
                                                   mListenerRestorer.getOnClickListener(TAG_DIALOG_NOT_VALID_PHONE_NUMBER_DIALOG),
                                                   getString(R.string.dialog_error_phone_number_message));
                               }
                           });

        mSharedViewModel.getSelectedCountryCodesInfo()
                        .observe(getViewLifecycleOwner(),
                                countryCodesInfo -> {
                                    // Prefixes a plus to the country's phone code; for example, a
                                    // code of 34 is shown as "+34".
                                    String countryCode = "+" + countryCodesInfo.getPhoneCountryCode();
                                    mBinding.textPhoneCountryCode.setText(countryCode);
                                });
    }

    /* BaseFragment - Lifecycle */

    @Override
    public void onResume() {
        super.onResume();

        KeyboardUtil.showKeyboard(getContext(), mBinding.editNationalPhoneNumber);

        // LinkMovementMethod makes the links inside the privacy and terms text respond to taps.
        mBinding.textPrivacyAndTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard when leaving so it does not stay open over the next screen.
        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
    }
}
