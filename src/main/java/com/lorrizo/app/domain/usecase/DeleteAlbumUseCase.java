/*
 * Deletes an album for the stored user and reports the result as onStart followed by onComplete or
 * onError. After the server confirms the deletion, it runs a cleanup in the background that first
 * hides FCM entries for all of the album's pictures and then deletes the FCM entries that are no
 * longer needed.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.FcmRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import static io.reactivex.Observable.concat;

public class DeleteAlbumUseCase {

    public Observable<RxMessage> execute(String albumId) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage> loadingSingle = Single.just(RxMessage.onStart());
        Single<RxMessage> requestSingle = AlbumRepository.getInstance().deleteAlbum(
                userId, hash, albumId).map(response -> {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    }
                    if (!response.body().isSuccessful()) {
                        // A failure reported in the body carries the status code and the server
                        // message.
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    return RxMessage.onComplete();
                }).doOnSuccess(rxMessage -> {
                    // andThen starts deleteNeedlessFcms only after hideFcmsOnAllAlbumPictures
                    // completes.
                    FcmRepository.getInstance().hideFcmsOnAllAlbumPictures(albumId)
                            .andThen(FcmRepository.getInstance().deleteNeedlessFcms())
                            .subscribeOn(Schedulers.io())
                            .subscribe(() -> {}, throwable -> { });
                })
                .onErrorReturn(RxMessage::onError);
        return concat(loadingSingle.toObservable(), requestSingle.toObservable());
    }

}
