/*
 * Backs an edit-profile screen: it exposes the avatar URL and both names as LiveData, fires click
 * events for the avatar and save buttons, and saves the profile. updateValues() seeds the three
 * fields from UserDataRepository. saveChanges() checks the entered names, publishes each result,
 * then runs EditProfileUseCase on an IO thread and hands its RxMessage to
 * getUpdateProfileMessage() on the main thread.
 */
package com.lorrizo.app.presentation.viewmodel.settings;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.domain.usecase.EditProfileUseCase;
import com.lorrizo.app.domain.usecase.IsValidFirstNameUseCase;
import com.lorrizo.app.domain.usecase.IsValidLastNameUseCase;
import com.lorrizo.app.toolchain.FileUtil;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class SettingsEditProfileViewModel extends BaseViewModel {

    private static final String TAG = SettingsEditProfileViewModel.class.getSimpleName();

    private final SingleLiveEvent mOnAvatarClicked = new SingleLiveEvent<>();
    private final SingleLiveEvent mOnSaveChangesClicked = new SingleLiveEvent<>();

    /**
     * Both flags are set on every saveChanges() call, valid or not, so observers can show or clear
     * a field error each time; the file check has no flag of its own.
     */
    private final MutableLiveData<Boolean> mIsValidFirstName = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsValidLastName = new MutableLiveData<>();
    private final SingleLiveEvent<RxMessage> mUpdateMessage = new SingleLiveEvent<>();

    private final MutableLiveData<String> mAvatarUrl = new MutableLiveData<>();
    private final MutableLiveData<String> mFirstName = new MutableLiveData<>();
    private final MutableLiveData<String> mLastName = new MutableLiveData<>();

    public SingleLiveEvent getOnAvatarClicked() {
        return mOnAvatarClicked;
    }

    public void onAvatarClicked() {
        mOnAvatarClicked.call();
    }

    public SingleLiveEvent getOnSaveChangesClicked() {
        return mOnSaveChangesClicked;
    }

    public void onSaveChangesClicked() {
        mOnSaveChangesClicked.call();
    }

    public MutableLiveData<String> getAvatarUrl() {
        return mAvatarUrl;
    }

    public MutableLiveData<String> getFirstName() {
        return mFirstName;
    }

    public MutableLiveData<String> getLastName() {
        return mLastName;
    }

    /**
     * Both name results are published before branching, so an invalid name leaves its flag false
     * and sends nothing. With valid names the file picks the call: valid names with a file that
     * FileUtil.isFileValid rejects take the second branch and save the names alone.
     */
    public void saveChanges(String firstName, String lastName, File file) {

        boolean isValidFirstName = new IsValidFirstNameUseCase().execute(firstName);
        mIsValidFirstName.setValue(isValidFirstName);

        boolean isValidLastName = new IsValidLastNameUseCase().execute(lastName);
        mIsValidLastName.setValue(isValidLastName);

        boolean isValidFile = FileUtil.isFileValid(file);

        if (isValidFirstName && isValidLastName && isValidFile) {
            // Work runs on the IO scheduler and results are observed on the main thread, where
            // LiveData.setValue must be called; the subscription goes into the base class's
            // disposables.
            getDisposables().add(
                    new EditProfileUseCase().execute(firstName, lastName, file)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(mUpdateMessage::setValue)
            );
        } else if (isValidFirstName && isValidLastName) {
            getDisposables().add(
                    new EditProfileUseCase().execute(firstName, lastName)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(mUpdateMessage::setValue)
            );
        }
    }

    public SingleLiveEvent<RxMessage> getUpdateProfileMessage() {
        return mUpdateMessage;
    }

    public MutableLiveData<Boolean> getIsValidFirstName() {
        return mIsValidFirstName;
    }

    public MutableLiveData<Boolean> getIsValidLastName() {
        return mIsValidLastName;
    }

    /**
     * Only fields that are still null are read from the repository, so calling this again keeps
     * any value set since then.
     */
    public void updateValues() {
        if (mAvatarUrl.getValue() == null) {
            mAvatarUrl.setValue(UserDataRepository.getInstance().getAvatarUrl());
        }

        if (mFirstName.getValue() == null) {
            mFirstName.setValue(UserDataRepository.getInstance().getFirstName());
        }

        if (mLastName.getValue() == null) {
            mLastName.setValue(UserDataRepository.getInstance().getLastName());
        }
    }

}
