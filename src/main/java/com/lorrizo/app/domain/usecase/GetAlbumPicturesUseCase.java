/*
 * Loads one page of an album's pictures for the stored user in the given sorting and returns an
 * RxMessage stream: onStart, then the page data through onNextLast, or onError. A page counts as
 * loaded only when the HTTP call succeeded, the body is present, the body reports success and it
 * carries data.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

import static io.reactivex.Observable.concat;

public class GetAlbumPicturesUseCase {

    /**
     * page is sent as its decimal string, for example 3 becomes "3". sorting is passed
     * through unchanged.
     */
    public Observable<RxMessage<GetAlbumResponse.Data>> execute(String albumId, int page, String sorting) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        // The credentials are read once, when execute is called.
        String hash = userDataRepository.getHash();

        Single<RxMessage<GetAlbumResponse.Data>> loadingSingle = Single.just(RxMessage.onStart());
                Single<RxMessage<GetAlbumResponse.Data>> requestSingle = AlbumRepository.getInstance().getAlbumPaginated(
                userId, hash, albumId, String.valueOf(page), sorting).map(response -> {
                    // An HTTP failure or an empty body becomes an error built from the whole
                    // response.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    }
                    GetAlbumResponse.Data data = response.body().getData();
                    // A body that reports success but has no data is also an error, so subscribers
                    // never receive a null page.
                    if (!response.body().isSuccessful() || data == null) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    return RxMessage.onNextLast(response.body().getData());
                })
                .onErrorReturn(RxMessage::onError);
        return concat(loadingSingle.toObservable(), requestSingle.toObservable());
    }

}
