package com.lorrizo.app.domain.usecase

import com.lorrizo.app.data.model.remote.GetAlbumResponse
import com.lorrizo.app.data.repository.AlbumRepository
import com.lorrizo.app.data.repository.FcmRepository
import com.lorrizo.app.data.repository.UserDataRepository
import com.lorrizo.app.toolchain.rxjava.RxMessage
import com.lorrizo.app.toolchain.rxjava.RxResponseException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Удаляем из альбома заданные фотографии.
 * После удаления фотографий цепляется фоновое скрытие FCM по альбому и удаление ненужных FCM.
 */
class DeleteAlbumPicsUseCase {

    /**
     * Emits onStart, then one result message. Failures arrive as an onError message and never end
     * the stream with an error. The FCM cleanup after a successful delete has its own subscription
     * and ignores its errors, so it never changes the emitted result.
     */
    fun execute(
        albumPics: List<GetAlbumResponse.Data.Picture>,
        albumId: String
    ): Observable<RxMessage<Any>> {
        // User id and hash are read when execute is called, not when the result is subscribed.
        val userDataRepository = UserDataRepository.getInstance()
        val userId = userDataRepository.getUserId()
        val hash = userDataRepository.getHash()

        // Толкнем сразу "начало" загрузки
        val start = Single.just(RxMessage.onStart<Any>())

        // Запрос на получение результата из Rest Api.
        val result = AlbumRepository.getInstance()
            .removeBulkPicturesFromAlbum(
                userId,
                hash,
                albumPics.map { it.pictureId },
                albumId
            )
            .map {
                if (it.isSuccessful && it.body() != null) {
                    RxMessage.onComplete()
                } else {
                    throw RxResponseException(it)
                }
            }
            // Запускаем блок кода после удаления фоток.
            // Скрываем FCM на всех фотографиях альбома и удаляем ненужные FCM.
            .doOnSuccess {

                // Скроем FCM на всех фотографиях альбома.
                FcmRepository.getInstance().hideFcmsOnAllAlbumPictures(albumId)
                    // После скрытия запускаем фоновое удаление ненужных FCM.
                    .andThen(
                        FcmRepository.getInstance().deleteNeedlessFcms()
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {},
                        {}
                    )
            }
            .onErrorReturn { throwable ->
                RxMessage.onError<Any>(throwable)
            }

        // concat - дожидается завершения работы start, а потом запустит второй процесс - result.toObservable()
        return Observable.concat(start.toObservable(), result.toObservable())
    }
}
