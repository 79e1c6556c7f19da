package com.lorrizo.app.presentation.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.remote.GetAlbumsResponse;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * <p>
 * SelectAlbumViewModel describes ViewModel for the SelectAlbum screen.
 * </p>
 */
public class SelectAlbumViewModel extends BaseViewModel {

    //region CONSTANTS

    private static final String TAG = SelectAlbumViewModel.class.getSimpleName();

    //endregion

    //region FIELDS

    private final MutableLiveData<List<GetAlbumsResponse.Data.Album>> mAlbums;

    private final SingleLiveEvent mOnNewAlbumClicked;
    private final SingleLiveEvent mOnNextClicked;

    //endregion

    //region PROPERTIES

    /**
     * Returns the LiveData of {@link List<GetAlbumsResponse.Data.Album>} items.
     */
    public MutableLiveData<List<GetAlbumsResponse.Data.Album>> getAlbums() {
        return mAlbums;
    }

    //endregion

    //region CONSTRUCTORS

    /**
     * Constructor for {@link SelectAlbumViewModel}
     */
    public SelectAlbumViewModel() {
        mAlbums = new MutableLiveData<>();

        mOnNewAlbumClicked = new SingleLiveEvent();
        mOnNextClicked = new SingleLiveEvent();
    }

    //endregion

    //region GETTERS

    /**
     * Returns {@link SingleLiveEvent} for the {@code onNewAlbumClicked} action.
     */
    public SingleLiveEvent getOnNewAlbumClicked() {
        return mOnNewAlbumClicked;
    }

    /**
     * New album clicked event.
     */
    public void onNewAlbumClicked() {
        mOnNewAlbumClicked.call();
    }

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

    //endregion

    //region CLASS METHODS

    /**
     * Filter albums.
     *
     * @param charSequence char sequence.
     * @param allAlbums    all albums list.
     */
    public void filterAlbums(String charSequence, List<GetAlbumsResponse.Data.Album> allAlbums) {
        // The caller supplies the full list each time, so a query never narrows an earlier result.
        // A null list leaves mAlbums unchanged.
        if (allAlbums != null) {
            List<GetAlbumsResponse.Data.Album> albums = new ArrayList<>();
            for (GetAlbumsResponse.Data.Album nextAlbum : allAlbums) {
                // Matching uses the title only, for example "trip" matches "Summer Trip".
                if (containsCaseInsensitive(charSequence, nextAlbum.getTitle())) {
                    albums.add(nextAlbum);
                }
            }

            mAlbums.setValue(albums);
        }
    }

    /**
     * The contains method for the CharSequence, but case insensitive.
     *
     * @param charSeq the given char sequence.
     * @param other   text to find the charSeq phrase.
     * @return true - contains charSeq, otherwise - false.
     */
    private boolean containsCaseInsensitive(String charSeq, String other) {
        // Pattern.quote makes the query literal, so characters such as '.' or '(' match only
        // themselves. An empty query keeps every album.
        return Pattern.compile(Pattern.quote(charSeq), Pattern.CASE_INSENSITIVE).matcher(other).find();
    }

    //endregion
}
