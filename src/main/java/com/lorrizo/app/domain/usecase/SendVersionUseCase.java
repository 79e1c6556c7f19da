/*
 * Sends app information for the signed-in user through the login repository: a fixed app version
 * string, the device's Android API level as text and the platform name. The Observable emits a
 * start message, then complete, or an error message on any failure.
 */
package com.lorrizo.app.domain.usecase;

import android.os.Build;

import com.lorrizo.app.data.repository.LoginRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class SendVersionUseCase {

    public Observable<RxMessage> execute() {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage> startSend = Single.just(RxMessage.onStart());
        Single<RxMessage> finishSend = LoginRepository.getInstance()
                .sendAppInfo(userId, hash, "2.2.1", String.valueOf(Build.VERSION.SDK_INT), "Android")
                .map(response -> {
                    // A failed send is not retried here; it only becomes the error message emitted
                    // after start.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    } else if (!response.body().isSuccessful()) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    return RxMessage.onComplete();
                })
                .onErrorReturn(RxMessage::onError);
        return Single.concat(startSend, finishSend).toObservable();
    }
}
