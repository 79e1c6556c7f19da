/*
 * Downloads one user's avatar with the stored user's credentials, and emits a start message
 * followed by the raw image bytes or an error message.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.AvatarRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.Observable;
import io.reactivex.Single;

@Deprecated
public class GetAvatarImageUseCase {
    public Observable<RxMessage<byte[]>> execute(final String userIdOfAvatar) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage<byte[]>> startSingle = Single.just(RxMessage.onStart());

        Single<RxMessage<byte[]>> resultSingle
                = AvatarRepository.getInstance().downloadAvatar(userId, hash, userIdOfAvatar).map(responseBody -> {
            // bytes() reads the whole body into memory, and a failure while reading becomes an
            // error message. The value is wrapped with onNext, not onNextLast.
            return RxMessage.onNext(responseBody.bytes());
        }).onErrorReturn(RxMessage::onError);

        return Observable.concat(
                startSingle.toObservable(),
                resultSingle.toObservable()
        );
    }
}
