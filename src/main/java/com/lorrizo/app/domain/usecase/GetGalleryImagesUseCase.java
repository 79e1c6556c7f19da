/*
 * Loads gallery images from GalleryImagesRepository without user credentials, and emits a start
 * message followed by the list or an error message.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.GalleryImage;
import com.lorrizo.app.data.repository.GalleryImagesRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class GetGalleryImagesUseCase {
    public Observable<RxMessage<List<GalleryImage>>> execute() {

        Single<RxMessage<List<GalleryImage>>> startSingle = Single.just(RxMessage.onStart());

        // The list is passed through without filtering or checks.
        Single<RxMessage<List<GalleryImage>>> resultSingle
                = GalleryImagesRepository.getInstance().fetchGalleryImages()
                .map(RxMessage::onNextLast)
                .onErrorReturn(RxMessage::onError);

        return Observable.concat(
                startSingle.toObservable(),
                resultSingle.toObservable()
        );
    }
}
