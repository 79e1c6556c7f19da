/*
 * Drives the album settings screen. Click methods fire payload-free events, while action methods
 * run use cases on io, switch to the main thread and post outcomes to one-shot events or to
 * mAlbumUsers. Member loading filters the returned users by status before publishing them. An
 * invitation code comes back as an RxMessage in mInvitationCode, and createDeepLink turns a code
 * and a target link into a Uri that is posted to mDeepLinkData after an analytics event is logged.
 * Reporting and notification changes post nothing.
 */
package com.lorrizo.app.presentation.viewmodel.home;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.remote.GetAlbumUsersResponse;
import com.lorrizo.app.domain.usecase.ChangeAlbumNotificationSettings;
import com.lorrizo.app.domain.usecase.CreateFirebaseDeepLinkUseCase;
import com.lorrizo.app.domain.usecase.DeleteAlbumUseCase;
import com.lorrizo.app.domain.usecase.GetAlbumUsersUseCase;
import com.lorrizo.app.domain.usecase.GetGenerateInvitationCodeUseCase;
import com.lorrizo.app.domain.usecase.LeaveAlbumUseCase;
import com.lorrizo.app.domain.usecase.ReportAlbumUseCase;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

public class AlbumSettingsViewModel extends BaseViewModel {

    private static final String TAG = AlbumSettingsViewModel.class.getSimpleName();

    /**
     * Holds only the members kept by the status filter in updateAlbumUsers, and stays unset until
     * the first successful load.
     */
    private final MutableLiveData<List<GetAlbumUsersResponse.Data.AlbumUser>> mAlbumUsers = new MutableLiveData<>();
    private final SingleLiveEvent<RxMessage> mLeaveAlbumMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<RxMessage> mDeleteAlbumMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<RxMessage> mInvitationCode = new SingleLiveEvent<>();
    /**
     * Receives the created deep link Uri, and only on success.
     */
    private final SingleLiveEvent<Uri> mDeepLinkData = new SingleLiveEvent<>();

    /**
     * These click events carry no data; each matching on...Clicked method fires its event through
     * call().
     */
    private final SingleLiveEvent mOnOptionsClicked = new SingleLiveEvent<>();
    private final SingleLiveEvent mOnUpdateAlbumClicked = new SingleLiveEvent();
    private final SingleLiveEvent mOnInviteToAlbumClicked = new SingleLiveEvent();
    private final SingleLiveEvent mOnLeaveAlbumClicked = new SingleLiveEvent();
    private final SingleLiveEvent mOnDeleteAlbumClicked = new SingleLiveEvent();
    private final SingleLiveEvent mOnSwitchNotificationClicked = new SingleLiveEvent();

    public MutableLiveData<List<GetAlbumUsersResponse.Data.AlbumUser>> getAlbumUsers() {
        return mAlbumUsers;
    }

    public SingleLiveEvent<RxMessage> getLeaveAlbumMessage() {
        return mLeaveAlbumMessage;
    }

    public SingleLiveEvent<RxMessage> getDeleteAlbumMessage() {
        return mDeleteAlbumMessage;
    }

    public SingleLiveEvent getOnOptionsClicked() {
        return mOnOptionsClicked;
    }

    public SingleLiveEvent getOnSwitchNotificationClicked() {
        return mOnSwitchNotificationClicked;
    }

    public void onSwitchNotificationClicked() {
        mOnSwitchNotificationClicked.call();
    }

    public void onOptionsClicked() {
        mOnOptionsClicked.call();
    }

    public SingleLiveEvent getOnUpdateAlbumClicked() {
        return mOnUpdateAlbumClicked;
    }

    public void onUpdateAlbumClicked() {
        mOnUpdateAlbumClicked.call();
    }

    public SingleLiveEvent getOnInviteToAlbumClicked() {
        return mOnInviteToAlbumClicked;
    }

    public void onInviteToAlbumClicked() {
        mOnInviteToAlbumClicked.call();
    }

    public SingleLiveEvent getOnDeleteAlbumClicked() {
        return mOnDeleteAlbumClicked;
    }

    public void onDeleteAlbumClicked() {
        mOnDeleteAlbumClicked.call();
    }

    public SingleLiveEvent getOnLeaveAlbumClicked() {
        return mOnLeaveAlbumClicked;
    }

    public void onLeaveAlbumClicked() {
        mOnLeaveAlbumClicked.call();
    }

    public SingleLiveEvent<RxMessage> getInvitationCode() {
        return mInvitationCode;
    }


    public SingleLiveEvent<Uri> getDeepLinkData() {
        return mDeepLinkData;
    }

    /**
     * albumTitle is sent along with the id, and the result is ignored.
     */
    public void reportAlbum(String albumId, String albumTitle) {
        getDisposables().add(new ReportAlbumUseCase()
                .execute(albumId, albumTitle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * Needs a message that completed without error with a non-null result and user list; otherwise
     * mAlbumUsers keeps its old value.
     */
    public void updateAlbumUsers(String albumId) {
        getDisposables().add(new GetAlbumUsersUseCase()
                .execute(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    if (message.isCompleteWithoutError() && message.getResult() != null &&
                            message.getResult().getAlbumUsers() != null) {
                        // Users are removed in place from the response's own list through the
                        // iterator, which lets removal happen during iteration. Only statuses "0"
                        // and "1" are kept: for example, statuses "0", "2", "1" leave two users.
                        Iterator<GetAlbumUsersResponse.Data.AlbumUser> iter = message.getResult().getAlbumUsers().iterator();
                        while (iter.hasNext()) {
                            GetAlbumUsersResponse.Data.AlbumUser albumUser = iter.next();
                            if (!albumUser.getStatus().equals("0") &&
                                    !albumUser.getStatus().equals("1")) {
                                iter.remove();
                            }
                        }
                        // Posts the same list object taken from the response, now filtered.
                        mAlbumUsers.setValue(message.getResult().getAlbumUsers());
                    }
                }));
    }

    /**
     * The use case takes isEnabled before albumId, the reverse of this method's parameter order,
     * so keep that order when editing the call. The result is ignored.
     */
    public void changeAlbumNotificationSettings(String albumId, boolean isEnabled) {
        getDisposables().add(new ChangeAlbumNotificationSettings()
                .execute(isEnabled, albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * Posts the outcome RxMessage unchanged; deleteAlbum does the same with its own event.
     */
    public void leaveAlbum(String albumId) {
        getDisposables().add(new LeaveAlbumUseCase()
                .execute(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mLeaveAlbumMessage::setValue));
    }

    public void deleteAlbum(String albumId) {
        getDisposables().add(new DeleteAlbumUseCase()
                .execute(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDeleteAlbumMessage::setValue));
    }

    /**
     * Despite the get prefix, this returns nothing; the code arrives later through
     * mInvitationCode.
     */
    public void getGeneratedAlbumCode(String albumId) {
        getDisposables().add(new GetGenerateInvitationCodeUseCase()
                .execute(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mInvitationCode::setValue));
    }

    /**
     * albumId is used only for the analytics event, not for building the link. A failed link
     * creation is logged by FirebaseDeepLinkUtil, and nothing is posted.
     */
    public void createDeepLink(String invitationCode, AppCompatActivity activity, String albumId, Uri link) {
        // activity and link go straight to the use case along with the code; the error handler is
        // empty, so a failure produces no event.
        getDisposables().add(new CreateFirebaseDeepLinkUseCase()
                .execute(invitationCode, activity, link)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deepLink -> {
                    // Log event to analytics.
                    Bundle bundle = new Bundle();
                    // Analytics is logged only on success and before the Uri is published, so each
                    // posted link has a matching event.
                    bundle.putString("album_id", albumId);
                    Analytics.logEvent("invitation_link_created", bundle);

                    mDeepLinkData.setValue(deepLink);
                }, throwable -> { }));
    }
}
