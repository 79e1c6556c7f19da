/*
 * Deletes a comment for the current user and reports progress as a stream of RxMessage values: a
 * start message first, then a completion or an error message. The user id and hash come from
 * UserDataRepository and the request goes through PictureRepository. Observable.concat orders the
 * two so the start message always arrives before the result.
 */
package com.lorrizo.app.domain.usecase

import com.lorrizo.app.data.repository.PictureRepository
import com.lorrizo.app.data.repository.UserDataRepository
import com.lorrizo.app.toolchain.Analytics
import com.lorrizo.app.toolchain.rxjava.RxMessage
import com.lorrizo.app.toolchain.rxjava.RxResponseException
import io.reactivex.Observable
import io.reactivex.Single

class DeleteCommentUseCase {

    fun execute(commentId: String): Observable<RxMessage<Any>> {
        val userDataRepository = UserDataRepository.getInstance()
        val userId = userDataRepository.getUserId()
        val hash = userDataRepository.getHash()

        // Толкнем сразу "начало" загрузки
        val start = Single.just(RxMessage.onStart<Any>())

        // Запрос на получение результата из Rest Api.
        val result = PictureRepository.getInstance().deleteComment(userId, hash, commentId)
            .map {
                // Success needs an HTTP success code and a non-null body, so a 204 reply with no
                // body goes to the exception branch.
                if (it.isSuccessful && it.body() != null) {
                    // Логируем событие, чтобы отследить
                    Analytics.logEvent("comment_edited", null)

                    if (it.body() != null) RxMessage.onComplete() else null
                } else {
                    // The exception is caught by onErrorReturn, so request failures reach the
                    // subscriber as an error message rather than as a stream error.
                    throw RxResponseException(it)
                }
            }
            .onErrorReturn { throwable ->
                RxMessage.onError<Any>(throwable)
            }

        // concat - дожидается завершения работы start, а потом запустит второй процесс - result.toObservable()
        return Observable.concat(start.toObservable(), result.toObservable())
    }
}
