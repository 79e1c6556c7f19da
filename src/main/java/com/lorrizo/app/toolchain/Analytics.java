/*
 * Sends app events to Firebase Analytics through static methods and names each event the app
 * records as a string constant. initialize() stores one FirebaseAnalytics instance for the whole
 * process, and logEvent() forwards an event name and an optional Bundle to it. Because the
 * instance is static and set in one place, initialize() has to run before the first event that
 * should be recorded.
 */
package com.lorrizo.app.toolchain;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {

    /**
     * Shared by all callers and null until initialize() runs; calling initialize() again replaces
     * it.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    public static void initialize(Context context) {
        // The application context is stored so that the static field never keeps an Activity or
        // other short-lived context reachable, whatever context the caller passes in.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    // Silently ignored until initialize() has been called
    public static void logEvent(String eventName, Bundle params) {
        if (firebaseAnalytics != null) {
            // params goes through unchanged and may be null, as every call in SettingsViewModel
            // passes.
            firebaseAnalytics.logEvent(eventName, params);
        }
    }

    /**
     * Firebase receives these strings as event names, so changing a value splits its data from
     * events already recorded under the old name.
     */
    public static final String SIGNUP = "signup";
    public static final String LOGIN = "login";
    public static final String AVATAR_UPDATED = "avatar_updated";

    public static final String ALBUM_LAYOUT_INSTAGRAM = "album_layout_instagram";
    public static final String ALBUM_LAYOUT_GRID = "album_layout_grid";
    public static final String ALBUM_CREATION = "album_created";
    public static final String ALBUM_UPDATED = "album_updated";
    public static final String ALBUM_OPENED = "album_opened";
    public static final String ALBUM_LEAVED = "album_leaved";
    public static final String ALBUM_REQUEST_ACCEPTED = "album_request_accepted";
    public static final String ALBUM_REQUEST_REFUSED = "album_request_refused";

    public static final String ALBUM_SORT_BY_DATE = "album_sorted_by_date";
    public static final String ALBUM_SORT_LAST_ACTIVITY = "album_sorted_by_last_activity";

    public static final String INVITATION_LINK_CREATED = "invitation_link_created";
    public static final String INVITATION_LINK_OPENED = "invitation_link_opened";
    public static final String PICTURE_FULLSCREEN_DISPLAY = "picture_fullscreen_display";
    public static final String UPLOAD_TO_ALBUM = "upload_pictures";
    public static final String PICTURE_LIKE_CLICKED = "picture_liked_clicked";
    public static final String PICTURE_DISLIKE_CLICKED = "picture_disliked_clicked";
    public static final String PICTURE_SHARE_CLICKED = "picture_share_clicked";
    public static final String COMMENT_CREATED = "comment_created";
    public static final String COMMENT_DELETED = "comment_edited";
    public static final String COMMENT_EDITED = "comment_answered";
    public static final String FEED_ITEM_CHAT_CLICKED = "feed_item_chat_clicked";
    public static final String ACCOUNT_CHAT_CLICKED = "account_chat_clicked";
    public static final String INVITE_TO_ALBUM_BY_LORRIZO_FRIENDS = "invite_to_album_by_lorrizo_friends";
    public static final String BITMOJI_CREATED = "bitmoji_created";
    public static final String ADD_MEMBERS_CLICKED = "add_members_clicked";


    /**
     * Events logged by SettingsViewModel's click handlers.
     */
    public static final String SETTINGS_LOGOUT = "settings_logout";
    public static final String SETTINGS_NOTIFICATIONS_CLICKED = "settings_notifications_clicked";
    public static final String SETTINGS_FAQ_CLICKED = "settings_faq_clicked";
    public static final String SETTINGS_TOU_CLICKED = "settings_tou_clicked";
    public static final String SETTINGS_PRIVACY_CLICKED = "settings_privacy_clicked";
    public static final String SETTINGS_SUGGESTIONS_CLICKED = "settings_suggestions_clicked";
    public static final String SETTINGS_REPORT_PROBLEM_CLICKED = "settings_report_problem_clicked";
}
