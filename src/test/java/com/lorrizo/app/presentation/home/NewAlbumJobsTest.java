/*
 * Drives the album flows end to end under Robolectric: each test logs a fresh user into the test
 * servers, fills the device gallery, starts the home screen, clicks through the fragments in the
 * home's fragment container, then checks the server state that TestServers.api.state() exposes as
 * JSON. The helpers share the home field, which startHome sets and every view lookup reads through
 * top(), so startHome must run before any of them. Uploads do not run by themselves: runUpload
 * takes the service intent the app queued and runs it, then waits until the server holds the
 * expected picture count. The last test checks the album title rule directly, with no screen.
 */
package com.lorrizo.app.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.domain.usecase.IsValidAlbumTitleUseCase;
import com.lorrizo.app.infrastructure.service.UploadImagesService;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.presentation.activity.StartActivity;
import com.lorrizo.app.presentation.view.EditTextWithErrorState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import io.reactivex.schedulers.Schedulers;

/** Picking pictures from the gallery into a new album or existing ones, and inviting to a new album. */
@RunWith(RobolectricTestRunner.class)
public class NewAlbumJobsTest {

    /**
     * Set by startHome and null until then; top(), view() and the screen waits all read it.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // Started before each test because every test except the title rule reads TestServers.api
        // or TestServers.s3.
        TestServers.start();
    }

    /** Fills the gallery, then StartActivity and the HomeActivity it starts. */
    private void startHome(int galleryPictures) {
        // The gallery is filled before the home starts, so the picker screens later find exactly
        // this many pictures, the count awaitGallery waits for.
        Gallery.add(RuntimeEnvironment.getApplication(), galleryPictures);
        // Granted on the application shadow, so the app finds the storage permission already held
        // when it reads the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        home = TestServers.startHome();
    }

    private Fragment top() {
        // The fragment now in the home's container; each screen check and view lookup goes through
        // it, so what it returns changes as the test navigates.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Waits for the screen, then lets its opening animation time pass. */
    private void awaitScreen(String fragment) {
        // Compares the class's simple name, so the fragment classes need no import; the view must
        // exist too, because view() calls requireView, which throws before the view is created.
        TestServers.awaitUntil(() -> top().getClass().getSimpleName().equals(fragment) && top().getView() != null);
        // Advances one second of fake time on the main looper so the screen's entry has finished
        // before clicks land on it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private View view(int id) {
        return top().requireView().findViewById(id);
    }

    private RecyclerView awaitGallery(int pictures) {
        awaitScreen("SelectImagesToAlbumFragment");
        RecyclerView images = (RecyclerView) view(R.id.recycler_images);
        // Waits until the recycler has laid out one child per gallery picture, so getChildAt
        // indexes 0 to pictures-1 are valid for clicks.
        TestServers.awaitUntil(() -> images.getChildCount() == pictures);
        return images;
    }

    private void nameAlbum(String title) {
        ((EditText) view(R.id.edit_album_title)).setText(title);
        // Used only with valid titles, since after the click it waits for the invite screen.
        view(R.id.button_next).performClick();
        awaitScreen("InviteOtherFriendsFragment");
    }

    /** Runs the upload the app started, as the system runs a started service. */
    private void runUpload(int pictures) {
        // Taken before the service runs: the server's current picture count plus the pictures this
        // upload adds, e.g. 0 stored and 2 picked gives a target of 2.
        int picturesOnServer = TestServers.api.state().getAsJsonObject("pictures").size() + pictures;
        // Robolectric records the intent the app passed to startService but does not run the
        // service, so it is fetched here.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Creates the service and delivers the intent with flags 0 and start id 1, as the system
        // would for a first start.
        Robolectric.buildService(UploadImagesService.class, upload).create().startCommand(0, 1);
        // The upload finishes in the background, so the server is polled until the count reaches
        // the target rather than checked once.
        TestServers.awaitUntil(() -> TestServers.api.state().getAsJsonObject("pictures").size() == picturesOnServer);
    }

    /** The logged-in user's albums on the server, by title. */
    private static Map<String, JsonObject> albums() {
        // Keeps only albums whose creator is the current user id; toMap throws on two albums with
        // the same title, so each test gives its albums distinct titles.
        return TestServers.api.state().getAsJsonObject("albums").entrySet().stream()
                .filter(e -> e.getValue().getAsJsonObject().get("creator").getAsString()
                        .equals(UserDataRepository.getInstance().getUserId()))
                .collect(Collectors.toMap(e -> e.getValue().getAsJsonObject().get("title").getAsString(),
                        e -> e.getValue().getAsJsonObject()));
    }

    private static List<String> pictureUrls(JsonObject album) {
        // Links pictures to the album by comparing albumId with the album's id as strings, and
        // sorts the URLs so the list order does not depend on the server's map order.
        return TestServers.api.state().getAsJsonObject("pictures").entrySet().stream()
                .map(e -> e.getValue().getAsJsonObject())
                .filter(p -> p.get("albumId").getAsString().equals(album.get("id").getAsString()))
                .map(p -> p.get("url").getAsString()).sorted().collect(Collectors.toList());
    }

    @Test
    public void newAlbumFromPickedPicturesUploadsThemAndOffersInvites() {
        // A new user per test, so albums() holds nothing for this creator until an album is named,
        // as the check before naming relies on.
        TestServers.logInNewUser("new.album@example.com", "Nora", "Album");
        startHome(2);
        // Waits until the home shows the album-ideas panel before using its buttons.
        TestServers.awaitUntil(() -> home.findViewById(R.id.constraint_album_ideas).getVisibility() == View.VISIBLE);

        home.findViewById(R.id.button_select_images).performClick();
        RecyclerView images = awaitGallery(2);
        // Next with no picture picked must leave the picker on screen.
        view(R.id.button_next).performClick();
        assertEquals("SelectImagesToAlbumFragment", top().getClass().getSimpleName());
        images.getChildAt(0).performClick();
        images.getChildAt(1).performClick();
        // The title counts the picked pictures.
        assertEquals("2 pictures selected", ((TextView) view(R.id.text_title)).getText().toString());

        view(R.id.button_next).performClick();
        awaitScreen("NewAlbumAndUpdateAlbumFragment");
        // Next with an empty title marks the field as in error and creates no album on the server.
        view(R.id.button_next).performClick();
        assertTrue(((EditTextWithErrorState) view(R.id.edit_album_title)).isError());
        assertTrue(albums().isEmpty());
        nameAlbum("Trip");
        assertEquals("Trip", ((TextView) view(R.id.textViewAlbumName)).getText().toString());
        // The album exists on the server with a cover URL as soon as it is named, before any
        // upload has run.
        assertTrue(albums().get("Trip").get("coverUrl").getAsString().endsWith(".jpg"));

        runUpload(2);
        JsonObject trip = albums().get("Trip");
        List<String> urls = pictureUrls(trip);
        assertEquals(2, urls.size());
        for (String url : urls) {
            // The object key is the URL path without its leading slash, looked up in the pictures
            // bucket of the test S3 server.
            assertTrue(TestServers.s3.hasObject("lorrizo-pictures", Uri.parse(url).getPath().substring(1)));
        }
        // The first picked picture, uploaded first, is the album's cover.
        String firstUploaded = TestServers.api.state().getAsJsonObject("pictures").entrySet().stream()
                .map(e -> e.getValue().getAsJsonObject()).filter(p -> urls.contains(p.get("url").getAsString()))
                .min((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt()).get().get("url").getAsString();
        // The min above compares ids as integers, so id 10 ranks after id 9, which string order
        // would not give.
        assertEquals(firstUploaded, trip.get("coverUrl").getAsString());
    }

    @Test
    public void inviteLinkCarriesTheAlbumCodeAndDoItLaterOpensTheAlbum() {
        TestServers.logInNewUser("invite.album@example.com", "Ida", "Invite");
        startHome(1);
        home.findViewById(R.id.button_select_images).performClick();
        // One picture is picked, and next goes straight to the new-album screen.
        awaitGallery(1).getChildAt(0).performClick();
        view(R.id.button_next).performClick();
        awaitScreen("NewAlbumAndUpdateAlbumFragment");
        nameAlbum("Picnic");
        // The upload runs before the invitation code is read, so the server state checked below
        // includes the album's picture.
        runUpload(1);
        // invitationCodes maps each code to an album id, so the entry whose value is this album's
        // id gives the code as its key.
        String albumId = albums().get("Picnic").get("id").getAsString();
        String code = TestServers.api.state().getAsJsonObject("invitationCodes").entrySet().stream()
                .filter(e -> e.getValue().getAsString().equals(albumId)).findFirst().get().getKey();

        // The link is built in the background; until it arrives the text carries no link.
        String[] smsBody = new String[1];
        // Each poll clicks the message button again and reads the activity that click started,
        // until a body with a link arrives.
        TestServers.awaitUntil(() -> {
            view(R.id.ivMessage).performClick();
            smsBody[0] = shadowOf(home).getNextStartedActivity().getStringExtra("sms_body");
            return smsBody[0].contains("http");
        });
        String sms = smsBody[0];
        // The link is everything from the first http to the end, so the text before it must be the
        // fixed invitation sentence.
        String link = sms.substring(sms.indexOf("http"));
        assertEquals("Join my album \"Picnic\" on LorriZo: " + link, sms);
        // The link carries the share-link URL in its link query parameter, which must point at the
        // code endpoint with this album's code.
        assertEquals("https://sharelinks.example/code?code=" + code, Uri.parse(link).getQueryParameter("link"));
        // The e-mail intent has an empty mailto: address, a subject naming the album and the same
        // text as the message.
        view(R.id.ivEmail).performClick();
        Intent email = shadowOf(home).getNextStartedActivity();
        assertEquals("mailto:", email.getDataString());
        assertEquals("Invitation to the album \"Picnic\"", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(sms, email.getStringExtra(Intent.EXTRA_TEXT));
        // The third button aims its intent at a fixed app package, with the same text.
        view(R.id.ivWhatsapp).performClick();
        Intent whatsapp = shadowOf(home).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(sms, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        // The share button starts a chooser whose wrapped EXTRA_INTENT carries the same text.
        view(R.id.ivShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(sms, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // Deferring the invites opens the new album, titled as it was named.
        view(R.id.btnDoItLater).performClick();
        awaitScreen("AlbumFragment");
        assertEquals("Picnic", ((TextView) view(R.id.text_title)).getText().toString());
    }

    @Test
    public void picturesGoToChosenAlbumsFromTheHomeBarAndToAnAlbumFromItsPlus() {
        // logInNewUser returns the new user's id, used with the session hash to create two albums
        // straight through the repository.
        String me = TestServers.logInNewUser("add.pictures@example.com", "Adam", "Adder");
        String hash = UserDataRepository.getInstance().getHash();
        // subscribeOn the io scheduler with blockingGet runs the call on a background thread and
        // waits for it, so both albums exist before the home starts.
        AlbumRepository.getInstance().addAlbum(me, hash, "Rome", new byte[]{1}).subscribeOn(Schedulers.io()).blockingGet();
        AlbumRepository.getInstance().addAlbum(me, hash, "Oslo", new byte[]{1}).subscribeOn(Schedulers.io()).blockingGet();
        startHome(2);
        RecyclerView list = home.findViewById(R.id.recycler_albums);
        TestServers.awaitUntil(() -> list.getChildCount() == 2);

        home.findViewById(R.id.button_select_images).performClick();
        RecyclerView images = awaitGallery(2);
        // With albums on the server, next leads to album selection, where the first test's user
        // with none got the new-album screen.
        images.getChildAt(0).performClick();
        view(R.id.button_next).performClick();
        awaitScreen("SelectAlbumFragment");
        RecyclerView choices = (RecyclerView) view(R.id.recycler_albums);
        TestServers.awaitUntil(() -> choices.getChildCount() == 2);
        // Next with no album chosen stays on the selection screen.
        view(R.id.button_next).performClick();
        assertEquals("SelectAlbumFragment", top().getClass().getSimpleName());
        // The second row's title is read before picking it; picked first, it is the album that
        // opens afterwards.
        String first = ((TextView) choices.getChildAt(1).findViewById(R.id.text_title)).getText().toString();
        choices.getChildAt(1).performClick();
        choices.getChildAt(0).performClick();
        view(R.id.button_next).performClick();
        awaitScreen("AlbumFragment");
        assertEquals(first, ((TextView) view(R.id.text_title)).getText().toString());
        // The one picked picture goes to both chosen albums, so each ends up holding one.
        runUpload(2);
        assertEquals(1, pictureUrls(albums().get("Rome")).size());
        assertEquals(1, pictureUrls(albums().get("Oslo")).size());
        // Polled, because the open album's count may update after the upload has finished.
        TestServers.awaitUntil(() -> ((TextView) view(R.id.text_picture_count)).getText().toString().equals("1"));

        // The album screen's own button reuses the picker, and next returns to this album without
        // a selection step.
        view(R.id.button_select_images).performClick();
        awaitGallery(2).getChildAt(1).performClick();
        view(R.id.button_next).performClick();
        awaitScreen("AlbumFragment");
        runUpload(1);
        // Only the opened album gains the second picture, giving it 2.
        assertEquals(2, pictureUrls(albums().get(first)).size());
        TestServers.awaitUntil(() -> ((TextView) view(R.id.text_picture_count)).getText().toString().equals("2"));
    }

    @Test
    public void albumTitleNeedsAVisibleCharacterOnOneLine() {
        // Padding around a title is accepted, while empty, whitespace-only, multi-line and null
        // titles are refused.
        IsValidAlbumTitleUseCase rule = new IsValidAlbumTitleUseCase();
        assertTrue(rule.execute(" Trip 2 "));
        assertFalse(rule.execute(""));
        assertFalse(rule.execute("  \t"));
        assertFalse(rule.execute("Trip\nRome"));
        assertFalse(rule.execute(null));
    }
}
