/*
 * Carries navigation requests between settings screens and holds a chosen avatar file. Each
 * navigateTo…() method fires its matching SingleLiveEvent with call(), and whatever observes the
 * getter of the same name performs the move, so senders and receivers need only share this one
 * instance. The avatar File sits in a MutableLiveData that callers write through getAvatarFile().
 */
package com.lorrizo.app.presentation.viewmodel.settings;

import androidx.lifecycle.MutableLiveData;

import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;

import java.io.File;

public class SettingsSharedViewModel extends BaseViewModel {

    private static final String TAG = SettingsSharedViewModel.class.getSimpleName();

    private final SingleLiveEvent mNavigateToLogin = new SingleLiveEvent<>();
    private final SingleLiveEvent mNavigateToAppSystemSettings = new SingleLiveEvent<>();

    private final SingleLiveEvent mNavigateToChat = new SingleLiveEvent<>();
    private final SingleLiveEvent mNavigateToFaq = new SingleLiveEvent<>();
    private final SingleLiveEvent mNavigateToTerms = new SingleLiveEvent<>();
    private final SingleLiveEvent mNavigateToPrivacyPolicy = new SingleLiveEvent<>();

    private final SingleLiveEvent mNavigateToEditProfile = new SingleLiveEvent<>();
    private final SingleLiveEvent mNavigateToTakePhoto = new SingleLiveEvent<>();
    private final SingleLiveEvent mNavigateToSelectGalleryImage = new SingleLiveEvent<>();

    /**
     * No setter exists here; the value is written through the holder returned by getAvatarFile()
     * and stays null until something sets it.
     */
    private final MutableLiveData<File> mAvatarFile = new MutableLiveData<>();


    public SingleLiveEvent getNavigateToLogin() {
        return mNavigateToLogin;
    }

    /**
     * Fires the event with no payload; every navigateTo…() method below follows the same pattern.
     */
    public void navigateToLogin() {
        mNavigateToLogin.call();
    }

    public SingleLiveEvent getNavigateToAppSystemSettings() {
        return mNavigateToAppSystemSettings;
    }

    public void navigateToAppSystemSettings() {
        mNavigateToAppSystemSettings.call();
    }


    public SingleLiveEvent getNavigateToChat() {
        return mNavigateToChat;
    }

    public void navigateToChat() {
        mNavigateToChat.call();
    }

    public SingleLiveEvent getNavigateToFaq() {
        return mNavigateToFaq;
    }

    public void navigateToFaq() {
        mNavigateToFaq.call();
    }

    public SingleLiveEvent getNavigateToTerms() {
        return mNavigateToTerms;
    }

    public void navigateToTerms() {
        mNavigateToTerms.call();
    }

    public SingleLiveEvent getNavigateToPrivacyPolicy() {
        return mNavigateToPrivacyPolicy;
    }

    public void navigateToPrivacyPolicy() {
        mNavigateToPrivacyPolicy.call();
    }


    public SingleLiveEvent getNavigateToEditProfile() {
        return mNavigateToEditProfile;
    }

    public void navigateToEditProfile() {
        mNavigateToEditProfile.call();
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


    /**
     * Returns the mutable holder itself, so any user of this view model can both read and replace
     * the avatar file.
     */
    public MutableLiveData<File> getAvatarFile() {
        return mAvatarFile;
    }

}
