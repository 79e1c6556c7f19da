/*
 * Acts as a view model shared by the home screens: a screen calls a navigate or update method,
 * which posts to a LiveData field that other screens observe through the matching getter. Most
 * fields are SingleLiveEvent instances; those without a payload fire through call(), and the rest
 * take a value through setValue(). The network-backed methods run a use case on the io scheduler,
 * handle the result on the Android main thread, and add each subscription to the base class's
 * disposables. Album refreshes publish the fetched list on getAllAlbums() sorted by last activity,
 * newest first. Constructing the model also starts an FCM token update.
 */
package com.lorrizo.app.presentation.viewmodel.home;

import android.os.Parcelable;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.GalleryImage;
import com.lorrizo.app.data.model.remote.CheckAppUpdateResponse;
import com.lorrizo.app.data.model.remote.GetAlbumIdFromDeepLinkResponse;
import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.data.model.remote.GetAlbumsResponse;
import com.lorrizo.app.data.model.remote.GetNewsRequestsResponse;
import com.lorrizo.app.domain.usecase.AcceptRequestUseCase;
import com.lorrizo.app.domain.usecase.CheckDeepLinkCodeUseCase;
import com.lorrizo.app.domain.usecase.CheckUpdateAppVersionUseCase;
import com.lorrizo.app.domain.usecase.GetAlbumsUseCase;
import com.lorrizo.app.domain.usecase.GetNewsRequestsUseCase;
import com.lorrizo.app.domain.usecase.SendVersionUseCase;
import com.lorrizo.app.domain.usecase.UpdateFcmTokenUseCase;
import com.lorrizo.app.presentation.model.AlbumInfo;
import com.lorrizo.app.presentation.model.MailingData;
import com.lorrizo.app.presentation.util.TimeFormatUtil;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.Triple;
import com.lorrizo.app.toolchain.WLog;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.Event;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no screen references; everything crosses between screens as values posted to the fields
 * below, so a screen must observe a getter to react to another screen's call.
 */
public class HomeSharedViewModel extends BaseViewModel {

    /**
     * Used as the log tag when sorting albums by last activity fails in either updateAllAlbumList
     * overload.
     */
    private static final String TAG = HomeSharedViewModel.class.getSimpleName();

    /**
     * Payload-free events like this one are fired by their navigate method through call(), with no
     * value attached.
     */
    private final SingleLiveEvent mNavigateToHomeRoot = new SingleLiveEvent();
    private final SingleLiveEvent mNavigateToSettings = new SingleLiveEvent();
    /**
     * The Triple holds the album, isHomeStack and isNeedAnimation, in that order.
     * navigateToAlbum() builds it, and bringToAlbum() always passes false for the middle value.
     */
    private final MutableLiveData<Triple<
            GetAlbumsResponse.Data.Album,
            Boolean,
            Boolean
            >> mNavigateToAlbum = new SingleLiveEvent<>();
    private final SingleLiveEvent<Triple<
            List<GetAlbumResponse.Data.Picture>,
            Integer,
            String
            >> mNavigateToAlbumImage = new SingleLiveEvent<>();
    private final SingleLiveEvent mNavigateToAlbumList = new SingleLiveEvent();
    private final SingleLiveEvent mSetDefaultStatusBarColor = new SingleLiveEvent();
    private final SingleLiveEvent<GetAlbumsResponse.Data.Album> mNavigateToMultipleSelect = new SingleLiveEvent<>();
    private final SingleLiveEvent<GetAlbumsResponse.Data.Album> mNavigateToAlbumSettings = new SingleLiveEvent<>();
    private final SingleLiveEvent mNavigateToChat = new SingleLiveEvent();
    private final SingleLiveEvent mNavigateToLorrizoContacts = new SingleLiveEvent();
    private final SingleLiveEvent<AlbumInfo> mNavigateToInviteToAlbumLorrizoFriends = new SingleLiveEvent<>();
    private final SingleLiveEvent<Pair<
            AlbumInfo,
            String
            >> mNavigateToInviteToAlbumOtherFriends = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<GalleryImage>> mNavigateToNewAlbum = new SingleLiveEvent<>();
    private final SingleLiveEvent<GetAlbumsResponse.Data.Album> mNavigateToUpdateAlbum = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<GalleryImage>> mNavigateToSelectAlbum = new SingleLiveEvent<>();
    private final SingleLiveEvent<AlbumInfo> mNavigateToSelectImagesToAlbum = new SingleLiveEvent<>();
    private final SingleLiveEvent mNavigateToTakePhoto = new SingleLiveEvent();
    private final SingleLiveEvent mNavigateToSelectGalleryImage = new SingleLiveEvent();
    private final SingleLiveEvent<String> mNavigateToSaveGalleryImage = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<String>> mNavigateToSaveGalleryImagesList = new SingleLiveEvent<>();
    /**
     * A plain MutableLiveData, not a SingleLiveEvent, so it keeps the last picture passed to
     * removeItemFromList() and hands it to any observer that registers later.
     */
    private final MutableLiveData<GetAlbumResponse.Data.Picture> mAlbumListUpdated = new MutableLiveData<>();
    private final SingleLiveEvent<MailingData> mNavigateToSendEmail = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mNavigateToSendSMS = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mNavigateToSendShare = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mNavigateToWhatsapp = new SingleLiveEvent<>();
    private final SingleLiveEvent<ArrayList<Parcelable>> mNavigateToSharePicsList = new SingleLiveEvent<>();
    private final SingleLiveEvent<File> mNavigateToShareSingleAlbumPicture = new SingleLiveEvent<>();
    /**
     * Built as a SingleLiveEvent, like mNavigateToAlbum, but declared and exposed by its
     * MutableLiveData type.
     */
    private final MutableLiveData<String> mNavigateToReactions = new SingleLiveEvent<>();

    /**
     * Receives only messages that checkDeepLinkCode() saw as complete.
     */
    private final SingleLiveEvent<RxMessage<GetAlbumIdFromDeepLinkResponse.Data>> mCheckDeepLinkCodeResponse = new SingleLiveEvent<>();

    /**
     * Besides being observed, its current value is the baseline that updateNewsRequests() compares
     * each new response against.
     */
    private MutableLiveData<List<GetNewsRequestsResponse.Data.NewsRequest>> mNewsRequests = new MutableLiveData<>();

    /**
     * Each title set by albumTitleUpdated() is wrapped in a fresh Event before it is stored.
     */
    private final MutableLiveData<Event<String>> mAlbumTitleUpdated = new MutableLiveData<>();

    /**
     * Set only by updateAllAlbumList(String), with the fetched album whose id matches the one
     * requested.
     */
    private final SingleLiveEvent<GetAlbumsResponse.Data.Album> mAlbumToBring = new SingleLiveEvent<>();
    private final SingleLiveEvent<GetAlbumResponse.Data.Picture> mPicToUpdate = new SingleLiveEvent<>();

    /**
     * Filled by checkAppVersion() with each complete version-check message.
     */
    private final SingleLiveEvent<RxMessage<CheckAppUpdateResponse.Data>> mCheckAppUpdateMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent mNavigateToPlayMarket = new SingleLiveEvent();

    private final SingleLiveEvent<String> mNavigateToWhoLikedComment = new SingleLiveEvent<>();
    /**
     * Nothing in this class sets it; holders of the getter both write and read it.
     */
    private final MutableLiveData<File> mAvatarFile = new MutableLiveData<>();
    /**
     * Holds the latest fetched album list, sorted newest last-activity first unless the sort
     * threw.
     */
    private final MutableLiveData<List<GetAlbumsResponse.Data.Album>> mAllAlbums = new MutableLiveData<>();

    /**
     * Because the token update starts here, every new instance sends one request, and it is
     * cancelled along with the other subscriptions in getDisposables().
     */
    public HomeSharedViewModel() {
        updateFcmToken();
    }

    public SingleLiveEvent getNavigateToHomeRoot() {
        return mNavigateToHomeRoot;
    }

    public void navigateToHomeRoot() {
        mNavigateToHomeRoot.call();
    }

    public SingleLiveEvent getNavigateToSettings() {
        return mNavigateToSettings;
    }

    public void navigateToSettings() {
        mNavigateToSettings.call();
    }

    public MutableLiveData<GetAlbumResponse.Data.Picture> getAlbumListUpdated() {
        return mAlbumListUpdated;
    }

    public SingleLiveEvent<GetAlbumsResponse.Data.Album> getAlbumToBring() {
        return mAlbumToBring;
    }

    public SingleLiveEvent getNavigateToPlayMarket() {
        return mNavigateToPlayMarket;
    }

    public void navigateToPlayMarket() {
        mNavigateToPlayMarket.call();
    }

    /**
     * Changes no list itself. It only publishes the picture on getAlbumListUpdated(), where the
     * value stays until the next call replaces it.
     */
    public void removeItemFromList(GetAlbumResponse.Data.Picture pic) {
        mAlbumListUpdated.setValue(pic);
    }

    public MutableLiveData<Triple<
            GetAlbumsResponse.Data.Album,
            Boolean,
            Boolean
            >> getNavigateToAlbum() {
        return mNavigateToAlbum;
    }

    /**
     * Packs the three arguments into one Triple so a single observer gets the album and both flags
     * together.
     */
    public void navigateToAlbum(GetAlbumsResponse.Data.Album album, boolean isHomeStack, boolean isNeedAnimation) {
        mNavigateToAlbum.setValue(new Triple<>(album, isHomeStack, isNeedAnimation));
    }

    public SingleLiveEvent<Triple<
            List<GetAlbumResponse.Data.Picture>,
            Integer,
            String
            >> getNavigateToAlbumImage() {
        return mNavigateToAlbumImage;
    }

    /**
     * Packed in the order pictureList, position, albumId.
     */
    public void navigateToAlbumImage(List<GetAlbumResponse.Data.Picture> pictureList, Integer position, String albumId) {
        mNavigateToAlbumImage.setValue(new Triple<>(pictureList, position, albumId));
    }
    
    public void navigateToSaveGalleryImage(String imageUri) {
        mNavigateToSaveGalleryImage.setValue(imageUri);
    }

    public SingleLiveEvent<String> getNavigateToSaveGalleryImage() {
        return mNavigateToSaveGalleryImage;
    }

    public void navigateToSaveGalleryImagesList(List<String> imagesUris) {
        mNavigateToSaveGalleryImagesList.setValue(imagesUris);
    }

    public SingleLiveEvent<List<String>> getNavigateToSaveGalleryImagesList() {
        return mNavigateToSaveGalleryImagesList;
    }

    public SingleLiveEvent<GetAlbumResponse.Data.Picture> getPicToUpdate() {
        return mPicToUpdate;
    }

    public void updatePicture(GetAlbumResponse.Data.Picture selectedPic) {
        mPicToUpdate.setValue(selectedPic);
    }

    public SingleLiveEvent<File> getNavigateToShareSingleAlbumPicture() {
        return mNavigateToShareSingleAlbumPicture;
    }

    public void navigateToShareSingleAlbumPicture(File imageFile) {
        mNavigateToShareSingleAlbumPicture.setValue(imageFile);
    }

    public SingleLiveEvent getNavigateToAlbumList() {
        return mNavigateToAlbumList;
    }

    public void navigateToAlbumList() {
        mNavigateToAlbumList.call();
    }

    public SingleLiveEvent<GetAlbumsResponse.Data.Album> getNavigateToAlbumSettings() {
        return mNavigateToAlbumSettings;
    }

    public void navigateToAlbumSettings(GetAlbumsResponse.Data.Album album) {
        mNavigateToAlbumSettings.setValue(album);
    }

    public SingleLiveEvent getSetDefaultStatusBarColor() {
        return mSetDefaultStatusBarColor;
    }

    public void setDefaultStatusBarColor() {
        mSetDefaultStatusBarColor.call();
    }

    public MutableLiveData<List<GetNewsRequestsResponse.Data.NewsRequest>> getNewsRequests() {
        return mNewsRequests;
    }

    public SingleLiveEvent getNavigateToChat() {
        return mNavigateToChat;
    }

    public SingleLiveEvent<RxMessage<GetAlbumIdFromDeepLinkResponse.Data>> getCheckDeepLinkCodeResponse() {
        return mCheckDeepLinkCodeResponse;
    }

    public SingleLiveEvent<GetAlbumsResponse.Data.Album> getNavigateToMultipleSelect() {
        return mNavigateToMultipleSelect;
    }

    public void navigateToMultipleSelect(GetAlbumsResponse.Data.Album album) {
        mNavigateToMultipleSelect.setValue(album);
    }

    public void navigateToChat() {
        mNavigateToChat.call();
    }

    public SingleLiveEvent getNavigateToLorrizoContacts() {
        return mNavigateToLorrizoContacts;
    }

    public void navigateToLorrizoContacts() {
        mNavigateToLorrizoContacts.call();
    }

    public SingleLiveEvent<AlbumInfo> getNavigateToInviteToAlbumLorrizoFriends() {
        return mNavigateToInviteToAlbumLorrizoFriends;
    }

    public void navigateToInviteToAlbumLorrizoFriends(AlbumInfo albumInfo) {
        mNavigateToInviteToAlbumLorrizoFriends.setValue(albumInfo);
    }

    public SingleLiveEvent<Pair<
            AlbumInfo,
            String
            >> getNavigateToInviteToAlbumOtherFriends() {
        return mNavigateToInviteToAlbumOtherFriends;
    }

    public void navigateToInviteToAlbumOtherFriends(Pair<AlbumInfo, String> data) {
        mNavigateToInviteToAlbumOtherFriends.setValue(data);
    }

    public SingleLiveEvent<List<GalleryImage>> getNavigateToNewAlbum() {
        return mNavigateToNewAlbum;
    }

    public void navigateToNewAlbum(List<GalleryImage> photos) {
        mNavigateToNewAlbum.setValue(photos);
    }

    public SingleLiveEvent<GetAlbumsResponse.Data.Album> getNavigateToUpdateAlbum() {
        return mNavigateToUpdateAlbum;
    }

    public void navigateToUpdateAlbum(GetAlbumsResponse.Data.Album album) {
        mNavigateToUpdateAlbum.setValue(album);
    }

    public SingleLiveEvent<List<GalleryImage>> getNavigateToSelectAlbum() {
        return mNavigateToSelectAlbum;
    }

    public MutableLiveData<String> getNavigateToReactions() {
        return mNavigateToReactions;
    }

    public void navigateToReactions(String pictureId) {
        mNavigateToReactions.setValue(pictureId);
    }

    public void navigateToSelectAlbum(List<GalleryImage> photoList) {
        mNavigateToSelectAlbum.setValue(photoList);
    }

    public SingleLiveEvent<AlbumInfo> getNavigateToSelectImagesToAlbum() {
        return mNavigateToSelectImagesToAlbum;
    }

    public void navigateToSelectImagesToAlbum(AlbumInfo albumInfo) {
        mNavigateToSelectImagesToAlbum.setValue(albumInfo);
    }

    public SingleLiveEvent getNavigateToTakePhoto() {
        return mNavigateToTakePhoto;
    }

    public void navigateToTakePhoto() {
        mNavigateToTakePhoto.call();
    }

    public SingleLiveEvent getNavigateToSelectGalleryImage() {
        return mNavigateToSelectGalleryImage;
    }

    public void navigateToSelectGalleryImage() {
        mNavigateToSelectGalleryImage.call();
    }

    public SingleLiveEvent<MailingData> getNavigateToSendEmail() {
        return mNavigateToSendEmail;
    }

    public void navigateToSendEmail(MailingData mailingData) {
        mNavigateToSendEmail.setValue(mailingData);
    }

    public SingleLiveEvent<String> getNavigateToSendSMS() {
        return mNavigateToSendSMS;
    }

    public void navigateToSendSMS(String link) {
        mNavigateToSendSMS.setValue(link);
    }

    public SingleLiveEvent<String> getNavigateToSendShare() {
        return mNavigateToSendShare;
    }

    public void navigateToSendShare(String link) {
        mNavigateToSendShare.setValue(link);
    }

    public SingleLiveEvent<ArrayList<Parcelable>> getNavigateToSharePicsList() {
        return mNavigateToSharePicsList;
    }

    public void navigateToSharePicsList(ArrayList<Parcelable> photoUris) {
        mNavigateToSharePicsList.setValue(photoUris);
    }

    public SingleLiveEvent<String> getNavigateToWhatsapp() {
        return mNavigateToWhatsapp;
    }

    public void navigateToWhatsapp(String link) {
        mNavigateToWhatsapp.setValue(link);
    }

    public MutableLiveData<Event<String>> getAlbumTitleUpdated() {
        return mAlbumTitleUpdated;
    }

    /**
     * Observers read the title from the Event wrapper, not as a bare String.
     */
    public void albumTitleUpdated(String title) {
        mAlbumTitleUpdated.setValue(new Event<>(title));
    }

    public MutableLiveData<File> getAvatarFile() {
        return mAvatarFile;
    }

    public SingleLiveEvent<RxMessage<CheckAppUpdateResponse.Data>> getCheckAppUpdateMessage() {
        return mCheckAppUpdateMessage;
    }

    public MutableLiveData<List<GetAlbumsResponse.Data.Album>> getAllAlbums() {
        return mAllAlbums;
    }

    public SingleLiveEvent<String> getNavigateToWhoLikedComment() {
        return mNavigateToWhoLikedComment;
    }

    public void navigateToWhoLikedComment(String commentId) {
        mNavigateToWhoLikedComment.setValue(commentId);
    }

    /**
     * Fetches every album, sorts them by parsed last-activity time, and publishes the result on
     * getAllAlbums(). A failed or empty-result message publishes nothing, so the previous list
     * stays.
     */
    public void updateAllAlbumList() {
        getDisposables().add(new GetAlbumsUseCase()
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxMessage -> {
                    if (rxMessage.isCompleteWithoutError() && rxMessage.getResult() != null) {
                        List<GetAlbumsResponse.Data.Album> albums = rxMessage.getResult().getAlbums();

                        try {
                            // Sorts ascending by epoch millis, then reverse() flips the order to
                            // newest first. For times 100, 300 and 200, the sort gives 100, 200,
                            // 300 and the reverse gives 300, 200, 100.
                            Collections.sort(albums, (o1, o2) -> Long.compare(TimeFormatUtil.getDateFromFormattedString(o1.getLastActivity()).getTime(),
                                    TimeFormatUtil.getDateFromFormattedString(o2.getLastActivity()).getTime()));
                            Collections.reverse(albums);
                        } catch (Exception e) {
                            WLog.e(TAG, e.getMessage());
                        }

                        mAllAlbums.setValue(albums);
                    }
                }));
    }

    /**
     * Does the same refresh as the no-argument overload, but first emits the album whose id equals
     * albumId on getAlbumToBring().
     */
    public void updateAllAlbumList(String albumId) {
        getDisposables().add(new GetAlbumsUseCase()
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxMessage -> {
                    if (rxMessage.isCompleteWithoutError() && rxMessage.getResult() != null) {
                        List<GetAlbumsResponse.Data.Album> albums = rxMessage.getResult().getAlbums();
                        // The search runs before sorting and stops at the first id match, so with
                        // duplicate ids only the first album in server order is emitted.
                        for (GetAlbumsResponse.Data.Album album : albums) {
                            // With no match, nothing is emitted on getAlbumToBring(), but the
                            // list is still refreshed.
                            if (album.getAlbumId().equals(albumId)) {
                                mAlbumToBring.setValue(album);
                                break;
                            }
                        }

                        // Sorts the same list objects, so the album already emitted on
                        // getAlbumToBring() is also an element of the sorted list published next.
                        try {
                            Collections.sort(albums, (o1, o2) -> Long.compare(TimeFormatUtil.getDateFromFormattedString(o1.getLastActivity()).getTime(),
                                    TimeFormatUtil.getDateFromFormattedString(o2.getLastActivity()).getTime()));
                            Collections.reverse(albums);
                        } catch (Exception e) {
                            WLog.e(TAG, e.getMessage());
                        }

                        mAllAlbums.setValue(albums);
                    }
                }));
    }

    /**
     * Fetches the album list again instead of reading getAllAlbums(), so it needs no earlier
     * refresh. It only navigates and never updates the stored list.
     */
    public void bringToAlbum(String albumId, boolean isAnimatePictureOnCommentsList) {
        getDisposables().add(new GetAlbumsUseCase()
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxMessage -> {
                    if (rxMessage.isCompleteWithoutError() && rxMessage.getResult() != null) {
                        List<GetAlbumsResponse.Data.Album> albums = rxMessage.getResult().getAlbums();
                        for (GetAlbumsResponse.Data.Album album : albums) {
                            // Same match as updateAllAlbumList(String). With no match, no
                            // navigation happens. The album is always opened with isHomeStack
                            // set to false.
                            if (album.getAlbumId().equals(albumId)) {
                                // isAnimatePictureOnCommentsList becomes the isNeedAnimation value
                                // of the navigation Triple.
                                navigateToAlbum(album, false, isAnimatePictureOnCommentsList);
                                break;
                            }
                        }
                    }
                }));
    }

    /**
     * Passes null to the use case and subscribes with no consumer, so the outcome is neither read
     * nor published.
     */
    private void updateFcmToken() {
        getDisposables().add(new UpdateFcmTokenUseCase()
                .execute(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * An empty code sends no request and publishes nothing. A null code throws at isEmpty() before
     * any request.
     */
    public void checkDeepLinkCode(String code) {
        if (!code.isEmpty()) {
            getDisposables().add(new CheckDeepLinkCodeUseCase()
                    .execute(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tRxMessage -> {
                        // Filters on isComplete(), not the isCompleteWithoutError() used by the
                        // album and news methods, so any check of the result is left to the
                        // observer.
                        if (tRxMessage.isComplete()) {
                            mCheckDeepLinkCodeResponse.setValue(tRxMessage);
                        }
                    }));
        }
    }

    /**
     * Publishes the server's news requests on getNewsRequests(). Failed or empty-result messages
     * leave the current value untouched.
     */
    public void updateNewsRequests() {
        getDisposables().add(new GetNewsRequestsUseCase()
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxMessage -> {
                    if (rxMessage.isCompleteWithoutError() && rxMessage.getResult() != null) {
                        // With no current value, the first successful response is always
                        // published, even an empty list.
                        if (mNewsRequests.getValue() != null) {
                            // Publishes only when the response differs from the current list,
                            // judged by the element type's equals().
                            if (!mNewsRequests.getValue().equals(rxMessage.getResult().getNewsRequests())){
                                mNewsRequests.setValue(rxMessage.getResult().getNewsRequests());
                            }
                        } else {
                            mNewsRequests.setValue(rxMessage.getResult().getNewsRequests());
                        }
                    }
                }));
    }

    /**
     * Sends the accept or refuse decision for the request's id. A failed call does nothing, and
     * the news request list is not refreshed here either way.
     */
    public void acceptRequest(GetNewsRequestsResponse.Data.NewsRequest request, boolean isAccepted) {
        getDisposables().add(new AcceptRequestUseCase()
                .execute(request.getRequestId(), isAccepted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxMessage -> {
                    if (rxMessage.isCompleteWithoutError()) {
                        if (isAccepted) {
                            // An accepted request triggers the no-argument album refresh, so the
                            // new list reaches observers through getAllAlbums().
                            updateAllAlbumList();
                        } else {
                            // A refusal only logs an analytics event, with no parameters and no
                            // state change.
                            Analytics.logEvent("album_request_refused", null);
                        }
                    }
                }));
    }

    /**
     * Sends the app version and ignores the result; the only trace kept is the subscription held
     * in getDisposables().
     */
    public void sendCurrentAppVersion() {
        getDisposables().add(new SendVersionUseCase()
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * As with deep links, every complete message, error or not, is published on
     * getCheckAppUpdateMessage(), and incomplete ones are dropped.
     */
    public void checkAppVersion() {
        getDisposables().add(new CheckUpdateAppVersionUseCase()
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxMessage -> {
                    if (rxMessage.isComplete()) {
                        mCheckAppUpdateMessage.setValue(rxMessage);
                    }
                }));
    }
}
