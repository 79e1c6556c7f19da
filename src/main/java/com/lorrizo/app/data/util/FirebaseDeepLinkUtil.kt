/*
 * Builds a short Firebase dynamic link for an invitation code and delivers it as an RxJava Single.
 * The link puts the code in its query string and carries Android and iOS parameters and social
 * preview tags made from a title string resource and the given image. The Firebase task listeners
 * feed the Single's emitter, and errors are logged before they reach subscribers.
 */
package com.lorrizo.app.data.util

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.lorrizo.app.R
import com.lorrizo.app.toolchain.WLog

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

object FirebaseDeepLinkUtil {

    fun createDeepLink(invitationCode: String, activity: AppCompatActivity,
                       imageUri: Uri): Single<Uri> {

        // Single.create waits for a subscription before it starts the Firebase request, and
        // subscribeOn(Schedulers.io()) runs that subscription on an io thread.
        return Single.create<Uri> { emitter ->
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse("https://sharelinks.example/code?code=$invitationCode"))
                    .setDomainUriPrefix("https://sharelinks.example/")
                    .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
                    .setIosParameters(DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID").build())
                    .setSocialMetaTagParameters(DynamicLink.SocialMetaTagParameters.Builder()
                            .setTitle(activity.applicationContext.getString(R.string.deep_link_title_text))
                            .setDescription("")
                            .setImageUrl(imageUri)
                            .build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {

                            // An unsuccessful task is ignored here because the failure listener
                            // below reports it. A successful result with no short link becomes an
                            // IllegalStateException.
                            task.result
                                    ?.shortLink
                                    ?.let { shortDynamicLink ->
                                        emitter.onSuccess(shortDynamicLink)
                                    }
                                    ?: emitter.onError(IllegalStateException("Short dynamic link missing from result"))
                        }
                    }
                    .addOnFailureListener { error -> emitter.onError(error) }

        }.subscribeOn(Schedulers.io())
                .doOnError { error -> WLog.e(error.message, error) }
    }
}
