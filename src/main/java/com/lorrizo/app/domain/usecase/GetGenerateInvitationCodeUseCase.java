/*
 * Requests an invitation code for one album with the stored credentials, and emits a start
 * message, then the whole response body or an error message. onErrorReturn turns failures into
 * items, so the stream completes normally.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.remote.GetGenerateInvitationCodeResponse;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class GetGenerateInvitationCodeUseCase {
    public Observable<RxMessage<GetGenerateInvitationCodeResponse>> execute(final String albumId) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        final String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage<GetGenerateInvitationCodeResponse>> startSingle = Single.just(RxMessage.onStart());

        Single<RxMessage<GetGenerateInvitationCodeResponse>> resultSingle
                = AlbumRepository.getInstance().generateInvitationCode(userId, hash, albumId).map(response -> {
            if (response.isSuccessful() && response.body() != null) {
                GetGenerateInvitationCodeResponse data = response.body();

                // Only the data string is checked; no body-level success flag is tested here. The
                // whole response body is emitted, not a nested Data object.
                if (data.getDataString() != null) {
                    return RxMessage.onNextLast(response.body());
                } else {
                    throw new RxResponseException(response.code(), response.body().getDataString());
                }
            }

            // Reached only when the status fails or the body is null.
            throw new RxResponseException(response);
        }).onErrorReturn(RxMessage::onError);

        return Observable.concat(
                startSingle.toObservable(),
                resultSingle.toObservable()
        );
    }
}
