package com.lorrizo.app.presentation.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.data.model.remote.GetNewsNotificationsResponse;
import com.lorrizo.app.domain.usecase.GetAlbumPicturesUseCase;
import com.lorrizo.app.domain.usecase.GetFcmCountByCategoryUseCase;
import com.lorrizo.app.domain.usecase.GetNewsNotificationsUseCase;
import com.lorrizo.app.domain.usecase.HideAllFcmByCategoryUseCase;
import com.lorrizo.app.toolchain.Triple;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * <p>
 * NewsViewModel describes ViewModel for the News screen.
 * </p>
 */
public class NewsViewModel extends BaseViewModel {

    //region CONSTANTS

    private static final String TAG = NewsViewModel.class.getSimpleName();

    //endregion

    //region FIELDS

    private MutableLiveData<List<GetNewsNotificationsResponse.Data.NewsNotification>> mNewsNotifications = new MutableLiveData<>();

    /**
     * Load more events.
     */
    private final SingleLiveEvent<Boolean> mLoadMore = new SingleLiveEvent<>();

    /**
     * Event that notifies about the pages count change.
     */
    private final SingleLiveEvent<Integer> mPagesCount = new SingleLiveEvent<>();

    /**
     * Event that notifies about the total items count change.
     */
    private final SingleLiveEvent<Integer> mTotalItemCount = new SingleLiveEvent<>();

    /**
     * Album image data. First parameter is the list of pictures.
     * Second parameter is the position to start loading.
     * Third parameter is the albumID.
     */
    private final SingleLiveEvent<Triple<List<GetAlbumResponse.Data.Picture>, Integer, String>> mAlbumImageData = new SingleLiveEvent<>();

    /**
     * FCM show on notifications count.
     */
    private final MutableLiveData<Integer> mFcmOnNotificationsCount = new MutableLiveData<>();

    //endregion

    //region CONSTRUCTORS

    /**
     * NewsViewModel.
     */
    public NewsViewModel() {
        // to notify view about the count of the notifications fcm,
        // that should be shown on the notifications.
        subscribeOnFcmShowOnNotificationsCountChange();
    }

    //endregion

    //region GETTERS

    /**
     * Returns the LiveData of {@link List< GetNewsNotificationsResponse.Data.NewsNotification >} items.
     */
    public MutableLiveData<List<GetNewsNotificationsResponse.Data.NewsNotification>> getNewsNotifications() {
        return mNewsNotifications;
    }

    /**
     * Returns the album image data.
     */
    public SingleLiveEvent<Triple<List<GetAlbumResponse.Data.Picture>, Integer, String>> getAlbumImageData() {
        return mAlbumImageData;
    }

    /**
     * Returns the FCM show on notifications count.
     * The value that should be displayed on notifications.
     */
    public MutableLiveData<Integer> getFcmOnNotificationsCount() {
        return mFcmOnNotificationsCount;
    }

    /**
     * Returns the event for the {@code loadMore} action.
     *
     * @return
     * {@code Boolean} Property indicates, if we should load more events or not.
     */
    public SingleLiveEvent<Boolean> getLoadMore() {
        return mLoadMore;
    }

    /**
     * Set load more flag.
     */
    public void loadMore(boolean isLoadMore) {
        mLoadMore.setValue(isLoadMore);
    }

    /**
     * Returns the event that notifies about the pages count change.
     * @return
     * {@code Integer} pages count.
     */
    public SingleLiveEvent<Integer> getPagesCount() {
        return mPagesCount;
    }

    /**
     * Returns the event that notifies about the total item count change.
     * @return
     * {@code Integer} item count.
     */
    public SingleLiveEvent<Integer> getTotalItemCount() {
        return mTotalItemCount;
    }

    //endregion

    //region CLASS METHODS

    /**
     * Update news notifications page.
     *
     * @param page page number
     */
    public void updateNewsNotifications(int page) {
        Disposable disposable = new GetNewsNotificationsUseCase()
                .execute(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseMessage -> {
                            // A failed or incomplete response leaves the list, the counts and the
                            // load-more flag unchanged.
                            if (responseMessage.isCompleteWithoutError() &&
                                    responseMessage.getResult() != null) {
                                // With no list yet, the first page is published unconditionally in
                                // the else branch. Otherwise the check below applies.
                                if (mNewsNotifications.getValue() != null) {
                                    // if the current news notifications already contain
                                    // all received ones, don't do anything
                                    if (!mNewsNotifications.getValue().containsAll(
                                            responseMessage.getResult().getNewsNotifications())) {
                                        // The received page replaces the list rather than being
                                        // appended to it.
                                        mNewsNotifications.setValue(responseMessage.getResult().getNewsNotifications());
                                        mPagesCount.setValue(Integer.valueOf(responseMessage.getResult().getPagesCount()));
                                        mTotalItemCount.setValue(Integer.valueOf(responseMessage.getResult().getTotalItems()));
                                        // Clearing the load-more flag signals that the requested
                                        // page has arrived.
                                        mLoadMore.setValue(false);
                                    }
                                } else {
                                    mNewsNotifications.setValue(responseMessage.getResult().getNewsNotifications());
                                    mPagesCount.setValue(Integer.valueOf(responseMessage.getResult().getPagesCount()));
                                    mTotalItemCount.setValue(Integer.valueOf(responseMessage.getResult().getTotalItems()));
                                    mLoadMore.setValue(false);
                                }
                            }
                        });

        getDisposables().add(disposable);
    }

    /**
     * Fetch album image.
     *
     * @param pictureId picture id
     * @param albumId album id
     */
    public void fetchAlbumImageData(String pictureId, String albumId) {
        // Only the pictures in this one response are searched. A pictureId that is not among them
        // publishes nothing.
        Disposable disposable = new GetAlbumPicturesUseCase()
                .execute(albumId, 1, "activity")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseMessage -> {
                            if (responseMessage.isCompleteWithoutError() &&
                                    responseMessage.getResult() != null) {
                                List<GetAlbumResponse.Data.Picture> images = responseMessage.getResult().getPictures();

                                // data should not be empty or null.
                                if (images != null && !images.isEmpty()) {

                                    for (GetAlbumResponse.Data.Picture image : images) {
                                        // Only the first picture with a matching id is published,
                                        // and the loop stops there.
                                        if (image.getPictureId().equals(pictureId)) {
                                            // notify view with only the matching image at position 0,
                                            // together with its album id.
                                            mAlbumImageData.setValue(new Triple<>(Collections.singletonList(image), 0, albumId));
                                            break;
                                        }
                                    }

                                }
                            }
                        });

        getDisposables().add(disposable);
    }

    /**
     * Hide all FCM on notifications.
     */
    public void hideAllFcmOnNotifications() {
        // The empty error handler keeps a failure from reaching RxJava's global error handler, so
        // failures are dropped silently.
        Disposable disposable = new HideAllFcmByCategoryUseCase()
                .execute(0, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        throwable -> {
                        });

        getDisposables().add(disposable);
    }

    /**
     * Subscribe on the count of the fcm notifications (in the database) to show on notifications.
     * If the count changes, the view is notified through {@code mFcmOnNotificationsCount}.
     */
    private void subscribeOnFcmShowOnNotificationsCountChange() {
        // Started from the constructor, so the count is observed for as long as this disposable is
        // held.
        Disposable disposable = new GetFcmCountByCategoryUseCase()
                .execute(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        countFcm -> {
                            // notify only if the count is changed.
                            if (!countFcm.equals(mFcmOnNotificationsCount.getValue())) {
                                mFcmOnNotificationsCount.setValue(countFcm);
                            }
                        },
                        throwable -> {
                        });

        getDisposables().add(disposable);
    }

    //endregion

}
