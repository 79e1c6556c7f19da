/*
 * Holds click events for navigation among the home pager's sections and a live count of news
 * notifications. The count subscription starts in the constructor, runs on the io scheduler and
 * delivers each value on the main thread. There each value is set directly as the LiveData value,
 * with no filtering.
 */
package com.lorrizo.app.presentation.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.domain.usecase.GetOnNewsFcmCountUseCase;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeRootPagerViewModel extends BaseViewModel {

    private static final String TAG = HomeRootPagerViewModel.class.getSimpleName();

    private final SingleLiveEvent mOnAlbumListClicked = new SingleLiveEvent();
    private final SingleLiveEvent mOnNewsClicked = new SingleLiveEvent();
    private final SingleLiveEvent mOnProfileClicked = new SingleLiveEvent();
    private final SingleLiveEvent mOnSelectImagesToAlbumClicked = new SingleLiveEvent();
    /**
     * Set from every emission of the news count use case; it stays null until the first emission
     * arrives.
     */
    private final MutableLiveData<Integer> mFcmOnNewsCount = new MutableLiveData<>();

    public HomeRootPagerViewModel() {
        // Starting here requests the count as soon as the view model exists, before any observer
        // attaches; LiveData keeps the latest value, so observers that attach later still receive
        // it.
        subscribeOnFcmOnNewsCountChange();
    }

    public SingleLiveEvent getOnAlbumListClicked() {
        return mOnAlbumListClicked;
    }

    public void onAlbumListClicked() {
        mOnAlbumListClicked.call();
    }

    public SingleLiveEvent getOnNewsClicked() {
        return mOnNewsClicked;
    }

    public void onNewsClicked() {
        mOnNewsClicked.call();
    }

    public SingleLiveEvent getOnProfileClicked() {
        return mOnProfileClicked;
    }

    public void onProfileClicked() {
        mOnProfileClicked.call();
    }

    public SingleLiveEvent getOnSelectImagesToAlbumClicked() {
        return mOnSelectImagesToAlbumClicked;
    }

    public void onSelectImagesToAlbumClicked() {
        mOnSelectImagesToAlbumClicked.call();
    }

    public MutableLiveData<Integer> getFcmOnNewsCount() {
        return mFcmOnNewsCount;
    }

    private void subscribeOnFcmOnNewsCountChange() {
        // Errors are consumed with no action, which ends the stream and leaves the last count in
        // place.
        getDisposables().add(new GetOnNewsFcmCountUseCase().execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mFcmOnNewsCount::setValue, e -> {

                }));
    }
}
