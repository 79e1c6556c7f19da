/*
 * Sends an accept or reject answer for a request id, using the stored user id and hash, and turns
 * the result into an RxMessage stream. The stream emits onStart and then exactly one of onComplete
 * or onError. onErrorReturn turns failures into an onError message, so the observable does not
 * terminate with an error.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.NewsRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

import static io.reactivex.Observable.concat;

public class AcceptRequestUseCase {

    public Observable<RxMessage> execute(String requestId, boolean isAccepted) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        // The credentials are read once, when execute is called, not when the stream is
        // subscribed.
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage> loadingSingle = Single.just(RxMessage.onStart());
        Single<RxMessage> requestSingle = NewsRepository.getInstance().acceptRequest(
                userId, hash, requestId, isAccepted).map(response -> {
                    // An HTTP failure or an empty body fails with the whole response.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    }
                    // HTTP succeeded but the body reports failure, so the error carries the status
                    // code and the server message.
                    if (!response.body().isSuccessful()) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    if (isAccepted) {
                        // Only an accepted request is logged; a rejection sends no event.
                        Analytics.logEvent("album_request_accepted", null);
                    }
                    return RxMessage.onComplete();
                })
                .onErrorReturn(RxMessage::onError);
        // concat emits onStart first and subscribes to the request only after that.
        return concat(loadingSingle.toObservable(), requestSingle.toObservable());
    }

}
