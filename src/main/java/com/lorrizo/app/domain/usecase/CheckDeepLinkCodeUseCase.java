/*
 * Sends a deep-link code with the stored user id and hash and returns the album data the server
 * gives for it. It emits onStart, then onNextLast with the data or onError. A missing body or
 * missing data fails, but the body's success flag only decides whether the invitation_link_opened
 * event is logged.
 */
package com.lorrizo.app.domain.usecase;

import android.os.Bundle;

import com.lorrizo.app.data.model.remote.GetAlbumIdFromDeepLinkResponse;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

import static io.reactivex.Observable.concat;

public class CheckDeepLinkCodeUseCase {

    public Observable<RxMessage<GetAlbumIdFromDeepLinkResponse.Data>> execute(String code) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage<GetAlbumIdFromDeepLinkResponse.Data>> loadingSingle = Single.just(RxMessage.onStart());
        Single<RxMessage<GetAlbumIdFromDeepLinkResponse.Data>> requestSingle = AlbumRepository.getInstance()
                .checkCodeValidation(
                userId, hash, code).map(response -> {
                    // An HTTP failure or an empty body becomes an error built from the whole
                    // response.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    }
                    GetAlbumIdFromDeepLinkResponse.Data data = response.body().getData();
                    // Only missing data fails here; the body's success flag is not checked at this
                    // point.
                    if (data == null) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    // A body with data but isSuccessful false still emits the data, only without
                    // the analytics event.
                    if (response.body().isSuccessful()) {
                        Bundle bundle = new Bundle();
                        // The event carries the album id under album_id.
                        bundle.putString("album_id", data.getAlbumId());
                        Analytics.logEvent("invitation_link_opened", bundle);
                    }
                    return RxMessage.onNextLast(data);
                })
                .onErrorReturn(RxMessage::onError);
        return concat(loadingSingle.toObservable(), requestSingle.toObservable());
    }

}
