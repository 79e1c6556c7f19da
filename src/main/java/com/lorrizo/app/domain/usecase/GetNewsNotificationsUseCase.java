/*
 * Fetches one page of news notifications for the stored user, and emits a start message, then the
 * page data or an error message. Credentials are read once when execute runs. Observable.concat
 * keeps the start message first, and onErrorReturn turns any failure into an item instead of a
 * terminal error.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.remote.GetNewsNotificationsResponse;
import com.lorrizo.app.data.repository.NewsRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class GetNewsNotificationsUseCase {
    /**
     * The page is sent as decimal text, so 20 becomes "20"; it is not range-checked here.
     */
    public Observable<RxMessage<GetNewsNotificationsResponse.Data>> execute(final int page) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        final String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage<GetNewsNotificationsResponse.Data>> startSingle = Single.just(RxMessage.onStart());
        Single<RxMessage<GetNewsNotificationsResponse.Data>> resultSingle
                = NewsRepository.getInstance().getNewsNotifications(userId, hash, String.valueOf(page)).map(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        GetNewsNotificationsResponse.Data data = response.body().getData();

                        // A body that reports failure, or that lacks data or its notification
                        // list, becomes an error with the HTTP code and the body's message. An
                        // empty list still succeeds.
                        if (response.body().isSuccessful() && data != null && data.getNewsNotifications() != null) {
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
