/*
 * Posts a comment on a picture, or a reply when parentCommentId is given, for the stored user. It
 * emits onStart, then onComplete or onError, and failures are turned into messages.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.PictureRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

import static io.reactivex.Observable.concat;

public class AddCommentUseCase {

    public Observable<RxMessage> execute(String pictureId, String commentText, String parentCommentId) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage> loadingSingle = Single.just(RxMessage.onStart());
        Single<RxMessage> requestSingle = PictureRepository.getInstance().addComment(
                userId, hash, pictureId, commentText, parentCommentId).map(response -> {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    }
                    // The event is logged as soon as the response has a body, before the body's
                    // own success flag is checked.
                    Analytics.logEvent("comment_created", null);
                    // A failure reported in the body becomes an error carrying the status code and
                    // the server message.
                    if (!response.body().isSuccessful()) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    return RxMessage.onComplete();
                })
                .onErrorReturn(RxMessage::onError);
        // onStart is always emitted before the request's result.
        return concat(loadingSingle.toObservable(), requestSingle.toObservable());
    }

}
