/*
 * Requests a password reset for an email through the login repository, using no stored user
 * credentials. The Observable emits a start message, then complete, or an error message when the
 * call fails, the body is missing or the body reports failure.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.LoginRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class ResetPasswordUseCase {

    public Observable<RxMessage> execute(String email) {
        Single<RxMessage> startReset = Single.just(RxMessage.onStart());
        Single<RxMessage> finishReset = LoginRepository.getInstance()
                .resetPassword(email)
                .map(response -> {
                    // The two checks separate transport failures, wrapped from the whole response,
                    // from server-reported ones, which keep the code and the body's message.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    } else if (!response.body().isSuccessful()) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    return RxMessage.onComplete();
                })
                .onErrorReturn(RxMessage::onError);
        return Single.concat(startReset, finishReset).toObservable();
    }
}
