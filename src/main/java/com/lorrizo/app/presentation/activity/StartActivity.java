/*
 * Entry screen that sets no layout. It reads a Firebase Dynamic Link from the launch intent and
 * takes an invitation code from the link's query when there is one. It then forwards to the home
 * or login screen depending on the stored login state. Success and failure both end in
 * navigateAfterCheck, which passes the code as an extra and finishes this activity.
 */
package com.lorrizo.app.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.lorrizo.app.data.model.remote.GetGenerateInvitationCodeResponse;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.KeyboardUtil;

public class StartActivity extends AppCompatActivity {

    /**
     * Stays empty when no link or query is found, so the extra that is sent is never null.
     */
    String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getCurrentFocus() != null) {
            KeyboardUtil.hideKeyboard(getApplicationContext(), getCurrentFocus());
        }
        checkDeepLinks(getIntent(),this);
    }

    public void checkDeepLinks(Intent intent, Activity activity) {

        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(activity, (pendingDynamicLinkData) -> {
                    // Any of these parts may be missing; a null anywhere skips parsing and leaves
                    // code empty.
                    if (pendingDynamicLinkData != null && pendingDynamicLinkData.getLink() != null && pendingDynamicLinkData.getLink().getQuery() != null) {
                        // Invitation code is carried in the link's query
                        GetGenerateInvitationCodeResponse response = new GetGenerateInvitationCodeResponse(pendingDynamicLinkData.getLink().getQuery());
                        code = response.getDataString();
                    }
                    navigateAfterCheck();
                })
                .addOnFailureListener(activity, e -> {
                    navigateAfterCheck();
                });
    }

    private void navigateAfterCheck() {
        // The login check happens only after the link lookup completes.
        Class<? extends Activity> targetActivityClass = UserDataRepository.getInstance().isLoggedIn() ? HomeActivity.class : LoginActivity.class;
        Intent intent = new Intent(this, targetActivityClass);
        intent.putExtra("com.lorrizo.app.EXTRA_HAS_INVITE_TO_ALBUM",code);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


}
