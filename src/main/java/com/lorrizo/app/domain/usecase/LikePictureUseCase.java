/*
 * Likes or unlikes a picture through the picture repository and reports start and then one outcome
 * as RxMessage values. Besides the stored user id and hash, the request carries the sender's name
 * and avatar URL from UserDataRepository. The name is built as first name, a space, then last
 * name.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.PictureRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class LikePictureUseCase {

    /**
     * cancel takes back an earlier like, and it also picks the analytics event name.
     */
    public Observable<RxMessage> execute(String pictureId, String pictureUrl, String albumId, String pictureAuthorId, boolean cancel) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();
        String sender = userDataRepository.getFirstName() + " " + userDataRepository.getLastName();
        String senderAvatar = userDataRepository.getAvatarUrl();

        Single<RxMessage> startLike = Single.just(RxMessage.onStart());
        Single<RxMessage> finishLike = PictureRepository.getInstance()
                .likePicture(userId, hash, pictureId, pictureUrl, albumId, sender, senderAvatar, pictureAuthorId, cancel)
                .map(response -> {
                    // A transport failure or missing body, and a body reporting failure, both
                    // throw and reach onErrorReturn as an error message. In those cases the
                    // analytics event below is not logged.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    } else if (!response.body().isSuccessful()) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    Analytics.logEvent(cancel ? "picture_disliked_clicked" : "picture_liked_clicked", null);
                    return RxMessage.onComplete();
                })
                .onErrorReturn(RxMessage::onError);
        // Single.concat emits the start message before subscribing to the like request, so a
        // subscriber always sees start first.
        return Single.concat(startLike, finishLike).toObservable();
    }
}
