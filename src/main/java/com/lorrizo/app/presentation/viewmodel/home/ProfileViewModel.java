package com.lorrizo.app.presentation.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.domain.usecase.GetUserProfileUseCase;
import com.lorrizo.app.domain.usecase.UpdateAvatarUseCase;
import com.lorrizo.app.toolchain.FileUtil;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * <p>
 * ProfileViewModel describes ViewModel for the Profile screen.
 * </p>
 */
public class ProfileViewModel extends BaseViewModel {

    //region CONSTANTS

    private static final String TAG = ProfileViewModel.class.getSimpleName();

    //endregion

    //region FIELDS

    private final SingleLiveEvent mOnSettingsClicked;
    private final SingleLiveEvent mOnAvatarClicked;
    private final SingleLiveEvent mOnInviteFriendsClicked;
    private final SingleLiveEvent mOnFriendsCountClicked;
    private final SingleLiveEvent mOnChatClicked;

    private final MutableLiveData<String> mAvatarUrl;
    private final MutableLiveData<String> mFirstName;
    private final MutableLiveData<String> mLastName;

    private final MutableLiveData<String> mFriendCount;

    //endregion

    //region CONSTRUCTORS

    /**
     * Constructor for {@link ProfileViewModel}
     */
    public ProfileViewModel() {
        mOnSettingsClicked = new SingleLiveEvent();
        mOnAvatarClicked = new SingleLiveEvent();
        mOnInviteFriendsClicked = new SingleLiveEvent();
        mOnFriendsCountClicked = new SingleLiveEvent();
        mOnChatClicked = new SingleLiveEvent();

        mAvatarUrl = new MutableLiveData<>();
        mFirstName = new MutableLiveData<>();
        mLastName = new MutableLiveData<>();

        mFriendCount = new MutableLiveData<>();
    }

    //endregion

    //region GETTERS

    /**
     * Returns {@link SingleLiveEvent} for the {@code onSettingsClicked} action.
     */
    public SingleLiveEvent getOnSettingsClicked() {
        return mOnSettingsClicked;
    }

    /**
     * Settings clicked event.
     */
    public void onSettingsClicked() {
        mOnSettingsClicked.call();
    }

    /**
     * Returns {@link SingleLiveEvent} for the {@code onAvatarClicked} action.
     */
    public SingleLiveEvent getOnAvatarClicked() {
        return mOnAvatarClicked;
    }

    /**
     * Avatar clicked event.
     */
    public void onAvatarClicked() {
        mOnAvatarClicked.call();
    }

    /**
     * Returns {@link SingleLiveEvent} for the {@code onInviteFriendsClicked} action.
     */
    public SingleLiveEvent getOnInviteFriendsClicked() {
        return mOnInviteFriendsClicked;
    }

    /**
     * Invite friends clicked event.
     */
    public void onInviteFriendsClicked() {
        mOnInviteFriendsClicked.call();
    }

    /**
     * Returns {@link SingleLiveEvent} for the {@code onFriendsCountClicked} action.
     */
    public SingleLiveEvent getOnFriendsCountClicked() {
        return mOnFriendsCountClicked;
    }

    /**
     * Friends count clicked event.
     */
    public void onFriendsCountClicked() {
        mOnFriendsCountClicked.call();
    }

    /**
     * Returns {@link SingleLiveEvent} for the {@code onChatClicked} action.
     */
    public SingleLiveEvent getOnChatClicked() {
        return mOnChatClicked;
    }

    /**
     * Chat clicked event.
     */
    public void onChatClicked() {
        mOnChatClicked.call();
    }

    /**
     * Returns avatar URL of the user.
     * @return url
     */
    public MutableLiveData<String> getAvatarUrl() {
        return mAvatarUrl;
    }

    /**
     * Returns first name of the user.
     * @return
     * {@link String} first name
     */
    public MutableLiveData<String> getFirstName() {
        return mFirstName;
    }

    /**
     * Returns last name of the user.
     * @return
     * {@link String} last name
     */
    public MutableLiveData<String> getLastName() {
        return mLastName;
    }

    /**
     * Returns friend count of the user.
     * @return
     * {@code String} friend count
     */
    public MutableLiveData<String> getFriendCount() {
        return mFriendCount;
    }

    //endregion

    //region CLASS METHODS

    /**
     * Update values.
     */
    public void updateValues() {
        // Reads the cached values from UserDataRepository synchronously, with no network request.
        // The names come first: the avatar URL observer builds the initials from them.
        mFirstName.setValue(UserDataRepository.getInstance().getFirstName());
        mLastName.setValue(UserDataRepository.getInstance().getLastName());
        mAvatarUrl.setValue(UserDataRepository.getInstance().getAvatarUrl());
        // The friend count is turned into text for display, for example 12 becomes "12".
        mFriendCount.setValue(String.valueOf(UserDataRepository.getInstance().getFriendCount()));
    }

    /**
     * identify login user and get user's profile
     */
    public void getUserProfile() {

        // Only the avatar URL is taken from the profile response. The names and the friend count
        // are not touched.
        Disposable disposable = new GetUserProfileUseCase()
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseMessage -> {
                            // A failed response or an empty result leaves both the shown avatar
                            // and the cached URL unchanged.
                            if (responseMessage.isCompleteWithoutError()) {
                                if (responseMessage.getResult() != null) {
                                    mAvatarUrl.setValue(responseMessage.getResult().getAvatarUrl());

                                    // Saving the URL to the repository keeps later updateValues
                                    // calls in line with the fetched avatar.
                                    UserDataRepository.getInstance().saveAvatarUrl(responseMessage.getResult().getAvatarUrl());
                                }
                            }
                        });

        getDisposables().add(disposable);
    }


    /**
     * Uploads the given file as the new avatar. The file is consumed by this call.
     */
    public void updateAvatar(File file) {
        // A file that fails FileUtil.isFileValid is neither uploaded nor deleted.
        if(FileUtil.isFileValid(file)){
            Disposable disposable = new UpdateAvatarUseCase()
                    .execute(file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            responseMessage -> {
                                // The local file is removed once the upload has ended, whatever its
                                // outcome, so callers must not reuse it after the upload. The
                                // result of delete is ignored.
                                if (responseMessage.isComplete()) file.delete();
                            }
                    );

            getDisposables().add(disposable);
        }

    }


    //endregion
}
