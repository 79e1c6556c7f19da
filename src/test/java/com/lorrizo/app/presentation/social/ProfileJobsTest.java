/*
 * Checks the Profile tab. The first test reads the name and initials, opens the friends list so
 * the repository stores a friend count, and comes back to see that count. It then checks that the
 * settings and chat buttons start their activities. The second test replaces the avatar: it picks
 * the camera in the avatar dialog, writes a photo where the camera intent asks, and passes it
 * through a real UCropActivity built by Robolectric. It then waits for the server user's
 * avatarUrl, checks the object in the S3 test store and waits for the avatar cache to empty.
 */
package com.lorrizo.app.presentation.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.presentation.activity.ChatActivity;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.presentation.activity.SettingsActivity;
import com.lorrizo.app.presentation.fragment.home.ContactsFragment;
import com.lorrizo.app.presentation.fragment.home.ProfileFragment;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Jobs of the Profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Test
    public void profileShowsNamesInitialsAndFriendCountAndOpensFriendsSettingsAndChat() {
        Sessions.Other ann = Sessions.device("Ann", "Reed");
        Sessions.other("Bob", "Stone").join(ann, ann.album("Trip"));
        HomeActivity home = Sessions.startHome();
        home.findViewById(R.id.radio_profile).performClick();
        ShadowLooper.idleMainLooper();
        View profile = Sessions.page(home, ProfileFragment.class).getView();
        // The last name shows in upper case, and the initials come from both names.
        assertEquals("Ann REED", text(profile, R.id.text_name));
        assertEquals("AR", text(profile, R.id.text_abbr_name));

        // The friend count is what the friends list last counted on the server.
        profile.findViewById(R.id.text_friend_count).performClick();
        ShadowLooper.idleMainLooper();
        Fragment contacts = Sessions.top(home);
        assertTrue(contacts instanceof ContactsFragment);
        // Bob is Ann's one friend, through her album. Waiting on both the list and the repository
        // count makes sure the count is stored before going back.
        TestServers.awaitUntil(() -> contacts.getView().findViewById(R.id.recycler_lorrizo_contacts)
                .getVisibility() == View.VISIBLE && UserDataRepository.getInstance().getFriendCount() == 1);
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The page is looked up again after back, since the earlier view reference need not be the
        // one shown now.
        profile = Sessions.page(home, ProfileFragment.class).getView();
        assertEquals("1", text(profile, R.id.text_friend_count));

        profile.findViewById(R.id.image_settings).performClick();
        // This is checked without idling the looper, so the click starts SettingsActivity at once;
        // the chat button gets an idle first.
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.button_chat).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ChatActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCameraPictureIsCroppedAndBecomesTheAvatarOnTheServer() throws IOException {
        Sessions.Other ann = Sessions.device("Ann", "Photo");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TestServers.forgetFileProviderPaths();
        HomeActivity home = Sessions.startHome();
        home.findViewById(R.id.radio_profile).performClick();
        ShadowLooper.idleMainLooper();
        Fragment profileFragment = Sessions.page(home, ProfileFragment.class);
        View profile = profileFragment.getView();

        profile.findViewById(R.id.image_avatar).performClick();
        ShadowLooper.idleMainLooper();
        // The avatar dialog is found by its tag, and button1 picks the camera, as the check on
        // IMAGE_CAPTURE below shows.
        CommonDialog dialog = (CommonDialog) profileFragment.getParentFragmentManager()
                .findFragmentByTag("TAG_DIALOG_SELECT_AVATAR");
        dialog.getButton1().performClick();
        ShadowLooper.idleMainLooper();

        // The camera app writes its photo where the app asked (a file it shares through its FileProvider).
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The photo file takes the output Uri's last segment as its name inside the avatar cache.
        // It is an 80 by 60 blue JPEG at quality 90.
        try (OutputStream out = new FileOutputStream(new File(avatarCache(home), output.getLastPathSegment()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is OK with no data, as a camera that wrote to EXTRA_OUTPUT returns.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult cropRequest = shadowOf(home).getNextStartedActivityForResult();
        // Creating the crop screen from the app's request runs the crop. It must finish with
        // RESULT_OK, and its result intent is passed back to HomeActivity.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(home).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        TestServers.awaitUntil(() -> !TestServers.api.state().getAsJsonObject("users").getAsJsonObject(ann.id)
                .get("avatarUrl").isJsonNull());
        String avatarUrl = TestServers.api.state().getAsJsonObject("users").getAsJsonObject(ann.id).get("avatarUrl").getAsString();
        // The object key is the URL's path without its leading slash, so a path "/a/b.jpg" gives
        // key "a/b.jpg" in bucket lorrizo-pictures.
        assertTrue(TestServers.s3.hasObject("lorrizo-pictures", Uri.parse(avatarUrl).getPath().substring(1)));
        // Once an avatar is set, the initials are hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.text_abbr_name).getVisibility());
        // Neither the photo nor its crop is kept once uploaded.
        TestServers.awaitUntil(() -> avatarCache(home).list().length == 0);
    }

    private static File avatarCache(HomeActivity home) {
        return new File(home.getCacheDir(), "lorrizo_avatar_cache");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
