/*
 * Asks the album repository to hide one picture and reports progress as RxMessage events.
 * Subscribers get onStart, then onComplete if the request succeeded, or onError otherwise.
 */
package com.lorrizo.app.domain.usecase

import com.lorrizo.app.data.repository.AlbumRepository
import com.lorrizo.app.data.repository.UserDataRepository
import com.lorrizo.app.toolchain.rxjava.RxMessage
import com.lorrizo.app.toolchain.rxjava.RxResponseException
import io.reactivex.Observable
import io.reactivex.Single

class HidePictureUseCase {

    fun execute(pictureId: String): Observable<RxMessage<Any>> {
        val userDataRepository = UserDataRepository.getInstance()
        val userId = userDataRepository.getUserId()
        val hash = userDataRepository.getHash()
        val onStartSingle = Single.just(RxMessage.onStart<Any>())
        val nextCompleteSingle = AlbumRepository.getInstance().hidePicture(userId, hash, pictureId)
            .map {
                when {
                    // The body only has to be non-null: its content is ignored and success is
                    // signalled by an empty onComplete message.
                    !it.isSuccessful || it.body() == null -> throw RxResponseException(it)
                    else -> it.body()?.let { RxMessage.onComplete() }
                }
            }
            .onErrorReturn { RxMessage.onError<Any>(it) }

        return Observable.concat(onStartSingle.toObservable(), nextCompleteSingle.toObservable())
    }

}
