/*
 * Fetches one album in a single unpaged request for the current user, then emits a start message
 * followed by either the album data as the final item or an error message.
 */
package com.lorrizo.app.domain.usecase

import com.lorrizo.app.data.model.remote.GetAlbumResponse
import com.lorrizo.app.data.repository.AlbumRepository
import com.lorrizo.app.data.repository.UserDataRepository
import com.lorrizo.app.toolchain.rxjava.RxMessage
import com.lorrizo.app.toolchain.rxjava.RxResponseException
import io.reactivex.Observable
import io.reactivex.Single

// Получение информации об альбоме без пагинации
class GetAlbumWithoutPaginateUseCase {

    /**
     * The user id and hash are read at call time, and albumId is passed to the request unchanged.
     */
    fun execute(albumId: String): Observable<RxMessage<GetAlbumResponse.Data>> {
        val userDataRepository = UserDataRepository.getInstance()
        val userId = userDataRepository.getUserId()
        val hash = userDataRepository.getHash()

        // Толкнем сразу "начало" загрузки
        val start = Single.just(RxMessage.onStart<GetAlbumResponse.Data>())

        // Запрос на получение результата из Rest Api.
        val result = AlbumRepository.getInstance()
            .getAlbum(userId, hash, albumId)
            .map {
                // A failed HTTP status or a null body throws RxResponseException, which
                // onErrorReturn turns into an error message.
                if (it.isSuccessful && it.body() != null) {
                    // Only the data field of the body is passed on, wrapped as the last item of
                    // the stream.
                    it.body()?.data?.let { data ->
                        RxMessage.onNextLast(data)
                    }
                } else {
                    throw RxResponseException(it)
                }
            }
            .onErrorReturn { throwable ->
                RxMessage.onError<GetAlbumResponse.Data>(throwable)
            }

        // concat - дожидается завершения работы start, а потом запустит второй процесс - result.toObservable()
        return Observable.concat(start.toObservable(), result.toObservable())
    }
}
