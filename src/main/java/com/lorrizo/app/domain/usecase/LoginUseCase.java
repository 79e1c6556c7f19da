/*
 * Logs a user in with email and password. On success it stores the session in UserDataRepository:
 * user id, hash, names, avatar URL and the logged-in flag. The stored id and hash are what the
 * other use cases here read to sign their requests. The Observable emits a start message, then
 * either a last message carrying the login data or an error message.
 */
package com.lorrizo.app.domain.usecase;

import android.os.Bundle;

import com.lorrizo.app.data.model.remote.LoginResponse;
import com.lorrizo.app.data.repository.LoginRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class LoginUseCase {

    public Observable<RxMessage<LoginResponse.Data>> execute(String email, String password) {
        Single<RxMessage<LoginResponse.Data>> startLogin = Single.just(RxMessage.onStart());
        Single<RxMessage<LoginResponse.Data>> finishLogin = LoginRepository.getInstance()
                .login(email, password)
                .map(response -> {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    }
                    LoginResponse.Data data = response.body().getData();
                    // A body that reports success but carries no data also counts as a failure, so
                    // the saves below never run with null data.
                    if (!response.body().isSuccessful() || data == null) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    Bundle eventParams = new Bundle();
                    eventParams.putString("email", email);
                    Analytics.logEvent("login", eventParams);
                    UserDataRepository userDataRepository = UserDataRepository.getInstance();
                    userDataRepository.saveUserId(data.getUserId());
                    userDataRepository.saveHash(data.getHash());
                    userDataRepository.saveFirstName(data.getFirstName());
                    userDataRepository.saveLastName(data.getLastName());
                    userDataRepository.saveAvatarUrl(data.getAvatarUrl());
                    // The logged-in flag is set only after every other session value has been
                    // saved.
                    userDataRepository.saveLoggedIn(true);
                    return RxMessage.onNextLast(response.body().getData());
                })
                .onErrorReturn(RxMessage::onError);
        return Single.concat(startLogin, finishLogin).toObservable();
    }
}
