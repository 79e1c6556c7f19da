/*
 * Checks where StartActivity sends the user and what the next screen shows. Each test builds
 * StartActivity in Robolectric and runs the main looper so it decides. It then takes the activity
 * StartActivity started and builds that activity from the same intent. A logged-out user must
 * reach LoginActivity's onboarding, and a logged-in one HomeActivity with their albums. An invite
 * link in the intent must open the invited album, or show the invalid-code dialog when no album
 * has that code.
 */
package com.lorrizo.app.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.presentation.UiConstants;
import com.lorrizo.app.presentation.fragment.home.AlbumFragment;
import com.lorrizo.app.toolchain.dialog.CommonDialog;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        // The test servers are started before every test.
        TestServers.start();
    }

    @Test
    public void loggedOutUserReachesLoginOnOnboarding() {
        // The repository outlives each test in this JVM, as it does the app's process.
        UserDataRepository.getInstance().wipeData();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs what StartActivity posted to the main looper, so its next-activity intent exists
        // before it is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("OnboardingFragment", login.getSupportFragmentManager()
                .findFragmentById(com.lorrizo.app.R.id.fragment_container).getClass().getSimpleName());
    }

    @Test
    public void loggedInUserReachesHomeOnTheirAlbumList() {
        String userId = TestServers.logInNewUser("start.home@example.com", "Ann", "Lee");
        addAlbum(userId, UserDataRepository.getInstance().getHash(), "Beach 2024");
        addAlbum(userId, UserDataRepository.getInstance().getHash(), "Ski trip");

        HomeActivity home = startHome(new Intent());
        RecyclerView albums = home.findViewById(R.id.recycler_albums);
        // Albums load asynchronously, so the test waits until the list is shown with both rows
        // laid out.
        TestServers.awaitUntil(() -> albums.isShown() && albums.getChildCount() == 2);
        // A TreeSet makes the comparison independent of row order.
        TreeSet<String> titles = new TreeSet<>();
        for (int i = 0; i < albums.getChildCount(); i++) {
            titles.add(((TextView) albums.getChildAt(i).findViewById(R.id.text_title)).getText().toString());
        }
        assertEquals(new TreeSet<>(Arrays.asList("Beach 2024", "Ski trip")), titles);
    }

    @Test
    public void inviteLinkOpenedByLoggedInUserOpensTheAlbum() {
        // The owner is created directly on the API server with a session of its own and is never
        // logged in on the device, so the device user stays the guest.
        String ownerId = TestServers.api.createUser("start.owner@example.com", "secret1", "Bo", "Ray");
        String ownerHash = TestServers.api.openSession(ownerId);
        String albumId = addAlbum(ownerId, ownerHash, "Wedding");
        String code = AlbumRepository.getInstance().generateInvitationCode(ownerId, ownerHash, albumId)
                .blockingGet().body().getDataString();
        String guestId = TestServers.logInNewUser("start.guest@example.com", "Cy", "Dee");
        assertEquals("Wedding", openedAlbumTitle(inviteLink(code)));

        // Again, once the guest's newer album has an id that holds this one's, as 128 holds 28.
        String lastId;
        // Creates filler users until the id that follows the last one contains albumId as a
        // substring; the next assertion confirms that the album created next got such an id.
        do {
            lastId = TestServers.api.createUser("filler" + System.nanoTime() + "@start.example.com", "secret1", "F", "L");
        } while (!String.valueOf(Long.parseLong(lastId) + 1).contains(albumId));
        assertTrue(addAlbum(guestId, UserDataRepository.getInstance().getHash(), "Beach").contains(albumId));
        // The link must still open "Wedding" when another album's id contains its id, so the code
        // has to lead to the exact album.
        assertEquals("Wedding", openedAlbumTitle(inviteLink(code)));
    }

    @Test
    public void unknownInviteCodeShowsTheInvalidCodeDialog() {
        TestServers.logInNewUser("start.unknown@example.com", "Di", "Fox");

        // "ZZZZ" is a code that no album was given.
        HomeActivity home = startHome(new Intent(Intent.ACTION_VIEW, inviteLink("ZZZZ")));
        TestServers.awaitUntil(() -> findDialog(home.getSupportFragmentManager()) != null);
        CommonDialog dialog = findDialog(home.getSupportFragmentManager());
        // Runs pending main-looper work before the dialog's message text is read.
        ShadowLooper.idleMainLooper();
        assertEquals(home.getString(R.string.dialog_invalid_deep_link_code),
                dialog.getMessageTextView().getText().toString());
    }

    /** The title of the album that opening the link from the start shows. */
    private static String openedAlbumTitle(Uri link) {
        // The link goes in as ACTION_VIEW data, as when the app is opened from a link.
        HomeActivity home = startHome(new Intent(Intent.ACTION_VIEW, link));
        // Waits until the album screen is the top fragment, and then until its view exists,
        // because both arrive asynchronously.
        TestServers.awaitUntil(() -> home.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof AlbumFragment);
        Fragment album = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TestServers.awaitUntil(() -> album.getView() != null);
        return ((TextView) album.getView().findViewById(R.id.text_title)).getText().toString();
    }

    /** Starts StartActivity with the given intent and follows it into the HomeActivity it starts. */
    private static HomeActivity startHome(Intent intent) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(start).getNextStartedActivity();
        // Fails at once if StartActivity routed anywhere other than home.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /** The short link the Firebase Dynamic Links stand-in builds for the code, as an invite sends it. */
    private static Uri inviteLink(String code) {
        // The code is appended to the long deep-link URL and wrapped under the short-link prefix;
        // getResult reads the task's result at once, so the task must already be complete when it
        // returns.
        return FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(UiConstants.URL_INVITE_LONG_DEEP_LINK + code))
                .setDomainUriPrefix(UiConstants.URL_INVITE_DEEP_LINK)
                .buildShortDynamicLink().getResult().getShortLink();
    }

    private static String addAlbum(String userId, String hash, String title) {
        // The cover is an 8x8 JPEG from TestServers.jpeg, and the server's int id comes back as a
        // string.
        return String.valueOf(AlbumRepository.getInstance().addAlbum(userId, hash, title, TestServers.jpeg(8, 8, 0))
                .blockingGet().body().getData().getAlbumId());
    }

    /**
     * Depth-first search through the fragment tree that returns the first CommonDialog found, or
     * null when there is none.
     */
    private static CommonDialog findDialog(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            CommonDialog found = fragment instanceof CommonDialog ? (CommonDialog) fragment
                    : fragment.isAdded() ? findDialog(fragment.getChildFragmentManager()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
