/*
 * Exposes FirebaseDeepLinkUtil.createDeepLink as an Observable that emits the single short link
 * Uri or the error and then ends.
 */
package com.lorrizo.app.domain.usecase

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.lorrizo.app.data.util.FirebaseDeepLinkUtil

import io.reactivex.Observable

class CreateFirebaseDeepLinkUseCase {

    fun execute(invitationCode: String, activity: AppCompatActivity, imageUri: Uri): Observable<Uri> {
        return FirebaseDeepLinkUtil.createDeepLink(invitationCode, activity, imageUri).toObservable()
    }
}
