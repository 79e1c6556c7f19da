/*
 * Backs a single album picture screen. Each action method runs one use case on the io scheduler,
 * switches to the main thread and, for most actions, posts the resulting RxMessage into a
 * dedicated one-shot event that the view observes. The loaded comments are the one piece of
 * lasting state: updateCommentsData fills mCommentsData, and sendComment calls it again after a
 * completed send so the list reloads. Button clicks become payload-free events through the
 * on...Clicked methods. Every subscription is added to the disposables from BaseViewModel.
 */
package com.lorrizo.app.presentation.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.model.remote.GetCommentsResponse;
import com.lorrizo.app.domain.usecase.AddCommentUseCase;
import com.lorrizo.app.domain.usecase.DeleteCommentUseCase;
import com.lorrizo.app.domain.usecase.DislikePictureUseCase;
import com.lorrizo.app.domain.usecase.EditCommentUseCase;
import com.lorrizo.app.domain.usecase.GetCommentsUseCase;
import com.lorrizo.app.domain.usecase.HideFcmsOnPictureUseCase;
import com.lorrizo.app.domain.usecase.HidePictureUseCase;
import com.lorrizo.app.domain.usecase.LikeCommentUseCase;
import com.lorrizo.app.domain.usecase.LikePictureUseCase;
import com.lorrizo.app.domain.usecase.MakePictureAlbumCoverUseCase;
import com.lorrizo.app.domain.usecase.RemovePictureFromAlbumUseCase;
import com.lorrizo.app.domain.usecase.ReportPictureUseCase;
import com.lorrizo.app.domain.usecase.ShowHiddenPictureUseCase;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AlbumImageViewModel extends BaseViewModel {

    private static final String TAG = AlbumImageViewModel.class.getSimpleName();

    /**
     * Holds the last comments payload that loaded without error. It stays unset until the first
     * successful load and is never cleared here, so a failed reload leaves the previous comments
     * in place.
     */
    private final MutableLiveData<GetCommentsResponse.Data> mCommentsData = new MutableLiveData<>();
    /**
     * Each action outcome gets its own event, so an observer of one action never receives another
     * action's RxMessage.
     */
    private final SingleLiveEvent<RxMessage> mLikePictureMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<RxMessage> mDislikePictureMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<RxMessage> mSendCommentMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<RxMessage> mMakePictureAlbumCoverMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<RxMessage> mRemoveImageFromAlbumMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<RxMessage> mHidePictureMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<RxMessage> mShowPictureMessage = new SingleLiveEvent<>();
    /**
     * These events carry no data; the click methods below fire them through call().
     */
    private final SingleLiveEvent mOnOptionsClicked = new SingleLiveEvent();
    private final SingleLiveEvent mOnSendCommentClicked = new SingleLiveEvent();
    private final SingleLiveEvent mOnCloseReplyingClicked = new SingleLiveEvent();

    public MutableLiveData<GetCommentsResponse.Data> getCommentsData() {
        return mCommentsData;
    }

    public SingleLiveEvent<RxMessage> getLikePictureMessage() {
        return mLikePictureMessage;
    }

    public SingleLiveEvent<RxMessage> getDislikePictureMessage() {
        return mDislikePictureMessage;
    }

    public SingleLiveEvent<RxMessage> getSendCommentMessage() {
        return mSendCommentMessage;
    }

    public SingleLiveEvent<RxMessage> getMakePictureAlbumCoverMessage() {
        return mMakePictureAlbumCoverMessage;
    }

    public SingleLiveEvent<RxMessage> getRemoveImageFromAlbumMessage() {
        return mRemoveImageFromAlbumMessage;
    }

    public SingleLiveEvent<RxMessage> getHidePictureMessage() {
        return mHidePictureMessage;
    }

    public SingleLiveEvent<RxMessage> getShowPictureMessage() {
        return mShowPictureMessage;
    }

    public SingleLiveEvent getOnOptionsClicked() {
        return mOnOptionsClicked;
    }

    public void onOptionsClicked() {
        mOnOptionsClicked.call();
    }

    public SingleLiveEvent getOnSendCommentClicked() {
        return mOnSendCommentClicked;
    }

    public void onSendCommentClicked() {
        mOnSendCommentClicked.call();
    }

    public SingleLiveEvent getOnCloseReplyingClicked() {
        return mOnCloseReplyingClicked;
    }

    /**
     * Named set... unlike its siblings, but it fires its event the same way onOptionsClicked does.
     */
    public void setOnCloseReplyingClicked() {
        mOnCloseReplyingClicked.call();
    }

    /**
     * A result is posted only when the message completed without error and carries a non-null
     * result. Any other message, such as an in-progress or failed one, is dropped, so observers
     * only ever see full comment data.
     */
    public void updateCommentsData(String pictureId) {
        getDisposables().add(new GetCommentsUseCase()
                .execute(pictureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    if (message.isCompleteWithoutError() && message.getResult() != null) {
                        mCommentsData.setValue(message.getResult());
                    }
                }));
    }

    /**
     * The outcome is posted first so the view can react to the send. A completed send then reloads
     * comments for the same picture, and the refreshed list reaches mCommentsData later as a
     * separate emission.
     */
    public void sendComment(String pictureId, String comment, String repliedTo) {
        getDisposables().add(new AddCommentUseCase()
                .execute(pictureId, comment, repliedTo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    mSendCommentMessage.setValue(message);
                    // isComplete is a looser test than the isCompleteWithoutError check in
                    // updateCommentsData, but the reload filters its own result there anyway.
                    if (message.isComplete()) {
                        updateCommentsData(pictureId);
                    }
                }));
    }

    /**
     * Nothing is posted and the comment list is not reloaded, so a caller that wants to show the
     * change has to call updateCommentsData itself.
     */
    public void deleteComment(String commentId) {
        getDisposables().add(new DeleteCommentUseCase()
                .execute(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * As with deleteComment, the result is not observed and mCommentsData is not refreshed here.
     */
    public void editComment(String commentId, String text) {
        getDisposables().add(new EditCommentUseCase()
                .execute(commentId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * All arguments pass through unchanged; cancel is the state from before the click rather than a
     * toggle made here. The outcome goes to mLikePictureMessage, as dislikePicture's goes to its own event.
     */
    public void likePicture(String pictureId, String pictureUrl, String albumId, String pictureAuthorId, boolean cancel) {
        getDisposables().add(new LikePictureUseCase()
                .execute(pictureId, pictureUrl, albumId, pictureAuthorId, cancel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mLikePictureMessage::setValue));
    }

    /**
     * Mirrors likePicture with DislikePictureUseCase; the same five arguments are passed through
     * unchanged.
     */
    public void dislikePicture(String pictureId, String pictureUrl, String albumId, String pictureAuthorId, boolean cancel) {
        getDisposables().add(new DislikePictureUseCase()
                .execute(pictureId, pictureUrl, albumId, pictureAuthorId, cancel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDislikePictureMessage::setValue));
    }

    /**
     * The ids go to the use case in the order given: albumId first here, pictureId first in
     * removePictureFromAlbum.
     */
    public void makePictureAlbumCover(String albumId, String pictureId) {
        getDisposables().add(new MakePictureAlbumCoverUseCase()
                .execute(albumId, pictureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mMakePictureAlbumCoverMessage::setValue));
    }

    /**
     * Posts the outcome to mRemoveImageFromAlbumMessage and leaves the comments state untouched.
     */
    public void removePictureFromAlbum(String pictureId, String albumId) {
        getDisposables().add(new RemovePictureFromAlbumUseCase()
                .execute(pictureId, albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRemoveImageFromAlbumMessage::setValue));
    }

    /**
     * Takes only the picture URL, not its id, and ignores the report result.
     */
    public void reportPicture(String pictureUrl) {
        getDisposables().add(new ReportPictureUseCase()
                .execute(pictureUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * The completion and error handlers are both empty, so the use case runs only for its side
     * effect and no event reaches the view. The Action and Consumer pair shows that the stream is
     * a Completable.
     */
    public void hideFcmOnPicture(String pictureId) {
        getDisposables().add(new HideFcmsOnPictureUseCase()
                .execute(pictureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {

                }, throwable -> {

                }));
    }

    /**
     * hidePictureForOther and showPictureForOther are symmetric, and each posts to its own event
     * so the view can tell which one finished.
     */
    public void hidePictureForOther(String pictureId) {
        getDisposables().add(new HidePictureUseCase()
                .execute(pictureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mHidePictureMessage::setValue));
    }

    public void showPictureForOther(String pictureId) {
        getDisposables().add(new ShowHiddenPictureUseCase()
                .execute(pictureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mShowPictureMessage::setValue));
    }

    /**
     * Like the other comment actions, the result is ignored and the comments are not reloaded.
     */
    public void likeComment(String commentId) {
        getDisposables().add(new LikeCommentUseCase()
                .execute(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }
}
