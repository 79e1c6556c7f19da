/*
 * Supplies the album list screen. Album ideas are read once from the AlbumIdeasRepository
 * singleton when the model is built. The albums shown are whatever filterAlbums last produced from
 * a list the caller supplies. The constructor also subscribes to the stream of stored Fcm records
 * on pictures, and that subscription, added to the base class's disposables, runs for the model's
 * lifetime.
 */
package com.lorrizo.app.presentation.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.AlbumIdea;
import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.data.model.remote.GetAlbumsResponse;
import com.lorrizo.app.data.repository.AlbumIdeasRepository;
import com.lorrizo.app.domain.usecase.GetAllFcmOnPictureUseCase;
import com.lorrizo.app.toolchain.WLog;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AlbumListViewModel extends BaseViewModel {

    private static final String TAG = AlbumListViewModel.class.getSimpleName();

    /**
     * Read once at construction, so later repository changes are not seen unless the value is set
     * again.
     */
    private final MutableLiveData<List<AlbumIdea>> mAlbumIdeas = new MutableLiveData<>(AlbumIdeasRepository.getInstance().getAlbumIdeas());
    private final MutableLiveData<List<GetAlbumsResponse.Data.Album>> mAlbums = new MutableLiveData<>();
    private final SingleLiveEvent mOnCreateAlbumClicked = new SingleLiveEvent();
    private final MutableLiveData<List<Fcm>> mFcmOnPictures = new MutableLiveData<>();

    public AlbumListViewModel() {
        subscribeOnFcmOnPicturesChange();
    }

    public MutableLiveData<List<AlbumIdea>> getAlbumIdeas() {
        return mAlbumIdeas;
    }

    public MutableLiveData<List<GetAlbumsResponse.Data.Album>> getAlbums() {
        return mAlbums;
    }

    public SingleLiveEvent getOnCreateAlbumClicked() {
        return mOnCreateAlbumClicked;
    }

    public void onCreateAlbumClicked() {
        mOnCreateAlbumClicked.call();
    }

    public MutableLiveData<List<Fcm>> getFcmOnPictures() {
        return mFcmOnPictures;
    }

    /**
     * The full list comes from the caller on each call, so filtering never narrows an already
     * filtered result. A null list leaves mAlbums unchanged, and an empty filter keeps every
     * album.
     */
    public void filterAlbums(String filter, List<GetAlbumsResponse.Data.Album> albums) {
        if (albums != null) {
            List<GetAlbumsResponse.Data.Album> filteredAlbums = new ArrayList<>();
            for (GetAlbumsResponse.Data.Album album : albums) {
                if (containsCaseInsensitive(filter, album.getTitle())) {
                    filteredAlbums.add(album);
                }
            }
            mAlbums.setValue(filteredAlbums);
        }
    }

    private void subscribeOnFcmOnPicturesChange() {
        getDisposables().add(new GetAllFcmOnPictureUseCase()
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fcms -> {
                    // Only a change in size is published. Going from 3 records to 3 different ones
                    // is ignored, while going from 3 to 4 updates observers. The first emission is
                    // always posted because the value starts out null.
                    if (mFcmOnPictures.getValue() == null ||
                            fcms.size() != mFcmOnPictures.getValue().size()) {
                        mFcmOnPictures.setValue(fcms);
                    }
                }, throwable -> {
                    // Errors are only logged; mFcmOnPictures keeps its last value.
                    WLog.e(TAG, throwable);
                }));
    }

    /**
     * Pattern.quote makes the filter literal, so "a.b" matches only a real dot, not any character.
     * CASE_INSENSITIVE lets "sum" match "Summer trip". A new pattern is compiled for each album
     * checked, and each title must be non-null for matcher to accept it.
     */
    private boolean containsCaseInsensitive(String strToCompare, String str){
        Pattern pattern = Pattern.compile(Pattern.quote(strToCompare), Pattern.CASE_INSENSITIVE);
        return pattern.matcher(str).find();
    }
}
