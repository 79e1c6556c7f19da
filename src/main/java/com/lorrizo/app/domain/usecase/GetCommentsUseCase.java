/*
 * Fetches the comments on one picture with the stored user id and hash, and emits a start message,
 * then the comment data or an error message. Observable.concat keeps that order. onErrorReturn
 * turns every failure into an item, so the stream always completes.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.remote.GetCommentsResponse;
import com.lorrizo.app.data.repository.PictureRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class GetCommentsUseCase {
    public Observable<RxMessage<GetCommentsResponse.Data>> execute(final String pictureId) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        final String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage<GetCommentsResponse.Data>> startSingle = Single.just(RxMessage.onStart());

        Single<RxMessage<GetCommentsResponse.Data>> resultSingle
                = PictureRepository.getInstance().getComments(userId, hash, pictureId).map(response -> {
            if (response.isSuccessful() && response.body() != null) {
                GetCommentsResponse.Data data = response.body().getData();

                // A body that reports failure, or that lacks data or its comment list, becomes an
                // error with the HTTP code and the body's message. An empty list still succeeds.
                if (response.body().isSuccessful() && data != null && data.getComments() != null) {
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
