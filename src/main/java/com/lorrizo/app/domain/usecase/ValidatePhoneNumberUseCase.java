/*
 * Asks the server to validate a phone number. The number is first converted to international
 * digits by PhoneNumberRepository, and the result is reported as a start message followed by one
 * completion or error message.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.LoginRepository;
import com.lorrizo.app.data.repository.PhoneNumberRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.reactivex.Observable;
import io.reactivex.Single;

public class ValidatePhoneNumberUseCase {

    public ValidatePhoneNumberUseCase() {
    }

    public Observable<RxMessage> execute(Phonenumber.PhoneNumber phoneNumber) {
        // The server receives only this formatted digit string, not the parsed number object.
        String internationalPhoneNumber = PhoneNumberRepository.getInstance().getInternationalFormattedPhoneNumberDigits(phoneNumber);

        Single<RxMessage> rxMessageObservable0 = Single.just(RxMessage.onStart());

        Single<RxMessage> rxMessageObservable1 =
                LoginRepository.getInstance().validatePhoneNumberNew(internationalPhoneNumber)
                        .map(response -> {
                            // onComplete carries no result.
                            if (!response.isSuccessful() || response.body() == null) {
                                // Covers transport-level failure: a non-success HTTP status or a
                                // missing body.
                                throw new RxResponseException(response);

                            } else if (!response.body().isSuccessful()) {
                                // Covers a server-level rejection. The error keeps the HTTP code
                                // and the server's message, so the caller can show the reason.
                                throw new RxResponseException(response.code(), response.body().getMessage());

                            } else {
                                return RxMessage.onComplete();
                            }
                        })
                        .onErrorReturn(RxMessage::onError);

        // Validation starts only after the start message, when the returned stream is subscribed.
        return Observable.concat(rxMessageObservable0.toObservable(), rxMessageObservable1.toObservable());
    }

}
