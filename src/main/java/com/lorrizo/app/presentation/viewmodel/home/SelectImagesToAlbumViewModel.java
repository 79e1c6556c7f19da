package com.lorrizo.app.presentation.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.GalleryImage;
import com.lorrizo.app.domain.usecase.DeleteGalleryImagesUseCase;
import com.lorrizo.app.domain.usecase.GetGalleryImagesUseCase;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * <p>
 * SelectImagesToAlbumViewModel describes ViewModel for the SelectImagesToAlbum screen.
 * </p>
 */
public class SelectImagesToAlbumViewModel extends BaseViewModel {

    //region CONSTANTS

    private static final String TAG = SelectImagesToAlbumViewModel.class.getSimpleName();

    //endregion

    //region FIELDS

    private final MutableLiveData<List<GalleryImage>> mGalleryImages;
    private final SingleLiveEvent mOnNextClicked;
    private final SingleLiveEvent mOnDeleteClicked;

    //endregion

    //region PROPERTIES

    /**
     * Returns the LiveData of {@link List<GalleryImage>} items.
     */
    public MutableLiveData<List<GalleryImage>> getGalleryImages() {
        return mGalleryImages;
    }

    //endregion

    //region CONSTRUCTORS

    /**
     * Constructor for {@link SelectImagesToAlbumViewModel}
     */
    public SelectImagesToAlbumViewModel() {
        mGalleryImages = new MutableLiveData<>();
        mOnNextClicked = new SingleLiveEvent();
        mOnDeleteClicked = new SingleLiveEvent();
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
     * Next clicked event.
     */
    public void onNextClicked() {
        mOnNextClicked.call();
    }

    /**
     * Returns {@link SingleLiveEvent} for the {@code onDeleteClicked} action.
     */
    public SingleLiveEvent getOnDeleteClicked() {
        return mOnDeleteClicked;
    }

    /**
     * Delete clicked event.
     */
    public void onDeleteClicked() {
        mOnDeleteClicked.call();
    }

    //endregion

    //region CLASS METHODS

    /**
     * Delete images using Rx Api, then remove the selected images
     * from the gallery images list.
     *
     * @param selectedImages selected images list.
     */
    public void deleteImages(List<GalleryImage> selectedImages) {
        Disposable disposable = new DeleteGalleryImagesUseCase()
                .execute(selectedImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        deletedList -> {
                            // Nothing is removed if the deletion reports an error or if no gallery
                            // list has been fetched yet.
                            if (deletedList.isCompleteWithoutError() &&
                                    mGalleryImages.getValue() != null) {
                                // remove all the deleted items, then notify observers.
                                mGalleryImages.getValue().removeAll(selectedImages);
                                // Removing items in place does not notify LiveData observers, so
                                // the same list is set again to trigger an update. Removal uses
                                // GalleryImage's equals, and every selected image is removed
                                // regardless of the deletedList result.
                                mGalleryImages.setValue(mGalleryImages.getValue());
                            }
                        });

        getDisposables().add(disposable);
    }

    /**
     * Fetch gallery images.
     */
    public void fetchGalleryImages() {
        Disposable disposable = new GetGalleryImagesUseCase()
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseMessage -> {
                            // A failed fetch keeps the current list.
                            if (responseMessage.isCompleteWithoutError()) {
                                // Each successful fetch replaces the whole list, which drops any
                                // earlier in-place removals.
                                mGalleryImages.setValue(responseMessage.getResult());
                            }
                        });

        getDisposables().add(disposable);
    }

    //endregion
}
