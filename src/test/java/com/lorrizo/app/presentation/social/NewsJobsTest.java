/*
 * Checks the home tab bar and the News screen for the logged-in device user. Each test sets up
 * accounts, albums and reactions on the test server through Sessions and starts HomeActivity. It
 * then clicks views, idling the main looper for UI work and waiting with awaitUntil for results
 * that arrive later. The tests cover how tab clicks move the pager, how a push raises the unread
 * badge, paging of the news list and where its items lead, the empty placeholder, and album
 * invitations shown as popups whose answers reach the server. The helpers find those popups among
 * the News page's sibling fragments and read a row's message text.
 */
package com.lorrizo.app.presentation.social;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.presentation.fragment.home.AlbumFragment;
import com.lorrizo.app.presentation.fragment.home.AlbumImagesPagerFragment;
import com.lorrizo.app.presentation.fragment.home.NewsFragment;
import com.lorrizo.app.toolchain.dialog.CommonDialog;

import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Jobs of the home tabs and the News screen, for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    /**
     * Tab radios drive the pager: Albums is page 0, News page 1 and Profile page 2. Opening News
     * hides the badge, and a push raises it to "1" until News is opened again.
     */
    @Test
    public void tabsSwitchThePagerAndTheNewsBadgeCountsUnreadPushes() {
        Sessions.Other ann = Sessions.device("Ann", "Tabs");
        Sessions.Other bob = Sessions.other("Bob", "Tabs");
        String album = ann.album("Tabs");
        bob.join(ann, album);
        HomeActivity home = Sessions.startHome();
        ViewPager pager = home.findViewById(R.id.pager);
        // The tab bar's own badge (album tiles have one under the same id).
        ViewGroup tabs = (ViewGroup) Sessions.top(home).getView();
        // Only direct children of the tab bar are searched, so an album tile's badge with the same
        // id cannot match; if none is found the test fails.
        TextView badge = (TextView) IntStream.range(0, tabs.getChildCount()).mapToObj(tabs::getChildAt)
                .filter(v -> v.getId() == R.id.text_fcm_badge).findFirst().orElseThrow(AssertionError::new);

        home.findViewById(R.id.radio_profile).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        home.findViewById(R.id.radio_news).performClick();
        // The badge is hidden after a delay, so the test waits instead of idling once.
        TestServers.awaitUntil(() -> badge.getVisibility() == View.GONE);
        assertEquals(1, pager.getCurrentItem());
        home.findViewById(R.id.radio_albums).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());

        // Bob's upload reaches the device as a push: one unread news item, counted in Room.
        bob.picture(album);
        // Hands a message with this text straight to the app's FcmService, as Firebase would
        // deliver it.
        Sessions.push("Bob Tabs added 1 picture to the album Tabs");
        TestServers.awaitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        home.findViewById(R.id.radio_news).performClick();
        TestServers.awaitUntil(() -> badge.getVisibility() == View.GONE);
    }

    /**
     * Ann gets 23 news items: Bob's join, his like, 20 comments and his second picture. Newest
     * first, the first page of 20 holds the picture at 0 and 19 comments; the next page adds the
     * last comment at 20, the like at 21 and the join at 22.
     */
    @Test
    public void newsComePageByPageWithTheirTextsAndOpenTheirAlbumOrPicture() {
        Sessions.Other ann = Sessions.device("Ann", "Reed");
        Sessions.Other bob = Sessions.other("Bob", "Stone");
        String album = ann.album("Trip");
        bob.join(ann, album);
        String picture = ann.picture(album);
        bob.like(picture, true);
        for (int i = 0; i < 20; i++) {
            bob.comment(picture, "nice " + i);
        }
        bob.picture(album);

        HomeActivity home = Sessions.startHome();
        home.findViewById(R.id.radio_news).performClick();
        RecyclerView list = home.findViewById(R.id.recycler_notifications);
        TestServers.awaitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        assertEquals("Bob Stone added 1 picture to the album Trip", message(list, 0));
        assertEquals("Bob Stone commented on your picture", message(list, 1));

        // Scrolling far past the end loads the next page.
        list.scrollBy(0, 100_000);
        TestServers.awaitUntil(() -> list.getAdapter().getItemCount() == 23);
        assertEquals("Bob Stone liked your picture", message(list, 21));
        assertEquals("Bob Stone joined the album Trip", message(list, 22));

        // The join item opens the album and the like item opens the picture pager; back returns to
        // the list in between.
        Sessions.row(list, 22).performClick();
        TestServers.awaitUntil(() -> Sessions.top(home) instanceof AlbumFragment);
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        Sessions.row(list, 21).performClick();
        TestServers.awaitUntil(() -> Sessions.top(home) instanceof AlbumImagesPagerFragment);
    }

    @Test
    public void withoutNewsThePlaceholderShows() {
        Sessions.device("Nora", "None");
        HomeActivity home = Sessions.startHome();
        home.findViewById(R.id.radio_news).performClick();
        // The list is made INVISIBLE, not GONE, while the placeholder image and text show.
        TestServers.awaitUntil(() -> home.findViewById(R.id.image_no_notification).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.text_no_notification).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.recycler_notifications).getVisibility());
    }

    /**
     * Two invitations give two popups. Going by Sessions.member, button2 accepts (status "1") and
     * button1 declines (status "2"). The title is the inviter's name and the abbreviation its
     * initials, so "Bob Asks" gives "BA".
     */
    @Test
    public void requestsToJoinAnAlbumPopUpAndTheAnswerReachesTheServer() {
        Sessions.Other ann = Sessions.device("Ann", "Asked");
        Sessions.Other bob = Sessions.other("Bob", "Asks");
        String beach = bob.album("Beach");
        String hike = bob.album("Hike");
        bob.invite(beach, ann);
        bob.invite(hike, ann);

        HomeActivity home = Sessions.startHome();
        home.findViewById(R.id.radio_news).performClick();
        Fragment news = Sessions.page(home, NewsFragment.class);
        TestServers.awaitUntil(() -> dialogs(news) == 2);
        CommonDialog beachDialog = popup(news, "Beach");
        assertEquals("Bob Asks", beachDialog.getTitleTextView().getText().toString());
        assertEquals("BA", beachDialog.getAbbreviation().getText().toString());

        beachDialog.getButton2().performClick();
        popup(news, "Hike").getButton1().performClick();
        TestServers.awaitUntil(() -> "1".equals(Sessions.member(beach, ann)) && "2".equals(Sessions.member(hike, ann)));
        // The accepted album joins the album list.
        RecyclerView albums = home.findViewById(R.id.recycler_albums);
        // Only the accepted Beach appears; the declined Hike does not.
        TestServers.awaitUntil(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 1);
        assertEquals("Beach", ((TextView) Sessions.row(albums, 0).findViewById(R.id.text_title)).getText().toString());

        // Answered requests don't pop up again when the screens are built anew (back from friends).
        home.findViewById(R.id.radio_profile).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.text_friend_count).performClick();
        ShadowLooper.idleMainLooper();
        // Going to friends and back rebuilds the home pages, so the News page is looked up again
        // below.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, dialogs(Sessions.page(home, NewsFragment.class)));
    }

    /**
     * Counts the CommonDialog fragments held by the News page's parent fragment manager, which is
     * where its popups are found.
     */
    private static long dialogs(Fragment news) {
        return news.getParentFragmentManager().getFragments().stream().filter(f -> f instanceof CommonDialog).count();
    }

    /**
     * Returns the first popup whose message contains the title. "Beach" and "Hike" do not overlap,
     * so each lookup finds its own popup; if none matches, the test fails.
     */
    private static CommonDialog popup(Fragment news, String albumTitle) {
        return news.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonDialog).map(f -> (CommonDialog) f)
                .filter(d -> d.getMessageTextView().getText().toString().contains(albumTitle))
                .findFirst().orElseThrow(AssertionError::new);
    }

    /**
     * Reads a row's message after Sessions.row has scrolled the row into view.
     */
    private static String message(RecyclerView list, int position) {
        return ((TextView) Sessions.row(list, position).findViewById(R.id.text_message)).getText().toString();
    }
}
