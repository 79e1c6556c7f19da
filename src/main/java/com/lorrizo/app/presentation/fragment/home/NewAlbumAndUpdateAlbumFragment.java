/*
 * Creates a new album from picked gallery images, or renames an existing album, depending on which
 * factory built the fragment. In create mode the first image becomes the cover and its bytes are
 * sent with the title. In update mode the album's current title and cover URL are shown and
 * reused. While a create or update request runs, its start message disables the next button and
 * title field until the complete message re-enables them. On success, create starts uploading the
 * images and moves to the invite screen, while update refreshes album lists and goes back.
 */
package com.lorrizo.app.presentation.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorrizo.app.R;
import com.lorrizo.app.data.model.GalleryImage;
import com.lorrizo.app.data.model.remote.GetAlbumsResponse;
import com.lorrizo.app.databinding.FragmentNewAlbumAndUpdateAlbumBinding;
import com.lorrizo.app.infrastructure.service.UploadImagesService;
import com.lorrizo.app.presentation.App;
import com.lorrizo.app.presentation.model.AlbumInfo;
import com.lorrizo.app.presentation.util.CacheImagesUtil;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.home.NewAlbumAndUpdateAlbumViewModel;
import com.lorrizo.app.toolchain.KeyboardUtil;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link NewAlbumAndUpdateAlbumFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewAlbumAndUpdateAlbumFragment extends BaseFragment<NewAlbumAndUpdateAlbumViewModel, HomeSharedViewModel, FragmentNewAlbumAndUpdateAlbumBinding> {

//region FIELDS

    private static final String TAG = NewAlbumAndUpdateAlbumFragment.class.getSimpleName();

//endregion

//region CONSTRUCTORS

    public NewAlbumAndUpdateAlbumFragment() {
        // Required empty public constructor
    }

    public static NewAlbumAndUpdateAlbumFragment newInstance(List<GalleryImage> galleryImages) {
        Bundle arguments = new Bundle();
        // Bundle needs an ArrayList, so the list is copied only when it is some other List type.
        arguments.putParcelableArrayList("ARGUMENT_GALLERY_IMAGES", galleryImages instanceof ArrayList ? (ArrayList<GalleryImage>) galleryImages : new ArrayList<>(galleryImages));
        NewAlbumAndUpdateAlbumFragment fragment = new NewAlbumAndUpdateAlbumFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Builds the update mode; no gallery images are stored, so that list is null in
     * onActivityCreated.
     */
    public static NewAlbumAndUpdateAlbumFragment newInstance(GetAlbumsResponse.Data.Album album) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("ARGUMENT_ALBUM", album);
        NewAlbumAndUpdateAlbumFragment fragment = new NewAlbumAndUpdateAlbumFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

//endregion

//region OVERRIDE FUNCTIONS

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_album_and_update_album;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ArrayList<GalleryImage> galleryImages = getArguments().getParcelableArrayList("ARGUMENT_GALLERY_IMAGES");
        GetAlbumsResponse.Data.Album album = getArguments().getParcelable("ARGUMENT_ALBUM");
        // The mode depends only on whether an album argument exists; create mode relies on the
        // gallery images being present.
        boolean isNewAlbum = album == null;

        // Pans the window instead of resizing it, so the focused title field stays visible above
        // the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        if (isNewAlbum) {
            mBinding.textTitle.setText(getString(R.string.fragment_new_album_and_update_album_title_new_album));

            // With no images, the cover is left untouched. Otherwise only the first image is used:
            // a local file loads through Glide, and a missing file or empty path falls back to the
            // white placeholder.
            if (galleryImages != null && !galleryImages.isEmpty()) {
                GalleryImage galleryImage = galleryImages.get(0);
                if (!TextUtils.isEmpty(galleryImage.getAbsolutePath())) {
                    File file = new File(galleryImage.getAbsolutePath());
                    if (file.exists()) {
                        // The image is read straight from the local file without writing it to
                        // Glide's disk cache.
                        Glide.with(this)
                                .load(file)
                                .placeholder(R.color.white)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(mBinding.imageAlbumCover);
                    } else {
                        mBinding.imageAlbumCover.setImageResource(R.drawable.all_image_placeholder_white);
                    }
                } else {
                    mBinding.imageAlbumCover.setImageResource(R.drawable.all_image_placeholder_white);
                }
            }
        } else {
            mBinding.textTitle.setText(getString(R.string.fragment_new_album_and_update_album_title_update_album));

            mBinding.editAlbumTitle.setText(album.getTitle());

            // The existing cover loads from its URL, with a cache file key derived from that same
            // URL.
            PictureUtil.loadTempImageWithProgress(
                    album.getPictureUrl(),
                    App.getAppContext(),
                    mBinding.imageAlbumCover,
                    null,
                    CacheImagesUtil.createValidFileKey(album.getPictureUrl()),
                    false,
                    false,
                    false);
        }

        mViewModel.getOnNextClicked().observe(getViewLifecycleOwner(), aVoid -> {
            // The title is read when next is clicked, not when it was typed.
            String albumTitle = mBinding.editAlbumTitle.getText().toString();

            if (isNewAlbum) {
                // Reads the first image's bytes on each click, so create mode needs at least one
                // gallery image here.
                byte[] bytesPicture = CacheImagesUtil.getBytesPicture(galleryImages.get(0).getAbsolutePath());
                mViewModel.createAlbum(albumTitle, bytesPicture);
            } else {
                mViewModel.updateAlbum(album.getAlbumId(), albumTitle, album.getPictureUrl());
            }
        });

        // Shows the title field's error state whenever the view model reports the title as
        // invalid.
        mViewModel.getIsValidAlbumTitle().observe(getViewLifecycleOwner(), isValidAlbumTitle -> mBinding.editAlbumTitle.setError(!isValidAlbumTitle));

        mViewModel.getCreateAlbumMessage().observe(getViewLifecycleOwner(), message -> {
            if (message.isStart()) {
                mBinding.buttonNext.setEnabled(false);
                mBinding.editAlbumTitle.setEnabled(false);
            } else if (message.isComplete()) {
                mBinding.buttonNext.setEnabled(true);
                mBinding.editAlbumTitle.setEnabled(true);
                // Success needs both no error and a result, because the new album's id and cover
                // come from that result.
                if (message.getError() == null && message.getResult() != null) {
                    String albumId = String.valueOf(message.getResult().getAlbumId());
                    String title = mBinding.editAlbumTitle.getText().toString();
                    String coverUrl = message.getResult().getAlbumCover();
                    AlbumInfo albumInfo = new AlbumInfo(albumId, title, true, coverUrl);

                    ArrayList<AlbumInfo> albumInfos = new ArrayList<>();
                    albumInfos.add(albumInfo);
                    // All picked gallery images are uploaded to this single new album.
                    UploadImagesService.startUploadGalleryImages(galleryImages, albumInfos);

                    // The invite screen receives the new album's info together with the local path
                    // of the first image.
                    mSharedViewModel.navigateToInviteToAlbumOtherFriends(new Pair<>(albumInfo, galleryImages.get(0).getAbsolutePath()));
                }
            }
        });

        mViewModel.getUpdateAlbumMessage().observe(getViewLifecycleOwner(), message -> {
            if (message.isStart()) {
                mBinding.buttonNext.setEnabled(false);
                mBinding.editAlbumTitle.setEnabled(false);
            } else if (message.isComplete()) {
                mBinding.buttonNext.setEnabled(true);
                mBinding.editAlbumTitle.setEnabled(true);
                // Update success only needs no error. The lists are refreshed and the new title is
                // passed on before going back.
                if (message.getError() == null) {
                    mSharedViewModel.updateAllAlbumList();

                    mSharedViewModel.albumTitleUpdated(mBinding.editAlbumTitle.getText().toString());

                    mSharedViewModel.onBackClicked();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The keyboard opens on the title field each time the screen resumes, and onPause hides it
        // again.
        KeyboardUtil.showKeyboard(getContext(), mBinding.editAlbumTitle);
    }

    @Override
    public void onPause() {
        super.onPause();

        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
    }

//endregion
}
