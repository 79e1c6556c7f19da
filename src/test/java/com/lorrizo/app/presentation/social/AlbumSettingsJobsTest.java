/*
 * Exercises the album settings screen through Home, with accounts set up via Sessions: one device
 * account whose Home is started, and others who create, join, invite or answer. Each test builds
 * album membership first, then opens Home, walks from the album list to the album's settings, and
 * checks both the views and the test API's JSON state. Where a server round trip is involved, the
 * check polls with awaitUntil. The creator and a plain member get different rights: the creator
 * can toggle comment notifications and delete the album, while the member gets a denial dialog for
 * both. Dialogs are found either by tag or by the text they show.
 */
package com.lorrizo.app.presentation.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.presentation.fragment.home.AlbumSettingsFragment;
import com.lorrizo.app.presentation.fragment.home.HomeRootPagerFragment;
import com.lorrizo.app.presentation.fragment.home.InviteToAlbumFragment;
import com.lorrizo.app.toolchain.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Jobs of the album settings screen (album → settings) and of inviting friends from it. */
@RunWith(RobolectricTestRunner.class)
public class AlbumSettingsJobsTest {

    @Test
    public void theCreatorSeesMembersSavesTheSwitchSharesTheLinkAndDeletesTheAlbum() {
        // Four accounts end up linked to the album: the creator, a joined member, a pending
        // invitee and one who declined; the list is expected to hold three, so a declined
        // invitation drops out.
        Sessions.Other ann = Sessions.device("Ann", "Maker");
        String album = ann.album("Trip");
        Sessions.Other bob = Sessions.other("Bob", "Member");
        bob.join(ann, album);
        ann.invite(album, Sessions.other("Dan", "Pending"));
        Sessions.Other eve = Sessions.other("Eve", "Declined");
        ann.invite(album, eve);
        eve.answerInvitation(false);
        HomeActivity home = Sessions.startHome();
        Fragment settings = openSettings(home);
        View view = settings.getView();
        RecyclerView members = view.findViewById(R.id.recycler_album_users);
        // Exactly three rows, in the order creator, member, pending invitee.
        TestServers.awaitUntil(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 3);
        assertMember(members, 0, "Ann Maker", R.id.text_author);
        assertMember(members, 1, "Bob Member", 0);
        assertMember(members, 2, "Dan Pending", R.id.text_pending);

        CompoundButton notifications = view.findViewById(R.id.switch_notification);
        // Full opacity marks the switch as usable for the creator; the member test expects half
        // opacity.
        assertEquals(1f, notifications.getAlpha(), 0f);
        assertTrue(notifications.isChecked());
        notifications.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(home.getString(R.string.fragment_album_settings_comment_notifications_disabled_state_text),
                ((TextView) view.findViewById(R.id.text_comments_notification_state)).getText().toString());
        // commentNotifMode becomes "1" once the switch is turned off, while in the member test it
        // stays "0"; polled because the save is asynchronous.
        TestServers.awaitUntil(() -> "1".equals(album(album).get("commentNotifMode").getAsString()));

        // Invite → other apps: the invitation link goes to the share chooser once it exists.
        TestServers.awaitUntil(() -> {
            view.findViewById(R.id.linear_invite_to_album).performClick();
            ShadowLooper.idleMainLooper();
            dialog(settings, home.getString(R.string.dialog_invite_friends_button_other)).getButton2().performClick();
            ShadowLooper.idleMainLooper();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        // The started intent is a chooser; the share intent carrying the text sits in its
        // EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Join my album \"Trip\" on LorriZo: "));

        view.findViewById(R.id.text_delete_album).performClick();
        ShadowLooper.idleMainLooper();
        CommonDialog confirm = tagged(settings, "TAG_DIALOG_DELETE_ALBUM");
        assertEquals("Delete the album \"Trip\" with all its pictures?", confirm.getMessageTextView().getText().toString());
        // The second button confirms; Home then returns to its pager root and the album is gone
        // from the server state.
        confirm.getButton2().performClick();
        TestServers.awaitUntil(() -> Sessions.top(home) instanceof HomeRootPagerFragment);
        assertFalse(TestServers.api.state().getAsJsonObject("albums").has(album));
    }

    @Test
    public void aMemberIsDeniedTheSwitchAndDeletionButReportsAndLeaves() {
        Sessions.Other bob = Sessions.other("Bob", "Owner");
        String album = bob.album("Party");
        Sessions.Other ann = Sessions.device("Ann", "Guest");
        ann.join(bob, album);
        HomeActivity home = Sessions.startHome();
        Fragment settings = openSettings(home);
        View view = settings.getView();

        CompoundButton notifications = view.findViewById(R.id.switch_notification);
        // Half opacity marks the switch as off-limits; a click leaves it checked and opens an
        // access-denied dialog instead.
        assertEquals(0.5f, notifications.getAlpha(), 0f);
        notifications.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(notifications.isChecked());
        dialog(settings, home.getString(R.string.dialog_album_settings_switch_notification_option_access_denied_text))
                .getButton1().performClick();
        view.findViewById(R.id.text_delete_album).performClick();
        ShadowLooper.idleMainLooper();
        dialog(settings, home.getString(R.string.dialog_album_settings_delete_album_access_denied)).getButton1().performClick();
        ShadowLooper.idleMainLooper();
        // Neither denied action reached the server, so the mode is still "0".
        assertEquals("0", album(album).get("commentNotifMode").getAsString());

        view.findViewById(R.id.linear_options).performClick();
        ShadowLooper.idleMainLooper();
        // The first option in the options dialog files a report, and the stored report must name
        // both this user and the album.
        tagged(settings, "TAG_DIALOG_ALBUM_SETTINGS_OPTIONS").getButton1().performClick();
        TestServers.awaitUntil(() -> Sessions.stored("reports").anyMatch(report -> ann.id.equals(report.get("userId").getAsString())
                && album.equals(report.get("albumId").getAsString())));

        view.findViewById(R.id.text_leave_album).performClick();
        ShadowLooper.idleMainLooper();
        // The second button confirms leaving; the member list loses this user and the pager goes
        // back to its first page.
        tagged(settings, "TAG_DIALOG_LEAVE_ALBUM").getButton2().performClick();
        TestServers.awaitUntil(() -> Sessions.top(home) instanceof HomeRootPagerFragment);
        assertFalse(album(album).getAsJsonObject("members").has(ann.id));
        assertEquals(0, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void friendsPickedFromTheListAreInvitedToTheAlbum() {
        // The host's contacts come from two albums, one in Trip and two in Old, and the invite
        // list is expected to offer all three even when inviting to Trip.
        Sessions.Other ann = Sessions.device("Ann", "Host");
        String trip = ann.album("Trip");
        String old = ann.album("Old");
        Sessions.other("Bob", "Friend").join(ann, trip);
        Sessions.Other carl = Sessions.other("Carl", "Friend");
        carl.join(ann, old);
        Sessions.Other dan = Sessions.other("Dan", "Friend");
        dan.join(ann, old);
        HomeActivity home = Sessions.startHome();
        Fragment settings = openSettings(home, "Trip");
        settings.getView().findViewById(R.id.linear_invite_to_album).performClick();
        ShadowLooper.idleMainLooper();
        dialog(settings, home.getString(R.string.dialog_invote_friends_button_lorrizo_frinds)).getButton1().performClick();
        ShadowLooper.idleMainLooper();
        Fragment invite = Sessions.top(home);
        assertTrue(invite instanceof InviteToAlbumFragment);
        RecyclerView friends = invite.getView().findViewById(R.id.recycler_lorrizo_contacts);
        RecyclerView chosen = invite.getView().findViewById(R.id.recycler_selected_contacts);
        TestServers.awaitUntil(() -> friends.getAdapter() != null && friends.getAdapter().getItemCount() == 3);

        // Rows are clicked by name, and rowNamed only sees attached rows, so all three must be on
        // screen.
        rowNamed(friends, "Carl Friend").performClick();
        rowNamed(friends, "Dan Friend").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, chosen.getAdapter().getItemCount());
        // Tapping a chosen friend's chip takes it out of the choice again.
        rowNamed(chosen, "Carl Friend").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, chosen.getAdapter().getItemCount());
        // Removing the chip also clears the selected marker on that friend's row, keeping both
        // lists in step.
        assertEquals(View.INVISIBLE, rowNamed(friends, "Carl Friend").findViewById(R.id.view_contact_selected).getVisibility());

        invite.getView().findViewById(R.id.button_next).performClick();
        // The friend still chosen gets a membership with state "0", shown as pending in the list;
        // the deselected one gets no membership entry.
        TestServers.awaitUntil(() -> "0".equals(Sessions.member(trip, dan)));
        assertEquals(null, Sessions.member(trip, carl));
        TestServers.awaitUntil(() -> Sessions.top(home) instanceof AlbumSettingsFragment);
        RecyclerView members = Sessions.top(home).getView().findViewById(R.id.recycler_album_users);
        TestServers.awaitUntil(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 3);
        assertMember(members, 2, "Dan Friend", R.id.text_pending);
    }

    /** Albums tab → the album → its settings. */
    private static Fragment openSettings(HomeActivity home, String... title) {
        RecyclerView albums = home.findViewById(R.id.recycler_albums);
        TestServers.awaitUntil(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() > 0);
        (title.length == 0 ? Sessions.row(albums, 0) : rowNamed(albums, title[0], R.id.text_title)).performClick();
        ShadowLooper.idleMainLooper();
        Sessions.top(home).getView().findViewById(R.id.linear_settings).performClick();
        ShadowLooper.idleMainLooper();
        Fragment settings = Sessions.top(home);
        assertTrue(settings instanceof AlbumSettingsFragment);
        return settings;
    }

    /**
     * Scans only the child views now attached to the list, so off-screen rows are missed; the text
     * view defaults to text_name unless an id is passed, and a missing row fails the test.
     */
    private static View rowNamed(RecyclerView list, String name, int... textId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId.length == 0 ? R.id.text_name : textId[0]);
            if (text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * label names the one badge that must be visible, text_author or text_pending; passing 0
     * requires both to be hidden.
     */
    private static void assertMember(RecyclerView members, int position, String name, int label) {
        View row = Sessions.row(members, position);
        assertEquals(name, ((TextView) row.findViewById(R.id.text_album_user_name)).getText().toString());
        assertEquals(label == R.id.text_author ? View.VISIBLE : View.GONE, row.findViewById(R.id.text_author).getVisibility());
        assertEquals(label == R.id.text_pending ? View.VISIBLE : View.GONE, row.findViewById(R.id.text_pending).getVisibility());
    }

    private static CommonDialog tagged(Fragment settings, String tag) {
        // Looks in the parent fragment manager, where the settings screen's dialogs are added; the
        // result is null if no dialog has that tag.
        return (CommonDialog) settings.getParentFragmentManager().findFragmentByTag(tag);
    }

    /** The dialog on screen that shows this text (in its message or on a button). */
    private static CommonDialog dialog(Fragment settings, String text) {
        // Among added CommonDialogs showing the text in the message or on either button, the last
        // one in the manager's list wins, so an older dialog with the same text is passed over.
        return settings.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonDialog && f.isAdded()).map(f -> (CommonDialog) f)
                .filter(d -> shows(d.getMessageTextView(), text) || shows(d.getButton1(), text) || shows(d.getButton2(), text))
                .reduce((first, last) -> last).orElseThrow(() -> new AssertionError("no dialog " + text));
    }

    private static boolean shows(TextView view, String text) {
        // A dialog may lack a message or a button, so a null view counts as not showing the text.
        return view != null && view.getText().toString().equals(text);
    }

    private static JsonObject album(String albumId) {
        // Gives null for an album id that is unknown or was deleted.
        return TestServers.api.state().getAsJsonObject("albums").getAsJsonObject(albumId);
    }
}
