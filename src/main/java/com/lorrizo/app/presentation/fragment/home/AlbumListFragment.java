/*
 * Home screen that lists the user's albums in a two-column grid with a live search box, or shows a
 * grid of album ideas when there are no albums. The full list lives in HomeSharedViewModel, and
 * each change there and each keystroke run through AlbumListViewModel. Its filtered albums, ideas
 * and fcm-on pictures feed two adapters, which are created on the first emission and updated
 * afterwards. The fragment also reacts to deep-link checks by opening an album or showing an error
 * dialog, and to app-update checks by showing an update dialog.
 */
package com.lorrizo.app.presentation.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorrizo.app.R;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.databinding.FragmentAlbumListBinding;
import com.lorrizo.app.presentation.adapter.AlbumIdeasAdapter;
import com.lorrizo.app.presentation.adapter.AlbumsAdapter;
import com.lorrizo.app.presentation.dialog.CommonDialogFactory;
import com.lorrizo.app.presentation.viewmodel.home.AlbumListViewModel;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.toolchain.KeyboardUtil;
import com.lorrizo.app.toolchain.StylingUtil;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.lorrizo.app.toolchain.dialog.CommonDialogListenerRestorer;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

public class AlbumListFragment extends BaseFragment<AlbumListViewModel, HomeSharedViewModel, FragmentAlbumListBinding> {
    private static final String TAG = AlbumListFragment.class.getSimpleName();
    /**
     * Tag of the update dialog, and also the key under which mListenerRestorer keeps that dialog's
     * click listener.
     */
    private static final String TAG_DIALOG_POPUP_UPDATE_APP = "TAG_DIALOG_POPUP_UPDATE_APP";

    /**
     * Listeners are registered here by tag and fetched again by the same tag when the dialog is
     * shown, so each update dialog gets this listener.
     */
    private CommonDialogListenerRestorer mListenerRestorer = new CommonDialogListenerRestorer(this)
            .put(TAG_DIALOG_POPUP_UPDATE_APP, new CommonDialog.OnClickListener() {
                @Override
                public void onButton1Clicked(Intent data) {

                }

                @Override
                public void onButton2Clicked(Intent data) {
                    // Button 2 leaves for the app store page through the shared view model.
                    mSharedViewModel.navigateToPlayMarket();
                }
            });

    /**
     * The arguments Bundle is empty; all data comes from the view models.
     */
    public static AlbumListFragment newInstance() {
        Bundle args = new Bundle();
        AlbumListFragment fragment = new AlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_album_list;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Hides the keyboard on entry, matching onPause, which hides it on exit.
        KeyboardUtil.setKeyboardVisible(getActivity(), false);

        // Both sections start hidden; the all-albums observer decides which one to show once data
        // arrives, and hides the progress bar at that point.
        mBinding.constraintAlbumIdeas.setVisibility(View.GONE);
        mBinding.constraintAlbums.setVisibility(View.GONE);
        mBinding.recyclerAlbumIdeas.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.recyclerAlbums.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Register text changed listener to search album (real-time)
        RxTextView.textChanges(mBinding.itemSearch.editSearch).subscribe(s -> {
            // The clear control becomes INVISIBLE, not GONE, when the query is empty, so it keeps
            // its space and the search row does not shift.
            mBinding.itemSearch.linearClear.setVisibility(s.toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
            // Filters against the shared model's current value, which can still be null before the
            // first load arrives.
            mViewModel.filterAlbums(s.toString(), mSharedViewModel.getAllAlbums().getValue());
        });

        // Observe all albums from HomeSharedViewModel
        mSharedViewModel.getAllAlbums().observe(getViewLifecycleOwner(), albums -> {
            mBinding.progressBar.setVisibility(View.GONE);
            // The full list is shown when the search box is empty; otherwise the current query is
            // applied again to the refreshed list.
            String query = mBinding.itemSearch.editSearch.getText().toString();
            if (query.isEmpty()) {
                mViewModel.getAlbums().setValue(albums);
            } else {
                mViewModel.filterAlbums(query, albums);
            }

            // Null and empty are treated alike: the ideas section replaces the album grid and
            // three fixed sample images are loaded into it.
            if (albums == null || albums.isEmpty()) {
                mBinding.constraintAlbumIdeas.setVisibility(View.VISIBLE);
                mBinding.constraintAlbums.setVisibility(View.GONE);

                Glide.with(this).load(R.drawable.item_album_idea_love_story).into(mBinding.exampleRoundedImageViewOne);
                Glide.with(this).load(R.drawable.item_album_idea_skis).into(mBinding.exampleRoundedImageViewTwo);
                Glide.with(this).load(R.drawable.item_album_idea_besties).into(mBinding.exampleRoundedImageViewThree);
            } else {
                mBinding.constraintAlbumIdeas.setVisibility(View.GONE);
                mBinding.constraintAlbums.setVisibility(View.VISIBLE);
            }
        });

        // Observe album ideas
        mViewModel.getAlbumIdeas().observe(getViewLifecycleOwner(), albumIdeas -> {
            // The adapter is created once, on the first emission, and later emissions only call
            // setItems on it.
            AlbumIdeasAdapter adapter = (AlbumIdeasAdapter) mBinding.recyclerAlbumIdeas.getAdapter();

            if (adapter == null) {
                // Any idea tapped leads to the same new-album image selection; the tapped item is
                // ignored.
                adapter = new AlbumIdeasAdapter(getContext(), (v, item) -> {
                    // Navigate to image selection for a new album.
                    mSharedViewModel.navigateToSelectImagesToAlbum(null);
                });
                adapter.setItems(albumIdeas);

                mBinding.recyclerAlbumIdeas.setAdapter(adapter);
            } else {
                adapter.setItems(albumIdeas);
            }
        });

        // Observe albums
        mViewModel.getAlbums().observe(getViewLifecycleOwner(), albums -> {
            // Uses the same create-once pattern as the ideas grid.
            AlbumsAdapter adapter = (AlbumsAdapter) mBinding.recyclerAlbums.getAdapter();

            if (adapter == null) {
                adapter = new AlbumsAdapter(getContext(), false, (v, item) -> { // get invoked when an item of album adapter is clicked
                    mSharedViewModel.navigateToAlbum(item, false, true);
                });
                adapter.setItems(albums);
                // Seeds the new adapter with the fcm-on pictures already known, because the fcm
                // observer below only updates an adapter that already exists.
                adapter.setFcmOnPictures(mViewModel.getFcmOnPictures().getValue());

                mBinding.recyclerAlbums.setAdapter(adapter);
            } else {
                adapter.setItems(albums);
            }
        });

        // Observe fcm-on pictures
        mViewModel.getFcmOnPictures().observe(getViewLifecycleOwner(), fcmOnPictures -> {
            AlbumsAdapter adapter = (AlbumsAdapter) mBinding.recyclerAlbums.getAdapter();
            // A value that arrives before the albums adapter exists is not lost: it is read again
            // when the adapter is created.
            if (adapter != null) {
                adapter.setFcmOnPictures(fcmOnPictures);
            }
        });

        // Navigate to image selection for a new album when create-album is clicked
        mViewModel.getOnCreateAlbumClicked().observe(getViewLifecycleOwner(), event -> {
            mSharedViewModel.navigateToSelectImagesToAlbum(null);
        });

        mSharedViewModel.getCheckDeepLinkCodeResponse().observe(getViewLifecycleOwner(),
                message -> {
                    // With no error, the album id from the response is opened. An
                    // RxResponseException with code 200 is shown as an invalid deep-link code, any
                    // other code as a server error, and every other error type as a network error.
                    if (message.getError() == null) {
                        mSharedViewModel.bringToAlbum(message.getResult().getAlbumId(), true);
                    } else if (message.getError() instanceof RxResponseException) {
                        RxResponseException e = (RxResponseException)message.getError();
                        if (e.getCode() == 200) {
                            CommonDialogFactory.showErrorDeepLinkDialog(this,
                                    getContext().getString(R.string.dialog_invalid_deep_link_code));
                        } else {
                            CommonDialogFactory.showServerErrorDialog(this);
                        }
                    } else {
                        CommonDialogFactory.showNetworkErrorDialog(this);
                    }
                });

        mSharedViewModel.getCheckAppUpdateMessage().observe(getViewLifecycleOwner(), message -> {
            if (message.getError() == null) {
                // Both flags arrive as strings and are compared case-sensitively to "true", so
                // "false" or "TRUE" means no popup or an optional update. No dialog is shown when
                // the check itself failed.
                if (message.getResult().getShouldShowPopup().equals("true")) {
                    String content = String.format(getString(R.string.dialog_update_app_title_message),
                            UserDataRepository.getInstance().getFirstName());
                    // Both variants share the tag and the restorer's listener, so button 2 opens
                    // the store either way; the message is formatted with the user's first name.
                    if (message.getResult().getForceUpdate().equals("true")) {
                        CommonDialogFactory.showUpdateAppDialog(this, TAG_DIALOG_POPUP_UPDATE_APP,
                                mListenerRestorer.getOnClickListener(TAG_DIALOG_POPUP_UPDATE_APP), content);
                    } else {
                        CommonDialogFactory.showUpdateAppDialogWithoutForce(this, TAG_DIALOG_POPUP_UPDATE_APP,
                                mListenerRestorer.getOnClickListener(TAG_DIALOG_POPUP_UPDATE_APP), content);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set default color of statusBar
        StylingUtil.setDefaultStatusBarColor(getActivity());

        // Update all-albums list
        mSharedViewModel.updateAllAlbumList();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hide keyboard while navigating away from this fragment
        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
    }
}
