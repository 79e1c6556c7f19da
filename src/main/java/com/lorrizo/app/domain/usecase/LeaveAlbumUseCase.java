/*
 * Leaves an album through the album repository, signed with the user id and hash from
 * UserDataRepository, and reports start and then one outcome as RxMessage values. After a
 * successful leave, it starts a background cleanup that calls hideFcmsOnAllAlbumPictures for the
 * album and then deleteNeedlessFcms.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.FcmRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class LeaveAlbumUseCase {

    public Observable<RxMessage> execute(String albumId) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage> startSend = Single.just(RxMessage.onStart());
        Single<RxMessage> finishSend = AlbumRepository.getInstance()
                .leaveAlbum(userId, hash, albumId)
                .map(response -> {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    }
                    // The event is logged as soon as the HTTP call returns a body, before the
                    // body's own success flag is checked.
                    Analytics.logEvent("album_leaved", null);
                    if (!response.body().isSuccessful()) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    return RxMessage.onComplete();
                })
                .doOnSuccess(rxMessage -> FcmRepository.getInstance()
                        .hideFcmsOnAllAlbumPictures(albumId)
                        .andThen(FcmRepository.getInstance().deleteNeedlessFcms())
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {}, throwable -> {})
                )
                .onErrorReturn(RxMessage::onError);
        return Single.concat(startSend, finishSend).toObservable();
    }
}
