/*
 * Registers a new account and reports progress as a stream of RxMessage values: a start message,
 * then one completion or error message. Before the sign-up request it runs the push-token update
 * and waits for that update's last message. When an avatar file is given, it also uploads the file
 * and sends the returned URL with the request. On success it logs an analytics event, stores the
 * returned id and hash with the names locally, and marks the user as logged in.
 */
package com.lorrizo.app.domain.usecase;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorrizo.app.data.model.remote.SignUpResponse;
import com.lorrizo.app.data.repository.AmazonPicturesRepository;
import com.lorrizo.app.data.repository.LoginRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

public class SignUpUseCase {

    public Observable<RxMessage<SignUpResponse.Data>> execute(String firstName, String lastName, String email, String password,
                                                              @Nullable File avatarFilepath, String phoneCountryCode,
                                                              String nationalPhoneNumber, String internationalPhoneNumber, String iso2CountryCode) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        // The id and hash stored at call time are sent with the request. They are replaced locally
        // only after a successful response.
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        // Concat emits this first, so the caller can show progress before any network work starts.
        Single<RxMessage<SignUpResponse.Data>> rxMessageObservable0 = Single.just(RxMessage.onStart());

        if (avatarFilepath != null) {
            // The token update turns its errors into messages and emits two items, so lastElement
            // always has a value. Sign-up therefore goes ahead whether or not the token was sent.
            Single<RxMessage<SignUpResponse.Data>> rxMessageObservable1 =
                    new UpdateFcmTokenUseCase().execute(null).lastElement().flatMapSingle(message -> {
                        // The upload runs before sign-up because the request needs the download
                        // URL. If the upload fails, the sign-up call is skipped and onErrorReturn
                        // turns the error into a message.
                        return AmazonPicturesRepository.getInstance().uploadAvatar(avatarFilepath, userId);
                    })
                            .flatMap(avatarDownloadUrl -> {
                                return LoginRepository.getInstance()
                                        .signUpNew(userId, hash, firstName, lastName, email, password, avatarDownloadUrl, null,
                                                phoneCountryCode, nationalPhoneNumber, internationalPhoneNumber, iso2CountryCode)
                                        .map(response -> {
                                            // There are two failure levels: an HTTP error or empty
                                            // body, and a body whose own success flag is false.
                                            // Either throw becomes an error message in
                                            // onErrorReturn below, and nothing is saved locally.
                                            if (!response.isSuccessful() || response.body() == null) {
                                                throw new RxResponseException(response);

                                            } else {
                                                if (!response.body().isSuccessful()) {
                                                    throw new RxResponseException(response.code(), response.body().getMessage());
                                                }

                                                Bundle bundle = new Bundle();
                                                bundle.putString("email", email);
                                                Analytics.logEvent("signup", bundle);
                                                // The id and hash issued by the server replace the
                                                // ones sent with the request. The id is converted to
                                                // a string before it is stored.
                                                userDataRepository.saveUserId(String.valueOf(response.body().getData().getUserId()));
                                                userDataRepository.saveHash(response.body().getData().getHash());
                                                userDataRepository.saveFirstName(firstName);
                                                userDataRepository.saveLastName(lastName);
                                                userDataRepository.saveAvatarUrl(avatarDownloadUrl);
                                                // The logged-in flag is set only after every profile
                                                // field from this response has been stored.
                                                userDataRepository.saveLoggedIn(true);
                                                return (RxMessage<SignUpResponse.Data>) RxMessage.onComplete();
                                            }
                                        });
                            })
                            .onErrorReturn(RxMessage::onError);

            // Concat subscribes to the request chain only after the start message has been
            // emitted. No network call runs until the returned stream is subscribed.
            return Observable.concat(rxMessageObservable0.toObservable(), rxMessageObservable1.toObservable());
        } else {
            // This is the same chain as the avatar branch without the upload step. It sends null
            // as the avatar URL and saves no avatar URL locally.
            Single<RxMessage<SignUpResponse.Data>> rxMessageObservable1 =
                    new UpdateFcmTokenUseCase().execute(null).lastElement().flatMapSingle(message -> {
                        return LoginRepository.getInstance().signUpNew(userId, hash, firstName, lastName, email, password, null, null,
                                phoneCountryCode, nationalPhoneNumber, internationalPhoneNumber, iso2CountryCode)
                                .map(response -> {
                                    if (!response.isSuccessful() || response.body() == null) {
                                        throw new RxResponseException(response);

                                    } else {
                                        if (!response.body().isSuccessful()) {
                                            throw new RxResponseException(response.code(), response.body().getMessage());
                                        }

                                        Bundle bundle = new Bundle();
                                        bundle.putString("email", email);
                                        Analytics.logEvent("signup", bundle);
                                        userDataRepository.saveUserId(String.valueOf(response.body().getData().getUserId()));
                                        userDataRepository.saveHash(response.body().getData().getHash());
                                        userDataRepository.saveFirstName(firstName);
                                        userDataRepository.saveLastName(lastName);
                                        userDataRepository.saveLoggedIn(true);
                                        return (RxMessage<SignUpResponse.Data>) RxMessage.onComplete();
                                    }
                                });
                    })
                            .onErrorReturn(RxMessage::onError);

            return Observable.concat(rxMessageObservable0.toObservable(), rxMessageObservable1.toObservable());
        }
    }

}
