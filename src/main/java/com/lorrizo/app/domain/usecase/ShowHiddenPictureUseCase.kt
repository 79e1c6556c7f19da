/*
 * Makes a hidden picture visible again through the album repository and streams the outcome as
 * RxMessage events: onStart, then onComplete on success or onError on failure.
 */
package com.lorrizo.app.domain.usecase

import com.lorrizo.app.data.repository.AlbumRepository
import com.lorrizo.app.data.repository.UserDataRepository
import com.lorrizo.app.toolchain.rxjava.RxMessage
import com.lorrizo.app.toolchain.rxjava.RxResponseException
import io.reactivex.Observable
import io.reactivex.Single

class ShowHiddenPictureUseCase {

    fun execute(pictureId: String): Observable<RxMessage<Any>> {
        val userDataRepository = UserDataRepository.getInstance()
        val userId = userDataRepository.getUserId()
        // The credentials come from UserDataRepository at the moment execute runs and are passed
        // with every call.
        val hash = userDataRepository.getHash()
        val onStartSingle = Single.just(RxMessage.onStart<Any>())
        val nextCompleteSingle = AlbumRepository.getInstance().showHiddenPicture(userId, hash, pictureId)
            .map {
                when {
                    // Any non-null body counts as success, and the body's content is never read.
                    !it.isSuccessful || it.body() == null -> throw RxResponseException(it)
                    else -> it.body()?.let { RxMessage.onComplete() }
                }
            }
            .onErrorReturn { RxMessage.onError<Any>(it) }

        return Observable.concat(onStartSingle.toObservable(), nextCompleteSingle.toObservable())
    }

}
