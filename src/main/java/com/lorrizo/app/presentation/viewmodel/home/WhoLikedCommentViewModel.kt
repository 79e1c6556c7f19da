/*
 * Fetches the profiles that liked a comment and publishes them to observers: the use case runs on
 * the IO scheduler, results come back on the main thread, and userProfiles changes only when a
 * response completed without error.
 */
package com.lorrizo.app.presentation.viewmodel.home

import androidx.lifecycle.MutableLiveData

import com.lorrizo.app.data.model.remote.GetProfilesWhoLikedResponse
import com.lorrizo.app.domain.usecase.GetProfilesWhoLikedCommentsUseCase
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WhoLikedCommentViewModel : BaseViewModel() {

    val userProfiles = MutableLiveData<List<GetProfilesWhoLikedResponse.Data.UserLiked>>()
    fun getLikedProfiles(commentId: String){
        disposables.add(
            GetProfilesWhoLikedCommentsUseCase().execute(commentId).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe { message ->
                if (message.isCompleteWithoutError) {
                    // A null result leaves the previous list in place, so observers get no update.
                    message.result?.let { data ->
                        userProfiles.value = data.userList
                    }
                }
            })
    }

}
