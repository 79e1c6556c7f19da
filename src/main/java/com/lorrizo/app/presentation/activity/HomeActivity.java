/*
 * Hosts the home screen's fragment stack and turns navigation events from the shared view model
 * into fragment changes, activity launches, share and message intents, and device image picking.
 * Each observer set up in onCreate maps one view model event to either a fragment shown through
 * the base class helpers or an outgoing intent. Image work runs through permission-gated methods
 * that EasyPermissions calls again after a grant, so those methods read their input from the view
 * model's current values rather than from parameters. Camera capture, gallery pick and crop share
 * the temp file fields, which survive recreation through the saved state bundle and are consumed
 * in onActivityResult. A local broadcast receiver, registered in onCreate and removed in
 * onDestroy, passes uploaded-album ids to the view model.
 */
package com.lorrizo.app.presentation.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrizo.app.R;
import com.lorrizo.app.data.model.GalleryImage;
import com.lorrizo.app.databinding.ActivityHomeBinding;
import com.lorrizo.app.infrastructure.broadcastreceiver.ImageUploadedBroadcastReceiver;
import com.lorrizo.app.infrastructure.service.UploadImagesService;
import com.lorrizo.app.presentation.App;
import com.lorrizo.app.presentation.fragment.home.AlbumFragment;
import com.lorrizo.app.presentation.fragment.home.AlbumImagesPagerFragment;
import com.lorrizo.app.presentation.fragment.home.AlbumListFragment;
import com.lorrizo.app.presentation.fragment.home.AlbumSettingsFragment;
import com.lorrizo.app.presentation.fragment.home.ContactsFragment;
import com.lorrizo.app.presentation.fragment.home.HomeRootPagerFragment;
import com.lorrizo.app.presentation.fragment.home.InviteOtherFriendsFragment;
import com.lorrizo.app.presentation.fragment.home.InviteToAlbumFragment;
import com.lorrizo.app.presentation.fragment.home.MultiplePicSelectionFragment;
import com.lorrizo.app.presentation.fragment.home.NewAlbumAndUpdateAlbumFragment;
import com.lorrizo.app.presentation.fragment.home.ReactionsFragment;
import com.lorrizo.app.presentation.fragment.home.SelectAlbumFragment;
import com.lorrizo.app.presentation.fragment.home.SelectImagesToAlbumFragment;
import com.lorrizo.app.presentation.fragment.home.WhoLikedFragment;
import com.lorrizo.app.presentation.model.AlbumInfo;
import com.lorrizo.app.presentation.util.CacheImagesUtil;
import com.lorrizo.app.presentation.util.CapturePictureUtil;
import com.lorrizo.app.presentation.util.CropImageUtil;
import com.lorrizo.app.presentation.util.SelectGalleryImageUtil;
import com.lorrizo.app.presentation.util.TakePhotoUtil;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.toolchain.StylingUtil;
import com.lorrizo.app.toolchain.WLog;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragmentActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class HomeActivity extends
        BaseFragmentActivity<HomeSharedViewModel, ActivityHomeBinding>
        implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = HomeActivity.class.getSimpleName();

    /**
     * The receiver is registered only for this action, so a local broadcast sent with any other
     * action never reaches it.
     */
    private static final String ACTION_IMAGE_UPLOADED = "com.lorrizo.app.ACTION_IMAGE_UPLOADED";
    /**
     * Extra read once in onCreate; when present its string goes to the view model as a deep link
     * code.
     */
    private static final String EXTRA_HAS_INVITE_TO_ALBUM = "com.lorrizo.app.EXTRA_HAS_INVITE_TO_ALBUM";

    /**
     * Result codes handled in the onActivityResult switch, which also matches UCrop.REQUEST_CROP,
     * so any new code must differ from that value and from these three or results would land in
     * the wrong case.
     */
    private static final int REQUEST_CODE_SELECT_PHOTO_FROM_GALLERY = 100;
    private static final int REQUEST_CODE_TAKE_PHOTO_FROM_CAMERA = 101;
    private static final int REQUEST_CODE_SELECT_PHOTO_FROM_MULTIPLE_GALLERY = 102;

    private static final int TAKE_PHOTO_PERMISSION_CODE = 1;
    private static final int SELECT_PHOTO_FROM_GALLERY_PERMISSION_CODE = 2;
    private static final int CROP_AVATAR_PERMISSION_CODE = 3;
    /**
     * Only chooses the contacts-specific rationale in requestPermissions; onPermissionsDenied
     * sends it to the default branch, so a permanent denial of this code shows no settings dialog.
     */
    private static final int CONTACTS_PERMISSION_CODE = 6;
    private static final int ALBUM_IMAGE_SAVE_LOCALLY_PERMISSIONS_CODE = 7;
    private static final int ALBUM_IMAGES_SELECT_FROM_GALLERY_PERMISSION_CODE = 8;
    private static final int ALBUM_IMAGES_LIST_SAVE_LOCALLY_PERMISSIONS_CODE = 9;

    /**
     * Kept in a field so onDestroy unregisters the same instance onCreate registered; each upload
     * notification's album id is passed straight to updateAllAlbumList.
     */
    private ImageUploadedBroadcastReceiver mImageUploadedBroadcastReceiver = new ImageUploadedBroadcastReceiver() {
        @Override
        protected void onImageUploaded(String albumId) {
            mSharedViewModel.updateAllAlbumList(albumId);
        }
    };

    @Override
    protected int getContainerViewId() {
        return R.id.fragment_container;
    }

    @Override
    protected Fragment getStartFragmentInstance() {
        // First fragment put in the container by the base class: the root pager, built with the
        // album list tab class.
        return HomeRootPagerFragment.newInstance(AlbumListFragment.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_home;
    }

    /**
     * Camera output file returned by TakePhotoUtil; it must outlive the camera result because the
     * crop reads from it, and it is deleted once the crop returns or the camera is cancelled.
     */
    private File mTargetTakePhotoFile;
    /**
     * Crop output file returned by CropImageUtil; on a successful crop it becomes the avatar file
     * value, on any other result it is deleted and cleared.
     */
    private File mTargetCropImageFile;
    /**
     * Uri waiting for read permission before its crop can start; held only in memory and consumed
     * by cropPendingImage.
     */
    private Uri mPendingCropUri;

    /**
     * Bundle keys for the two temp files, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String BUNDLE_TARGET_TAKE_PHOTO_FILE = "BUNDLE_TARGET_TAKE_PHOTO_FILE";
    private static final String BUNDLE_TARGET_CROP_IMAGE_FILE = "BUNDLE_TARGET_CROP_IMAGE_FILE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restoring the file paths here lets an onActivityResult delivered after recreation still
        // find the camera and crop files, because onCreate runs before that result arrives.
        if (savedInstanceState != null) {
            mTargetTakePhotoFile = (File) savedInstanceState.getSerializable(BUNDLE_TARGET_TAKE_PHOTO_FILE);
            mTargetCropImageFile = (File) savedInstanceState.getSerializable(BUNDLE_TARGET_CROP_IMAGE_FILE);
        }

        // Local (in-process) registration; it is removed in onDestroy so the receiver does not
        // outlive this activity.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mImageUploadedBroadcastReceiver,
                        new IntentFilter(ACTION_IMAGE_UPLOADED));

        final String deepLinkCode = getIntent().getStringExtra(EXTRA_HAS_INVITE_TO_ALBUM);

        // Without the extra no deep link check runs.
        if (deepLinkCode != null) {
            mSharedViewModel.checkDeepLinkCode(deepLinkCode);
        }

        mSharedViewModel.sendCurrentAppVersion();
        mSharedViewModel.checkAppVersion();

        // Each observer uses this activity as lifecycle owner, so events arrive only while it is
        // at least started and the observers drop away on destroy without manual removal. Passing
        // null as the tab leaves the tab choice to the pager's setCurrentItem.
        mSharedViewModel.getNavigateToHomeRoot().observe(this, ignored -> {
            navigateToHomeRootPagerFragmentItem(null);
        });

        mSharedViewModel.getNavigateToAlbumList().observe(this, ignored -> {
            navigateToHomeRootPagerFragmentItem(AlbumListFragment.class);
        });

        // The event is a triple: the first two values build the AlbumFragment's pair, and when the
        // third is false the back stack is reset through the root pager first.
        mSharedViewModel.getNavigateToAlbum().observe(this, data -> {
            if (!data.third) {
                addHomeRootPagerFragmentItemToBackStack();
            }
            replaceOrShowFragmentWithAnim(AlbumFragment.newInstance(new Pair<>(data.first, data.second)), true);
        });

        mSharedViewModel.getNavigateToMultipleSelect().observe(this, data -> {
            replaceOrShowFragmentWithAnim(MultiplePicSelectionFragment.newInstance(data), true);
        });

        mSharedViewModel.getNavigateToAlbumImage().observe(this, data -> {
            // A null first value means there is nothing to page through, so no fragment opens.
            if (data.first != null) {
                addFragment(AlbumImagesPagerFragment.newInstance(data), true);
            }
        });

        mSharedViewModel.getNavigateToAlbumSettings().observe(this, albumInfo -> {
            replaceOrShowFragmentWithAnim(AlbumSettingsFragment.newInstance(albumInfo), true);
        });

        mSharedViewModel.getNavigateToLorrizoContacts().observe(this, data -> {
            replaceOrShowFragmentWithAnim(ContactsFragment.newInstance(), true);
        });

        mSharedViewModel.getNavigateToInviteToAlbumLorrizoFriends().observe(this, albumInfo -> {
            replaceOrShowFragmentWithAnim(InviteToAlbumFragment.newInstance(albumInfo), true);
        });

        mSharedViewModel.getNavigateToInviteToAlbumOtherFriends().observe(this, data -> {
            replaceOrShowFragmentWithAnim(InviteOtherFriendsFragment.newInstance(data), true);
        });

        mSharedViewModel.getNavigateToNewAlbum().observe(this, data -> {
            replaceOrShowFragmentWithAnim(NewAlbumAndUpdateAlbumFragment.newInstance(data), true);
        });

        mSharedViewModel.getNavigateToUpdateAlbum().observe(this, data -> {
            replaceOrShowFragmentWithAnim(NewAlbumAndUpdateAlbumFragment.newInstance(data), true);
        });

        mSharedViewModel.getNavigateToSelectAlbum().observe(this, data -> {
            replaceOrShowFragmentWithAnim(SelectAlbumFragment.newInstance(data), true);
        });

        // The carried value is not used here; multipleSelectGalleryImage and
        // navigateToPicUploadOrCreateNewAlbum read it back from this LiveData, since a re-run
        // after a permission grant cannot pass arguments.
        mSharedViewModel.getNavigateToSelectImagesToAlbum().observe(this, data -> {
            multipleSelectGalleryImage();
        });

        mSharedViewModel.getNavigateToTakePhoto().observe(this, data -> {
            takePhoto();
        });

        mSharedViewModel.getNavigateToSelectGalleryImage().observe(this, data -> {
            selectGalleryImage();
        });

        // Same pattern as the image selection above: savePictureToGallery and
        // savePictureListToGallery read the paths from their LiveData rather than from the
        // observed value.
        mSharedViewModel.getNavigateToSaveGalleryImage().observe(this, data -> {
            savePictureToGallery();
        });

        mSharedViewModel.getNavigateToSaveGalleryImagesList().observe(this, data -> {
            savePictureListToGallery();
        });

        mSharedViewModel.getNavigateToReactions().observe(this, data -> {
            // Reactions and who-liked screens use addFragment instead of the animated
            // replace-or-show helper used by most other screens.
            addFragment(ReactionsFragment.newInstance(data), true);
        });

        mSharedViewModel.getNavigateToWhoLikedComment().observe(this, data -> {
            addFragment(WhoLikedFragment.newInstance(data), true);
        });

        mSharedViewModel.getNavigateToSettings().observe(this, data -> {
            Intent intent = new Intent(this, SettingsActivity.class);
            // CLEAR_TOP means that if a settings activity already sits in the task, the activities
            // above it are finished instead of a second copy being stacked; the hold animation
            // keeps this screen still while the new one slides in.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.enter_from_right, R.anim.hold);
        });

        mSharedViewModel.getNavigateToChat().observe(this, data -> {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.hold);
        });

        mSharedViewModel.getNavigateToPlayMarket().observe(this, data -> {
            String appPackageName = getPackageName();
            // The store app scheme is tried first; when no app handles it,
            // ActivityNotFoundException falls back to the web page for the same package id.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });

        mSharedViewModel.getNavigateToSendEmail().observe(this, data -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
            // SENDTO with a bare mailto: scheme limits the handlers to email apps; subject and
            // body come from the event object, and the empty catch drops the request when no such
            // app exists.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, data.getEmailSubject());
            intent.putExtra(Intent.EXTRA_TEXT, data.getEmailMessage());
            try {
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.hold);
            } catch (android.content.ActivityNotFoundException ex) {
            }
        });

        mSharedViewModel.getNavigateToSendSMS().observe(this, data -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The smsto: scheme targets messaging apps, and the "sms_body" extra carries the text;
            // with no handler the catch ignores the failure.
            intent.setData(Uri.parse("smsto:"));
            intent.putExtra("sms_body", data);
            try {
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.hold);
            } catch (android.content.ActivityNotFoundException ex) {
            }
        });

        mSharedViewModel.getNavigateToSendShare().observe(this, data -> {
            // Plain text is offered through a chooser whose title comes from resources.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, data);
            try {
                startActivity(Intent.createChooser(shareIntent, getString(R.string.fragment_album_invite_chooser_title)));
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.hold);
            } catch (android.content.ActivityNotFoundException ex) {
            }
        });

        mSharedViewModel.getNavigateToWhatsapp().observe(this, data -> {
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            // setPackage limits delivery to that one app; if it is not installed startActivity
            // throws and the empty catch ignores it.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, data);
            try {
                startActivity(whatsappIntent);
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.hold);
            } catch (android.content.ActivityNotFoundException ex) {
            }
        });

        mSharedViewModel.getNavigateToSharePicsList().observe(this, data -> {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            // A null or empty list opens nothing; the grant flags let the chosen app open the
            // content uris in the stream list.
            if (data != null && !data.isEmpty()) {
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, data);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.fragment_album_image_share_picture_url_subject));
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.fragment_multiple_selection_chooser_title)));
            }
        });

        mSharedViewModel.getNavigateToShareSingleAlbumPicture().observe(this, data -> {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The file is turned into a shareable uri by CacheImagesUtil before being attached as
            // the stream.
            shareIntent.putExtra(Intent.EXTRA_STREAM, CacheImagesUtil.getUriForFile(App.getAppContext(), data));
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.fragment_album_image_share_picture_url_subject));
            shareIntent.setType("image/jpeg");
            startActivity(Intent.createChooser(shareIntent, getString(R.string.fragment_album_image_share_picture_url_chooser_title)));
        });

        mSharedViewModel.getSetDefaultStatusBarColor().observe(this, data -> {
            setDefaultStatusBar();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mImageUploadedBroadcastReceiver);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null fields are stored as null and restored as null, which isFileValid then rejects.
        outState.putSerializable(BUNDLE_TARGET_TAKE_PHOTO_FILE, mTargetTakePhotoFile);
        outState.putSerializable(BUNDLE_TARGET_CROP_IMAGE_FILE, mTargetCropImageFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The exit-to-bottom animation mirrors the enter-from-bottom used when the external
        // screens were launched.
        overridePendingTransition(R.anim.hold, R.anim.exit_to_bottom);
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO_FROM_CAMERA:
                // On success the captured file is cropped; on cancel or failure the file is
                // deleted so camera temp files do not build up.
                if (resultCode == RESULT_OK) {
                    if (isFileValid(mTargetTakePhotoFile)) {
                        cropImage(Uri.fromFile(mTargetTakePhotoFile));
                    }
                } else {
                    if (isFileValid(mTargetTakePhotoFile)) {
                        //noinspection ResultOfMethodCallIgnored
                        mTargetTakePhotoFile.delete();
                        mTargetTakePhotoFile = null;
                    }
                }
                break;

            case REQUEST_CODE_SELECT_PHOTO_FROM_GALLERY:
                // A single gallery pick goes straight to crop; no temp file is made, so nothing
                // needs deleting here.
                if (resultCode == RESULT_OK && data != null) {
                    final Uri selectedImageUri = data.getData();
                    if (selectedImageUri != null) {
                        cropImage(selectedImageUri);
                    }
                }
                break;

            case REQUEST_CODE_SELECT_PHOTO_FROM_MULTIPLE_GALLERY:
                if (resultCode == RESULT_OK && data != null) {

                    // Several picks arrive as ClipData, a single pick as getData. For example,
                    // three chosen pictures give a ClipData count of 3 and a three-item list;
                    // items without a uri are skipped, so the list can be shorter than the count.
                    if (data.getClipData() != null) {
                        List<Uri> uris = new ArrayList<>();
                        final ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            int count = clipData.getItemCount();
                            for (int i = 0; i < count; i++) {
                                final ClipData.Item item = clipData.getItemAt(i);
                                final Uri uri = item.getUri();
                                if (uri != null) {
                                    uris.add(uri);
                                }
                            }
                        }
                        navigateToPicUploadOrCreateNewAlbum(uris);
                    } else if (data.getData() != null) {
                        final Uri uri = data.getData();
                        if (uri != null) {
                            List<Uri> uris = new ArrayList<>();
                            uris.add(uri);
                            navigateToPicUploadOrCreateNewAlbum(uris);
                        }
                    }
                }
                break;

            case UCrop.REQUEST_CROP:
                // The camera temp file has served as crop input, so it is deleted whatever the
                // crop result.
                if (isFileValid(mTargetTakePhotoFile)) {
                    //noinspection ResultOfMethodCallIgnored
                    mTargetTakePhotoFile.delete();
                    mTargetTakePhotoFile = null;
                }

                if (resultCode == RESULT_OK) {
                    if (isFileValid(mTargetCropImageFile)) {
                        // The crop file is kept and published to the view model; it is deleted
                        // only on a cancelled or failed crop.
                        mSharedViewModel.getAvatarFile().setValue(mTargetCropImageFile);
                    }
                } else {
                    if (isFileValid(mTargetCropImageFile)) {
                        //noinspection ResultOfMethodCallIgnored
                        mTargetCropImageFile.delete();
                        mTargetCropImageFile = null;
                    }

                    // On a crop error UCrop puts the throwable in the result intent, and it is
                    // logged; a plain cancel only deletes the file.
                    if (resultCode == UCrop.RESULT_ERROR && data != null) {
                        final Throwable throwable = UCrop.getError(data);
                        if (throwable != null) {
                            WLog.e(TAG, throwable);
                        }
                    }
                }
                break;

            default:
                //No action
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied
        // and the re-run of the method annotated with the matching code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when some permission was permanently denied, since the
        // system will no longer prompt; an ordinary denial leaves it to the user's next attempt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            switch (requestCode) {
                case TAKE_PHOTO_PERMISSION_CODE:
                case SELECT_PHOTO_FROM_GALLERY_PERMISSION_CODE:
                case CROP_AVATAR_PERMISSION_CODE:
                case ALBUM_IMAGE_SAVE_LOCALLY_PERMISSIONS_CODE:
                case ALBUM_IMAGES_LIST_SAVE_LOCALLY_PERMISSIONS_CODE:
                case ALBUM_IMAGES_SELECT_FROM_GALLERY_PERMISSION_CODE:
                    new AppSettingsDialog.Builder(this)
                            .setTitle(R.string.all_permission_title_on_permanently_denied)
                            .setRationale(R.string.all_permission_rationale_on_permanently_denied)
                            .setPositiveButton(R.string.all_dialog_button_ok)
                            .setNegativeButton(R.string.all_dialog_button_cancel)
                            .setThemeResId(R.style.EasyPermissionsCustom)
                            .build()
                            .show();
                    break;
                default:
                    //No action.
                    break;
            }
        }
    }

    private void requestPermissions(int requestCode, @NonNull String... permissions) {
        // The contacts code gets its own rationale text; every other code shares the generic one.
        int permissionRationaleOnFirstTime = requestCode == CONTACTS_PERMISSION_CODE
                ? R.string.contacts_permission_rationale_on_first_time_denied
                : R.string.all_permission_rationale_on_first_time_denied;

        // EasyPermissions shows the rationale dialog when needed, then the system prompt; the
        // result comes back through onRequestPermissionsResult.
        EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(this, requestCode, permissions)
                        .setRationale(permissionRationaleOnFirstTime)
                        .setPositiveButtonText(R.string.all_dialog_button_ok)
                        .setNegativeButtonText(R.string.all_dialog_button_cancel)
                        .setTheme(R.style.EasyPermissionsCustom)
                        .build());
    }

    /**
     * Runs from the observer and again from EasyPermissions once write permission is granted,
     * which is why the path is read from the LiveData value.
     */
    @AfterPermissionGranted(ALBUM_IMAGE_SAVE_LOCALLY_PERMISSIONS_CODE)
    public void savePictureToGallery() {
        final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (mSharedViewModel.getNavigateToSaveGalleryImage().getValue() != null) {
                String imagePath = mSharedViewModel.getNavigateToSaveGalleryImage().getValue();
                if (imagePath != null) {
                    // Glide decodes the image off the calling thread; the bitmap is written in
                    // onResourceReady with the current time in milliseconds as the name prefix and
                    // true marking a single image.
                    Glide
                            .with(this)
                            .asBitmap()
                            .load(imagePath)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    write(resource, String.valueOf(System.currentTimeMillis()), true);
                                }

                                // Nothing holds the bitmap after writing, so there is nothing to
                                // release when the load is cleared.
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }
            }
        } else {
            requestPermissions(ALBUM_IMAGE_SAVE_LOCALLY_PERMISSIONS_CODE, permissions);
        }
    }

    @AfterPermissionGranted(ALBUM_IMAGES_LIST_SAVE_LOCALLY_PERMISSIONS_CODE)
    public void savePictureListToGallery() {
        final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (mSharedViewModel.getNavigateToSaveGalleryImagesList().getValue() != null) {
                List<String> imagePathList = mSharedViewModel.getNavigateToSaveGalleryImagesList().getValue();
                if (imagePathList != null) {
                    // Each path gets its own Glide load, and each writes with the time of its own
                    // completion as prefix and false as the single-image flag.
                    for (int i = 0; i < imagePathList.size(); i++) {

                        Glide
                                .with(this)
                                .asBitmap()
                                .load(imagePathList.get(i))
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        write(resource, String.valueOf(System.currentTimeMillis()), false);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                    }
                }
                Toast.makeText(App.getAppContext(), R.string.pictures_saved_toast_message, Toast.LENGTH_SHORT).show();
            }
        } else {
            requestPermissions(ALBUM_IMAGES_LIST_SAVE_LOCALLY_PERMISSIONS_CODE, permissions);
        }
    }

    /**
     * On API 29 and above the bitmap goes through the content resolver via CapturePictureUtil;
     * below that CacheImagesUtil saves it as a file. The prefix and single-image flag are passed
     * on unchanged.
     */
    private void write(Bitmap bitmap, String prefix, boolean isSingleImage) {
        if (Build.VERSION.SDK_INT >= 29)
            CapturePictureUtil.insertImage(App.getAppContext().getContentResolver(), bitmap, prefix, "", isSingleImage);
        else
            CacheImagesUtil.saveToGalleryFile(bitmap, prefix, isSingleImage);
    }

    /**
     * If an album is set in the select-images LiveData, the images upload straight into that one
     * album. Otherwise a non-empty album list opens album selection, and an empty or unloaded list
     * opens new album creation. An empty gallery image list does nothing.
     */
    private void navigateToPicUploadOrCreateNewAlbum(@NonNull List<Uri> uriList) {
        ArrayList<GalleryImage> galleryImages = (ArrayList<GalleryImage>) SelectGalleryImageUtil.createGalleryImages(this, uriList);
        if (!galleryImages.isEmpty()) {
            if (mSharedViewModel.getNavigateToSelectImagesToAlbum().getValue() != null) {
                ArrayList<AlbumInfo> albumInfoList = new ArrayList<>();
                albumInfoList.add(mSharedViewModel.getNavigateToSelectImagesToAlbum().getValue());
                UploadImagesService.startUploadGalleryImages(galleryImages, albumInfoList);
            } else {
                if (mSharedViewModel.getAllAlbums().getValue() != null &&
                        !mSharedViewModel.getAllAlbums().getValue().isEmpty()) {
                    mSharedViewModel.navigateToSelectAlbum(galleryImages);
                } else {
                    mSharedViewModel.navigateToNewAlbum(galleryImages);
                }
            }

        }
    }

    @AfterPermissionGranted(TAKE_PHOTO_PERMISSION_CODE)
    private void takePhoto() {
        final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            mTargetTakePhotoFile = TakePhotoUtil.startTakeAvatarActivity(this,
                    REQUEST_CODE_TAKE_PHOTO_FROM_CAMERA);
        } else {
            requestPermissions(TAKE_PHOTO_PERMISSION_CODE, permissions);
        }
    }

    @AfterPermissionGranted(SELECT_PHOTO_FROM_GALLERY_PERMISSION_CODE)
    private void selectGalleryImage() {
        final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            SelectGalleryImageUtil.startSelectImageFromGalleryActivity(this,
                    REQUEST_CODE_SELECT_PHOTO_FROM_GALLERY);
        } else {
            requestPermissions(SELECT_PHOTO_FROM_GALLERY_PERMISSION_CODE, permissions);
        }
    }

    @AfterPermissionGranted(ALBUM_IMAGES_SELECT_FROM_GALLERY_PERMISSION_CODE)
    private void multipleSelectGalleryImage() {
        final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // Falls back to the in-app picker when Google Photos could not be launched
            if (!SelectGalleryImageUtil.isGooglePhotosLaunched(this, REQUEST_CODE_SELECT_PHOTO_FROM_MULTIPLE_GALLERY)) {
                // Passes the album currently held in the select-images LiveData, which may be
                // null.
                replaceOrShowFragmentWithAnim(SelectImagesToAlbumFragment.newInstance(mSharedViewModel.getNavigateToSelectImagesToAlbum().getValue()), true);
            }
        } else {
            requestPermissions(ALBUM_IMAGES_SELECT_FROM_GALLERY_PERMISSION_CODE, permissions);
        }

    }

    @AfterPermissionGranted(CROP_AVATAR_PERMISSION_CODE)
    private void cropPendingImage() {
        if (mPendingCropUri != null) {
            final Uri uri = mPendingCropUri;
            mPendingCropUri = null;
            cropImage(uri);
        }
    }

    /**
     * With permission the crop starts and its output file is kept; without it the uri waits in
     * mPendingCropUri until cropPendingImage runs after the grant.
     */
    private void cropImage(Uri uri) {
        final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            mTargetCropImageFile = CropImageUtil.startCropAvatarActivity(this, uri);
        } else {
            mPendingCropUri = uri;
            requestPermissions(CROP_AVATAR_PERMISSION_CODE, permissions);
        }
    }

    private void replaceOrShowFragmentWithAnim(Fragment fragment, boolean backStack) {
        // Enter slides in from the bottom and the last slot slides out to the bottom, with the two
        // middle animation slots set to none.
        replaceOrShowFragment(fragment, backStack,
                R.anim.enter_from_bottom, 0, 0, R.anim.exit_to_bottom);
    }

    private void navigateToHomeRootPagerFragmentItem(Class<? extends Fragment> tabFragment) {
        // The back stack is emptied first so the container's fragment is the root one; the tab is
        // switched only when that fragment is the pager.
        clearFragmentBackStack();
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof HomeRootPagerFragment) {
            HomeRootPagerFragment homeRootPagerFragment = (HomeRootPagerFragment) fragment;
            homeRootPagerFragment.setCurrentItem(tabFragment);
        }
    }

    private void addHomeRootPagerFragmentItemToBackStack() {
        // Clears the back stack, then starts a transaction that is marked for the back stack under
        // the pager's simple class name only when the container holds the pager.
        clearFragmentBackStack();
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof HomeRootPagerFragment) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
    }

    private boolean isFileValid(@Nullable File file) {
        // Null, missing or directory paths are all false, so delete and crop touch only existing
        // regular files.
        return file != null && file.exists() && file.isFile();
    }

    public void setDefaultStatusBar() {
        // Public so the status bar observer in onCreate can call it; the colour itself is set by
        // StylingUtil.
        StylingUtil.setDefaultStatusBarColor(this);
    }

}
