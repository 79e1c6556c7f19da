/*
 * Edit-profile screen that shows the user's current name and avatar, lets them pick a new photo,
 * and sends the edited values to be saved. The view model supplies the stored names and avatar
 * URL. The shared settings view model handles camera and gallery navigation and holds any locally
 * chosen avatar file. On save, the text typed in the fields and that file go to the view model.
 * Its progress messages drive the button spinner, and on success the screen closes after clearing
 * the avatar cache.
 */
package com.lorrizo.app.presentation.fragment.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.bumptech.glide.Glide;
import com.lorrizo.app.R;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.databinding.FragmentSettingsEditProfileBinding;
import com.lorrizo.app.presentation.dialog.CommonDialogFactory;
import com.lorrizo.app.presentation.util.CacheImagesUtil;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.presentation.viewmodel.settings.SettingsEditProfileViewModel;
import com.lorrizo.app.presentation.viewmodel.settings.SettingsSharedViewModel;
import com.lorrizo.app.toolchain.FileUtil;
import com.lorrizo.app.toolchain.GetAbbrUtil;
import com.lorrizo.app.toolchain.KeyboardUtil;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.lorrizo.app.toolchain.dialog.CommonDialogListenerRestorer;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import java.io.File;

public class SettingsEditProfileFragment
        extends BaseFragment<SettingsEditProfileViewModel, SettingsSharedViewModel, FragmentSettingsEditProfileBinding> {
    private static final String TAG = SettingsEditProfileFragment.class.getSimpleName();
    private static final String TAG_DIALOG_SELECT_AVATAR = "TAG_DIALOG_SELECT_AVATAR";

    /**
     * The select-avatar dialog is shown with the listener looked up here under the same tag.
     * Button 1 routes to taking a photo and button 2 to picking from the gallery; the shared view
     * model handles both.
     */
    private CommonDialogListenerRestorer mListenerRestorer = new CommonDialogListenerRestorer(this)
            .put(TAG_DIALOG_SELECT_AVATAR, new CommonDialog.OnClickListener() {
                @Override
                public void onButton1Clicked(Intent data) {
                    mSharedViewModel.navigateToTakePhoto();
                }

                @Override
                public void onButton2Clicked(Intent data) {
                    mSharedViewModel.navigateToSelectGalleryImage();
                }
            });

    public static SettingsEditProfileFragment newInstance() {
        Bundle args = new Bundle();

        SettingsEditProfileFragment fragment = new SettingsEditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_settings_edit_profile;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The avatar click event from the bound layout opens the choice dialog.
        mViewModel.getOnAvatarClicked().observe(getViewLifecycleOwner(), click -> CommonDialogFactory.showSelectAvatarDialog(this,
                TAG_DIALOG_SELECT_AVATAR, mListenerRestorer.getOnClickListener(TAG_DIALOG_SELECT_AVATAR)));
        // The names are read from the fields at click time, so unsaved typing is what gets saved.
        // The avatar is whatever file the shared view model holds at that moment, which may be
        // null.
        mViewModel.getOnSaveChangesClicked().observe(getViewLifecycleOwner(), click ->
                mViewModel.saveChanges(getEditTextValue(mBinding.editFirstName), getEditTextValue(mBinding.editLastName), mSharedViewModel.getAvatarFile().getValue()));

        // A server URL only paints the avatar while no valid local file is held. A refresh from
        // onResume therefore does not replace a photo the user has just picked.
        mViewModel.getAvatarUrl().observe(getViewLifecycleOwner(), url -> {
            if (!FileUtil.isFileValid(mSharedViewModel.getAvatarFile().getValue())) {
                setAvatarPicture(url);
            }
        });
        // A newly set local file always repaints the avatar, with no check against the URL.
        mSharedViewModel.getAvatarFile().observe(getViewLifecycleOwner(), this::setAvatarPicture);
        mViewModel.getFirstName().observe(getViewLifecycleOwner(), firstName -> mBinding.editFirstName.setText(firstName));
        mViewModel.getLastName().observe(getViewLifecycleOwner(), lastName -> mBinding.editLastName.setText(lastName));
        // Start shows the spinner; complete hides it and then branches on whether an error came
        // back.
        mViewModel.getUpdateProfileMessage().observe(getViewLifecycleOwner(), message -> {
            if (message.isStart()) {
                mBinding.progressButtonSignUp.showProgressBar(true);
            } else if (message.isComplete()) {
                mBinding.progressButtonSignUp.showProgressBar(false);
                if (message.getError() == null) {
                    // Only on success is the avatar cache directory deleted, before going back
                    // through the shared view model.
                    CacheImagesUtil.deleteAvatarCacheDir();
                    mSharedViewModel.onBackClicked();
                } else if (message.getError() instanceof RxResponseException) {
                    RxResponseException error = (RxResponseException) message.getError();
                    // A response error with code 200 shows its own message in a generic error
                    // dialog. Any other response code gets the server-error dialog, and errors
                    // that are not RxResponseException get the network-error dialog.
                    if (error.getCode() == 200){
                        CommonDialogFactory.showErrorDialog(this, null, null, error.getMessage());
                    }else {
                        CommonDialogFactory.showServerErrorDialog(this);
                    }
                } else {
                    CommonDialogFactory.showNetworkErrorDialog(this);
                }
            }
        });

        // The validity flags are inverted into each field's error state, so false marks the field.
        mViewModel.getIsValidFirstName().observe(getViewLifecycleOwner(), isValid -> mBinding.editFirstName.setError(!isValid));
        mViewModel.getIsValidLastName().observe(getViewLifecycleOwner(), isValid -> mBinding.editLastName.setError(!isValid));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The values are reloaded on every return to the foreground, which fires the name and URL
        // observers above again.
        mViewModel.updateValues();
    }

    @Override
    public void onPause() {
        super.onPause();

        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
    }

    /**
     * Draws the file with Glide, center-cropped, and hides the initials. A null file, a missing
     * path or a directory instead writes initials built from the repository's stored first and
     * last name.
     */
    private void setAvatarPicture(File pictureFile) {
        if (pictureFile != null && pictureFile.exists() && pictureFile.isFile()) {
            Glide.with(this)
                    .load(pictureFile).centerCrop()
                    .into(mBinding.imageAvatar);
            mBinding.textAbbrName.setVisibility(View.GONE);

        } else {
            mBinding.textAbbrName.setText(GetAbbrUtil.setAbbr(UserDataRepository.getInstance().getFirstName(), UserDataRepository.getInstance().getLastName()));
        }
    }

    /**
     * Same as the file variant, but for a URL. A null or empty URL falls back to the stored-name
     * initials.
     */
    private void setAvatarPicture(String url) {
        if (!TextUtils.isEmpty(url)) {
            PictureUtil.loadAvatarImage(url, getContext(), mBinding.imageAvatar);
            mBinding.textAbbrName.setVisibility(View.GONE);

        } else {
            mBinding.textAbbrName.setText(GetAbbrUtil.setAbbr(UserDataRepository.getInstance().getFirstName(), UserDataRepository.getInstance().getLastName()));
        }
    }

    /**
     * Returns null when the field has no Editable; otherwise returns its current text, which may
     * be empty.
     */
    @Nullable
    private String getEditTextValue(AppCompatEditText editText) {
        return (editText.getText() != null)
                ? editText.getText().toString()
                : null;
    }
}
