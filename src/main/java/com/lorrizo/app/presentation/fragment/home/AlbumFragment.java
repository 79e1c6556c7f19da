/*
 * Shows one album's pictures in two switchable views, a three-column spanned grid and a one-column
 * list, with paged loading on scroll, a sort dialog and a collapsing header. onActivityCreated
 * reads the album and initial sort from the arguments, requests page 1 through AlbumViewModel, and
 * wires observers on that view model and on the shared home view model. It only starts observing
 * album data after the transition animation's duration plus 50 ms. pageNumber and mSortingCriteria
 * are shared by all paths: the sort dialog and the upload receiver reset the page to 1 so the data
 * observer rebuilds both adapters, and the scroll listeners raise it so results are appended.
 */
package com.lorrizo.app.presentation.fragment.home;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arasthel.spannedgridlayoutmanager.SpanSize;
import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.lorrizo.app.R;
import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.data.model.remote.GetAlbumsResponse;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.databinding.FragmentAlbumBinding;
import com.lorrizo.app.infrastructure.broadcastreceiver.ImageUploadedBroadcastReceiver;
import com.lorrizo.app.presentation.adapter.AlbumPicturesListModeAdapter;
import com.lorrizo.app.presentation.adapter.AlbumPicturesSpannedModeAdapter;
import com.lorrizo.app.presentation.dialog.CommonDialogFactory;
import com.lorrizo.app.presentation.model.AlbumInfo;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.presentation.util.SpaceItemDecorator;
import com.lorrizo.app.presentation.view.GridSpacingItemDecoration;
import com.lorrizo.app.presentation.viewmodel.home.AlbumViewModel;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.GetAbbrUtil;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.lorrizo.app.toolchain.dialog.CommonDialogListenerRestorer;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds AlbumViewModel as the fragment's own view model and HomeSharedViewModel for navigation and
 * cross-screen events, both reached through mViewModel and mSharedViewModel from BaseFragment.
 */
public class AlbumFragment extends BaseFragment<AlbumViewModel, HomeSharedViewModel, FragmentAlbumBinding> {

    private static final String TAG = AlbumFragment.class.getSimpleName();
    GetAlbumsResponse.Data.Album mAlbum;
    String mSortingCriteria;
    /**
     * One-based number of the page last requested. When it is 1, the next album data result
     * replaces both adapters instead of appending to them.
     */
    int pageNumber = 1;
    /**
     * Written by whichever scroll listener fires and read only within that same callback.
     */
    int totalItemCount;
    int firstVisibleItem;
    /**
     * A next page is requested once totalItemCount <= firstVisibleItem + 11. For example, with 30
     * items loaded and the first visible position at 19, 30 <= 30 holds and paging starts.
     */
    private final int VISIBLE_THRESHOLD = 11;
    SpannedGridLayoutManager spannedGridLayoutManager;
    /**
     * Holds the delayed registration of the album data observer. onDestroyView clears it so the
     * callback cannot run against a destroyed view.
     */
    private final Handler mHandler = new Handler();
    /**
     * Registered with LocalBroadcastManager in onActivityCreated and unregistered in
     * onDestroyView. Broadcasts for other albums are ignored.
     */
    private ImageUploadedBroadcastReceiver mImageUploadedBroadcastReceiver = new ImageUploadedBroadcastReceiver() {
        @Override
        protected void onImageUploaded(String albumId) {
            // If the newly uploaded image belongs to the opened album, reload it sorted by latest activity
            if (mAlbum != null && albumId.equals(mAlbum.getAlbumId())) {
                // The reload starts again at page 1 so the observer rebuilds the adapters instead
                // of appending. It stores "activity" as the criterion, so later pages keep the
                // same order.
                mSortingCriteria = "activity";
                pageNumber = 1;
                mViewModel.updateAlbumData(albumId, mSortingCriteria, pageNumber);
            }
        }
    };

    /**
     * Dialog callbacks are looked up by the same tag passed when the dialog is shown. Buttons 1 to
     * 4 each store a criterion for later pages and reload from page 1.
     */
    private CommonDialogListenerRestorer mListenerRestorer = new CommonDialogListenerRestorer(this).put("TAG_DIALOG_SORT_ALBUM_PICTURES", new CommonDialog.OnClickListener() {
        @Override
        public void onButton1Clicked(Intent intent) {
            mSortingCriteria = "date";
            pageNumber = 1;
            mViewModel.updateAlbumData(mAlbum.getAlbumId(), "date", pageNumber);
        }

        @Override
        public void onButton2Clicked(Intent intent) {
            mSortingCriteria = "activity";
            pageNumber = 1;
            mViewModel.updateAlbumData(mAlbum.getAlbumId(), "activity", pageNumber);
        }

        @Override
        public void onButton3Clicked(Intent intent) {
            mSortingCriteria = "my_last_activity";
            pageNumber = 1;
            mViewModel.updateAlbumData(mAlbum.getAlbumId(), "my_last_activity", pageNumber);
        }

        @Override
        public void onButton4Clicked(Intent intent) {
            mSortingCriteria = "my_date";
            pageNumber = 1;
            mViewModel.updateAlbumData(mAlbum.getAlbumId(), "my_date", pageNumber);
        }

        @Override
        public void onButton5Clicked(Intent intent) {

        }
    });

    /**
     * Each element of the pair is written to the bundle only when it is non-null. A missing sort
     * flag is later read as false, which selects "date".
     */
    public static AlbumFragment newInstance(Pair<GetAlbumsResponse.Data.Album, Boolean> argument) {
        Bundle args = new Bundle();
        if (argument.first != null){
            args.putParcelable("ARGUMENT_ALBUM", argument.first);
        }
        if (argument.second != null){
            args.putBoolean("ARGUMENT_SORT_BY_LAST_ACTIVITY", argument.second);
        }
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The album is needed by almost every later step, including the first request, titles,
        // counts and navigation.
        mAlbum = getArguments().getParcelable("ARGUMENT_ALBUM");
        mSortingCriteria =  (getArguments().getBoolean("ARGUMENT_SORT_BY_LAST_ACTIVITY", false)) ? "activity" : "date";

        // Both scroll listeners request another page only while this flag is false, so it is
        // cleared before the first page is fetched.
        mViewModel.loadMore(false);
        pageNumber = 1;
        mViewModel.updateAlbumData(mAlbum.getAlbumId(), mSortingCriteria, pageNumber);
        sendGoogleAnalytic();
        // Installs the spanned layout manager just before the first draw, and the listener removes
        // itself so this runs once. The spanned scroll listener reads spannedGridLayoutManager, so
        // it relies on this having happened.
        mBinding.recyclerSpannedMode.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mBinding.recyclerSpannedMode.getViewTreeObserver().removeOnPreDrawListener(this);
                spannedGridLayoutManager = new SpannedGridLayoutManager(SpannedGridLayoutManager.Orientation.VERTICAL, 3);
                // Positions with remainder 0 or 4 modulo 6 take a 2x2 cell and all others a 1x1
                // cell. For example, position 10 gives 10 % 6 = 4, so it is large, while position
                // 7 is small.
                spannedGridLayoutManager.setSpanSizeLookup(new SpannedGridLayoutManager.SpanSizeLookup(position -> {
                    if (position % 6 == 0 || position % 6 == 4) {
                        return new SpanSize(2, 2);
                    }else {
                        return new SpanSize(1, 1);
                    }
                }));
                mBinding.recyclerSpannedMode.setLayoutManager(spannedGridLayoutManager);
                return true;
            }
        });

        // A picture removed elsewhere is dropped from both adapters. This happens only once both
        // exist, so before the first data result it is ignored.
        mSharedViewModel.getAlbumListUpdated().observe(getViewLifecycleOwner(), picture -> {
            AlbumPicturesSpannedModeAdapter adapterSpanned = (AlbumPicturesSpannedModeAdapter) mBinding.recyclerSpannedMode.getAdapter();
            AlbumPicturesListModeAdapter adapterList = (AlbumPicturesListModeAdapter) mBinding.recyclerListMode.getAdapter();
            if (null != adapterSpanned && null != adapterList) {
                adapterSpanned.removeItem(picture);
                adapterList.remove(picture);
            }
        });

        // The view model receives both adapters so it can change the picture's state in each view.
        mSharedViewModel.getPicToUpdate().observe(this.getViewLifecycleOwner(), picture -> {
            AlbumPicturesSpannedModeAdapter adapterSpanned = (AlbumPicturesSpannedModeAdapter) mBinding.recyclerSpannedMode.getAdapter();
            AlbumPicturesListModeAdapter adapterList = (AlbumPicturesListModeAdapter) mBinding.recyclerListMode.getAdapter();
            if (null != adapterSpanned && null != adapterList) {
                mViewModel.changeItemState(picture.getPictureId(), adapterSpanned, adapterList);
            }
        });

        // Starts the per-album FCM picture feed that the observer at the end of this method passes
        // to the adapters.
        mViewModel.subscribeOnFcmOnPicturesChange(mAlbum.getAlbumId());

        // Listen to any picture uploaded, for this album
        LocalBroadcastManager.getInstance(getContext()).
                registerReceiver(mImageUploadedBroadcastReceiver, new IntentFilter("com.lorrizo.app.ACTION_IMAGE_UPLOADED"));


        mBinding.textTitle.setText(mAlbum.getTitle());
        mBinding.textTitleScrolling.setText(mAlbum.getTitle());

        // getPeopleCount is a String. Integer.parseInt uses it to choose the plural form, so it
        // must hold a decimal integer or NumberFormatException is thrown, while the string itself
        // is the format argument.
        mBinding.textMembers.setText(getResources().getQuantityString(R.plurals.fragment_album_member_count, Integer.parseInt(mAlbum.getPeopleCount()), mAlbum.getPeopleCount()));
        mBinding.textPictureCount.setText(mAlbum.getPictureCount());

        // Remove the radio button circle
        mBinding.radioSpannedMode.setButtonDrawable(new StateListDrawable());
        // An empty StateListDrawable has no state images, so only the label shows.
        mBinding.radioListMode.setButtonDrawable(new StateListDrawable());

        int margin = getResources().getDimensionPixelSize(R.dimen.margin_all_general_small);

        // Recycler view for list mode
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        // A one-column GridLayoutManager. The list scroll listener captures it to read the item
        // count and the first visible position.
        mBinding.recyclerListMode.setLayoutManager(manager);
        mBinding.recyclerListMode.addItemDecoration(new GridSpacingItemDecoration(margin, margin, 0 ,0));

        mBinding.recyclerSpannedMode.addItemDecoration(new SpaceItemDecorator(2, 2, 2,2));

        // Listener to know when recyclers' measurement has changed
        mBinding.frameRecyclers.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            updateCollapseScrollState();
        });

        mBinding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Checking if it is the offset to scroll the collapse-plus-outside title

            if (Math.abs(verticalOffset) >= (mBinding.textTitleScrolling.getY() + mBinding.textTitleScrolling.getHeight() - mBinding.toolbar.getHeight())) {
                mBinding.textTitle.setVisibility(View.VISIBLE);
            }else {
                mBinding.textTitle.setVisibility(View.INVISIBLE);
            }
        });

        // The event is consumed once. Writing the renamed album back into the arguments means a
        // recreated fragment starts with the new title.
        mSharedViewModel.getAlbumTitleUpdated().observe(getViewLifecycleOwner(), event -> {
            if (!event.hasBeenHandled()) {
                String title = event.getUnhandledContent();
                mAlbum.setTitle(title);
                getArguments().putParcelable("ARGUMENT_ALBUM", mAlbum);
                mBinding.textTitle.setText(mAlbum.getTitle());
                mBinding.textTitleScrolling.setText(mAlbum.getTitle());
            }
        });

        // Only true values switch the mode. False is ignored because the other radio's observer
        // does the switch.
        mViewModel.getOnSpannedModeCheckedChanged().observe(getViewLifecycleOwner(), show -> {
            if (show){
                showSpannedMode();
            }
        });

        mViewModel.getOnListModeCheckedChanged().observe(getViewLifecycleOwner(), show -> {
            if (show){
                showListMode();
            }
        });

        mViewModel.getOnSortClicked().observe(getViewLifecycleOwner(), o -> {
            // The listener comes from mListenerRestorer under the same tag, so the sort buttons
            // stay connected to this fragment.
            CommonDialogFactory.showSortAlbumPicturesDialog(this, "TAG_DIALOG_SORT_ALBUM_PICTURES", mListenerRestorer.getOnClickListener("TAG_DIALOG_SORT_ALBUM_PICTURES"));
        });


        mViewModel.getOnSettingsClicked().observe(getViewLifecycleOwner(), o -> {
            mSharedViewModel.navigateToAlbumSettings(mAlbum);
        });

        mViewModel.getOnSelectImagesToAlbumClicked().observe(getViewLifecycleOwner(), o -> {
            // Wraps the album's id and title in an AlbumInfo for the image picker screen, with
            // false and an empty string as its last two values.
            AlbumInfo album = new AlbumInfo(mAlbum.getAlbumId(), mAlbum.getTitle(), false, "");
            mSharedViewModel.navigateToSelectImagesToAlbum(album);
        });

        mViewModel.getOnMultipleItemsClicked().observe(getViewLifecycleOwner(), o -> {
            mSharedViewModel.navigateToMultipleSelect(mAlbum);
        });

        // The same duration drives the delay below. Observing after it (plus 50 ms) keeps the
        // first result from being applied while the transition is still running.
        int duration = getResources().getInteger(R.integer.duration_all_animation_transition);

        // Start observing the album data once the transition animation is over
        mHandler.postDelayed(() -> {

            mViewModel.getAlbumData().observe(getViewLifecycleOwner(), data -> {
                mBinding.progressBar.setVisibility(View.GONE);

                List<GetAlbumResponse.Data.Picture> pictures = data.getPictures();
                // Keeps the album's notification mode current, since the same object is later
                // passed to album settings navigation.
                mAlbum.setCommentNotificationMode(data.getCommentNotificationMode());
                // Counts are read from the first picture's album-level fields, so an empty page
                // leaves the header counts unchanged.
                if (!pictures.isEmpty()) {
                    GetAlbumResponse.Data.Picture firstPicture = pictures.get(0);
                    mBinding.textPictureCount.setText(firstPicture.getAlbumPictureCount());
                    mBinding.textMembers.setText(getResources().getQuantityString(R.plurals.fragment_album_member_count, Integer.parseInt(firstPicture.getAlbumPeopleCount()), firstPicture.getAlbumPeopleCount()));
                }
                // With an avatar URL the image is loaded and the initials view is hidden.
                // Otherwise the initials come from the author's first and last name.
                if (!(TextUtils.isEmpty(data.getAlbumAuthorAvatarUrl()))) {
                    PictureUtil.loadAvatarImage(data.getAlbumAuthorAvatarUrl(), getContext(), mBinding.imageAvatarAuthor);
                    mBinding.textAbbrName.setVisibility(View.GONE);
                }else{
                    mBinding.textAbbrName.setText(GetAbbrUtil.setAbbr(data.getAuthorFirstName(),data.getAuthorLastName()));
                }
                // Update recycler
                AlbumPicturesSpannedModeAdapter adapter = (AlbumPicturesSpannedModeAdapter) mBinding.recyclerSpannedMode.getAdapter();
                // Appends only when an adapter exists and a later page was requested. Pictures
                // already listed, by the Picture type's equals, are removed from the incoming page
                // first so overlapping pages add no duplicates.
                if (adapter != null && pageNumber != 1) {
                    List<GetAlbumResponse.Data.Picture> alreadyListed = adapter.getItems();
                    List<GetAlbumResponse.Data.Picture> newPictures = new ArrayList<>(pictures);
                    newPictures.removeAll(alreadyListed);
                    adapter.addAll(newPictures);
                }else {
                    // On page 1, or on the first result, a new adapter replaces the old one, which
                    // resets the grid after a sort change or upload reload.
                    AlbumPicturesSpannedModeAdapter adapterSpanned = new AlbumPicturesSpannedModeAdapter(getContext());
                    adapterSpanned.setOnClickListener((view, picture) -> {
                        // Navigation gets the full current list and the tapped item's index in it,
                        // so the image screen can page through the album.
                        mSharedViewModel.navigateToAlbumImage(adapterSpanned.getItems(), adapterSpanned.getItems().indexOf(picture), mAlbum.getAlbumId());
                    });
                    adapterSpanned.setItems(pictures);
                    // A new adapter starts with the latest FCM value, because the FCM observer
                    // only updates adapters that already exist.
                    adapterSpanned.setFcmOnPictures(mViewModel.getFcmOnPictures().getValue());
                    mBinding.recyclerSpannedMode.setAdapter(adapterSpanned);
                    // Clearing first leaves exactly one paging listener after each rebuild instead
                    // of one per reload.
                    mBinding.recyclerSpannedMode.clearOnScrollListeners();
                    mBinding.recyclerSpannedMode.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            totalItemCount = spannedGridLayoutManager.getItemCount();
                            firstVisibleItem = spannedGridLayoutManager.getFirstVisiblePosition();
                            // Requests the next page only when no load is pending, the end is
                            // within the threshold, and the page count reported by the view model
                            // has not been reached.
                            if (!mViewModel.getLoadMore().getValue()
                                    && totalItemCount <= (firstVisibleItem + VISIBLE_THRESHOLD)
                                    && pageNumber < mViewModel.getPagesCount().getValue()) {

                                // The page is raised before the request so the resulting data
                                // takes the append path. loadMore(true) then blocks further
                                // requests from both listeners.
                                pageNumber ++;
                                mViewModel.updateAlbumData(mAlbum.getAlbumId(), mSortingCriteria, pageNumber);
                                mViewModel.loadMore(true);
                            }
                        }
                    });
                }


                AlbumPicturesListModeAdapter adapterList = (AlbumPicturesListModeAdapter) mBinding.recyclerListMode.getAdapter();
                // Same append-or-rebuild rule as the spanned adapter, applied independently to the
                // list view.
                if (adapterList != null && pageNumber != 1) {
                    List<GetAlbumResponse.Data.Picture> alreadyListed = adapterList.getItems();
                    List<GetAlbumResponse.Data.Picture> newPictures = new ArrayList<>(pictures);
                    newPictures.removeAll(alreadyListed);
                    adapterList.addAll(newPictures);
                }else {
                    AlbumPicturesListModeAdapter adapterListMode = new AlbumPicturesListModeAdapter(getContext());
                    adapterListMode.setOnItemClickListener(new AlbumPicturesListModeAdapter.OnItemClickListener() {
                        @Override
                        public void onImageClick(GetAlbumResponse.Data.Picture picture) {
                            mSharedViewModel.navigateToAlbumImage(adapterListMode.getItems(), adapterListMode.getItems().indexOf(picture), mAlbum.getAlbumId());
                        }

                        @Override
                        public void onLikeClick(GetAlbumResponse.Data.Picture picture, boolean cancel) {
                            // Like and dislike pass the picture's id, URL and author with the
                            // album id. cancel is forwarded as given by the adapter.
                            mViewModel.likePicture(picture.getPictureId(), picture.getPictureUrl(), mAlbum.getAlbumId(),picture.getPictureAuthorId(), cancel);
                        }

                        @Override
                        public void onDislikeClick(GetAlbumResponse.Data.Picture picture, boolean cancel) {
                            mViewModel.dislikePicture(picture.getPictureId(), picture.getPictureUrl(), mAlbum.getAlbumId(), picture.getPictureAuthorId(), cancel);
                        }
                    });
                    adapterListMode.setItems(pictures);
                    adapterListMode.setFcmOnPictures(mViewModel.getFcmOnPictures().getValue());
                    mBinding.recyclerListMode.setAdapter(adapterListMode);
                    mBinding.recyclerListMode.clearOnScrollListeners();
                    // Mirrors the spanned listener but measures with the one-column manager, so
                    // either visible view can drive paging through the shared pageNumber.
                    mBinding.recyclerListMode.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            totalItemCount = manager.getItemCount();
                            firstVisibleItem = manager.findFirstVisibleItemPosition();
                            if (!mViewModel.getLoadMore().getValue()
                                    && totalItemCount <= (firstVisibleItem + VISIBLE_THRESHOLD)
                                    && pageNumber < mViewModel.getPagesCount().getValue() ) {

                                pageNumber ++;
                                mViewModel.updateAlbumData(mAlbum.getAlbumId(), mSortingCriteria, pageNumber);
                                mViewModel.loadMore(true);
                            }
                        }
                    });
                }
            });
        }, duration + 50);

        // FCM
        mViewModel.getFcmOnPictures().observe(getViewLifecycleOwner(), pic -> {
            // Updates whichever adapters already exist. Adapters created later receive the value
            // when they are built.
            AlbumPicturesSpannedModeAdapter adapterSpanned = (AlbumPicturesSpannedModeAdapter) mBinding.recyclerSpannedMode.getAdapter();
            if (adapterSpanned != null) {
                adapterSpanned.setFcmOnPictures(pic);
            }
            AlbumPicturesListModeAdapter adapterList = (AlbumPicturesListModeAdapter) mBinding.recyclerListMode.getAdapter();
            if (adapterList != null) {
                adapterList.setFcmOnPictures(pic);
            }
        });

    }

    /**
     * Logs an "album_opened" event carrying the album id and the current user's id.
     */
    private void sendGoogleAnalytic() {
        String userID = UserDataRepository.getInstance().getUserId();
        Bundle params = new Bundle();
        params.putString("album_id", mAlbum.getAlbumId());
        params.putString("user_id", userID);
        Analytics.logEvent("album_opened", params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies visibility from the radio state on each resume, so the shown recycler always
        // matches the checked mode.
        if (mBinding.radioSpannedMode.isChecked()){
            showSpannedMode();
        }else {
            showListMode();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated. Removing all handler messages cancels
        // a still pending observer registration.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mImageUploadedBroadcastReceiver);
        mHandler.removeCallbacksAndMessages(null);
    }

    private void showSpannedMode(){
        mBinding.recyclerListMode.setVisibility(View.GONE);
        mBinding.recyclerSpannedMode.setVisibility(View.VISIBLE);
    }

    private void showListMode(){
        mBinding.recyclerSpannedMode.setVisibility(View.GONE);
        mBinding.recyclerListMode.setVisibility(View.VISIBLE);
    }

    /**
     * The checked radio decides which recycler's position controls collapsing, since only that one
     * is visible.
     */
    private void updateCollapseScrollState(){
        // Just went to some change in the view of one of the recyclers

        //if my reference recycler is the current opened and is on the root "bottom" level
        if (mBinding.radioSpannedMode.isChecked()){
            // if current reference recycler is "bottom" enable collapse/scroll
            setCollapseScrollEnabled(isBottomToRootBottom(mBinding.recyclerSpannedMode));
        }else {
            setCollapseScrollEnabled(isBottomToRootBottom(mBinding.recyclerListMode));
        }
    }

    private void setCollapseScrollEnabled(boolean enabled){
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mBinding.collapsingToolbar.getLayoutParams();
        // When enabled the header scrolls and stops at its collapsed height. A flag value of 0
        // pins it fully expanded.
        params.setScrollFlags(((enabled) ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED : 0));
        mBinding.collapsingToolbar.setLayoutParams(params);
    }

    /**
     * Compares the bottoms of the two global visible rectangles and is true only when the recycler
     * reaches the root's bottom edge. For example, a root bottom of 1920 and a recycler bottom of
     * 1920 enable collapsing, while 1500 does not.
     */
    private boolean isBottomToRootBottom(View sub){
        Rect rectMainRoot = new Rect();
        mBinding.getRoot().getGlobalVisibleRect(rectMainRoot);
        Rect rectSubView = new Rect();
        sub.getGlobalVisibleRect(rectSubView);
        return (rectMainRoot.bottom == rectSubView.bottom);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_album;
    }

}
