/*
 * Creates an album from a name and avatar bytes for the stored user and returns an RxMessage
 * stream: onStart, then either the new album's data through onNextLast or onError. A response
 * counts as a success only when the HTTP call succeeded, the body is present, the body reports
 * success and it carries data.
 */
package com.lorrizo.app.domain.usecase;

import androidx.annotation.NonNull;

import com.lorrizo.app.data.model.remote.AddAlbumResponse;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

import static io.reactivex.Observable.concat;

public class AddAlbumUseCase {

    /**
     * avatarBytes has no nullness annotation and goes to addAlbum unchanged.
     */
    public Observable<RxMessage<AddAlbumResponse.Data>> execute(@NonNull String albumName, byte[] avatarBytes) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage<AddAlbumResponse.Data>> loadingSingle = Single.just(RxMessage.onStart());
        Single<RxMessage<AddAlbumResponse.Data>> requestSingle = AlbumRepository.getInstance().addAlbum(
                userId, hash, albumName, avatarBytes).map(response -> {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    }
                    AddAlbumResponse.Data data = response.body().getData();
                    // A body that reports success but carries no data is also treated as an error.
                    if (!response.body().isSuccessful() || data == null) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    // The event is logged only after all the checks have passed.
                    Analytics.logEvent("album_created", null);
                    return RxMessage.onNextLast(response.body().getData());
                })
                .onErrorReturn(RxMessage::onError);
        return concat(loadingSingle.toObservable(), requestSingle.toObservable());
    }

}
