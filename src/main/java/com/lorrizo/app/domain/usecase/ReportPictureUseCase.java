/*
 * Reports a picture, identified by its URL, through the picture repository, signed with the user
 * id and hash from UserDataRepository. The Observable emits a start message, then complete, or an
 * error message when the call fails, the body is missing or the body reports failure.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.PictureRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class ReportPictureUseCase {

    public Observable<RxMessage> execute(String pictureUrl) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage> startReport = Single.just(RxMessage.onStart());
        Single<RxMessage> finishReport = PictureRepository.getInstance()
                .reportPicture(userId, hash, pictureUrl)
                .map(response -> {
                    // A transport failure is wrapped from the whole response, while a
                    // server-reported failure keeps the HTTP code and the body's message.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    } else if (!response.body().isSuccessful()) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    return RxMessage.onComplete();
                })
                .onErrorReturn(RxMessage::onError);
        return Single.concat(startReport, finishReport).toObservable();
    }
}
