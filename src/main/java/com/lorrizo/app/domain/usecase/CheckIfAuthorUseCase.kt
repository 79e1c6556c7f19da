/*
 * Reports whether the given author id equals the current stored user id.
 */
package com.lorrizo.app.domain.usecase

import com.lorrizo.app.data.repository.UserDataRepository

class CheckIfAuthorUseCase {

    fun execute(authorId: String) : Boolean {
        val userId = UserDataRepository.getInstance().userId
        return authorId == userId
    }
}
