/*
 * Shows a paged list of news notifications, loads further pages as the user scrolls near the end,
 * and turns a tapped notification into navigation to chat, an album or an album image through the
 * shared view model. The pageNumber field is shared by three writers. The scroll listener advances
 * it. onResume and the push-count observer reset it to 1 and reload. The notifications observer
 * reads it to choose between appending a page and rebuilding the adapter. Join requests from the
 * shared view model are shown as one dialog each.
 */
package com.lorrizo.app.presentation.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.remote.GetAlbumsResponse;
import com.lorrizo.app.data.model.remote.GetNewsNotificationsResponse;
import com.lorrizo.app.data.model.remote.GetNewsRequestsResponse;
import com.lorrizo.app.databinding.FragmentNewsBinding;
import com.lorrizo.app.presentation.adapter.NewsNotificationsAdapter;
import com.lorrizo.app.presentation.dialog.CommonDialogFactory;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.home.NewsViewModel;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.GetAbbrUtil;
import com.lorrizo.app.toolchain.StylingUtil;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

public class NewsFragment extends BaseFragment<
        NewsViewModel,
        HomeSharedViewModel,
        FragmentNewsBinding
        > {

    private static final String TAG = NewsFragment.class.getSimpleName();

    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        // Exposes this fragment's view model to the layout's data binding.
        mBinding.setViewModel(mViewModel);
    }

    /**
     * Page last requested. 1 means the next emission rebuilds the list from the top, and higher
     * values mean the emission is appended. It starts at the int default 0 until onResume or the
     * push-count observer sets it.
     */
    int pageNumber;
    /**
     * Items from the end at which the next page is requested. With 1, loading starts once the last
     * visible position plus one reaches the item count, that is, when the last row is on screen.
     */
    private final int VISIBLE_THRESHOLD = 1;
    /**
     * Scratch values rewritten by the scroll listener on every scroll event.
     */
    int lastVisibleItem, totalItemCount;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts with the loading flag off, which hides the bottom spinner and opens the paging
        // gate checked in the scroll listener.
        mViewModel.loadMore(false);
        // A one-column grid acts as a vertical list, and the scroll listener reads its item counts
        // from this same manager.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        mBinding.recyclerNotifications.setLayoutManager(layoutManager);
        layoutManager.setItemPrefetchEnabled(true);

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // If the drawable can't be loaded, the decoration keeps its default divider.
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.all_recycler_divider_gray_light);
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable);
        }
        mBinding.recyclerNotifications.addItemDecoration(divider);

        mViewModel.getNewsNotifications().observe(getViewLifecycleOwner(), newsNotifications -> {

            NewsNotificationsAdapter adapter = (NewsNotificationsAdapter) mBinding.recyclerNotifications.getAdapter();
            // The adapter is created on the first emission and on every page-1 emission.
            // Rebuilding also resets the scroll position and replaces the scroll listener.
            if (adapter != null && pageNumber != 1) {
                // Pages above 1 add their rows after the ones already shown.
                adapter.addItems(newsNotifications);
            } else {
                NewsNotificationsAdapter newAdapter = new NewsNotificationsAdapter(getContext(),
                        ((view, newsNotification) -> {
                            // The notification type picks the destination, and types outside 0 to
                            // 7 do nothing on tap.
                            switch (newsNotification.getNotificationType()) {
                                case 0:
                                    // A type-0 item with a picture URL ignores the tap, and only
                                    // one with an empty URL opens the chat.
                                    if (newsNotification.getPictureUrl().isEmpty()) {
                                        Analytics.logEvent("feed_item_chat_clicked", null);
                                        mSharedViewModel.navigateToChat();
                                    }
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                    // Types 1 to 3 open the album found by id in the shared album
                                    // list, passing replace as true.
                                    navigateToAlbum(newsNotification.getAlbumId(), true);
                                    break;
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    // Types 4 to 7 first fetch the image data and navigate only
                                    // when it arrives.
                                    navigateToAlbumImage(newsNotification);
                                    break;
                            }
                        }));

                newAdapter.setItems(newsNotifications);
                mBinding.recyclerNotifications.setAdapter(newAdapter);

                // Clearing first keeps exactly one listener, so a single scroll event can't
                // advance pageNumber twice after a rebuild.
                mBinding.recyclerNotifications.clearOnScrollListeners();
                mBinding.recyclerNotifications.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        //fetching data in RecyclerView
                        totalItemCount = layoutManager.getItemCount();
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // Example: with 20 items, last visible position 19, pageNumber 1 and 3
                        // pages in all, 20 <= 20 and 1 < 3 hold, so page 2 is requested and
                        // loadMore is set. Later scroll events fail the first test while loadMore
                        // stays true.
                        if (!mViewModel.getLoadMore().getValue() && (totalItemCount <= (lastVisibleItem + VISIBLE_THRESHOLD)) && pageNumber < mViewModel.getPagesCount().getValue()) {
                            // The page number is advanced before the request, so the emission that
                            // follows is treated as an appended page.
                            pageNumber++;
                            mViewModel.updateNewsNotifications(pageNumber);
                            mViewModel.loadMore(true);
                        }
                    }
                });
            }

            // A null or empty emission swaps the list for the empty-state image and text.
            if (newsNotifications != null && !newsNotifications.isEmpty()) {
                mBinding.recyclerNotifications.setVisibility(View.VISIBLE);
                mBinding.imageNoNotification.setVisibility(View.INVISIBLE);
                mBinding.textNoNotification.setVisibility(View.INVISIBLE);

            } else {
                mBinding.recyclerNotifications.setVisibility(View.INVISIBLE);
                mBinding.imageNoNotification.setVisibility(View.VISIBLE);
                mBinding.textNoNotification.setVisibility(View.VISIBLE);
            }
        });

        mViewModel.getTotalItemCount().observe(getViewLifecycleOwner(), itemCount -> {
            // Sizing the view cache to the total count keeps every row cached instead of being
            // rebound when it scrolls back on screen.
            mBinding.recyclerNotifications.setItemViewCacheSize(itemCount);
        });

        mViewModel.getLoadMore().observe(getViewLifecycleOwner(), loadMore -> {
            // The loading flag drives the bottom spinner, and GONE frees its space when no page is
            // loading.
            if (loadMore)
                mBinding.loadMoreNotification.setVisibility(View.VISIBLE);
            else
                mBinding.loadMoreNotification.setVisibility(View.GONE);
        });

        // Any change in the push-notification count reloads from page 1, which also makes the next
        // emission rebuild the adapter.
        mViewModel.getFcmOnNotificationsCount().observe(getViewLifecycleOwner(), notificationCount -> {

            pageNumber = 1;
            mViewModel.updateNewsNotifications(1);
        });

        // Each request to join an album pops up; Decline (button 1) or Accept (button 2) answers it.
        // An answered request leaves the list, so a view built anew doesn't show it again.
        mSharedViewModel.getNewsRequests().observe(getViewLifecycleOwner(), requests -> {
            // One dialog is shown per request in the emitted list.
            for (GetNewsRequestsResponse.Data.NewsRequest request : requests) {
                CommonDialogFactory.showRequestPopupDialog(this, request.getRequestId(), new CommonDialog.OnClickListener() {
                    @Override public void onButton1Clicked(Intent data) { requests.remove(request); mSharedViewModel.acceptRequest(request, false); }
                    @Override public void onButton2Clicked(Intent data) { requests.remove(request); mSharedViewModel.acceptRequest(request, true); }
                }, request.getFirstName() + " " + request.getLastName(), GetAbbrUtil.setAbbrIfNeeded(request),
                        request.getAvatarUrl(), getString(R.string.dialog_request_popup_message, request.getAlbumTitle()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        StylingUtil.setDefaultStatusBarColor(getActivity());
        // Rebinds every existing row with its current data, and does nothing before the first
        // adapter exists.
        updateNewsNotificationsTimeAgo();

        showNewsNotifications();

        // Each return to the foreground restarts paging, so the response rebuilds the list from
        // the first page.
        pageNumber = 1;
        mViewModel.updateNewsNotifications(pageNumber);
        // Join requests are refreshed at the same time, and their observer in onActivityCreated
        // shows the dialogs.
        mSharedViewModel.updateNewsRequests();
    }

    private void showNewsNotifications() {
        mViewModel.hideAllFcmOnNotifications();
    }

    private void updateNewsNotificationsTimeAgo() {
        if (mBinding.recyclerNotifications.getAdapter() != null) {
            mBinding.recyclerNotifications.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Searches the shared album list for the id and navigates to the first match. Nothing happens
     * if that list has no value yet or holds no album with this id.
     */
    private void navigateToAlbum(String albumId, boolean replace) {
        if (mSharedViewModel.getAllAlbums().getValue() != null) {

            for (GetAlbumsResponse.Data.Album album : mSharedViewModel.getAllAlbums().getValue()) {
                if (album.getAlbumId().equals(albumId)) {
                    mSharedViewModel.navigateToAlbum(album, replace, true);
                    break;
                }
            }
        }
    }

    private void navigateToAlbumImage(GetNewsNotificationsResponse.Data.NewsNotification notification) {
        // LiveData hands its current value to a new observer at once, so the value from before
        // this fetch is kept to recognise that stale delivery.
        Object previousImageData = mViewModel.getAlbumImageData().getValue();
        mViewModel.fetchAlbumImageData(
                notification.getPictureId(),
                notification.getAlbumId()
        );

        // Navigation waits until the requested image data is emitted. Each call replaces the
        // previous observer, and a value held from an earlier request is skipped.
        mViewModel.getAlbumImageData().removeObservers(getViewLifecycleOwner());
        mViewModel.getAlbumImageData().observe(getViewLifecycleOwner(), albumImageData -> {
            // The comparison is by reference, so any newly emitted object navigates even if it
            // equals the old one.
            if (albumImageData == previousImageData) {
                return;
            }
            mSharedViewModel.navigateToAlbumImage(
                    albumImageData.first,
                    albumImageData.second,
                    albumImageData.third
            );
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_news;
    }

}
