/*
 * Fetches the stored user's albums and emits a start message, then the album data or an error
 * message. Observable.concat makes the start message come first. onErrorReturn turns any failure
 * into an item, so subscribers never see a terminal error.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.remote.GetAlbumsResponse;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;

public class GetAlbumsUseCase {
    public Observable<RxMessage<GetAlbumsResponse.Data>> execute() {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        final String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage<GetAlbumsResponse.Data>> startSingle = Single.just(RxMessage.onStart());

        Single<RxMessage<GetAlbumsResponse.Data>> resultSingle
                = AlbumRepository.getInstance().getAlbums(userId, hash).map(response -> {
            if (response.isSuccessful() && response.body() != null) {
                GetAlbumsResponse.Data data = response.body().getData();

                // The checks that pass here emit the server's own Data object unchanged.
                if (response.body().isSuccessful() && data != null && data.getAlbums() != null) {
                    return RxMessage.onNextLast(response.body().getData());
                } else {
                    // A body that reports failure or lacks data or albums is not treated as an
                    // error. The subscriber gets a fresh Data with an empty album list, so this
                    // case looks the same as a user with no albums.
                    GetAlbumsResponse.Data emptyData = new GetAlbumsResponse.Data();
                    emptyData.setAlbums(new ArrayList<>());

                    return RxMessage.onNextLast(emptyData);
                }
            }

            // Only a failed status or a null body reaches this throw.
            throw new RxResponseException(response);
        }).onErrorReturn(RxMessage::onError);

        return Observable
                .concat(
                        startSingle.toObservable(),
                        resultSingle.toObservable()
                );
    }
}
