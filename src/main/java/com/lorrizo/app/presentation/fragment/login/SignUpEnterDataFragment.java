/*
 * Collects a new user's first name, last name, email, password and optional avatar, and submits
 * them with the phone details handed in through the fragment arguments. newInstance stores the
 * PhoneNumberData as a parcelable argument, and onActivityCreated reads it back before wiring the
 * LiveData observers, so the click and dialog handlers depend on that step having run. The view
 * model signals avatar clicks, sign-up clicks, per-field validity and the progress of the sign-up
 * request. The fragment answers by reading the edit texts, opening dialogs, or asking the shared
 * login view model to navigate. The avatar file is kept in the shared view model, and the preview
 * shows it once it points to an existing file.
 */
package com.lorrizo.app.presentation.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.bumptech.glide.Glide;
import com.lorrizo.app.R;
import com.lorrizo.app.databinding.FragmentSignUpEnterDataBinding;
import com.lorrizo.app.presentation.dialog.CommonDialogFactory;
import com.lorrizo.app.presentation.model.PhoneNumberData;
import com.lorrizo.app.presentation.util.CacheImagesUtil;
import com.lorrizo.app.presentation.viewmodel.login.LoginSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.login.SignUpEnterDataViewModel;
import com.lorrizo.app.toolchain.KeyboardUtil;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.lorrizo.app.toolchain.dialog.CommonDialogListenerRestorer;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import java.io.File;

public class SignUpEnterDataFragment extends BaseFragment<SignUpEnterDataViewModel,
                                                          LoginSharedViewModel,
                                                          FragmentSignUpEnterDataBinding> {

    /* Constants */

    private static final String TAG = SignUpEnterDataFragment.class.getSimpleName();

    /**
     * Dialog tags; each one is used both when showing a dialog and when looking up its listener in
     * mListenerRestorer, so the two uses must match.
     */
    private static final String TAG_DIALOG_SELECT_AVATAR      = "TAG_DIALOG_SELECT_AVATAR";
    private static final String TAG_DIALOG_SET_AVATAR_OPTIONS = "TAG_DIALOG_SET_AVATAR_OPTIONS";

    /**
     * Bundle key under which newInstance stores the phone data and onActivityCreated reads it
     * back.
     */
    private static final String ARGUMENT_PHONE_DATA = "ARGUMENT_PHONE_DATA";

    /* Fields */

    /* Common Dialog Listeners */

    private CommonDialogListenerRestorer mListenerRestorer = new CommonDialogListenerRestorer(this)
            .put(TAG_DIALOG_SELECT_AVATAR, new CommonDialog.OnClickListener() {

                // Avatar source dialog: the first button leads to taking a photo and the second to
                // picking a gallery image, both routed through the shared view model.
                @Override
                public void onButton1Clicked(Intent data) {
                    mSharedViewModel.navigateToTakePhoto();
                }

                @Override
                public void onButton2Clicked(Intent data) {
                    mSharedViewModel.navigateToSelectGalleryImage();
                }
            })
            .put(TAG_DIALOG_SET_AVATAR_OPTIONS, new CommonDialog.OnClickListener() {

                // Options dialog shown when the avatar is reported invalid; the first button
                // reopens the avatar source dialog with the listener registered under the same
                // tag.
                @Override
                public void onButton1Clicked(Intent data) {
                    CommonDialogFactory
                            .showSelectAvatarDialog(
                                    SignUpEnterDataFragment.this,
                                    TAG_DIALOG_SELECT_AVATAR,
                                    mListenerRestorer.getOnClickListener(TAG_DIALOG_SELECT_AVATAR));
                }

                // The second button submits the form anyway, passing null as the avatar and the
                // phone fields from phoneNumberData, which must already have been read in
                // onActivityCreated.
                @Override
                public void onButton2Clicked(Intent data) {
                    mViewModel.signUpWithoutAvatar(getEditTextValue(mBinding.editFirstName),
                                                   getEditTextValue(mBinding.editLastName),
                                                   getEditTextValue(mBinding.editEmail),
                                                   getEditTextValue(mBinding.editPassword),
                                                   null,
                                                   phoneNumberData.getPhoneCountryCode(),
                                                   phoneNumberData.getNationalPhoneNumber(),
                                                   phoneNumberData.getInternationalPhoneNumber(),
                                                   phoneNumberData.getISO2CountryCode());
                }
            });

    /**
     * Phone details from the previous step; null until onActivityCreated copies them from the
     * arguments, and stays null if no arguments were set.
     */
    private PhoneNumberData phoneNumberData;

    /* Methods */

    public static SignUpEnterDataFragment newInstance(PhoneNumberData phoneNumberData) {
        // The data travels in the arguments bundle rather than in a field, so Android keeps it
        // when the fragment is recreated from saved state.
        Bundle                 args     = new Bundle();
        SignUpEnterDataFragment fragment = new SignUpEnterDataFragment();

        args.putParcelable(ARGUMENT_PHONE_DATA, phoneNumberData);

        fragment.setArguments(args);

        return fragment;
    }

    /* Lifecycle */

    /* BaseFragment */

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sign_up_enter_data;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If no arguments were set, phoneNumberData keeps its null value.
        if (getArguments() != null) {
            phoneNumberData = getArguments().getParcelable(ARGUMENT_PHONE_DATA);
        }

        mViewModel.getOnAvatarClicked()
                  .observe(getViewLifecycleOwner(),
                           data -> CommonDialogFactory.showSelectAvatarDialog(
                                   this,
                                   TAG_DIALOG_SELECT_AVATAR,
                                   mListenerRestorer.getOnClickListener(TAG_DIALOG_SELECT_AVATAR)));

        // Sign-up reads the current text of each field at click time, together with whatever
        // avatar file the shared view model holds at that moment, which may be null.
        mViewModel.getOnSignUpClicked()
                  .observe(getViewLifecycleOwner(),
                           data -> mViewModel.signUp(getEditTextValue(mBinding.editFirstName),
                                                     getEditTextValue(mBinding.editLastName),
                                                     getEditTextValue(mBinding.editEmail),
                                                     getEditTextValue(mBinding.editPassword),
                                                     mSharedViewModel.getAvatarFile().getValue(),
                                                     phoneNumberData.getPhoneCountryCode(),
                                                     phoneNumberData.getNationalPhoneNumber(),
                                                     phoneNumberData.getInternationalPhoneNumber(),
                                                     phoneNumberData.getISO2CountryCode()));

        // Request progress: a start message turns the button spinner on, and a complete message
        // turns it off and then picks the next step from the error.
        mViewModel.getSignUpMessage()
                  .observe(getViewLifecycleOwner(),
                           rxMessage -> {
                               if (rxMessage.isStart()) {
                                   mBinding.progressButtonSignUp.showProgressBar(true);
                               } else if (rxMessage.isComplete()) {
                                   mBinding.progressButtonSignUp.showProgressBar(false);

                                   // Success clears the cached avatar images before going to the
                                   // home screen.
                                   if (rxMessage.getError() == null) {
                                       CacheImagesUtil.deleteAvatarCacheDir();
                                       mSharedViewModel.navigateToHome();
                                   } else if (rxMessage.getError() instanceof RxResponseException) {
                                       RxResponseException error = (RxResponseException)rxMessage.getError();
                                       // An RxResponseException with code 200 has its own message
                                       // shown in an error dialog; any other code gets the generic
                                       // server error dialog, and errors of any other type get the
                                       // network error dialog.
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
                           });

        // Each validity flag toggles the error state of its field: true clears it, false marks it.
        mViewModel.getIsValidFirstName()
                  .observe(getViewLifecycleOwner(),
                           isValid -> mBinding.editFirstName.setError(!isValid));

        mViewModel.getIsValidLastName()
                  .observe(getViewLifecycleOwner(),
                           isValid -> mBinding.editLastName.setError(!isValid));

        mViewModel.getIsValidEmail()
                  .observe(getViewLifecycleOwner(),
                           isValid -> mBinding.editEmail.setError(!isValid));

        mViewModel.getIsValidPassword()
                  .observe(getViewLifecycleOwner(),
                           isValid -> mBinding.editPassword.setError(!isValid));

        mViewModel.getIsValidAvatar()
                  .observe(getViewLifecycleOwner(),
                           isValid -> {
                               // An invalid avatar does not block sign-up outright; it opens the
                               // options dialog, whose buttons either choose an avatar or sign up
                               // without one.
                               if (!isValid) {
                                   CommonDialogFactory
                                           .showSetAvatarOptionsDialog(
                                                   SignUpEnterDataFragment.this,
                                                   mListenerRestorer.getOnClickListener(TAG_DIALOG_SET_AVATAR_OPTIONS));
                               }
                           });
        // Emits again whenever a new avatar file is stored in the shared view model, refreshing
        // the preview.
        mSharedViewModel.getAvatarFile()
                        .observe(getViewLifecycleOwner(), this::setAvatarPicture);
    }

    /* BaseFragment - Lifecycle */

    @Override
    public void onResume() {
        super.onResume();

        // Focuses the first name field with the keyboard each time the screen resumes; onPause
        // hides it again so it does not stay open over the next screen.
        KeyboardUtil.showKeyboard(getContext(), mBinding.editFirstName);
    }

    @Override
    public void onPause() {
        super.onPause();

        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
    }

    /* Private Methods */

    private void setAvatarPicture(File avatarFile) {
        // A null, missing or non-regular file leaves the preview untouched, so the add-avatar hint
        // stays visible.
        if ((avatarFile != null) &&
            avatarFile.exists() &&
            avatarFile.isFile()) {

            // Glide loads and center-crops the file into the avatar view; the add-avatar hint is
            // then hidden because a picture is present.
            Glide.with(this)
                 .load(avatarFile)
                 .centerCrop()
                 .into(mBinding.imageAvatar);

            mBinding.imageAddAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the field text, which may be an empty string, or null when the widget has no text
     * object; the view model receives either value unchanged.
     */
    private String getEditTextValue(AppCompatEditText editText) {
        String value = null;
        if (editText.getText() != null) {
            value = editText.getText().toString();
        }

        return value;
    }
}
