/*
 * Hosts the settings screens and turns navigation events from the shared view model into fragment
 * swaps, activity launches and an avatar image flow. Taking a photo or picking a gallery image
 * first checks storage permission through EasyPermissions, then launches the camera or gallery.
 * onActivityResult passes the captured file or picked Uri to cropImage, which also checks
 * permission first. The crop result either publishes the cropped file to the view model's avatar
 * value or deletes it. The photo and crop target files live in fields that survive recreation
 * through the saved-instance bundle, and the camera file is deleted once the crop returns or the
 * capture is cancelled.
 */
package com.lorrizo.app.presentation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorrizo.app.R;
import com.lorrizo.app.databinding.ActivitySettingsBinding;
import com.lorrizo.app.presentation.fragment.settings.SettingsEditProfileFragment;
import com.lorrizo.app.presentation.fragment.settings.SettingsFragment;
import com.lorrizo.app.presentation.fragment.settings.WebFragment;
import com.lorrizo.app.presentation.util.CropImageUtil;
import com.lorrizo.app.presentation.util.SelectGalleryImageUtil;
import com.lorrizo.app.presentation.util.TakePhotoUtil;
import com.lorrizo.app.presentation.viewmodel.settings.SettingsSharedViewModel;
import com.lorrizo.app.toolchain.WLog;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragmentActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import static com.lorrizo.app.presentation.UiConstants.REQUEST_PERMISSION_READ_CONTACTS;
import static com.lorrizo.app.presentation.UiConstants.REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_CROP_IMAGE;
import static com.lorrizo.app.presentation.UiConstants.REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_SELECT_GALLERY_IMAGE;
import static com.lorrizo.app.presentation.UiConstants.REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_TAKE_PHOTO;
import static com.lorrizo.app.presentation.UiConstants.REQUEST_SELECT_IMAGE;
import static com.lorrizo.app.presentation.UiConstants.REQUEST_TAKE_PHOTO;

public class SettingsActivity extends BaseFragmentActivity<SettingsSharedViewModel, ActivitySettingsBinding> {

    private static final String TAG = SettingsActivity.class.getSimpleName();

    /**
     * Bundle keys for the two target files. onSaveInstanceState writes them and onCreate reads
     * them back, so both sides must use the same constants.
     */
    private static final String BUNDLE_TARGET_TAKE_PHOTO_FILE = "BUNDLE_TARGET_TAKE_PHOTO_FILE";
    private static final String BUNDLE_TARGET_CROP_IMAGE_FILE = "BUNDLE_TARGET_CROP_IMAGE_FILE";

    /**
     * File the camera writes into. It is set in takePhoto, read when REQUEST_TAKE_PHOTO returns,
     * and deleted after the crop returns or the capture is cancelled.
     */
    private File mTargetTakePhotoFile;
    /**
     * Output file of the crop. It is handed to getAvatarFile when the crop returns RESULT_OK and
     * deleted on any other crop result.
     */
    private File mTargetCropImageFile;
    /**
     * Source Uri parked while storage permission is requested for a crop; cropPendingImage takes
     * it once the permission is granted.
     */
    private Uri mPendingCropUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the target files so a result that arrives after the activity was recreated can
        // still find them; a null bundle means a fresh start and leaves both fields null.
        if (savedInstanceState != null) {
            mTargetTakePhotoFile = (File) savedInstanceState.getSerializable(BUNDLE_TARGET_TAKE_PHOTO_FILE);
            mTargetCropImageFile = (File) savedInstanceState.getSerializable(BUNDLE_TARGET_CROP_IMAGE_FILE);
        }

        // Clearing the task leaves the login screen as the only activity, so back cannot return to
        // settings.
        mSharedViewModel.getNavigateToLogin().observe(this, v -> {
            // Navigate to LoginActivity
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
        });
        mSharedViewModel.getNavigateToAppSystemSettings().observe(this, v -> {
            // A package Uri built from this app's own package name makes the system open the
            // details page for this app rather than a generic list.
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(uri);
            startActivity(intent);
        });
        // Each web page goes through replaceOrShowFragmentWithAnim with the back stack flag set,
        // so back returns to the settings list.
        mSharedViewModel.getNavigateToFaq().observe(this, v ->
                replaceOrShowFragmentWithAnim(
                        WebFragment.newInstance(R.string.fragment_web_title_faq, getString(R.string.url_faq)),
                        true
                ));
        mSharedViewModel.getNavigateToTerms().observe(this, v -> {
            replaceOrShowFragmentWithAnim(
                    WebFragment.newInstance(R.string.fragment_web_title_terms, getString(R.string.url_terms_of_use)),
                    true
            );
        });

        mSharedViewModel.getNavigateToPrivacyPolicy().observe(this, v -> {
            replaceOrShowFragmentWithAnim(
                    WebFragment.newInstance(R.string.fragment_web_title_privacy_policy, getString(R.string.url_privacy_policy)),
                    true
            );
        });
        mSharedViewModel.getNavigateToChat().observe(this, v ->{
            Intent intent = new Intent(this, ChatActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if a ChatActivity is already in this task the
            // activities above it are cleared instead of stacking another chat on top; the
            // transition slides chat up from the bottom while this screen holds still.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.overridePendingTransition(R.anim.enter_from_bottom, R.anim.hold);
        });

        // Edit profile goes on the back stack like the web pages above, so back returns to settings.
        mSharedViewModel.getNavigateToEditProfile().observe(this, v -> replaceOrShowFragmentWithAnim(SettingsEditProfileFragment.newInstance(), true));

        // Image
        mSharedViewModel.getNavigateToTakePhoto().observe(this, v -> takePhoto());
        // Both image actions go through the permission-checked methods below rather than launching
        // the camera or gallery directly.
        mSharedViewModel.getNavigateToSelectGalleryImage().observe(this, v -> selectGalleryImage());
    }

    private void requestPermissions(  int permissionCode, @NonNull String ... permissions) {
        int rationaleId = permissionCode == REQUEST_PERMISSION_READ_CONTACTS ? R.string.contacts_permission_rationale_on_first_time_denied : R.string.all_permission_rationale_on_first_time_denied;
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, permissionCode, permissions)
                .setRationale(rationaleId)
                .setPositiveButtonText(R.string.all_dialog_button_ok)
                .setNegativeButtonText(R.string.all_dialog_button_cancel)
                .setTheme(R.style.EasyPermissionsCustom)
                .build());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then runs the matching @AfterPermissionGranted method again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_TAKE_PHOTO)
    private void takePhoto() {
        // The returned file is kept so the REQUEST_TAKE_PHOTO result can crop or delete it.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Launch camera
            mTargetTakePhotoFile = TakePhotoUtil.startTakeAvatarActivity(this, REQUEST_TAKE_PHOTO);
        } else {
            // The code passed here equals takePhoto's annotation, so EasyPermissions calls
            // takePhoto again once the permission is granted.
            requestPermissions(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_TAKE_PHOTO,Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Must match the code passed to requestPermissions below.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_SELECT_GALLERY_IMAGE)
    private void selectGalleryImage() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            SelectGalleryImageUtil.startSelectImageFromGalleryActivity(this, REQUEST_SELECT_IMAGE);
        } else {
            requestPermissions(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_SELECT_GALLERY_IMAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null fields are stored as null and come back null in onCreate.
        outState.putSerializable(BUNDLE_TARGET_TAKE_PHOTO_FILE, mTargetTakePhotoFile);
        outState.putSerializable(BUNDLE_TARGET_CROP_IMAGE_FILE, mTargetCropImageFile);
    }

    /**
     * Guards every use and delete of a target file: a null, missing or directory path counts as no
     * file.
     */
    private boolean isFileValid(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * EasyPermissions runs this again after the crop storage permission is granted. Clearing the
     * field before calling cropImage lets cropImage park the Uri again if the permission is still
     * missing.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_CROP_IMAGE)
    private void cropPendingImage() {
        if (mPendingCropUri != null) {
            final Uri uri = mPendingCropUri;
            mPendingCropUri = null;
            cropImage(uri);
        }
    }

    /**
     * When storage permission is held, starts the crop and records its output file. Otherwise it
     * parks the Uri and asks for permission, so that cropPendingImage can resume the crop.
     */
    private void cropImage(Uri sourceUri) {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Crop image
            mTargetCropImageFile = CropImageUtil.startCropAvatarActivity(this, sourceUri);
        } else {
            mPendingCropUri = sourceUri;
            requestPermissions(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_CROP_IMAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies the hold and exit-to-bottom transition for every result, before the request code
        // is looked at.
        this.overridePendingTransition(R.anim.hold, R.anim.exit_to_bottom);
        // REQUEST_SELECT_IMAGE is the gallery pick, REQUEST_TAKE_PHOTO the camera capture, and
        // REQUEST_CROP the crop started from either.
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                // The camera file is only crop input, so if it exists it is deleted whatever the
                // crop result is.
                if (isFileValid(mTargetTakePhotoFile)) {
                    mTargetTakePhotoFile.delete();
                    mTargetTakePhotoFile = null;
                }
                if (resultCode == Activity.RESULT_OK) {
                    if (isFileValid(mTargetCropImageFile)) {
                        // Observers of the shared view model receive the cropped file; this field
                        // keeps pointing at it.
                        mSharedViewModel.getAvatarFile().setValue(mTargetCropImageFile);
                    }
                } else {
                    if (isFileValid(mTargetCropImageFile)) {
                        mTargetCropImageFile.delete();
                        mTargetCropImageFile = null;
                    }

                    // Only RESULT_ERROR that comes with data is inspected and logged; any other
                    // non-OK result only deletes the crop file.
                    if (resultCode == UCrop.RESULT_ERROR && data != null) {
                        Throwable cropError = UCrop.getError(data);
                        if (cropError != null) {
                            WLog.e(TAG, cropError);
                        }
                    }
                }
                break;
            case REQUEST_SELECT_IMAGE:
                // A pick without a data Uri is ignored; a Uri goes straight to the
                // permission-checked crop.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.getData() != null) {
                        cropImage(data.getData());
                    }
                }
                break;

            case REQUEST_TAKE_PHOTO:
                // Only an existing file is cropped, so an OK result with no file written is
                // ignored.
                if (resultCode == Activity.RESULT_OK) {
                    // If user captured image, crop it
                    if (isFileValid(mTargetTakePhotoFile)) {
                        cropImage(Uri.fromFile(mTargetTakePhotoFile));
                    }
                } else {
                    // Remove an unused take photo file
                    if (isFileValid(mTargetTakePhotoFile)) {
                        mTargetTakePhotoFile.delete();
                        mTargetTakePhotoFile = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected Fragment getStartFragmentInstance() {
        return SettingsFragment.newInstance();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the override applies to whatever transition the back press
        // started.
        this.overridePendingTransition(R.anim.hold, R.anim.exit_to_right);
    }

    private void replaceOrShowFragmentWithAnim(@NonNull Fragment f, boolean isPutOnBackStack) {
        // Gives every settings sub-page the same pair of slide animations, enter_from_bottom and
        // exit_to_bottom, with 0 passed for the two remaining slots.
        replaceOrShowFragment(f, isPutOnBackStack, R.anim.enter_from_bottom,0,0, R.anim.exit_to_bottom);
    }

    @Override
    protected int getContainerViewId() {
        return R.id.fragment_container;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_settings;
    }
}
