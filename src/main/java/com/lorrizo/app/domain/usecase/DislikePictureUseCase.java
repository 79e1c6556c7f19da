/*
 * Sends a dislike for a picture, or cancels an earlier one, together with the current user's id,
 * hash, display name and avatar URL read from UserDataRepository. The picture, album and author
 * values are sent unchanged alongside them, and the response is checked the same way as the other
 * use cases.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.PictureRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

import static io.reactivex.Observable.concat;

public class DislikePictureUseCase {

    /**
     * All arguments are passed through unchanged; cancel takes back an earlier dislike. Emits
     * onStart, then one onComplete or onError.
     */
    public Observable<RxMessage> execute(String pictureId, String pictureUrl, String albumId,
                                         String pictureAuthorId, boolean cancel) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        // All four user values are read once, when execute is called.
        String hash = userDataRepository.getHash();
        // Joins the names with one space, so "Ann" and "Lee" become "Ann Lee"; Java string
        // concatenation turns a null name into "null".
        String userName = userDataRepository.getFirstName() + " " + userDataRepository.getLastName();
        String userAvatarUrl = userDataRepository.getAvatarUrl();

        Single<RxMessage> loadingSingle = Single.just(RxMessage.onStart());
        Single<RxMessage> requestSingle = PictureRepository.getInstance().dislikePicture(
                userId, hash, pictureId, pictureUrl, albumId, userName, userAvatarUrl, pictureAuthorId, cancel)
                .map(response -> {
                    // An HTTP failure or an empty body fails with the whole response.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    }
                    // A failure reported in the body carries the status code and the server
                    // message.
                    if (!response.body().isSuccessful()) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    return RxMessage.onComplete();
                })
                .onErrorReturn(RxMessage::onError);
        return concat(loadingSingle.toObservable(), requestSingle.toObservable());
    }

}
