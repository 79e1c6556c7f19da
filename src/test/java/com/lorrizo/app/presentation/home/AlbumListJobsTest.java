/*
 * Robolectric tests of the home screen's album list. Each test builds the server state first,
 * through repositories, under two users. Only then does it start HomeActivity and read the list
 * rows. One test checks row order, the picture, people and notification counts, and the title
 * filter. The other checks the ideas screen shown when the user has no albums.
 */
package com.lorrizo.app.presentation.home;

import static com.lorrizo.app.TestServers.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.FcmRepository;
import com.lorrizo.app.data.repository.PictureRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.presentation.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;


@RunWith(RobolectricTestRunner.class)
public class AlbumListJobsTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        TestServers.start();
    }


    private HomeActivity startHome() {
        // Read-storage access is granted before the activity starts, so the home screen comes up
        // with it already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return TestServers.startHome();
    }

    private Fragment top() {
        // The home screen's current fragment, whatever sits in fragment_container.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void albumsShowNewestActivityFirstWithCountsAndBadgesAndFilterByTitle() throws Exception {
        String me = TestServers.logInNewUser("list.owner@example.com", "Lena", "List");
        String myHash = UserDataRepository.getInstance().getHash();
        String friend = TestServers.api.createUser("list.friend@example.com", "secret1", "Finn", "Friend");
        String friendHash = TestServers.api.openSession(friend);
        AlbumRepository albums = AlbumRepository.getInstance();
        // ok unwraps each repository call's response, and the album id comes from its data.
        String beach = String.valueOf(ok(albums.addAlbum(me, myHash, "Beach", new byte[]{1})).getData().getAlbumId());
        String picture = String.valueOf(ok(albums.addPicture(me, myHash, "http://127.0.0.1:9/beach.jpg", beach,
                true, true, null, "1")).getData().getPictureId());
        String code = ok(albums.generateInvitationCode(me, myHash, beach)).getDataString();
        // The friend joins Beach through the invitation code, which makes the people count 2.
        ok(albums.checkCodeValidation(friend, friendHash, code));
        ok(PictureRepository.getInstance().likePicture(friend, friendHash, picture, "", beach, "Finn Friend", "", me, false));
        // A pause of more than a second makes Mountains' activity strictly newer than Beach's, so
        // Mountains sorts to the top.
        Thread.sleep(1100);
        ok(albums.addAlbum(me, myHash, "Mountains", new byte[]{1}));
        // What FcmService stores when the like's push arrives (FcmService itself can't be built
        // here: firebase-messaging's classes fail verification under Robolectric).
        Single.fromCallable(() -> FcmRepository.getInstance().insertFcm(
                new Fcm("Finn Friend liked your picture", 0, 2, beach, picture, true, false))).subscribeOn(Schedulers.io()).blockingGet();

        home = startHome();
        RecyclerView list = home.findViewById(R.id.recycler_albums);
        TestServers.awaitUntil(() -> list.getChildCount() == 2
                && list.getChildAt(1).findViewById(R.id.text_fcm_badge).getVisibility() == View.VISIBLE);
        assertEquals("Mountains", text(list.getChildAt(0), R.id.text_title));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.text_fcm_badge).getVisibility());
        View beachRow = list.getChildAt(1);
        // Expected order is title, pictures, people, badge: 1 picture, 2 people (owner and
        // friend), 1 notification.
        assertEquals("Beach 1 2 1", text(beachRow, R.id.text_title) + " " + text(beachRow, R.id.text_picture_count)
                + " " + text(beachRow, R.id.text_people_count) + " " + text(beachRow, R.id.text_fcm_badge));

        EditText search = home.findViewById(R.id.edit_search);
        // "mOUN" still matches Mountains, so the filter is a substring match that ignores case.
        search.setText("mOUN");
        TestServers.awaitUntil(() -> list.getChildCount() == 1);
        assertEquals("Mountains", text(list.getChildAt(0), R.id.text_title));
        // A title no album contains leaves the list empty.
        search.setText("Lake");
        TestServers.awaitUntil(() -> list.getChildCount() == 0);
    }

    @Test
    public void withNoAlbumsTheIdeasLeadToPickingPictures() {
        TestServers.logInNewUser("list.empty@example.com", "Emil", "Empty");
        home = startHome();
        RecyclerView ideas = home.findViewById(R.id.recycler_album_ideas);
        TestServers.awaitUntil(() -> home.findViewById(R.id.constraint_album_ideas).getVisibility() == View.VISIBLE
                && ideas.getChildCount() > 0);
        // With no albums, the ideas section shows and the album list section is gone.
        assertEquals(View.GONE, home.findViewById(R.id.constraint_albums).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.example_rounded_view_one).getVisibility());

        ideas.getChildAt(0).performClick();
        // Tapping an idea opens picture selection for a new album.
        TestServers.awaitUntil(() -> top().getClass().getSimpleName().equals("SelectImagesToAlbumFragment"));
    }
}
