/*
 * Invites friends to an album through the album repository and reports progress as RxMessage
 * values. Each friend becomes a User built from its id, email, names and international phone, and
 * the request carries the user id and hash read from UserDataRepository. The returned Observable
 * emits a start message and then one outcome: a complete message, or an error message built from
 * any failure.
 */
package com.lorrizo.app.domain.usecase;

import android.os.Bundle;

import com.lorrizo.app.data.model.User;
import com.lorrizo.app.data.model.remote.GetFriendsResponse;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class InviteToAlbumUseCase {

    public Observable<RxMessage> execute(List<GetFriendsResponse.Data.Friend> friends, String albumId) {
        // With no friends, no request is sent, but the caller still gets start then complete, the
        // same two-message shape as a real invite.
        if (friends.isEmpty()) {
            return Observable.concat(Observable.just(RxMessage.onStart()), Observable.just(RxMessage.onComplete()));
        }
        UserDataRepository userDataRepository = UserDataRepository.getInstance();

        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();
        List<User> users = new ArrayList<>();
        for (GetFriendsResponse.Data.Friend friend : friends) {
            users.add(new User(friend.getFriendUserId(), friend.getEmail(), friend.getFirstName(), friend.getLastName(), friend.getPhoneInternational()));
        }

        Single<RxMessage> startInvite = Single.just(RxMessage.onStart());
        Single<RxMessage> finishInvite = AlbumRepository.getInstance()
                .inviteToAlbum(userId, hash, users, albumId)
                .map(response -> {
                    // Two kinds of failure throw here: an HTTP failure or empty body, and a body
                    // whose own success flag is false. onErrorReturn below turns either one into
                    // the error message.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    } else if (!response.body().isSuccessful()) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    Bundle eventParams = new Bundle();
                    eventParams.putInt("lorrizo_friends", users.size());
                    return RxMessage.onComplete();
                })
                .onErrorReturn(RxMessage::onError);
        return Single.concat(startInvite, finishInvite).toObservable();
    }
}
