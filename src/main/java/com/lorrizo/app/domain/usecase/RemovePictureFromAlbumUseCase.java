/*
 * Removes a picture from an album through the album repository, signed with the stored user id and
 * hash, and reports start and then one outcome as RxMessage values. After a successful removal, it
 * calls hideFcmsOnPicture for that picture and then deleteNeedlessFcms in the background.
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

public class RemovePictureFromAlbumUseCase {

    public Observable<RxMessage> execute(String pictureId, String albumId) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage> startRemove = Single.just(RxMessage.onStart());
        Single<RxMessage> finishRemove = AlbumRepository.getInstance()
                .removePictureFromAlbum(userId, hash, pictureId, albumId)
                .map(response -> {
                    // Either failed check throws, which skips the cleanup below and becomes the
                    // error message.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    } else if (!response.body().isSuccessful()) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    return RxMessage.onComplete();
                })
                .doOnSuccess(rxMessage -> FcmRepository.getInstance()
                        .hideFcmsOnPicture(pictureId)
                        .andThen(FcmRepository.getInstance().deleteNeedlessFcms())
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {}, throwable -> {})
                )
                .onErrorReturn(RxMessage::onError);
        return Single.concat(startRemove, finishRemove).toObservable();
    }
}
