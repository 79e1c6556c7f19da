/*
 * Checks that starting Home sends the app version and platform to the test API, and that a newer
 * version published there brings up an update dialog, forced or optional. Each startApp builds a
 * new Home, so every published version is seen on a fresh start. The dialog is searched for in the
 * child fragment manager of whatever fragment fills Home's container.
 */
package com.lorrizo.app.presentation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.presentation.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Home's start: the app version goes to the server, and a due update is offered. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static HomeActivity startApp() {
        return TestServers.startHome();
    }

    /** The update dialog, once the check has come back; AlbumListFragment shows it. */
    private static DialogFragment awaitUpdateDialog(HomeActivity home) {
        // A one-slot array lets the polling lambda hand the found dialog back out, since a lambda
        // cannot assign a local variable.
        DialogFragment[] dialog = new DialogFragment[1];
        TestServers.awaitUntil(() -> (dialog[0] = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getChildFragmentManager()
                .findFragmentByTag("TAG_DIALOG_POPUP_UPDATE_APP")) != null);
        return dialog[0];
    }

    /** The servers outlive the test: later starts elsewhere must not be offered this update. */
    @After
    public void withdrawUpdate() {
        // Publishing null with the forced flag off clears the pending version.
        TestServers.api.publishAppVersion(null, false);
        UserDataRepository.getInstance().wipeData();
    }

    @Test
    public void dueUpdateIsOfferedAndOpensTheStore() {
        // Wiped at the start as well, because this class has no @Before and the repository may
        // still hold data from an earlier case.
        UserDataRepository.getInstance().wipeData();
        String userId = TestServers.logInNewUser("update@example.com", "Una", "Date");
        startApp();
        TestServers.awaitUntil(() -> user(userId).has("appVersion"));
        assertEquals("2.2.1", user(userId).get("appVersion").getAsString());
        assertEquals("Android", user(userId).get("platform").getAsString());

        TestServers.api.publishAppVersion("2.3.0", true);
        HomeActivity home = startApp();
        DialogFragment forced = awaitUpdateDialog(home);
        // A forced update cannot be dismissed, and its second button opens the store page for the
        // app's package.
        assertFalse(forced.isCancelable());
        assertEquals(home.getString(R.string.dialog_update_app_message),
                ((TextView) forced.requireView().findViewById(R.id.text_message)).getText().toString());
        forced.requireView().findViewById(R.id.button_2).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lorrizo.app", store.getDataString());

        // The same version, now unforced, gives a cancelable dialog whose first button is visible.
        TestServers.api.publishAppVersion("2.3.0", false);
        DialogFragment optional = awaitUpdateDialog(startApp());
        assertTrue(optional.isCancelable());
        assertTrue(optional.requireView().findViewById(R.id.button_1).isShown());
    }

    private static JsonObject user(String userId) {
        return TestServers.api.state().getAsJsonObject("users").getAsJsonObject(userId);
    }
}
