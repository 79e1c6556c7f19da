/*
 * Drives the settings screen end to end under Robolectric, each case starting from a newly
 * logged-in user whose Home is started through TestServers and whose server record is read back
 * from the test API's JSON state. openSettings walks the UI to SettingsActivity, and every click
 * is followed by idling the main looper so posted work runs before the next assertion. Started
 * activities are taken off the shadow queue in the order the app launched them, so helpers and
 * tests must consume them in that order. Results from other screens, such as the picker, the
 * camera and the crop screen, are fed back with receiveResult.
 */
package com.lorrizo.app.presentation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.data.repository.FcmRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.presentation.activity.ChatActivity;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.presentation.activity.LoginActivity;
import com.lorrizo.app.presentation.activity.SettingsActivity;
import com.lorrizo.app.presentation.activity.StartActivity;
import com.lorrizo.app.presentation.fragment.settings.SettingsFragment;
import com.lorrizo.app.presentation.fragment.settings.WebFragment;
import com.lorrizo.app.presentation.view.EditTextWithErrorState;
import com.lorrizo.app.toolchain.Prefs;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen's jobs, from the app's start as a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Storage bucket the uploaded avatar is read back from; the object key is the part of the
     * avatar URL from its profile/ segment on.
     */
    private static final String BUCKET = "lorrizo-pictures";

    /** A fresh install: the repository's in-memory copy outlives a test, the preferences don't. */
    @Before
    @After
    public void freshInstall() {
        UserDataRepository.getInstance().wipeData();
    }

    /** Start → Home → Profile tab → settings button → SettingsActivity. */
    private static SettingsActivity openSettings() {
        // Each idle after a click lets queued fragment transactions and posted handlers run;
        // without it findViewById would still see the previous screen.
        HomeActivity home = TestServers.startHome();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.radio_profile).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.image_settings).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent from the queue, and the settings activity is
        // then built from that exact intent so it gets what Home put into it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    private static Fragment shown(SettingsActivity settings) {
        // Whatever fragment currently sits in the settings container, or null if none was added.
        return settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void clickDialogButton(SettingsActivity settings, String tag, int buttonId) {
        // If no dialog with this tag is shown, the lookup gives null and the requireView call
        // throws, so the caller must have opened the dialog first.
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.requireView().findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The crop screen the app started runs, and its result comes back to settings. */
    private static void crop(SettingsActivity settings) {
        // Relies on the crop intent being the next one queued; the crop screen is run on its own
        // and its result code and intent are handed back as if it had finished.
        Intent crop = shadowOf(settings).getNextStartedActivity();
        Activity cropActivity = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(settings).receiveResult(crop, shadowOf(cropActivity).getResultCode(), shadowOf(cropActivity).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editProfileSavesNamesAndGalleryAvatar() throws Exception {
        String userId = TestServers.logInNewUser("edit@example.com", "Ann", "Lee");
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.text_edit_profile).performClick();
        ShadowLooper.idleMainLooper();
        EditTextWithErrorState first = settings.findViewById(R.id.edit_first_name);
        EditText last = settings.findViewById(R.id.edit_last_name);
        // The form is expected to show the first name as entered and the last name upper-cased,
        // and the badge holds the two initials, A and L.
        assertEquals("Ann", first.getText().toString());
        assertEquals("LEE", last.getText().toString());
        assertEquals("AL", ((TextView) settings.findViewById(R.id.text_abbr_name)).getText().toString());

        // A blank first name is marked and nothing is sent.
        first.setText(" ");
        // A whitespace-only name counts as blank: the field enters its error state, and as checked
        // further down the server record keeps the old name.
        settings.findViewById(R.id.progress_button_sign_up).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(first.isError());

        // Avatar from the gallery: the read permission is asked for first.
        settings.findViewById(R.id.image_avatar).performClick();
        ShadowLooper.idleMainLooper();
        clickDialogButton(settings, "TAG_DIALOG_SELECT_AVATAR", R.id.button_2);
        // Choosing the gallery asks for read storage permission before any picker is opened.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(settings).getNextStartedActivity(); // the system's permission screen
        // Granting in the shadow application and then calling onRequestPermissionsResult by hand
        // replays the system's answer; only after this is the pick intent started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        settings.onRequestPermissionsResult(shadowOf(settings).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The picked content URI is backed by a generated 800×600 JPEG, so the app's content
        // resolver reads real image bytes from it.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        byte[] jpeg = TestServers.jpeg(800, 600, 0xFF3366CC);
        shadowOf(settings.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(jpeg));
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        crop(settings);
        // The initials badge is hidden once the cropped avatar is in place.
        assertEquals(View.GONE, settings.findViewById(R.id.text_abbr_name).getVisibility());

        assertEquals("Ann", user(userId).get("firstName").getAsString()); // the blank name was not sent
        first.setText("Anna");
        last.setText("Leigh");
        settings.findViewById(R.id.progress_button_sign_up).performClick();
        // Waits for either outcome, finishing or falling back to the settings list, so a wrong
        // result ends the wait instead of hanging; the next check rules out finishing.
        TestServers.awaitUntil(() -> settings.isFinishing() || shown(settings) instanceof SettingsFragment);
        assertFalse(settings.isFinishing());

        JsonObject user = user(userId);
        assertEquals("Anna", user.get("firstName").getAsString());
        assertEquals("Leigh", user.get("lastName").getAsString());
        String avatarUrl = user.get("avatarUrl").getAsString();
        // If the URL has no profile/ segment, indexOf gives -1 and substring throws.
        byte[] uploaded = TestServers.s3.getObjectBytes(BUCKET, avatarUrl.substring(avatarUrl.indexOf("profile/")));
        Bitmap avatar = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // An 800×600 source coming back as 400×400 means a square was taken and scaled down to the
        // cap.
        assertEquals(400, avatar.getWidth()); // 1:1, at most 400 px
        assertEquals(400, avatar.getHeight());
        // Local user data is expected to mirror the server's new values after the save.
        assertEquals(avatarUrl, UserDataRepository.getInstance().getAvatarUrl());
        assertEquals("Anna", UserDataRepository.getInstance().getFirstName());
    }

    @Test
    public void editProfileTakesAvatarFromCamera() throws Exception {
        String userId = TestServers.logInNewUser("camera@example.com", "Cam", "Era");
        // Granted up front, so the next started activity after the dialog is expected to be the
        // camera and not a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TestServers.forgetFileProviderPaths();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.text_edit_profile).performClick();
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.image_avatar).performClick();
        ShadowLooper.idleMainLooper();
        clickDialogButton(settings, "TAG_DIALOG_SELECT_AVATAR", R.id.button_1);

        // The camera writes its photo where the app asked.
        Intent camera = shadowOf(settings).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app names an output URI through its file provider; the test writes the photo into
        // the cache subfolder under that URI's last segment, playing the camera's part.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.lorrizo.app.fileprovider", output.getAuthority());
        File photo = new File(new File(settings.getCacheDir(), "lorrizo_avatar_cache"), output.getLastPathSegment());
        Files.write(photo.toPath(), TestServers.jpeg(600, 800, 0xFF3366CC));
        // A null result intent matches a capture written to EXTRA_OUTPUT, so the app must read the
        // file it named itself.
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, null);
        crop(settings);
        assertEquals(View.GONE, settings.findViewById(R.id.text_abbr_name).getVisibility());
        // The temporary camera file is expected to be deleted once the crop result has been
        // handled.
        assertFalse(photo.exists());

        settings.findViewById(R.id.progress_button_sign_up).performClick();
        TestServers.awaitUntil(() -> shown(settings) instanceof SettingsFragment);
        String avatarUrl = user(userId).get("avatarUrl").getAsString();
        assertTrue(TestServers.s3.hasObject(BUCKET, avatarUrl.substring(avatarUrl.indexOf("profile/"))));
    }

    @Test
    public void faqTermsAndPrivacyOpenInTheWebScreen() {
        TestServers.logInNewUser("web@example.com", "Web", "Reader");
        SettingsActivity settings = openSettings();
        // Each row pairs the item to click with the title and URL string resources the web screen
        // must show.
        int[][] pages = {
                {R.id.text_faq, R.string.fragment_web_title_faq, R.string.url_faq},
                {R.id.text_terms, R.string.fragment_web_title_terms, R.string.url_terms_of_use},
                {R.id.text_privacy_policy, R.string.fragment_web_title_privacy_policy, R.string.url_privacy_policy}};
        for (int[] page : pages) {
            settings.findViewById(page[0]).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(shown(settings) instanceof WebFragment);
            assertEquals(settings.getString(page[1]), ((TextView) settings.findViewById(R.id.text_title)).getText().toString());
            assertEquals(settings.getString(page[2]), shadowOf((WebView) settings.findViewById(R.id.webview)).getLastLoadedUrl());
            // Back must pop the web screen, so the next row's item is clicked in the settings list
            // again.
            settings.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertTrue(shown(settings) instanceof SettingsFragment);
        }
    }

    @Test
    public void notificationsOpenTheSystemAppSettings() {
        TestServers.logInNewUser("notify@example.com", "No", "Tify");
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.text_notifications).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // The data URI names this app's package, so the system details page opens for this app.
        assertEquals("package:com.lorrizo.app", next.getDataString());
    }

    @Test
    public void suggestionsAndProblemReportsOpenTheChat() {
        TestServers.logInNewUser("chat@example.com", "Chat", "Ter");
        SettingsActivity settings = openSettings();
        // Both items lead to the chat screen; the sent text carries the item's resource id so the
        // two rounds send different text.
        for (int item : new int[]{R.id.text_send_suggestions, R.id.text_report_problem}) {
            settings.findViewById(item).performClick();
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper();
            ViewGroup screen = (ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
            // Views are found by position: the message list at index 0 and the input row at 1,
            // whose field is at 0 and send button at 1; a reordered layout breaks these casts.
            ViewGroup inputRow = (ViewGroup) screen.getChildAt(1);
            ((EditText) inputRow.getChildAt(0)).setText("Hello from " + item);
            inputRow.getChildAt(1).performClick();
            ListView messages = (ListView) screen.getChildAt(0);
            // The adapter's last item is compared with the sent string with no looper idle in
            // between, so sending must add it to the list at once.
            assertEquals("Hello from " + item, messages.getAdapter().getItem(messages.getAdapter().getCount() - 1));
        }
    }

    @Test
    public void logoutWipesTheSessionAndOpensLogin() {
        TestServers.logInNewUser("logout@example.com", "Lo", "Gout");
        // A notification row is stored before logout so the test can prove logout clears it; the
        // insert runs on the io scheduler and blocks until it is done.
        Single.fromCallable(() -> FcmRepository.getInstance().insertFcm(new Fcm("news", 1, 1, null, null, true, false)))
                .subscribeOn(Schedulers.io()).blockingGet();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.text_logout).performClick();
        ShadowLooper.idleMainLooper();
        clickDialogButton(settings, "TAG_DIALOG_LOGOUT", R.id.button_1);

        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Exact equality: the login intent must carry these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertFalse(Prefs.getBoolean("PREFERENCE_IS_LOGGED_IN"));
        assertNull(Prefs.getString("PREFERENCE_HASH"));
        assertTrue(FcmRepository.getInstance().getAllFcms().subscribeOn(Schedulers.io()).blockingGet().isEmpty());

        // A fresh StartActivity after logout must route to login, showing that the cleared session
        // lasts beyond the settings screen.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    private static JsonObject user(String userId) {
        // Gson returns null here when the id is not in the users object.
        return TestServers.api.state().getAsJsonObject("users").getAsJsonObject(userId);
    }

}
