/*
 * Loads the profiles that liked one comment and wraps the call in a stream of RxMessage events. An
 * onStart message comes first, followed by either onNextLast carrying the response data or
 * onError, so failures arrive as messages instead of an Rx error.
 */
package com.lorrizo.app.domain.usecase

import com.lorrizo.app.data.model.remote.GetProfilesWhoLikedResponse
import com.lorrizo.app.data.repository.PictureRepository
import com.lorrizo.app.data.repository.UserDataRepository
import com.lorrizo.app.toolchain.rxjava.RxMessage
import com.lorrizo.app.toolchain.rxjava.RxResponseException
import io.reactivex.Observable
import io.reactivex.Single

class GetProfilesWhoLikedCommentsUseCase {

    fun execute(commentId: String): Observable<RxMessage<GetProfilesWhoLikedResponse.Data>> {
        val userDataRepository = UserDataRepository.getInstance()
        val userId = userDataRepository.getUserId()
        val hash = userDataRepository.getHash()
        val onStartSingle = Single.just(RxMessage.onStart<GetProfilesWhoLikedResponse.Data>())
        // A failed status or missing body is thrown as RxResponseException to reach onErrorReturn.
        // A null data field makes the mapper return null, which RxJava 2 also treats as an error.
        val nextLastCompleteSingle = PictureRepository.getInstance().getWhoLikedComment(userId, hash, commentId)
            .map {
                when {
                    !it.isSuccessful || it.body() == null -> throw RxResponseException(it)
                    else -> it.body()?.data?.let { RxMessage.onNextLast(it) }
                }
            }
            .onErrorReturn { RxMessage.onError(it) }

        // concat subscribes to the request only after the start single completes, so onStart
        // always precedes the result message.
        return Observable.concat(onStartSingle.toObservable(), nextLastCompleteSingle.toObservable())
    }

}
