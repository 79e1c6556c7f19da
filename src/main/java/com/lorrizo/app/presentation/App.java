package com.lorrizo.app.presentation;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.Prefs;

import java.util.Locale;

import im.crisp.sdk.Crisp;

public class App extends Application {

    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Static initialisers elsewhere read the context, so it is set before anything else.
        sAppContext = getApplicationContext();
        Prefs.init(this);
        // Firebase's own start-up provider is not merged into the manifest, so it starts here.
        FirebaseApp.initializeApp(this);
        Analytics.initialize(this);
        Crisp.initialize(this);
        Crisp.getInstance().setWebsiteId(UiConstants.CRISP_CHAT_WEBSITE_ID);
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * Two-letter code of the device language, e.g. "en" or "fr".
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
