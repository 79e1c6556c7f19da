/*
 * Deletes the given gallery images through the repository and reports onStart, then onComplete or
 * onError.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.GalleryImage;
import com.lorrizo.app.data.repository.GalleryImagesRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import static io.reactivex.Observable.concat;

public class DeleteGalleryImagesUseCase {

    public Observable<RxMessage> execute(List<GalleryImage> images) {
        Single<RxMessage> loadingSingle = Single.just(RxMessage.onStart());
        Single<RxMessage> requestSingle = GalleryImagesRepository.getInstance()
                .deleteGalleryImages(images)
                .andThen(Single.just(RxMessage.onComplete()))
                .onErrorReturn(RxMessage::onError);
        return concat(loadingSingle.toObservable(), requestSingle.toObservable());
    }

}
