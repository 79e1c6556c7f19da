/*
 * Robolectric tests that drive HomeActivity through one album's picture pager against the test
 * servers, then check both the screen and the server's JSON state from TestServers.api.state().
 * Each test logs a user in first and then calls openPicture, which sets the home and pager fields.
 * The page, recycler, header and row helpers look up the current pager page again on every call,
 * so they follow swipes. Tests cover swiping and the full-screen viewer, likes and dislikes, and
 * comments with replies. They also cover saving and sharing a picture and the author's picture
 * options.
 */
package com.lorrizo.app.presentation.album;

import static com.lorrizo.app.presentation.album.AlbumFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.repository.PictureRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.presentation.adapter.AlbumPicturesSpannedModeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureJobsTest {

    /**
     * Set by openPicture and null until it runs; every helper that reads the pager needs
     * openPicture to have been called first.
     */
    private HomeActivity home;
    private ViewPager pager;

    @Before
    public void setUp() {
        // Runs before each test so that login, album creation and the activity all talk to freshly
        // started servers.
        TestServers.start();
    }

    /** An album of three pictures (newest first: blue, green, red), opened at the newest. */
    private String openPicture(String title) {
        String albumId = album(title);
        // The colours are indexed by day, so day 0 is red and day 2 is blue; later days are the
        // newer pictures, which is why picturesIn(...).get(2) is called "newest" below.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int day = 0; day < 3; day++) {
            pictures(albumId, upload(colors[day]), 1, day);
        }
        home = startHome();
        openAlbum(home, title);
        RecyclerView grid = home.findViewById(R.id.recycler_spanned_mode);
        // Clicking needs a laid-out child, and the grid fills in only after the album loads.
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // The check compares simple class names, so the test never needs the fragment classes
        // themselves.
        waitFor(() -> top(home).getClass().getSimpleName().equals("AlbumImagesPagerFragment"));
        pager = top(home).requireView().findViewById(R.id.pager);
        // Readiness means the header's like box is enabled, which happens only once the header has
        // its reaction data.
        waitFor(() -> header() != null && header().findViewById(R.id.checkbox_like).isEnabled());
        return albumId;
    }

    private Fragment page() {
        // Asks the pager's adapter for the item at the current index; the cast assumes the
        // adapter's items are fragments.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private RecyclerView recycler() {
        // Returns null while the current page has no view yet, so callers can poll on it instead
        // of failing.
        return page().getView() == null ? null : page().getView().findViewById(R.id.recycler_album_image);
    }

    private View header() {
        RecyclerView recycler = recycler();
        // Adapter position 0 holds the picture header; null comes back until the recycler exists
        // and has bound that holder, so waitFor conditions can treat it as not ready.
        return recycler == null || recycler.findViewHolderForAdapterPosition(0) == null ? null
                : recycler.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Builds a right-to-left drag by hand from an ACTION_DOWN, eight ACTION_MOVE events and an
     * ACTION_UP, all at y=100.
     */
    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        int w = view.getWidth();
        // The finger starts at 90% of the width, so the view needs a real width; at width 0 every
        // x is 0 and nothing moves.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 100, 0));
        for (int i = 1; i <= 8; i++) {
            // Each step moves 10% left and 10 ms later; for i=8 the x is w*(0.9-0.8)=0.1w at t+80.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - 0.1f * i), 100, 0));
        }
        // Lifting at 10% after 90 ms gives a drag of 80% of the width, which carries the pager on
        // to the next index.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, 100, 0));
    }

    /** The user's reaction to the picture on the server: "2" like, "3" dislike, "" none. */
    private static String reactionOf(String pictureId, String userId) {
        // Needs the picture to exist in the server state, because a missing id makes the chained
        // lookup fail on null.
        JsonObject reactions = TestServers.api.state().getAsJsonObject("pictures").getAsJsonObject(pictureId)
                .getAsJsonObject("reactions");
        // A user with no entry under reactions gets the empty string.
        return reactions.has(userId) ? reactions.getAsJsonObject(userId).get("type").getAsString() : "";
    }

    @Test
    public void swipeFullScreenReactAndSeeReactions() {
        // The returned id is the key that reactionOf and the likes arrays use for this user.
        String me = TestServers.logInNewUser("viewer@example.com", "Vera", "Viewer");
        String albumId = openPicture("Views");
        // The page title shows the uploader's full name from the login.
        assertEquals("Vera Viewer", ((TextView) page().requireView().findViewById(R.id.text_title)).getText().toString());

        swipeLeft(pager);
        // One left swipe moves from the newest picture at index 0 to index 1.
        waitFor(() -> pager.getCurrentItem() == 1 && header() != null);
        // Full screen from the picture; paging there moves the pager under it, exit closes it.
        header().findViewById(R.id.image_picture).performClick();
        // Tapping the picture opens its full-screen view as a dialog, which is taken here as the
        // latest dialog shown.
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewGroup content = viewer.findViewById(android.R.id.content);
        // The full-screen pager is found by position, as the first child of the content view's
        // first child.
        ViewPager full = (ViewPager) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // The full-screen pager opens at the same index as the page behind it.
        assertEquals(1, full.getCurrentItem());
        // swipeLeft needs a non-zero width, which the dialog's pager has only after layout.
        waitFor(() -> full.getWidth() > 0);
        swipeLeft(full);
        // The page behind now shows index 2, the oldest picture, because the pager lists pictures
        // newest first.
        waitFor(() -> pager.getCurrentItem() == 2 && header() != null && header().findViewById(R.id.checkbox_like).isEnabled());
        viewer.findViewById(R.id.linear_exit).performClick();
        assertFalse(viewer.isShowing());

        // Like and dislike from the picture's header exclude each other, here and on the server.
        String oldest = picturesIn(albumId).get(0);
        CheckBox like = header().findViewById(R.id.checkbox_like);
        CheckBox dislike = header().findViewById(R.id.checkbox_dislike);
        TextView likes = header().findViewById(R.id.text_like_count);
        TextView dislikes = header().findViewById(R.id.text_dislike_count);
        // The boxes stay disabled while the header asks the server for the user's reaction.
        waitFor(() -> like.isEnabled() && dislike.isEnabled());
        // With no likes yet, tapping the count leaves the pager fragment on top.
        likes.performClick();
        assertEquals("AlbumImagesPagerFragment", top(home).getClass().getSimpleName());
        dislike.performClick();
        // The dislike is sent to the server and stored as reaction "3".
        waitFor(() -> reactionOf(oldest, me).equals("3"));
        like.performClick();
        // Checking like clears dislike at once and sets the counts to 1 and 0 on screen, before
        // the server shows "2".
        assertFalse(dislike.isChecked());
        assertEquals("1", likes.getText().toString());
        assertEquals("0", dislikes.getText().toString());
        waitFor(() -> reactionOf(oldest, me).equals("2"));

        // The like count opens who reacted.
        likes.performClick();
        waitFor(() -> top(home).getClass().getSimpleName().equals("ReactionsFragment"));
        RecyclerView reactions = top(home).requireView().findViewById(R.id.rv_reactions);
        waitFor(() -> reactions.getChildCount() == 1);
        // The name reads "Vera VIEWER", the last name upper-cased.
        assertEquals("Vera VIEWER", ((TextView) reactions.getChildAt(0).findViewById(R.id.text_name_author)).getText().toString());

    }

    @Test
    public void headerCountsStayWhenTheCommentsChange() {
        String me = TestServers.logInNewUser("counts@example.com", "Cora", "Counts");
        String albumId = openPicture("Counts");
        // A like that the loaded album does not count yet; the oldest picture's header fetches it.
        String oldest = picturesIn(albumId).get(0);
        // The like goes straight through the repository after the album has loaded, so only the
        // header's own fetch can show it.
        TestServers.ok(PictureRepository.getInstance().likePicture(me, UserDataRepository.getInstance().getHash(),
                oldest, "", "", "Cora Counts", "", "", false));
        swipeLeft(pager);
        waitFor(() -> pager.getCurrentItem() == 1 && header() != null);
        swipeLeft(pager);
        waitFor(() -> pager.getCurrentItem() == 2 && header() != null && header().findViewById(R.id.checkbox_like).isEnabled());
        // The count of 1 can only come from that fetch.
        assertEquals("1", ((TextView) header().findViewById(R.id.text_like_count)).getText().toString());

        // The first comment rebinds the header, which keeps the fetched counts.
        send("Hi");
        waitFor(() -> row(1).findViewById(R.id.text_content) != null);
        assertEquals("1", ((TextView) header().findViewById(R.id.text_like_count)).getText().toString());

        // Removing it rebinds the header again, which keeps the counts the user's dislike set.
        header().findViewById(R.id.checkbox_dislike).performClick();
        waitFor(() -> reactionOf(oldest, me).equals("3"));
        row(1).findViewById(R.id.linear_comment_body).performLongClick();
        // The second button of the comment menu deletes the comment.
        clickDialog(top(home).getChildFragmentManager(), "TAG_DIALOG_COMMENT_MENU_OPTIONS", R.id.button_2);
        waitFor(() -> row(1).findViewById(R.id.text_content) == null);
        assertEquals("0", ((TextView) header().findViewById(R.id.text_like_count)).getText().toString());
        assertEquals("1", ((TextView) header().findViewById(R.id.text_dislike_count)).getText().toString());
    }

    private View row(int position) {
        // Scrolling first makes the recycler bind the holder; without it, a row off screen has no
        // holder.
        recycler().scrollToPosition(position);
        waitFor(() -> recycler().findViewHolderForAdapterPosition(position) != null);
        // Position 1 is the first comment, right under the header at position 0.
        return recycler().findViewHolderForAdapterPosition(position).itemView;
    }

    private JsonObject comment(String id) {
        // Returns null for an id the server no longer has.
        return TestServers.api.state().getAsJsonObject("comments").getAsJsonObject(id);
    }

    private void send(String text) {
        ((EditText) page().requireView().findViewById(R.id.edit_comment)).setText(text);
        // The page is looked up again on each call, so the text and the send button always belong
        // to the page being shown.
        page().requireView().findViewById(R.id.view_send_comment).performClick();
    }

    @Test
    public void commentReplyLikeCopyEditAndDelete() {
        String me = TestServers.logInNewUser("commenter@example.com", "Carl", "Comment");
        String albumId = openPicture("Talk");
        // Index 2 of picturesIn is the newest picture, the one the pager opened on.
        String newest = picturesIn(albumId).get(2);
        // The tests look up the option dialogs by tag in the pager fragment's child fragment
        // manager.
        FragmentManager dialogs = top(home).getChildFragmentManager();

        header().findViewById(R.id.view_comment).performClick();
        send("Nice");
        waitFor(() -> row(1).findViewById(R.id.text_content) != null);
        assertEquals("Nice", ((TextView) row(1).findViewById(R.id.text_content)).getText().toString());
        // This is the only comment on the picture so far, so the first match is its id.
        String commentId = TestServers.api.state().getAsJsonObject("comments").entrySet().stream()
                .filter(e -> e.getValue().getAsJsonObject().get("pictureId").getAsString().equals(newest))
                .findFirst().get().getKey();

        // Reply under it.
        row(1).findViewById(R.id.text_answer).performClick();
        // In reply mode the page shows the text being answered.
        assertEquals("Nice", ((TextView) page().requireView().findViewById(R.id.text_of_reply)).getText().toString());
        // Send pressed on an empty field keeps the reply open.
        send("");
        send("Thanks");
        RecyclerView answers = row(1).findViewById(R.id.recycler_answers);
        // The reply shows up in row 1's nested answers list, not as a new top-level row.
        waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getItemCount() == 1);
        // The server now holds two comments for the picture, "Nice" and its reply.
        assertEquals(2, TestServers.api.state().getAsJsonObject("comments").entrySet().stream()
                .filter(e -> e.getValue().getAsJsonObject().get("pictureId").getAsString().equals(newest)).count());

        // Like it, and see who liked it.
        row(1).findViewById(R.id.view_comment_like).performClick();
        waitFor(() -> comment(commentId).getAsJsonArray("likes").size() == 1);
        // The likes array stores the user ids of whoever liked the comment.
        assertEquals(me, comment(commentId).getAsJsonArray("likes").get(0).getAsString());
        TextView likes = row(1).findViewById(R.id.text_likes);
        assertEquals(View.VISIBLE, likes.getVisibility());
        likes.performClick();
        waitFor(() -> top(home).getClass().getSimpleName().equals("WhoLikedFragment"));
        RecyclerView who = top(home).requireView().findViewById(R.id.recycler_who_liked);
        waitFor(() -> who.getChildCount() == 1);
        // Going back returns from the who-liked list to the pager.
        home.onBackPressed();
        waitFor(() -> top(home).getClass().getSimpleName().equals("AlbumImagesPagerFragment"));

        // Own comment: copy, edit, delete.
        row(1).findViewById(R.id.linear_comment_body).performLongClick();
        // The third menu button copies the comment text to the clipboard.
        clickDialog(dialogs, "TAG_DIALOG_COMMENT_MENU_OPTIONS", R.id.button_3);
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Nice", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row(1).findViewById(R.id.linear_comment_body).performLongClick();
        // The first button starts an edit and puts the current text back in the field, so the next
        // send updates the comment instead of adding one.
        clickDialog(dialogs, "TAG_DIALOG_COMMENT_MENU_OPTIONS", R.id.button_1);
        assertEquals("Nice", ((EditText) page().requireView().findViewById(R.id.edit_comment)).getText().toString());
        send("Nicer");
        waitFor(() -> comment(commentId).get("content").getAsString().equals("Nicer"));
        assertEquals("Nicer", ((TextView) row(1).findViewById(R.id.text_content)).getText().toString());
        row(1).findViewById(R.id.linear_comment_body).performLongClick();
        clickDialog(dialogs, "TAG_DIALOG_COMMENT_MENU_OPTIONS", R.id.button_2);
        // After deleting the comment, no comment for the picture is left on the server, its reply
        // included.
        waitFor(() -> TestServers.api.state().getAsJsonObject("comments").entrySet().stream()
                .noneMatch(e -> e.getValue().getAsJsonObject().get("pictureId").getAsString().equals(newest)));
        waitFor(() -> row(1).findViewById(R.id.text_content) == null);
    }

    @Test
    public void saveShareAndTheAuthorsPictureOptions() {
        TestServers.logInNewUser("author@example.com", "Ada", "Author");
        // Registered before the activity starts, so that saved pictures end up in gallery.files.
        SavedPictures gallery = SavedPictures.register();
        String albumId = openPicture("Own");
        String newest = picturesIn(albumId).get(2);
        // The server's url for the newest picture, checked later against the album's cover.
        String url = pictureOnServer(newest).get("url").getAsString();
        FragmentManager dialogs = top(home).getChildFragmentManager();

        // Save to the gallery, then share.
        header().findViewById(R.id.view_share).performClick();
        // The first share option saves the picture; the wait is for one saved file that is not
        // empty.
        clickDialog(dialogs, "TAG_DIALOG_SHARE_PICTURE_OPTIONS", R.id.button_1);
        waitFor(() -> gallery.files.size() == 1 && gallery.files.get(0).length() > 0);
        assertEquals("Picture saved", ShadowToast.getTextOfLatestToast());
        header().findViewById(R.id.view_share).performClick();
        clickDialog(dialogs, "TAG_DIALOG_SHARE_PICTURE_OPTIONS", R.id.button_2);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The started intent carries the real share intent in EXTRA_INTENT, the way a chooser
        // does.
        Intent shared = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", shared.getType());
        assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM) != null);

        // The author hides the picture from the others and shows it again.
        View options = page().requireView().findViewById(R.id.linear_options);
        options.performClick();
        // The fifth option switches the picture between hidden and shown; after hiding, the header
        // shows the hidden icon.
        clickDialog(dialogs, "TAG_DIALOG_ALBUM_IMAGE_OPTIONS", R.id.button_5);
        waitFor(() -> pictureOnServer(newest).get("hidden").getAsBoolean()
                && header().findViewById(R.id.icon_hidden_pic).getVisibility() == View.VISIBLE);
        assertEquals("The picture is hidden", ShadowToast.getTextOfLatestToast());
        options.performClick();
        waitFor(() -> dialogs.findFragmentByTag("TAG_DIALOG_ALBUM_IMAGE_OPTIONS") != null);
        // The same button's label now offers to show the picture again.
        assertEquals("Show picture", ((TextView) ((DialogFragment) dialogs.findFragmentByTag("TAG_DIALOG_ALBUM_IMAGE_OPTIONS"))
                .requireDialog().findViewById(R.id.button_5)).getText().toString());
        clickDialog(dialogs, "TAG_DIALOG_ALBUM_IMAGE_OPTIONS", R.id.button_5);
        waitFor(() -> !pictureOnServer(newest).get("hidden").getAsBoolean());

        // Album cover, report, then remove from the album.
        options.performClick();
        clickDialog(dialogs, "TAG_DIALOG_ALBUM_IMAGE_OPTIONS", R.id.button_1);
        // The first option makes the picture the album cover, so the album's coverUrl turns into
        // the picture's url.
        waitFor(() -> url.equals(TestServers.api.state().getAsJsonObject("albums").getAsJsonObject(albumId)
                .get("coverUrl").getAsString()));
        options.performClick();
        clickDialog(dialogs, "TAG_DIALOG_ALBUM_IMAGE_OPTIONS", R.id.button_3);
        clickDialog(dialogs, "TAG_DIALOG_REPORT_PICTURE_ALBUM", R.id.button_2);
        // The report dialog's second button sends the report; the check searches the serialized
        // reports array for the picture id.
        waitFor(() -> TestServers.api.state().getAsJsonArray("reports").toString().contains("\"pictureId\":\"" + newest + "\""));
        options.performClick();
        clickDialog(dialogs, "TAG_DIALOG_ALBUM_IMAGE_OPTIONS", R.id.button_2);
        clickDialog(dialogs, "TAG_DIALOG_REMOVE_PICTURE_FROM_ALBUM", R.id.button_2);
        // Removing the picture returns to the album screen, and the picture is no longer in the
        // album on the server.
        waitFor(() -> top(home).getClass().getSimpleName().equals("AlbumFragment") && !picturesIn(albumId).contains(newest));
        RecyclerView grid = home.findViewById(R.id.recycler_spanned_mode);
        // The grid drops from three pictures to two.
        waitFor(() -> ((AlbumPicturesSpannedModeAdapter) grid.getAdapter()).getItems().size() == 2);
    }

    private static JsonObject pictureOnServer(String id) {
        return TestServers.api.state().getAsJsonObject("pictures").getAsJsonObject(id);
    }
}
