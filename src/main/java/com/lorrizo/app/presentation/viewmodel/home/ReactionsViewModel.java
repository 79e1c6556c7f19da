package com.lorrizo.app.presentation.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.remote.GetPictureReactionsResponse;
import com.lorrizo.app.domain.usecase.GetUserReactionsUseCase;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * <p>
 * ReactionsViewModel describes ViewModel for the Reactions screen.
 * </p>
 */
public class ReactionsViewModel extends BaseViewModel {

    //region CONSTANTS

    private static final String TAG = ReactionsViewModel.class.getSimpleName();

    //endregion

    //region FIELDS

    private final MutableLiveData<List<GetPictureReactionsResponse.Data.PictureReactions>> mPictureReactionsMessage;

    //endregion

    //region CONSTRUCTORS

    /**
     * Constructor for {@link ReactionsViewModel}
     */
    public ReactionsViewModel() {
        // The field is typed MutableLiveData but holds a SingleLiveEvent, so observers get
        // SingleLiveEvent delivery rather than plain LiveData replay.
        mPictureReactionsMessage = new SingleLiveEvent<>();
    }

    //endregion

    //region GETTERS

    /**
     * Returns the LiveData of the picture reactions received from the server.
     *
     * @return list of picture reactions.
     */
    public MutableLiveData<List<GetPictureReactionsResponse.Data.PictureReactions>> getPictureReactionsMessage() {
        return mPictureReactionsMessage;
    }

    //endregion

    //region CLASS METHODS

    /**
     * update user's reaction list
     *
     * @param pictureId picture id.
     */
    public void updatePictureReactions(String pictureId) {
        Disposable disposable = new GetUserReactionsUseCase()
                .execute(pictureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseMessage -> {
                            // Completion and error state are not checked, so any message that
                            // carries a result replaces the list. A null result leaves the current
                            // list as is.
                            if (responseMessage.getResult() != null) {
                                mPictureReactionsMessage.setValue
                                        (responseMessage.
                                                getResult().
                                                getPictureReactions());
                            }
                        });

        getDisposables().add(disposable);
    }

    //endregion
}
