/*
 * Reports whether the given album creator id equals the current stored user id.
 */
package com.lorrizo.app.domain.usecase

import com.lorrizo.app.data.repository.UserDataRepository

class CheckAlbumCreatorUseCase {

    fun execute(albumCreatorId: String): Boolean {
        val userId = UserDataRepository.getInstance().userId
        return albumCreatorId == userId
    }
}
