/*
 * Updates an album's title and picture URL on the server for the stored user. It reports a start
 * message and then one completion or error message. A successful update is logged to analytics.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class UpdateAlbumUseCase {

    public Observable<RxMessage> execute(String albumId, String title, String pictureUrl) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        // The credentials are read when execute is called, not when the stream is subscribed.
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage> rxMessageObservable0 = Single.just(RxMessage.onStart());

        Single<RxMessage> rxMessageObservable1 =
                AlbumRepository.getInstance().updateAlbum(userId, hash, albumId, title, pictureUrl)
                        .map(response -> {
                            // An HTTP failure or empty body throws first; a server-reported
                            // failure throws with the server's message. Both become error messages
                            // in onErrorReturn, so the returned stream does not end with an error.
                            if (!response.isSuccessful() || response.body() == null) {
                                throw new RxResponseException(response);

                            } else {
                                if (!response.body().isSuccessful()) {
                                    throw new RxResponseException(response.code(), response.body().getMessage());
                                }

                                Analytics.logEvent("album_updated", null);
                                return RxMessage.onComplete();
                            }
                        })
                        .onErrorReturn(RxMessage::onError);

        // The update request starts only when concat reaches it, after the start message.
        return Observable.concat(rxMessageObservable0.toObservable(), rxMessageObservable1.toObservable());
    }

}
