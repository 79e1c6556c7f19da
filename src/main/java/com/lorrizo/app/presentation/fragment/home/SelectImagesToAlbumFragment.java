/*
 * Shows device gallery images in a three-column grid where the user picks several. The picked
 * images are then uploaded to a given album, passed on to album selection, or passed on to new
 * album creation, and they can be deleted after a confirmation dialog. The view model supplies the
 * image list and click events, while the adapter owns the selection, which the fragment reads back
 * through getSelectedGalleryImages. The selection survives pause and recreation: onPause copies it
 * into mSelectedGalleryImagesToSave, the bundle keeps it, and onCreate restores it before the
 * adapter is rebuilt. Read and write storage permissions go through EasyPermissions, whose
 * @AfterPermissionGranted annotations rerun the fetch or delete once granted.
 */
package com.lorrizo.app.presentation.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.GalleryImage;
import com.lorrizo.app.databinding.FragmentSelectImagesToAlbumBinding;
import com.lorrizo.app.infrastructure.service.UploadImagesService;
import com.lorrizo.app.presentation.adapter.SelectImagesToAlbumAdapter;
import com.lorrizo.app.presentation.dialog.CommonDialogFactory;
import com.lorrizo.app.presentation.model.AlbumInfo;
import com.lorrizo.app.presentation.view.GridSpacingItemDecoration;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.home.SelectImagesToAlbumViewModel;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.lorrizo.app.toolchain.dialog.CommonDialogListenerRestorer;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class SelectImagesToAlbumFragment extends BaseFragment<SelectImagesToAlbumViewModel, HomeSharedViewModel, FragmentSelectImagesToAlbumBinding>
        implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private static final String TAG = SelectImagesToAlbumFragment.class.getSimpleName();

    /**
     * Key of the AlbumInfo argument; when it holds null, Next routes to album selection or album
     * creation instead of uploading directly.
     */
    private static final String ARGUMENT_ALBUM_INFO = "ARGUMENT_ALBUM_INFO";
    private static final String BUNDLE_SELECTED_GALLERY_IMAGES = "BUNDLE_SELECTED_GALLERY_IMAGES";
    private static final String TAG_DIALOG_DELETE_GALLERY_IMAGE = "TAG_DIALOG_DELETE_GALLERY_IMAGE";

    /**
     * The gallery request code is also given to the app settings dialog, so onActivityResult and
     * the denial callbacks recognise the read-permission flow by this value.
     */
    private static final int REQUEST_CODE_PERMISSION_GALLERY_IMAGE = 4;
    private static final int REQUEST_CODE_PERMISSION_DELETE_IMAGE = 5;

    private static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Written in onPause, saved to and restored from the bundle, and applied to the adapter only
     * when the adapter is first created; null on a fresh start.
     */
    private List<GalleryImage> mSelectedGalleryImagesToSave;

    /**
     * Set while a read-permission request is outstanding, so repeated fetchGalleryImages calls
     * (one runs on every onResume) do not issue a second request; cleared once the permission is
     * found granted.
     */
    private boolean mIsLockedRequestPermissionToFetchImages = false;

    // ==============
    // INITIALIZATION
    // ==============

    public static SelectImagesToAlbumFragment newInstance(AlbumInfo albumInfo) {
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_ALBUM_INFO, albumInfo);

        SelectImagesToAlbumFragment fragment = new SelectImagesToAlbumFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_select_images_to_album;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    // ================
    // FRAGMENT METHODS
    // ================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a recreated fragment restores a selection; otherwise the field stays null until the
        // first onPause.
        if (savedInstanceState != null) {
            mSelectedGalleryImagesToSave = savedInstanceState.getParcelableArrayList(BUNDLE_SELECTED_GALLERY_IMAGES);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read once here and captured by the Next observer below, which uses it to choose the
        // upload route.
        AlbumInfo albumInfo = getArguments().getParcelable(ARGUMENT_ALBUM_INFO);

        int spaceItem = getResources().getDimensionPixelSize(R.dimen.spacing_item_select_image_to_album);

        mBinding.recyclerImages.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.recyclerImages.addItemDecoration(new GridSpacingItemDecoration(spaceItem, spaceItem, 0, 0));

        // The first emission builds the adapter and applies the saved selection; later emissions,
        // such as those after each resume's fetch, only replace the items of the existing adapter.
        mViewModel.getGalleryImages().observe(getViewLifecycleOwner(), items -> {
            if (getSelectImagesToAlbumAdapter() == null) {
                SelectImagesToAlbumAdapter adapter = new SelectImagesToAlbumAdapter(getContext(), null);
                // Each tap toggles one image and recounts the title from the adapter's current
                // selection.
                adapter.setOnClickListener((v, item) -> {
                    adapter.changeItemSelection(item);
                    updateTitle(adapter.getSelectedItems());
                });
                adapter.setItems(items);
                // May receive null when nothing was saved, e.g. on first launch.
                adapter.setSelectedItems(mSelectedGalleryImagesToSave);
                updateTitle(adapter.getSelectedItems());

                mBinding.recyclerImages.setAdapter(adapter);
            } else {
                getSelectImagesToAlbumAdapter().setItems(items);
            }
        });

        // An empty or unavailable selection makes Delete do nothing; the dialog's listener comes
        // from mListenerRestorer so it is found again after recreation.
        mViewModel.getOnDeleteClicked().observe(getViewLifecycleOwner(), object -> {
            List<GalleryImage> galleryImages = getSelectedGalleryImages();

            if (galleryImages == null || galleryImages.isEmpty()) return;

            CommonDialogFactory.showDeleteGalleryImageDialog(this,
                    TAG_DIALOG_DELETE_GALLERY_IMAGE,
                    mListenerRestorer.getOnClickListener(TAG_DIALOG_DELETE_GALLERY_IMAGE), galleryImages);
        });

        mViewModel.getOnNextClicked().observe(getViewLifecycleOwner(), object -> {
            ArrayList<GalleryImage> galleryImages = (ArrayList<GalleryImage>) getSelectedGalleryImages();

            if (galleryImages == null || galleryImages.isEmpty()) return;

            // With an album argument the images go straight to the upload service for that single
            // album and the screen closes. Without one, a non-empty album list in the shared view
            // model leads to album selection, and a null or empty list leads to creating a new
            // album.
            if (albumInfo != null) {
                // Add images to the album

                ArrayList<AlbumInfo> albumInfos = new ArrayList<>();
                albumInfos.add(albumInfo);

                UploadImagesService.startUploadGalleryImages(galleryImages, albumInfos);
                mSharedViewModel.onBackClicked();
            } else if (mSharedViewModel.getAllAlbums().getValue() != null &&
                    !mSharedViewModel.getAllAlbums().getValue().isEmpty()) {
                // Select the album to add images

                mSharedViewModel.navigateToSelectAlbum(galleryImages);
            } else {
                // Create a new album to add images

                mSharedViewModel.navigateToNewAlbum(galleryImages);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-fetches the gallery, and so re-checks read permission, every time the fragment
        // returns to the foreground.
        fetchGalleryImages();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Snapshot taken while the adapter still exists; onSaveInstanceState runs after onPause
        // and stores this snapshot, not the live adapter state.
        mSelectedGalleryImagesToSave = getSelectedGalleryImages();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelableArrayList(BUNDLE_SELECTED_GALLERY_IMAGES, (ArrayList<? extends Parcelable>) mSelectedGalleryImagesToSave);
    }

    // =========================================
    // EasyPermissions.PermissionCallbacks Impl.
    // =========================================

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions dispatches to the callbacks below and invokes the
        // @AfterPermissionGranted method matching the request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial can only be undone in system settings, so a dialog leads there; its
        // result arrives in onActivityResult under the gallery request code.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.all_permission_title_on_permanently_denied)
                    .setRationale(R.string.all_permission_rationale_on_permanently_denied)
                    .setRequestCode(REQUEST_CODE_PERMISSION_GALLERY_IMAGE)
                    .setPositiveButton(R.string.all_dialog_button_ok)
                    .setNegativeButton(R.string.all_dialog_button_cancel)
                    .setThemeResId(R.style.EasyPermissionsCustom)
                    .build()
                    .show();
        } else {
            // Without read permission the screen has nothing to show, so it closes; a denied
            // delete leaves the screen as it is.
            if (requestCode == REQUEST_CODE_PERMISSION_GALLERY_IMAGE) {
                mSharedViewModel.onBackClicked();
            }
        }
    }

    // ==================================
    // EasyPermissions.RationaleCallbacks
    // ==================================

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // Declining the rationale for reading storage closes the screen, matching the plain-denial
        // path.
        if (requestCode == REQUEST_CODE_PERMISSION_GALLERY_IMAGE) {
            mSharedViewModel.onBackClicked();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Back from the settings screen, read permission is checked again: images load if it was
        // granted, otherwise the screen closes.
        if (requestCode == REQUEST_CODE_PERMISSION_GALLERY_IMAGE && getContext() != null) {
            if (EasyPermissions.hasPermissions(getContext(), PERMISSION_READ_EXTERNAL_STORAGE)) {
                fetchGalleryImages();
            } else {
                mSharedViewModel.onBackClicked();
            }
        }
    }

    // =================
    // PRIVATE FUNCTIONS
    // =================

    private void requestPermissions(int requestCode, String... perms) {
        // Only the read request is locked; delete requests are issued on every attempt.
        if (requestCode == REQUEST_CODE_PERMISSION_GALLERY_IMAGE) {
            if (mIsLockedRequestPermissionToFetchImages) return;

            mIsLockedRequestPermissionToFetchImages = true;
        }

        EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(this, requestCode, perms)
                        .setRationale(R.string.all_permission_rationale_on_first_time_denied)
                        .setPositiveButtonText(R.string.all_dialog_button_ok)
                        .setNegativeButtonText(R.string.all_dialog_button_cancel)
                        .setTheme(R.style.EasyPermissionsCustom)
                        .build());
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_GALLERY_IMAGE)
    private void fetchGalleryImages() {
        if (getContext() == null) return;

        if (EasyPermissions.hasPermissions(getContext(), PERMISSION_READ_EXTERNAL_STORAGE)) {
            // Releasing the lock lets a later loss of permission trigger a new request.
            mIsLockedRequestPermissionToFetchImages = false;

            mViewModel.fetchGalleryImages();
        } else {
            requestPermissions(REQUEST_CODE_PERMISSION_GALLERY_IMAGE, PERMISSION_READ_EXTERNAL_STORAGE);
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_DELETE_IMAGE)
    private void deleteGalleryImages() {
        if (getContext() == null) return;

        if (EasyPermissions.hasPermissions(getContext(), PERMISSION_WRITE_EXTERNAL_STORAGE)) {
            // A null selection means the adapter does not exist yet, so there is nothing to
            // delete.
            if (getSelectedGalleryImages() != null) {
                mViewModel.deleteImages(getSelectedGalleryImages());
            }
        } else {
            requestPermissions(REQUEST_CODE_PERMISSION_DELETE_IMAGE, PERMISSION_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Built at construction, before any lifecycle callback, so the delete dialog's tag maps to
     * this listener even after recreation. Button 1 drops the selection without deleting; button 2
     * runs the permission-checked delete.
     */
    private CommonDialogListenerRestorer mListenerRestorer = new CommonDialogListenerRestorer(this)
            .put(TAG_DIALOG_DELETE_GALLERY_IMAGE, new CommonDialog.OnClickListener() {
                @Override
                public void onButton1Clicked(@Nullable Intent extras) {
                    if (getSelectImagesToAlbumAdapter() != null) {
                        getSelectImagesToAlbumAdapter().clearSelections();
                        updateTitle(getSelectImagesToAlbumAdapter().getSelectedItems());
                    }
                }

                @Override
                public void onButton2Clicked(@Nullable Intent extras) {
                    deleteGalleryImages();
                }
            });

    private void updateTitle(List<GalleryImage> items) {
        String title;

        int count = items.size();

        // No selection shows the plain title; otherwise the plural string is filled with the
        // count, e.g. 3 selected images format the quantity string with 3.
        if (count == 0) {
            title = getString(R.string.fragment_select_images_to_album_title);
        } else {
            title = getResources().getQuantityString(R.plurals.fragment_select_images_to_album_title, count, count);
        }

        mBinding.textTitle.setText(title);
    }

    private SelectImagesToAlbumAdapter getSelectImagesToAlbumAdapter() {
        // Returns null before the binding exists or before the first image list has installed the
        // adapter; the cast expects only this adapter type on the RecyclerView.
        return (mBinding != null && mBinding.recyclerImages != null) ? (SelectImagesToAlbumAdapter) mBinding.recyclerImages.getAdapter() : null;
    }

    /**
     * Null means no adapter yet, which differs from an empty selection; callers treat both as
     * nothing selected.
     */
    private List<GalleryImage> getSelectedGalleryImages() {
        return (getSelectImagesToAlbumAdapter() != null) ? getSelectImagesToAlbumAdapter().getSelectedItems() : null;
    }
}
