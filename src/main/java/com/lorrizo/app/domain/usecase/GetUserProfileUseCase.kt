/*
 * Fetches the signed-in user's profile as a stream of RxMessage events: onStart first, then
 * onNextLast with the response data, or onError for any failure along the way.
 */
package com.lorrizo.app.domain.usecase

import com.lorrizo.app.data.model.remote.GetUserProfileResponse
import com.lorrizo.app.data.repository.LoginRepository
import com.lorrizo.app.data.repository.UserDataRepository
import com.lorrizo.app.toolchain.rxjava.RxMessage
import com.lorrizo.app.toolchain.rxjava.RxResponseException
import io.reactivex.Observable
import io.reactivex.Single

class GetUserProfileUseCase {

    fun execute(): Observable<RxMessage<GetUserProfileResponse.Data>> {
        // The user id and hash are read once, when execute is called rather than on subscription,
        // so a stream subscribed later still uses these values.
        val userDataRepository = UserDataRepository.getInstance()
        val userId = userDataRepository.getUserId()
        val hash = userDataRepository.getHash()
        val onStartSingle = Single.just(RxMessage.onStart<GetUserProfileResponse.Data>())
        val nextLastCompleteSingle = LoginRepository.getInstance().getUserProfile(userId, hash)
            .map {
                when {
                    // Throwing here hands HTTP failures and empty bodies to onErrorReturn, which
                    // turns them into an onError message.
                    !it.isSuccessful || it.body() == null -> throw RxResponseException(it)
                    else -> it.body()?.data?.let { RxMessage.onNextLast(it) }
                }
            }
            .onErrorReturn { RxMessage.onError(it) }

        return Observable.concat(onStartSingle.toObservable(), nextLastCompleteSingle.toObservable())
    }

}
