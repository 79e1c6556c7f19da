package com.lorrizo.app.presentation.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.remote.AddAlbumResponse;
import com.lorrizo.app.domain.usecase.AddAlbumUseCase;
import com.lorrizo.app.domain.usecase.IsValidAlbumTitleUseCase;
import com.lorrizo.app.domain.usecase.UpdateAlbumUseCase;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * NewAlbumAndUpdateAlbumViewModel describes ViewModel for the NewAlbum and UpdateAlbum screen.
 * </p>
 */
public class NewAlbumAndUpdateAlbumViewModel extends BaseViewModel {

    //region CONSTANTS

    private static final String TAG = NewAlbumAndUpdateAlbumViewModel.class.getSimpleName();

    //endregion

    //region FIELDS

    private final SingleLiveEvent<RxMessage<AddAlbumResponse.Data>> mCreateAlbumMessage;
    private final SingleLiveEvent<RxMessage> mUpdateAlbumMessage;
    private final SingleLiveEvent mOnNextClicked;
    private final MutableLiveData<Boolean> mIsValidAlbumTitle;

    //endregion

    //region PROPERTIES

    /**
     * Returns {@link SingleLiveEvent} to get response from the server that album has been created.
     *
     * @return {@link RxMessage<AddAlbumResponse.Data>}
     */
    public SingleLiveEvent<RxMessage<AddAlbumResponse.Data>> getCreateAlbumMessage() {
        return mCreateAlbumMessage;
    }

    /**
     * Returns {@link SingleLiveEvent} to get response from the server that album has been updated.
     *
     * @return {@link RxMessage}
     */
    public SingleLiveEvent<RxMessage> getUpdateAlbumMessage() {
        return mUpdateAlbumMessage;
    }

    //endregion

    //region CONSTRUCTORS

    /**
     * Constructor for {@link NewAlbumAndUpdateAlbumViewModel}
     */
    public NewAlbumAndUpdateAlbumViewModel() {
        mCreateAlbumMessage = new SingleLiveEvent<>();
        mUpdateAlbumMessage = new SingleLiveEvent<>();
        mOnNextClicked = new SingleLiveEvent();
        mIsValidAlbumTitle = new MutableLiveData<>();
    }

    //endregion

    //region GETTERS

    /**
     * Returns {@link SingleLiveEvent} for the {@code onNextClicked} action.
     */
    public SingleLiveEvent getOnNextClicked() {
        return mOnNextClicked;
    }

    /**
     * Next button clicked event.
     */
    public void onNextClicked() {
        mOnNextClicked.call();
    }

    /**
     * @return the live data to determine if the title is valid.
     */
    public MutableLiveData<Boolean> getIsValidAlbumTitle() {
        return mIsValidAlbumTitle;
    }

    //endregion

    //region CLASS METHODS

    /**
     * Create new album.
     *
     * @param title Album title.
     * @param image Cover image.
     */
    public void createAlbum(String title, byte[] image) {
        // An invalid title only publishes false to mIsValidAlbumTitle, and no request is sent.
        if (validateAlbumTitle(title)) {
            // Every emitted message, failed or not, goes to mCreateAlbumMessage, so the observer
            // must check it.
            Disposable disposable = new AddAlbumUseCase()
                    .execute(title, image)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mCreateAlbumMessage::setValue);

            getDisposables().add(disposable);
        }
    }

    /**
     * Works like createAlbum: the title is checked first, and no request is made when it is
     * invalid. Every emitted message, failed or not, reaches mUpdateAlbumMessage.
     */
    public void updateAlbum(String albumId, String title, String
            pictureUrl) {
        if (validateAlbumTitle(title)) {
            Disposable disposable = new UpdateAlbumUseCase()
                    .execute(albumId, title, pictureUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mUpdateAlbumMessage::setValue);

            getDisposables().add(disposable);
        }
    }

    /**
     * Validate album title and publish the result.
     *
     * @param title album title.
     */
    private boolean validateAlbumTitle(String title) {
        boolean isValid = new IsValidAlbumTitleUseCase().execute(title);
        // The result is published on every attempt, valid or not, so the view can show or clear
        // its title error. LiveData.setValue must run on the main thread, so createAlbum and
        // updateAlbum must be called from it.
        mIsValidAlbumTitle.setValue(isValid);
        return isValid;
    }

    //endregion

}
