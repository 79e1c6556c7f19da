/*
 * Lets the user pick one or more albums for a set of gallery images, then starts their upload and
 * opens the first chosen album. Albums flow from the shared view model into this screen's view
 * model, which also holds the search-filtered list feeding a two-column grid. The adapter tracks
 * which albums are selected. On pause the selection is copied into mSelectedAlbumsToSave and
 * written to the saved state, then read back in onCreate and reapplied when the adapter is first
 * built, so choices survive recreation.
 */
package com.lorrizo.app.presentation.fragment.home;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorrizo.app.R;
import com.lorrizo.app.data.model.GalleryImage;
import com.lorrizo.app.data.model.remote.GetAlbumsResponse;
import com.lorrizo.app.databinding.FragmentSelectAlbumBinding;
import com.lorrizo.app.infrastructure.service.UploadImagesService;
import com.lorrizo.app.presentation.adapter.AlbumsAdapter;
import com.lorrizo.app.presentation.model.AlbumInfo;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.home.SelectAlbumViewModel;
import com.lorrizo.app.toolchain.KeyboardUtil;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectAlbumFragment extends BaseFragment<
        SelectAlbumViewModel,
        HomeSharedViewModel,
        FragmentSelectAlbumBinding
        > {

    private static final String TAG = SelectAlbumFragment.class.getSimpleName();

    private static final String ARGUMENT_GALLERY_IMAGES = "ARGUMENT_GALLERY_IMAGES";
    private static final String BUNDLE_SELECTED_ALBUMS = "BUNDLE_SELECTED_ALBUMS";

    /**
     * An ArrayList is stored as it is, and any other list is copied into one, because a Bundle
     * only holds parcelable lists as ArrayList.
     */
    public static SelectAlbumFragment newInstance(List<GalleryImage> selectedImages) {
        Bundle args = new Bundle();
        if (selectedImages instanceof ArrayList)
            args.putParcelableArrayList(ARGUMENT_GALLERY_IMAGES, (ArrayList<? extends Parcelable>) selectedImages);
        else
            args.putParcelableArrayList(ARGUMENT_GALLERY_IMAGES, new ArrayList<>(selectedImages));

        SelectAlbumFragment fragment = new SelectAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    /**
     * Selection carried across pauses and recreation, null until onPause or a restored state sets
     * it.
     */
    private List<GetAlbumsResponse.Data.Album> mSelectedAlbumsToSave;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a recreated fragment has saved state, so a fresh one starts with no selection.
        if (savedInstanceState != null) {
            mSelectedAlbumsToSave = savedInstanceState.getParcelableArrayList(BUNDLE_SELECTED_ALBUMS);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        KeyboardUtil.setKeyboardVisible(getActivity(), false);

        // Null when no arguments were set, and this list is passed unchanged to new-album
        // navigation and to the upload.
        ArrayList<GalleryImage> selectedImages = getArguments() == null ? null : getArguments().getParcelableArrayList(ARGUMENT_GALLERY_IMAGES);

        mBinding.recyclerAlbums.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Each change of the search text, including the initial value RxTextView emits on
        // subscribe, toggles the clear button and refilters the shared album list.
        RxTextView.textChanges(mBinding.itemSearch.editSearch).subscribe(charSequence -> {
            mBinding.itemSearch.linearClear.setVisibility(
                    charSequence.toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);

                // Filtering reads the shared list's current value, which may still be null before
                // albums are loaded.
                mViewModel.filterAlbums(charSequence.toString(), mSharedViewModel.getAllAlbums().getValue());
            });

            // Each new full album list replaces what is displayed, so an active search filter
            // stays unapplied until the text changes again.
            mSharedViewModel.getAllAlbums().observe(getViewLifecycleOwner(), albums -> {
                mViewModel.getAlbums().setValue(albums);
            });

            mViewModel.getAlbums().observe(getViewLifecycleOwner(), albums -> {
                AlbumsAdapter adapter = (AlbumsAdapter) mBinding.recyclerAlbums.getAdapter();
                if (adapter == null) {
                    AlbumsAdapter albumsAdapter = new AlbumsAdapter(getContext(), true, null);
                    albumsAdapter.setOnClickListener((view, album) -> {
                        albumsAdapter.changeItemSelection(album);
                    });
                    albumsAdapter.setItems(albums);
                    // The saved selection is applied only when the adapter is first created, and
                    // later emissions keep the adapter's own selection.
                    albumsAdapter.setSelectedItems(mSelectedAlbumsToSave);
                    mBinding.recyclerAlbums.setAdapter(albumsAdapter);
                } else {
                    // filter albums
                    adapter.setItems(albums);
                }
            });

            mViewModel.getOnNewAlbumClicked().observe(getViewLifecycleOwner(), ignore -> {
                mSharedViewModel.navigateToNewAlbum(selectedImages);
            });

            mViewModel.getOnNextClicked().observe(getViewLifecycleOwner(), ignore -> {
                List<GetAlbumsResponse.Data.Album> selectedAlbums = getSelectedAlbums();
                // Next does nothing while no album is selected or no adapter exists yet.
                if (selectedAlbums != null && !selectedAlbums.isEmpty()) {
                    ArrayList<AlbumInfo> albumInfos = new ArrayList<>();
                    for (GetAlbumsResponse.Data.Album album : selectedAlbums) {
                        AlbumInfo albumInfo = new AlbumInfo(album.getAlbumId(), album.getTitle(), false, "");
                        albumInfos.add(albumInfo);
                    }

                    // Starts the background upload of all images to every chosen album, then opens
                    // the first album in the selected list.
                    UploadImagesService.startUploadGalleryImages(selectedImages, albumInfos);
                    mSharedViewModel.navigateToAlbum(selectedAlbums.get(0), false, false);
                }
            });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard so it doesn't stay open over the next screen.
        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
        // Snapshot taken while the view still exists, used by onSaveInstanceState and by a rebuilt
        // adapter. It is null if no adapter was created.
        mSelectedAlbumsToSave = getSelectedAlbums();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes the snapshot taken in onPause, and a null value is written as null.
        outState.putParcelableArrayList(BUNDLE_SELECTED_ALBUMS, (ArrayList<? extends Parcelable>) mSelectedAlbumsToSave);
    }

    private AlbumsAdapter getAlbumsAdapter() {
        // Returns null once the binding or list view is gone, so callers get null instead of
        // reaching into a missing view.
        return mBinding != null && mBinding.recyclerAlbums != null ?
                (AlbumsAdapter) mBinding.recyclerAlbums.getAdapter() :
                null;
    }

    private List<GetAlbumsResponse.Data.Album> getSelectedAlbums() {
        // Returns null when there is no adapter, and callers treat that like an empty selection.
        return getAlbumsAdapter() != null ?
                getAlbumsAdapter().getSelectedItems() :
                null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_select_album;
    }

}
