/*
 * Fetches the stored user's friends and emits a start message, then the friend data or an error
 * message. On success it also records the friend count in UserDataRepository. onErrorReturn
 * converts all failures into items.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.remote.GetFriendsResponse;
import com.lorrizo.app.data.repository.FriendsRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class GetFriendsUseCase {
    public Observable<RxMessage<GetFriendsResponse.Data>> execute() {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        final String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage<GetFriendsResponse.Data>> startSingle = Single.just(RxMessage.onStart());

        Single<RxMessage<GetFriendsResponse.Data>> resultSingle
                = FriendsRepository.getInstance().getFriends(userId, hash).map(response -> {
            if (response.isSuccessful() && response.body() != null) {
                GetFriendsResponse.Data data = response.body().getData();

                // A body that reports failure, or that lacks data or its friend list, is turned
                // into an error with the HTTP code and the body's message.
                if (response.body().isSuccessful() && data != null && data.getFriends() != null) {
                    // The count is saved before the message is emitted, and only on this path. A
                    // response with 5 friends stores 5, while any failure leaves the stored count
                    // as it was.
                    userDataRepository.saveFriendCount(data.getFriends().size());

                    return RxMessage.onNextLast(response.body().getData());
                } else {
                    throw new RxResponseException(response.code(), response.body().getMessage());
                }
            }

            throw new RxResponseException(response);
        }).onErrorReturn(RxMessage::onError);

        return Observable.concat(
                startSingle.toObservable(),
                resultSingle.toObservable()
        );
    }
}
