/*
 * Turns taps on the settings screen into events the view observes, one SingleLiveEvent per action,
 * and records most taps with Analytics. Each on…Clicked() method logs its event name, where it has
 * one, with no parameters, and then fires its event with call(); observers subscribe through the
 * matching getter. logout() is kept apart from the logout click and runs LogoutUseCase directly.
 */
package com.lorrizo.app.presentation.viewmodel.settings;

import com.lorrizo.app.domain.usecase.LogoutUseCase;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent;

public class SettingsViewModel extends BaseViewModel {

    private static final String TAG = SettingsViewModel.class.getSimpleName();

    /**
     * Nine events in all; seven of their click handlers also log to Analytics, while the change
     * password and edit profile handlers do not.
     */
    private final SingleLiveEvent mOnLogoutClicked = new SingleLiveEvent<>();
    private final SingleLiveEvent mOnChangePasswordClicked = new SingleLiveEvent<>();

    private final SingleLiveEvent mOnNotificationsClicked = new SingleLiveEvent<>();
    private final SingleLiveEvent mOnFaqClicked = new SingleLiveEvent<>();
    private final SingleLiveEvent mOnTermsClicked = new SingleLiveEvent<>();
    private final SingleLiveEvent mOnPrivacyPolicyClicked = new SingleLiveEvent<>();

    private final SingleLiveEvent mOnSendSuggestionsClicked = new SingleLiveEvent<>();
    private final SingleLiveEvent mOnReportProblemClicked = new SingleLiveEvent<>();

    private final SingleLiveEvent mOnEditProfileClicked = new SingleLiveEvent<>();


    public SingleLiveEvent getOnLogoutClicked() {
        return mOnLogoutClicked;
    }

    public void onLogoutClicked() {
        // Logging comes before call(), so the tap is recorded before any observer reacts; if
        // Analytics was never initialized, the log is dropped and the event still fires.
        Analytics.logEvent(Analytics.SETTINGS_LOGOUT, null);
        mOnLogoutClicked.call();
    }

    public SingleLiveEvent getOnChangePasswordClicked() {
        return mOnChangePasswordClicked;
    }

    public void onChangePasswordClicked() {
        mOnChangePasswordClicked.call();
    }

    public SingleLiveEvent getOnNotificationsClicked() {
        return mOnNotificationsClicked;
    }

    public void onNotificationsClicked() {
        Analytics.logEvent(Analytics.SETTINGS_NOTIFICATIONS_CLICKED, null);
        mOnNotificationsClicked.call();
    }

    public SingleLiveEvent getOnEditProfileClicked() {
        return mOnEditProfileClicked;
    }

    public void onEditProfileClicked() {
        mOnEditProfileClicked.call();
    }

    public SingleLiveEvent getOnFaqClicked() {
        return mOnFaqClicked;
    }

    public void onFaqClicked() {
        Analytics.logEvent(Analytics.SETTINGS_FAQ_CLICKED, null);
        mOnFaqClicked.call();
    }

    public SingleLiveEvent getOnTermsClicked() {
        return mOnTermsClicked;
    }

    public void onTermsClicked() {
        Analytics.logEvent(Analytics.SETTINGS_TOU_CLICKED, null);
        mOnTermsClicked.call();
    }

    public SingleLiveEvent getOnPrivacyPolicyClicked() {
        return mOnPrivacyPolicyClicked;
    }

    public void onPrivacyPolicyClicked() {
        Analytics.logEvent(Analytics.SETTINGS_PRIVACY_CLICKED, null);
        mOnPrivacyPolicyClicked.call();
    }

    public SingleLiveEvent getOnSendSuggestionsClicked() {
        return mOnSendSuggestionsClicked;
    }

    public void onSendSuggestionsClicked() {
        Analytics.logEvent(Analytics.SETTINGS_SUGGESTIONS_CLICKED, null);
        mOnSendSuggestionsClicked.call();
    }

    public SingleLiveEvent getOnReportProblemClicked() {
        return mOnReportProblemClicked;
    }

    public void onReportProblemClicked() {
        Analytics.logEvent(Analytics.SETTINGS_REPORT_PROBLEM_CLICKED, null);
        mOnReportProblemClicked.call();
    }


    /**
     * A logout tap only fires mOnLogoutClicked; LogoutUseCase runs only when this method is
     * called.
     */
    public void logout() {
        new LogoutUseCase().execute();
    }

}
