/*
 * Hosts the login and sign-up screens as swapped fragments and carries out the navigation and
 * image actions that LoginSharedViewModel requests. onCreate subscribes to the view model's
 * navigation streams, and each one either shows a fragment, opens a URL or mail app, starts the
 * camera or gallery, or moves to HomeActivity. An avatar travels from camera or gallery into
 * onActivityResult, then through cropImage into the cropper, and the cropped file is posted to
 * getAvatarFile. Each storage step first checks read permission and otherwise asks through
 * EasyPermissions, which reruns the annotated method once access is granted. The target files
 * survive recreation through onSaveInstanceState and onCreate.
 */
package com.lorrizo.app.presentation.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorrizo.app.R;
import com.lorrizo.app.databinding.ActivityLoginBinding;
import com.lorrizo.app.presentation.fragment.login.LoginFragment;
import com.lorrizo.app.presentation.fragment.login.OnboardingFragment;
import com.lorrizo.app.presentation.fragment.login.SignUpEnterDataFragment;
import com.lorrizo.app.presentation.fragment.login.SignUpSelectCountryFragment;
import com.lorrizo.app.presentation.fragment.login.SignUpValidatePhoneNumberFragment;
import com.lorrizo.app.presentation.util.CropImageUtil;
import com.lorrizo.app.presentation.util.SelectGalleryImageUtil;
import com.lorrizo.app.presentation.util.TakePhotoUtil;
import com.lorrizo.app.presentation.util.UrlLauncher;
import com.lorrizo.app.presentation.viewmodel.login.LoginSharedViewModel;
import com.lorrizo.app.toolchain.WLog;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragmentActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import static com.lorrizo.app.presentation.UiConstants.BUNDLE_TARGET_CROP_IMAGE_FILE;
import static com.lorrizo.app.presentation.UiConstants.BUNDLE_TARGET_TAKE_PHOTO_FILE;
import static com.lorrizo.app.presentation.UiConstants.EXTRA_HAS_INVITE_TO_ALBUM;
import static com.lorrizo.app.presentation.UiConstants.REQUEST_PERMISSION_READ_CONTACTS;
import static com.lorrizo.app.presentation.UiConstants.REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_CROP_IMAGE;
import static com.lorrizo.app.presentation.UiConstants.REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_SELECT_GALLERY_IMAGE;
import static com.lorrizo.app.presentation.UiConstants.REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_TAKE_PHOTO;
import static com.lorrizo.app.presentation.UiConstants.REQUEST_SELECT_IMAGE;
import static com.lorrizo.app.presentation.UiConstants.REQUEST_TAKE_PHOTO;

/**
 * Implements PermissionCallbacks so EasyPermissions can report denials here and call the
 * AfterPermissionGranted methods on this instance.
 */
public class LoginActivity extends BaseFragmentActivity<LoginSharedViewModel, ActivityLoginBinding> implements EasyPermissions.PermissionCallbacks {

    private final static String TAG = LoginActivity.class.getSimpleName();

    /**
     * File the camera is told to write into, created by TakePhotoUtil before launch. It is deleted
     * once the crop has finished or the capture was cancelled.
     */
    private File mTargetTakePhotoFile;
    /**
     * Output file of the cropper. On success it is handed to the view model and kept; on cancel or
     * error it is deleted and cleared.
     */
    private File mTargetCropImageFile;

    /**
     * Image waiting to be cropped while the storage permission is requested.
     */
    private Uri mPendingCropImageUri;

    // ---------------------
    // Base implementation
    // ---------------------

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restoring these matters because the camera or cropper can run while this activity is
        // destroyed and recreated. Without it the result would meet a null file, and isFileValid
        // would make it be ignored.
        if (savedInstanceState != null) {
            mTargetTakePhotoFile = (File) savedInstanceState.getSerializable(BUNDLE_TARGET_TAKE_PHOTO_FILE);
            mTargetCropImageFile = (File) savedInstanceState.getSerializable(BUNDLE_TARGET_CROP_IMAGE_FILE);
        }

        mSharedViewModel.getNavigateToHome().observe(this, event -> {
            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);

            // An invite code given to this activity is carried on to HomeActivity so it is not
            // lost by logging in. A null extra means there is none, and nothing is added.
            String inviteCode = getIntent().getStringExtra(EXTRA_HAS_INVITE_TO_ALBUM);
            if (inviteCode != null) {
                intent.putExtra(EXTRA_HAS_INVITE_TO_ALBUM, inviteCode);
            }

            // CLEAR_TOP removes any activities above an existing HomeActivity, and finish() drops
            // this login screen, so Back does not return to login.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        mSharedViewModel.getNavigateToLogin().observe(this, event -> replaceOrShowFragmentWithAnim(LoginFragment.newInstance(), true));

        mSharedViewModel.getNavigateToSignUpValidatePhoneNumber().observe(this, event -> replaceOrShowFragmentWithAnim(SignUpValidatePhoneNumberFragment.newInstance(), true));

        mSharedViewModel.getNavigateToSignUpSelectCountry().observe(this, event -> replaceOrShowFragmentWithAnim(SignUpSelectCountryFragment.newInstance(), true));

        // Unlike the other streams, this one carries the phone number data, which becomes the
        // argument of the enter-data fragment.
        mSharedViewModel.getNavigateToSignUpEnterData().observe(this, phoneNumberData -> replaceOrShowFragmentWithAnim(SignUpEnterDataFragment.newInstance(phoneNumberData), true));

        mSharedViewModel.getNavigateToTerms().observe(this, event -> UrlLauncher.launchUrl(LoginActivity.this, getString(R.string.url_terms_of_use)));

        mSharedViewModel.getNavigateToPrivacyPolicy().observe(this, event -> UrlLauncher.launchUrl(LoginActivity.this, getString(R.string.url_privacy_policy)));

        mSharedViewModel.getNavigateToTakePhoto().observe(this, event -> takePhoto());

        mSharedViewModel.getNavigateToSelectGalleryImage().observe(this, event -> selectGalleryImage());

        mSharedViewModel.getNavigateToSendQuestion().observe(this, event -> {
            // ACTION_SENDTO with a mailto Uri limits the choice to email apps. If none is
            // installed, the ActivityNotFoundException is caught and nothing is shown, including
            // the transition.
            Intent sendMailIntent = new Intent(Intent.ACTION_SENDTO);
            sendMailIntent.setData(Uri.parse("mailto:" + getString(R.string.support_lorrizo_mail)));
            try {
                startActivity(sendMailIntent);
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.hold);
            } catch (ActivityNotFoundException e) {
            }
        });

    }

    @Override
    protected int getContainerViewId() {
        return R.id.fragment_container;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected Fragment getStartFragmentInstance() {
        return OnboardingFragment.newInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Plays the slide-down exit for every returning result, matching the bottom slide used
        // when the external screens open.
        overridePendingTransition(R.anim.hold, R.anim.exit_to_bottom);

        switch (requestCode) {

            case UCrop.REQUEST_CROP: {

                // The source photo is no longer needed once the cropper returns, whatever the
                // outcome. After a gallery pick this field is normally null, so nothing is
                // deleted.
                if (isFileValid(mTargetTakePhotoFile)) {
                    mTargetTakePhotoFile.delete();
                    mTargetTakePhotoFile = null;
                }

                if (resultCode == RESULT_OK) {

                    if (isFileValid(mTargetCropImageFile)) {
                        // The field keeps pointing at the cropped file after it is posted, so a
                        // later recreation saves it again.
                        mSharedViewModel.getAvatarFile().setValue(mTargetCropImageFile);
                    }

                } else {
                    if (isFileValid(mTargetCropImageFile)) {
                        mTargetCropImageFile.delete();
                        mTargetCropImageFile = null;
                    }

                    // Only UCrop.RESULT_ERROR with data is logged. A plain cancel, such as
                    // RESULT_CANCELED, just deletes the crop file.
                    if (data != null && resultCode == UCrop.RESULT_ERROR) {
                        Throwable cropError = UCrop.getError(data);
                        if (cropError != null) {
                            WLog.e(TAG, cropError);
                        }
                    }
                }

                break;
            }

            case REQUEST_SELECT_IMAGE: {
                // The gallery reports the chosen image as the intent's data Uri. A missing intent
                // or null Uri is ignored.
                if (resultCode == RESULT_OK && data != null) {
                    Uri selectedImageUri = data.getData();
                    if (selectedImageUri != null) {
                        cropImage(selectedImageUri);
                    }
                }

                break;
            }

            case REQUEST_TAKE_PHOTO: {
                // The camera wrote into the prepared file, so the result intent is not read and
                // the file itself is cropped via a file Uri. On cancel the file, possibly empty,
                // is removed.
                if (resultCode == RESULT_OK) {

                    if (isFileValid(mTargetTakePhotoFile)) {
                        cropImage(Uri.fromFile(mTargetTakePhotoFile));
                    }

                } else {
                    if (isFileValid(mTargetTakePhotoFile)) {
                        mTargetTakePhotoFile.delete();
                        mTargetTakePhotoFile = null;
                    }
                }

                break;
            }

            default: // Nothing
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because granted requests resume through the annotated methods instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Handle permission denial.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Reached only after a "don't ask again" denial. The three storage codes then offer a
            // dialog leading to the app settings. An ordinary denial does nothing, and a pending
            // crop Uri stays stored.
            switch (requestCode) {

                case REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_TAKE_PHOTO:
                case REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_SELECT_GALLERY_IMAGE:
                case REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_CROP_IMAGE: {

                    new AppSettingsDialog.Builder(this)
                            .setTitle(R.string.all_permission_title_on_permanently_denied)
                            .setRationale(R.string.all_permission_rationale_on_permanently_denied)
                            .setPositiveButton(R.string.all_dialog_button_ok)
                            .setNegativeButton(R.string.all_dialog_button_cancel)
                            .setThemeResId(R.style.EasyPermissionsCustom)
                            .build()
                            .show();

                    break;
                }

                default: // Nothing
            }

        }

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // File is Serializable, so the paths survive recreation. Null values are stored as they
        // are and restore as null.
        outState.putSerializable(BUNDLE_TARGET_TAKE_PHOTO_FILE, mTargetTakePhotoFile);
        outState.putSerializable(BUNDLE_TARGET_CROP_IMAGE_FILE, mTargetCropImageFile);
    }

    // -----------------
    // Private methods
    // -----------------

    private void requestPermissions(int requestCode, @NonNull String... perms) {
        int rationaleResId;
        // The rationale text depends on the request code. READ_CONTACTS gets its own message, and
        // every other code shares the generic one.
        switch (requestCode) {

            case REQUEST_PERMISSION_READ_CONTACTS: {

                rationaleResId = R.string.contacts_permission_rationale_on_first_time_denied;

                break;
            }

            default: {

                rationaleResId = R.string.all_permission_rationale_on_first_time_denied;
            }

        }
        // EasyPermissions shows this rationale before asking again when the user has denied once.
        // The request code it carries decides which annotated method reruns after a grant.
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(LoginActivity.this, requestCode, perms)
                .setRationale(rationaleResId)
                .setPositiveButtonText(R.string.all_dialog_button_ok)
                .setNegativeButtonText(R.string.all_dialog_button_cancel)
                .setTheme(R.style.EasyPermissionsCustom)
                .build());
    }

    /**
     * Runs from the observer and again from EasyPermissions after code 1 is granted. The returned
     * file is kept so that the REQUEST_TAKE_PHOTO branch knows where the photo went.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_TAKE_PHOTO)
    private void takePhoto() {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (EasyPermissions.hasPermissions(this, permission)) {
            mTargetTakePhotoFile = TakePhotoUtil.startTakeAvatarActivity(LoginActivity.this, REQUEST_TAKE_PHOTO);

        } else {
            requestPermissions(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_TAKE_PHOTO, permission);
        }
    }

    /**
     * Rerun after code 2 is granted. No file is kept here, because the gallery returns a Uri.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_SELECT_GALLERY_IMAGE)
    private void selectGalleryImage() {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (EasyPermissions.hasPermissions(this, permission)) {
            SelectGalleryImageUtil.startSelectImageFromGalleryActivity(LoginActivity.this, REQUEST_SELECT_IMAGE);

        } else {
            requestPermissions(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_SELECT_GALLERY_IMAGE, permission);
        }
    }

    /**
     * Reached only through the annotation after code 3 is granted. Clearing the pending Uri before
     * cropping prevents a second grant callback from starting the same crop twice.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_CROP_IMAGE)
    private void resumeCropImage() {
        if (mPendingCropImageUri != null) {
            Uri imageUri = mPendingCropImageUri;
            mPendingCropImageUri = null;
            cropImage(imageUri);
        }
    }

    /**
     * For example, a gallery pick without permission stores the Uri and requests code 3. The grant
     * leads to resumeCropImage, then back here, where the permission now passes and the cropper
     * starts.
     */
    private void cropImage(Uri imageUri) {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (EasyPermissions.hasPermissions(this, permission)) {

            // The returned file is the crop target that the UCrop.REQUEST_CROP branch checks and
            // either publishes or deletes.
            mTargetCropImageFile = CropImageUtil.startCropAvatarActivity(this, imageUri);

        } else {
            mPendingCropImageUri = imageUri;
            requestPermissions(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_CROP_IMAGE, permission);
        }
    }

    private void replaceOrShowFragmentWithAnim(Fragment fragment, boolean addToBackStack) {
        // Passes the bottom-slide animations, with zero in the two middle animation slots, which
        // means no animation for those transitions.
        replaceOrShowFragment(fragment, addToBackStack, R.anim.enter_from_bottom, 0, 0, R.anim.exit_to_bottom);
    }

    /**
     * Also rejects directories and paths that were never created, such as a camera target left
     * unwritten after a cancelled capture.
     */
    private boolean isFileValid(File file) {
        return (file != null && file.exists() && file.isFile());
    }

}
