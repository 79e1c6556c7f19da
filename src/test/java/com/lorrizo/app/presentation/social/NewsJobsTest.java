package com.lorrizo.app.presentation.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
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

    @Test
    public void tabsSwitchThePagerAndTheNewsBadgeCountsUnreadPushes() {
        Sessions.Other ann = Sessions.device("Ann", "Tabs");
        Sessions.Other bob = Sessions.other("Bob", "Tabs");
        String album = ann.album("Tabs");
        bob.join(ann, album);
        HomeActivity home = Sessions.startHome();
        ViewPager pager = home.findViewById(R.id.pager);
        // The tab bar's own badge (album tiles have one under the same id).
        ViewGroup tabs = (ViewGroup) top(home).getView();
        TextView badge = (TextView) IntStream.range(0, tabs.getChildCount()).mapToObj(tabs::getChildAt)
                .filter(v -> v.getId() == R.id.text_fcm_badge).findFirst().orElseThrow(AssertionError::new);

        home.findViewById(R.id.radio_profile).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        home.findViewById(R.id.radio_news).performClick();
        TestServers.awaitUntil(() -> badge.getVisibility() == View.GONE);
        assertEquals(1, pager.getCurrentItem());
        home.findViewById(R.id.radio_albums).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());

        // Bob's like reaches the device as a push: one unread news item, counted in Room.
        bob.like(bob.picture(album), true);
        Sessions.push("Bob Tabs likes your picture");
        TestServers.awaitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        home.findViewById(R.id.radio_news).performClick();
        TestServers.awaitUntil(() -> badge.getVisibility() == View.GONE);
    }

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

        list.scrollBy(0, 100_000);
        TestServers.awaitUntil(() -> list.getAdapter().getItemCount() == 23);
        list.scrollToPosition(22);
        ShadowLooper.idleMainLooper();
        assertEquals("Bob Stone liked your picture", message(list, 21));
        assertEquals("Bob Stone joined the album Trip", message(list, 22));

        row(list, 22).performClick();
        TestServers.awaitUntil(() -> top(home) instanceof AlbumFragment);
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(21);
        ShadowLooper.idleMainLooper();
        row(list, 21).performClick();
        TestServers.awaitUntil(() -> top(home) instanceof AlbumImagesPagerFragment);
    }

    @Test
    public void withoutNewsThePlaceholderShows() {
        Sessions.device("Nora", "None");
        HomeActivity home = Sessions.startHome();
        home.findViewById(R.id.radio_news).performClick();
        TestServers.awaitUntil(() -> home.findViewById(R.id.image_no_notification).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.text_no_notification).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.recycler_notifications).getVisibility());
    }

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
        Fragment news = fragment(home, NewsFragment.class);
        TestServers.awaitUntil(() -> news.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonDialog).count() == 2);
        CommonDialog beachDialog = popup(news, "Beach");
        assertEquals("Bob Asks", beachDialog.getTitleTextView().getText().toString());
        assertEquals("BA", beachDialog.getAbbreviation().getText().toString());

        beachDialog.getButton2().performClick();
        popup(news, "Hike").getButton1().performClick();
        TestServers.awaitUntil(() -> "1".equals(member(beach, ann)) && "2".equals(member(hike, ann)));
    }

    private static CommonDialog popup(Fragment news, String albumTitle) {
        return news.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonDialog).map(f -> (CommonDialog) f)
                .filter(d -> d.getMessageTextView().getText().toString().contains(albumTitle))
                .findFirst().orElseThrow(AssertionError::new);
    }

    private static String member(String albumId, Sessions.Other user) {
        JsonObject members = TestServers.api.state().getAsJsonObject("albums")
                .getAsJsonObject(albumId).getAsJsonObject("members");
        return members.has(user.id) ? members.get(user.id).getAsString() : null;
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is not laid out", holder != null);
        return holder.itemView;
    }

    private static String message(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.text_message)).getText().toString();
    }

    /** The screen shown in the activity's container. */
    static Fragment top(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A page of the home pager. */
    static Fragment fragment(HomeActivity home, Class<? extends Fragment> page) {
        return top(home).getChildFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().orElseThrow(AssertionError::new);
    }
}
