/*
 * Sends an album's notification on or off setting to the server and reports progress as a stream:
 * a start message, then a completion or an error message.
 */
package com.lorrizo.app.domain.usecase

import com.lorrizo.app.data.repository.AlbumRepository
import com.lorrizo.app.data.repository.UserDataRepository
import com.lorrizo.app.toolchain.rxjava.RxMessage
import com.lorrizo.app.toolchain.rxjava.RxResponseException

import io.reactivex.Observable
import io.reactivex.Single

class ChangeAlbumNotificationSettings {

    fun execute(isTurnedOn: Boolean, albumId: String): Observable<RxMessage<Any>> {
        // load data
        val userDataRepository = UserDataRepository.getInstance()
        // The user id and hash are read when execute is called, not when the stream is subscribed.
        val userId = userDataRepository.userId
        val hash = userDataRepository.hash

        // emit start state
        val subscriptionState = Single.just(RxMessage.onStart<Any>())

        // NETWORK
        val loadDataFromServer = AlbumRepository.getInstance().changeNotificationSettings(userId, hash, albumId, isTurnedOn)
                .map { response ->
                    if (!response.isSuccessful || response.body() == null)
                        // A failed or bodiless response is thrown here so that onErrorReturn turns
                        // it into an error message and the stream does not end with an error.
                        throw RxResponseException(response)
                    if (response.body() != null) RxMessage.onComplete() else null
                }
                .onErrorReturn { throwable -> RxMessage.onError<Any>(throwable) }
        return Observable.concat(
                subscriptionState.toObservable(),
                loadDataFromServer.toObservable()
        )
    }
}
