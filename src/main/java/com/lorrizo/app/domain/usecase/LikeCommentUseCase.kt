/*
 * Sends a like for one comment and reports the outcome as RxMessage events. An onStart message
 * comes first, then onComplete on success or onError on any failure.
 */
package com.lorrizo.app.domain.usecase

import com.lorrizo.app.data.repository.PictureRepository
import com.lorrizo.app.data.repository.UserDataRepository
import com.lorrizo.app.toolchain.rxjava.RxMessage
import com.lorrizo.app.toolchain.rxjava.RxResponseException
import io.reactivex.Observable
import io.reactivex.Single

class LikeCommentUseCase {

    fun execute(commentId: String): Observable<RxMessage<Any>> {
        val userDataRepository = UserDataRepository.getInstance()
        val userId = userDataRepository.getUserId()
        val hash = userDataRepository.getHash()
        val onStartSingle = Single.just(RxMessage.onStart<Any>())
        val nextCompleteSingle = PictureRepository.getInstance().likeComment(userId, hash, commentId)
            .map {
                when {
                    // An unsuccessful status or null body becomes RxResponseException, so a
                    // rejected like is reported the same way as a network error.
                    !it.isSuccessful || it.body() == null -> throw RxResponseException(it)
                    else -> it.body()?.let { RxMessage.onComplete() }
                }
            }
            .onErrorReturn { RxMessage.onError<Any>(it) }

        // The start message is emitted before the like request's single is subscribed.
        return Observable.concat(onStartSingle.toObservable(), nextCompleteSingle.toObservable())
    }

}
