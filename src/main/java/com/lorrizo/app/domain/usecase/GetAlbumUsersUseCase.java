/*
 * Fetches the user list of one album with the stored user id and hash, and emits a start message,
 * then either the data or an error message. Credentials are read once per call. onErrorReturn
 * turns every failure into an item, whether it is thrown in map or comes from the request, so the
 * stream completes normally.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.remote.GetAlbumUsersResponse;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class GetAlbumUsersUseCase {
    public Observable<RxMessage<GetAlbumUsersResponse.Data>> execute(final String albumId) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        final String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage<GetAlbumUsersResponse.Data>> startSingle = Single.just(RxMessage.onStart());

        Single<RxMessage<GetAlbumUsersResponse.Data>> resultSingle
                = AlbumRepository.getInstance().getAlbumUsers(userId, hash, albumId).map(response -> {
            if (response.isSuccessful() && response.body() != null) {
                GetAlbumUsersResponse.Data data = response.body().getData();

                // A body that reports failure, or that lacks data or its user list, becomes an
                // error carrying the HTTP code and the body's message.
                if (response.body().isSuccessful() && data != null && data.getAlbumUsers() != null) {
                    return RxMessage.onNextLast(response.body().getData());
                } else {
                    throw new RxResponseException(response.code(), response.body().getMessage());
                }
            }

            // Reached only when the status is not successful or the body is null; the whole
            // response goes into the exception.
            throw new RxResponseException(response);
        }).onErrorReturn(RxMessage::onError);

        return Observable.concat(
                startSingle.toObservable(),
                resultSingle.toObservable()
        );
    }
}
