/*
 * Fetches a picture's reactions with the stored credentials, and emits a start message, then the
 * raw reaction data or an error message. Observable.concat keeps that order. onErrorReturn
 * converts every failure into an item, so the stream completes normally.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.remote.GetPictureReactionsResponse;
import com.lorrizo.app.data.repository.PictureRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class GetUserReactionsUseCase {
    public Observable<RxMessage<GetPictureReactionsResponse.Data>> execute(final String pictureId) {

        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        final String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage<GetPictureReactionsResponse.Data>> startSingle = Single.just(RxMessage.onStart());

        Single<RxMessage<GetPictureReactionsResponse.Data>> resultSingle
                = PictureRepository.getInstance().getPictureReactions(userId, hash, pictureId)
                .map(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        GetPictureReactionsResponse.Data data = response.body().getData();

                        // The full reaction list is emitted without counting, so callers see every
                        // sender and type. A body that reports failure or lacks the list becomes
                        // an error with the HTTP code and the message.
                        if (response.body().isSuccessful() && data != null && data.getPictureReactions() != null) {
                            return RxMessage.onNextLast(response.body().getData());
                        } else {
                            throw new RxResponseException(response.code(), response.body().getMessage());
                        }
                    }

                    // Reached only when the status fails or the body is null.
                    throw new RxResponseException(response);
                }).onErrorReturn(RxMessage::onError);

        return Observable.concat(
                startSingle.toObservable(),
                resultSingle.toObservable()
        );
    }
}
