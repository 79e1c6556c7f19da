/*
 * Fetches the stored user's news requests, and emits a start message followed by the request data
 * or an error message. Credentials are read once per call. onErrorReturn makes every failure an
 * item, so subscribers always receive exactly two messages.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.remote.GetNewsRequestsResponse;
import com.lorrizo.app.data.repository.NewsRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class GetNewsRequestsUseCase {
    public Observable<RxMessage<GetNewsRequestsResponse.Data>> execute() {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        final String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage<GetNewsRequestsResponse.Data>> startSingle = Single.just(RxMessage.onStart());

        Single<RxMessage<GetNewsRequestsResponse.Data>> resultSingle
                = NewsRepository.getInstance().getNewsRequests(userId, hash).map(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        GetNewsRequestsResponse.Data data = response.body().getData();

                        // A body that reports failure, or that lacks data or its request list, is
                        // turned into an error carrying the HTTP code and the body's message.
                        if (response.body().isSuccessful() && data != null && data.getNewsRequests() != null) {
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
