/*
 * Asks the server whether a newer app version exists, sending the stored user id, the hash and the
 * system language. It emits a start message, then the response data or an error message.
 */
package com.lorrizo.app.domain.usecase

import com.lorrizo.app.data.model.remote.CheckAppUpdateResponse
import com.lorrizo.app.data.repository.LoginRepository
import com.lorrizo.app.data.repository.UserDataRepository
import com.lorrizo.app.presentation.App
import com.lorrizo.app.toolchain.rxjava.RxMessage
import com.lorrizo.app.toolchain.rxjava.RxResponseException

import io.reactivex.Observable
import io.reactivex.Single

class CheckUpdateAppVersionUseCase {

    fun execute(): Observable<RxMessage<CheckAppUpdateResponse.Data>> {
        // load data
        val userDataRepository = UserDataRepository.getInstance()
        val userId = userDataRepository.userId
        val hash = userDataRepository.hash

        // emit start state
        val subscriptionState = Single.just(RxMessage.onStart<CheckAppUpdateResponse.Data>())

        // NETWORK
        val loadDataFromServer = LoginRepository.getInstance().checkUpdateAppVersion(userId, hash, App.getSystemLanguage())
                .map { response ->
                    if (!response.isSuccessful || response.body() == null)
                        throw RxResponseException(response)
                    // If the body has no data, this lambda yields null. RxJava 2's map rejects
                    // null with a NullPointerException, which onErrorReturn turns into an error
                    // message.
                    response.body()?.data?.let { value -> RxMessage.onNextLast(value) }
                }
                .onErrorReturn { throwable -> RxMessage.onError(throwable) }
        // concat subscribes to the network Single only after the start message completes, so the
        // start message always comes first.
        return Observable.concat(
                subscriptionState.toObservable(),
                loadDataFromServer.toObservable()
        )
    }
}
