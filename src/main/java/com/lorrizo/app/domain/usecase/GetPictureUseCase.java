/*
 * Downloads one picture, or its thumbnail when isThumb is true, with the stored credentials. It
 * emits a start message followed by the raw bytes or an error message.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.AvatarRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.Observable;
import io.reactivex.Single;

@Deprecated
public class GetPictureUseCase {
    public Observable<RxMessage<byte[]>> execute(final String pictureId, final boolean isThumb) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage<byte[]>> startSingle = Single.just(RxMessage.onStart());

        Single<RxMessage<byte[]>> resultSingle
                = AvatarRepository.getInstance().downloadPicture(userId, hash, pictureId, isThumb).map(responseBody -> {
                    // bytes() reads the whole body into memory; a read failure is converted to an
                    // error message by onErrorReturn.
                    return RxMessage.onNextLast(responseBody.bytes());
                }).onErrorReturn(RxMessage::onError);

        return Observable.concat(
                startSingle.toObservable(),
                resultSingle.toObservable()
        );
    }
}
