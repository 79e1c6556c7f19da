/*
 * Backs an album screen. It turns clicks and layout toggles into one-shot events, loads album
 * pages and picture notification records through use cases, and sends like and dislike requests.
 * Each use case runs on the io scheduler and delivers on the Android main thread, and its
 * subscription is added to the base class's disposables. A successful page load sets the album
 * data, then the page count, then resets the load-more flag. So a screen can set load-more to
 * true, request the page, and see the flag cleared when the page arrives. Layout toggles and sort
 * choices are also reported to analytics.
 */
package com.lorrizo.app.presentation.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.domain.usecase.DislikePictureUseCase;
import com.lorrizo.app.domain.usecase.GetAlbumPicturesUseCase;
import com.lorrizo.app.domain.usecase.GetAllFcmOnPictureForAlbumUseCase;
import com.lorrizo.app.domain.usecase.LikePictureUseCase;
import com.lorrizo.app.presentation.adapter.AlbumPicturesListModeAdapter;
import com.lorrizo.app.presentation.adapter.AlbumPicturesSpannedModeAdapter;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.WLog;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AlbumViewModel extends BaseViewModel {

    private static final String TAG = AlbumViewModel.class.getSimpleName();

    /**
     * Holds the latest loaded page of the album; each successful updateAlbumData call replaces it
     * instead of appending to it.
     */
    private final MutableLiveData<GetAlbumResponse.Data> mAlbumData = new MutableLiveData<>();
    private final SingleLiveEvent mOnSettingsClicked = new SingleLiveEvent();
    private final SingleLiveEvent mOnSortClicked = new SingleLiveEvent();
    private final SingleLiveEvent mOnSelectImagesToAlbumClicked = new SingleLiveEvent();
    private final SingleLiveEvent<Boolean> mOnSpannedModeCheckedChanged = new SingleLiveEvent();
    private final SingleLiveEvent<Boolean> mOnListModeCheckedChanged = new SingleLiveEvent();
    /**
     * Notification records for pictures in the album; only subscribeOnFcmOnPicturesChange sets it.
     */
    private final MutableLiveData<List<Fcm>> mFcmOnPictures = new MutableLiveData<>();
    /**
     * True while the screen asks for another page; updateAlbumData sets it to false after a
     * successful load.
     */
    private final SingleLiveEvent<Boolean> mLoadMore = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> mPagesCount = new SingleLiveEvent<>();
    private final SingleLiveEvent mOnMultipleItemsClicked = new SingleLiveEvent();

    public MutableLiveData<GetAlbumResponse.Data> getAlbumData() {
        return mAlbumData;
    }

    public SingleLiveEvent getOnSettingsClicked() {
        return mOnSettingsClicked;
    }

    public void onSettingsClicked() {
        mOnSettingsClicked.call();
    }

    public SingleLiveEvent getOnSortClicked() {
        return mOnSortClicked;
    }

    public void onSortClicked() {
        mOnSortClicked.call();
    }

    public SingleLiveEvent getOnMultipleItemsClicked() {
        return mOnMultipleItemsClicked;
    }

    public void onMultipleItemsClicked() {
        mOnMultipleItemsClicked.call();
    }

    public SingleLiveEvent getOnSelectImagesToAlbumClicked() {
        return mOnSelectImagesToAlbumClicked;
    }

    public void onSelectImagesToAlbumClicked() {
        mOnSelectImagesToAlbumClicked.call();
    }

    public SingleLiveEvent<Boolean> getOnSpannedModeCheckedChanged() {
        return mOnSpannedModeCheckedChanged;
    }

    /**
     * Analytics is logged only when grid mode becomes checked, so unchecking it logs nothing.
     */
    public void onSpannedModeCheckedChanged(boolean isChecked) {
        mOnSpannedModeCheckedChanged.setValue(isChecked);

        if (isChecked) {
            Analytics.logEvent("album_layout_grid", null);
        }
    }

    public SingleLiveEvent<Boolean> getOnListModeCheckedChanged() {
        return mOnListModeCheckedChanged;
    }

    public void onListModeCheckedChanged(boolean isChecked) {
        mOnListModeCheckedChanged.setValue(isChecked);

        if (isChecked) {
            Analytics.logEvent("album_layout_instagram", null);
        }
    }

    public MutableLiveData<List<Fcm>> getFcmOnPictures() {
        return mFcmOnPictures;
    }

    public SingleLiveEvent<Boolean> getLoadMore() {
        return mLoadMore;
    }

    public void loadMore(boolean value) {
        mLoadMore.setValue(value);
    }

    public SingleLiveEvent<Integer> getPagesCount() {
        return mPagesCount;
    }

    /**
     * The stream stays subscribed, but an emission reaches observers only if nothing was set yet
     * or the record count differs. For example, 3 records followed by another 3 is dropped, while
     * 3 followed by 4 is published. Errors are logged and end the stream.
     */
    public void subscribeOnFcmOnPicturesChange(String albumId) {
        getDisposables().add(new GetAllFcmOnPictureForAlbumUseCase().execute(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fcms -> {
                    if (mFcmOnPictures.getValue() == null || fcms.size() != mFcmOnPictures.getValue().size()) {
                        mFcmOnPictures.setValue(fcms);
                    }
                }, e -> {
                    WLog.e(TAG, e);
                })
        );
    }

    /**
     * page and sortBy go to the use case as given, and sortBy must be non-null because it is
     * compared after the load. An incomplete, failed or empty result sets nothing, so the
     * load-more flag keeps its value.
     */
    public void updateAlbumData(String albumId, String sortBy, int page) {
        getDisposables().add(new GetAlbumPicturesUseCase().execute(albumId, page, sortBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    if (message.isCompleteWithoutError() && message.getResult() != null) {
                        mAlbumData.setValue(message.getResult());
                        // The page count is set after the data, so an observer of the count can
                        // already read the new page from getAlbumData.
                        mPagesCount.setValue(Integer.valueOf(message.getResult().getPagesCount()));
                        mLoadMore.setValue(false);

                        // Only the "activity" and "date" sort keys are logged; any other key still
                        // loads but sends no event.
                        if (sortBy.equals("activity")) {
                            Analytics.logEvent("album_sorted_by_last_activity", null);
                        } else if (sortBy.equals("date")) {
                            Analytics.logEvent("album_sorted_by_date", null);
                        }
                    }
                })
        );
    }

    /**
     * Refreshes the picture in each adapter whose id equals the given id; for example, "12" does
     * not match "123".
     */
    public void changeItemState(String id,
                                AlbumPicturesSpannedModeAdapter spannedAdapter, AlbumPicturesListModeAdapter listAdapter) {

        List<GetAlbumResponse.Data.Picture> spannedPictures = spannedAdapter.getItems();
        List<GetAlbumResponse.Data.Picture> listPictures = listAdapter.getItems();

        // Any exception, such as a null picture id, is logged and ends the search. A failure in
        // the spanned loop therefore skips the list adapter as well.
        try {
            for (int i = 0; i < spannedPictures.size(); i++) {
                if (spannedPictures.get(i).getPictureId().equals(id)) {
                    // The spanned adapter is updated through changeItem with the matching picture,
                    // while the list adapter below is only told that the row changed. Each loop
                    // stops at its first match.
                    spannedAdapter.changeItem(spannedPictures.get(i), i);
                    break;
                }
            }

            for (int i = 0; i < listPictures.size(); i++) {
                if (listPictures.get(i).getPictureId().equals(id)) {
                    listAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
            WLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Fire-and-forget: the request runs on io, and its result and errors are not observed here.
     * The cancel flag is passed through unchanged.
     */
    public void likePicture(String pictureId, String pictureUrl, String albumId, String pictureAuthorId, boolean cancel) {
        getDisposables().add(new LikePictureUseCase().execute(pictureId, pictureUrl, albumId, pictureAuthorId, cancel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * Follows the same pattern as likePicture, using the dislike use case.
     */
    public void dislikePicture(String pictureId, String pictureUrl, String albumId, String pictureAuthorId, boolean cancel) {
        getDisposables().add(new DislikePictureUseCase().execute(pictureId, pictureUrl, albumId, pictureAuthorId, cancel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }
}
