/*
 * Loads the user's friends once into a full list and publishes either that list or a name-filtered
 * subset for the screen. loadContacts fills the full list and signals completion on every
 * completed load. filterLorrizoContacts does anything only after a successful load has stored that
 * list, and it never changes the stored list.
 */
package com.lorrizo.app.presentation.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.remote.GetFriendsResponse;
import com.lorrizo.app.domain.usecase.GetFriendsUseCase;
import com.lorrizo.app.domain.usecase.SayHiToFriendUseCase;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactsViewModel extends BaseViewModel {

    private static final String TAG = ContactsViewModel.class.getSimpleName();

    private final MutableLiveData<List<GetFriendsResponse.Data.Friend>> mLorrizoContacts = new MutableLiveData();
    private final SingleLiveEvent<Boolean> mContactsLoaded = new SingleLiveEvent();

    /**
     * Unfiltered friends from the last successful load; it stays null until then, which makes
     * filtering a no-op.
     */
    private List<GetFriendsResponse.Data.Friend> mAllLorrizoContacts;

    public MutableLiveData<List<GetFriendsResponse.Data.Friend>> getLorrizoContacts() {
        return mLorrizoContacts;
    }

    public final SingleLiveEvent<Boolean> getContactsLoaded() {
        return mContactsLoaded;
    }

    private void contactsLoaded() {
        mContactsLoaded.setValue(true);
    }

    public void filterLorrizoContacts(String query) {
        if (mAllLorrizoContacts != null) {
            List<GetFriendsResponse.Data.Friend> filteredFriendList = new ArrayList<>();
            for (GetFriendsResponse.Data.Friend friend : mAllLorrizoContacts) {
                // The query is matched anywhere inside "first last", ignoring case. For example,
                // "n s" matches "John Smith" through "n S", and an empty query keeps every friend.
                if (containsCaseInsensitive(query, friend.getFirstName() + " " + friend.getLastName())) {
                    filteredFriendList.add(friend);
                }
            }
            mLorrizoContacts.setValue(filteredFriendList);
        }
    }

    public void loadContacts() {
        getDisposables().add(new GetFriendsUseCase().execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    if (message.isComplete()) {
                        if (!message.hasError() && message.getResult() != null && message.getResult().getFriends() != null) {
                            mAllLorrizoContacts = message.getResult().getFriends();
                            mLorrizoContacts.setValue(mAllLorrizoContacts);
                        }

                        // Signalled on every completed load, even a failed or empty one, so
                        // observers can stop waiting either way.
                        contactsLoaded();
                    }
                }));

    }

    /**
     * The use case result is received and ignored.
     */
    public void sayHiToFriend(String friendId) {
        getDisposables().add(new SayHiToFriendUseCase().execute(friendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {

                }));
    }

    /**
     * Quoting makes the query literal, so characters such as "." or "+" match themselves instead
     * of acting as regex syntax.
     */
    private boolean containsCaseInsensitive(String strToCompare, String strOriginal) {
        final int flags = Pattern.CASE_INSENSITIVE;
        final String quotedString = Pattern.quote(strToCompare);
        final Pattern pattern = Pattern.compile(quotedString, flags);
        final Matcher matcher = pattern.matcher(strOriginal);

        return matcher.find();
    }
}
