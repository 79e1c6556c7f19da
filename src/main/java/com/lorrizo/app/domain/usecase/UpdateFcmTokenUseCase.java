/*
 * Sends the device push token to the server for the stored user, using a flag in
 * UserDataRepository that records whether the current token was sent. A non-null argument clears
 * the flag and is sent as given; with null, the token is fetched from LoginRepository. Nothing is
 * sent when the user id or hash is empty, or when the flag is already set. Output is a start
 * message followed by one completion or error message.
 */
package com.lorrizo.app.domain.usecase;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorrizo.app.data.repository.LoginRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class UpdateFcmTokenUseCase {

    public UpdateFcmTokenUseCase() {
    }

    public Observable<RxMessage> execute(@Nullable String firebaseToken0) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();
        if (firebaseToken0 != null) {
            // This runs before the flag is read below, so a new token is always sent even if an
            // older token was already accepted.
            userDataRepository.savePushTokenSent(false);//need to send this new token
        }
        boolean pushTokenSent = userDataRepository.isPushTokenSent();
        // The user counts as logged in only when both the id and the hash are non-empty.
        boolean loggedIn = !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(hash);
        Single<RxMessage> rxMessageObservable0 = Single.just(RxMessage.onStart());

        // Example: a logged-in user with the flag set and a null argument gets a start message and
        // then a complete message, with no network call.
        Single<RxMessage> rxMessageObservable1 = !loggedIn || pushTokenSent ? Single.just(RxMessage.onComplete()) :
                (firebaseToken0 == null ? LoginRepository.getInstance().getFcmToken() : Single.just(firebaseToken0))
                        .flatMap(firebaseToken1 -> {
                            return LoginRepository.getInstance().sendFcmToken(userId, hash, firebaseToken1);
                        })
                        .map(response -> {
                            // Only the HTTP status and the presence of a body are checked. The
                            // flag is set only on this path, so a failed send leaves it false and
                            // the next call tries again.
                            if (!response.isSuccessful() || response.body() == null) {
                                throw new RxResponseException(response);

                            } else {
                                userDataRepository.savePushTokenSent(true);
                                return RxMessage.onComplete();
                            }
                        })
                        .onErrorReturn(RxMessage::onError);

        return Observable.concat(rxMessageObservable0.toObservable(), rxMessageObservable1.toObservable());
    }

}
