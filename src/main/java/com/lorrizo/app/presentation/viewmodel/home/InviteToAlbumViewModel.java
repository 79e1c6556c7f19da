package com.lorrizo.app.presentation.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.remote.GetFriendsResponse;
import com.lorrizo.app.domain.usecase.GetFriendsUseCase;
import com.lorrizo.app.domain.usecase.InviteToAlbumUseCase;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * <p>
 * InviteToAlbumViewModel describes ViewModel for the InviteToAlbum screen.
 * </p>
 */
public class InviteToAlbumViewModel extends BaseViewModel {

    //region CONSTANTS

    private static final String TAG = InviteToAlbumViewModel.class.getSimpleName();

    //endregion

    //region FIELDS

    private final SingleLiveEvent<RxMessage> mInviteToAlbumMessage;
    private final MutableLiveData<List<GetFriendsResponse.Data.Friend>> mLorrizoContacts;

    /**
     * Lorrizo contacts loaded flag.
     */
    private final SingleLiveEvent<Boolean> mContactsLoaded;

    /**
     * Full list from the last successful load. Filtering always starts from this list, so each
     * query runs over every contact rather than over the previous result. It stays null until
     * loadContacts succeeds.
     */
    private List<GetFriendsResponse.Data.Friend> mAllLorrizoContacts;
    private final SingleLiveEvent mOnExitClicked;
    private final SingleLiveEvent mOnNextClicked;

    //endregion

    //region PROPERTIES

    /**
     * Returns {@link SingleLiveEvent} to get response from the server that contacts are invited to the album.
     *
     * @return {@link RxMessage}
     */
    public SingleLiveEvent<RxMessage> getInviteToAlbumMessage() {
        return mInviteToAlbumMessage;
    }

    /**
     * Returns LiveData of Lorrizo contacts.
     *
     * @return liveData
     */
    public MutableLiveData<List<GetFriendsResponse.Data.Friend>> getLorrizoContacts() {
        return mLorrizoContacts;
    }

    /**
     * Lorrizo contact loaded flag.
     */
    public final SingleLiveEvent<Boolean> getContactsLoaded() {
        return mContactsLoaded;
    }

    /**
     * Notify view that Lorrizo contacts are loaded.
     */
    private void contactsLoaded() {
        mContactsLoaded.setValue(true);
    }

    //endregion

    //region CONSTRUCTORS

    /**
     * Constructor for {@link InviteToAlbumViewModel}
     */
    public InviteToAlbumViewModel() {
        mInviteToAlbumMessage = new SingleLiveEvent<>();
        mLorrizoContacts = new MutableLiveData<>();
        mContactsLoaded = new SingleLiveEvent<>();
        mOnExitClicked = new SingleLiveEvent();
        mOnNextClicked = new SingleLiveEvent();
    }

    //endregion

    //region GETTERS

    /**
     * Returns {@link SingleLiveEvent} for the {@code onExitClicked} action.
     */
    public SingleLiveEvent getOnExitClicked() {
        return mOnExitClicked;
    }

    /**
     * Exit button clicked event.
     */
    public void onExitClicked() {
        mOnExitClicked.call();
    }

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

    //endregion

    //region CLASS METHODS

    /**
     * Filter lorrizo contacts.
     */
    public void filterLorrizoContacts(String charSequence) {
        // Before the contacts have loaded there is nothing to filter, so the call leaves
        // mLorrizoContacts untouched.
        if (mAllLorrizoContacts != null) {
            List<GetFriendsResponse.Data.Friend> friends = new ArrayList<>();
            for (GetFriendsResponse.Data.Friend nextFriend : mAllLorrizoContacts) {
                // First and last name are joined with one space, so a query can span both. For
                // example, "l b" matches first name "Al" with last name "Bo".
                String firstLastName = nextFriend.getFirstName() + " " + nextFriend.getLastName();
                if (containsCaseInsensitive(charSequence, firstLastName)) {
                    friends.add(nextFriend);
                }
            }

            mLorrizoContacts.setValue(friends);
        }
    }

    /**
     * Load contacts using Rx Api.
     */
    public void loadContacts() {
        Disposable disposable = new GetFriendsUseCase().execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseMessage -> {
                            // Messages that are not complete are ignored. Only a complete one ends
                            // the load.
                            if (responseMessage.isComplete()) {
                                // On an error or a missing friends list, the previously shown
                                // contacts stay as they were, but the loaded flag below still
                                // fires.
                                if (!responseMessage.hasError() && responseMessage.getResult() != null &&
                                        responseMessage.getResult().getFriends() != null) {
                                    mAllLorrizoContacts = responseMessage.getResult().getFriends();
                                    mLorrizoContacts.setValue(mAllLorrizoContacts);
                                }

                                // Fires for every complete message, failed or not, so the view can
                                // stop waiting either way.
                                contactsLoaded();
                            }
                        }
                );

        getDisposables().add(disposable);
    }

    /**
     * Invite contacts to album.
     *
     * @param friends contacts to invite.
     * @param albumId album id.
     */
    public void inviteToAlbum(List<GetFriendsResponse.Data.Friend> friends, String albumId) {
        // Every emitted message is forwarded as is, including failed ones. Observers must check
        // the RxMessage themselves.
        Disposable disposable = new InviteToAlbumUseCase()
                .execute(friends, albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mInviteToAlbumMessage::setValue);

        getDisposables().add(disposable);
    }

    /**
     * The contains method for the CharSequence, but case insensitive.
     *
     * @param charSeq the given char sequence.
     * @param other text to find the charSeq phrase.
     * @return true - contains charSeq, otherwise - false.
     */
    private boolean containsCaseInsensitive(String charSeq, String other) {
        // Pattern.quote makes the query literal, so characters such as '.' or '*' match only
        // themselves. An empty query matches every name.
        return Pattern.compile(Pattern.quote(charSeq), Pattern.CASE_INSENSITIVE).matcher(other).find();
    }

    //endregion

}
