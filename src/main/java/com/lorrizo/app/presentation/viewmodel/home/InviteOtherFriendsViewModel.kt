/*
 * Backs the invite screen. Each button handler fires a one-shot event that the screen observes.
 * Three data events carry results back: the generated invitation code, a ready email body and
 * subject, and the created deep link. createDeepLink takes an invitation code string, and
 * sendInvitationMail takes a deep link Uri, so these calls can be chained on the results of the
 * earlier events. Background work runs on the io scheduler, results are delivered on the main
 * thread, and each subscription is added to disposables.
 */
package com.lorrizo.app.presentation.viewmodel.home

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorrizo.app.R
import com.lorrizo.app.domain.usecase.CreateFirebaseDeepLinkUseCase
import com.lorrizo.app.domain.usecase.GetGenerateInvitationCodeUseCase
import com.lorrizo.app.presentation.App
import com.lorrizo.app.presentation.model.MailingData
import com.lorrizo.app.toolchain.Analytics
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent
import com.lorrizo.app.toolchain.rxjava.RxMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InviteOtherFriendsViewModel : BaseViewModel() {

    //PRIVATE STUFF
    private val mOnShareClicked = SingleLiveEvent<Any>()
    private val mOnEmailClicked = SingleLiveEvent<Any>()
    private val mOnMessageClicked = SingleLiveEvent<Any>()
    private val mOnLinkClicked = SingleLiveEvent<Any>()
    private val mOnDoItLaterClicked = SingleLiveEvent<Any>()
    private val mOnWhatsAppClicked = SingleLiveEvent<Any>()


    //PUBLIC STUFF
    val mInvitationCode = SingleLiveEvent<RxMessage<*>>()
    val mailingData = SingleLiveEvent<MailingData>()
    val deepLinkData = SingleLiveEvent<Uri>()


    /**
     * Each public event is the same object as its private field under a second name; the screen
     * observes it, and the matching method below fires it.
     */
    val onSharedClicked = mOnShareClicked

    fun onShareClicked() {
        mOnShareClicked.call()
    }
    val onEmailClicked = mOnEmailClicked

    fun onEmailClicked() {
        mOnEmailClicked.call()
    }

    val onMessageClicked = mOnMessageClicked

    fun onMessageClicked() {
        mOnMessageClicked.call()
    }
    val onLinkClicked = mOnLinkClicked

    fun onLinkClicked() {
        mOnLinkClicked.call()
    }
    val onDoItLaterClicked = mOnDoItLaterClicked

    fun onDoItLaterClicked() {
        mOnDoItLaterClicked.call()
    }

    val onWhatsAppClicked = mOnWhatsAppClicked

    fun onWhatsAppClicked() {
        mOnWhatsAppClicked.call()
    }

    /**
     * The whole RxMessage is posted without any check, so observers of mInvitationCode must look
     * for an error themselves.
     */
    fun getGeneratedAlbumCode(albumId: String) {
        disposables.add(GetGenerateInvitationCodeUseCase().execute(albumId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mInvitationCode.value = it
            })
    }

    /**
     * Formats two string resources with the application context, so no activity is needed. The
     * body gets the album title and then the link, and the subject gets only the title. For title
     * "Trip", both texts have "Trip" filled in, and the body also has the link.
     */
    fun sendInvitationMail(deepLink: Uri, albumTitle: String) {
        val emailBody = String.format(
            App.getAppContext().getString(R.string.invite_to_album_text),
            albumTitle,
            deepLink
        )
        val emailSubject = String.format(
            App.getAppContext().getString(R.string.invite_to_album_by_email_subject),
            albumTitle
        )
        mailingData.value = MailingData(
            emailBody,
            emailSubject
        )
    }

    /**
     * invitationCode, activity and uri go to the link use case; albumId is used only for the
     * analytics event.
     */
    fun createDeepLink(
        invitationCode: String,
        activity: AppCompatActivity,
        albumId: String,
        uri: Uri
    ) {
        // The activity is passed through to the link use case, and albumId is kept only for the
        // analytics bundle below.
        disposables.add(CreateFirebaseDeepLinkUseCase().execute(invitationCode, activity, uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The analytics event is logged only on success and before deepLinkData is set, so
                // observers see the link after the event is recorded.
                val firebaseAnalyticsBundle = Bundle()
                firebaseAnalyticsBundle.putString(
                    "album_id",
                    albumId
                )
                Analytics.logEvent(
                    "invitation_link_created",
                    firebaseAnalyticsBundle
                )
                deepLinkData.value = it
            }, {
                // FirebaseDeepLinkUtil has logged the failure; deepLinkData stays unset.
            }))
    }
}
