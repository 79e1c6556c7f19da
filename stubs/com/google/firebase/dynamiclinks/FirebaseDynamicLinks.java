/*
 * Stand-in for Firebase Dynamic Links (FirebaseDynamicLinks), which is not available here. No
 * link service is called: a "short" link is the domain prefix carrying the deep link in its "link"
 * query parameter, and getDynamicLink reads that parameter back from the data of the intent that
 * opened the app.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    static final String LINK_PARAMETER = "link";

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * Succeeds with null when the intent carries no dynamic link, as when the app is opened from
     * the launcher.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter(LINK_PARAMETER);
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
