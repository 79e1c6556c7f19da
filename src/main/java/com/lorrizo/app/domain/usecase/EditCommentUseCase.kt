/*
 * Submits new text for an existing comment on behalf of the current user, then emits a start
 * message followed by a completion or an error message. The response is mapped to a message. Any
 * failure, including a rejected response, becomes an error message through onErrorReturn.
 */
package com.lorrizo.app.domain.usecase

import com.lorrizo.app.data.repository.PictureRepository
import com.lorrizo.app.data.repository.UserDataRepository
import com.lorrizo.app.toolchain.Analytics
import com.lorrizo.app.toolchain.rxjava.RxMessage
import com.lorrizo.app.toolchain.rxjava.RxResponseException
import io.reactivex.Observable
import io.reactivex.Single

class EditCommentUseCase {

    /**
     * The user id and hash are read when execute is called, not when the stream is subscribed.
     */
    fun execute(commentId: String, editedText: String): Observable<RxMessage<Any>> {
        val userDataRepository = UserDataRepository.getInstance()
        val userId = userDataRepository.getUserId()
        val hash = userDataRepository.getHash()

        // Толкнем сразу "начало" загрузки
        val start = Single.just(RxMessage.onStart<Any>())

        // Запрос на получение результата из Rest Api.
        val result = PictureRepository.getInstance()
            .editComment(userId, hash, commentId, editedText)
            .map {
                // The analytics event is logged inside map, so it fires only for a successful,
                // non-empty response, just before completion.
                if (it.isSuccessful && it.body() != null) {
                    // Логируем событие, чтобы отследить
                    Analytics.logEvent("comment_answered", null)


                    if (it.body() != null) RxMessage.onComplete() else null
                } else {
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
