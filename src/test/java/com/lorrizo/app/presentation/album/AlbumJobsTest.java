/*
 * Drives the album screens through HomeActivity against the test servers. Data comes in through
 * AlbumFixture, and results are read from the RecyclerView adapters and the API server's JSON
 * state. One test covers paging, reactions and sorting; another covers multiple selection with its
 * limit of 20 and downloading, sharing and deleting; a third covers renaming an album from its
 * settings.
 */
package com.lorrizo.app.presentation.album;

import static com.lorrizo.app.presentation.album.AlbumFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.data.repository.FcmRepository;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.toolchain.recycleradapterbase.BaseAdapter;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {

    @Before
    public void setUp() {
        TestServers.start();
    }

    /**
     * Returns an empty list while the RecyclerView has no adapter yet, so the waits can poll
     * before the screen sets one.
     */
    private static List<GetAlbumResponse.Data.Picture> items(RecyclerView recycler) {
        return recycler.getAdapter() == null ? List.of()
                : ((BaseAdapter<GetAlbumResponse.Data.Picture, ?>) recycler.getAdapter()).getItems();
    }

    /**
     * A picture's reactions on the server, keyed by user id.
     */
    private static JsonObject reactions(String pictureId) {
        return TestServers.api.state().getAsJsonObject("pictures").getAsJsonObject(pictureId).getAsJsonObject("reactions");
    }

    @Test
    public void picturesLoadPageByPageSortAndReact() {
        String me = TestServers.logInNewUser("pages@example.com", "Paula", "Pages");
        String albumId = album("Pages");
        // The 25 pictures are dated 2024-01-01 through 2024-01-25, one a day.
        pictures(albumId, upload(Color.RED), 25, 0);
        HomeActivity home = startHome();
        openAlbum(home, "Pages");

        // Page 1 of the grid, newest first; scrolling fetches page 2.
        RecyclerView grid = home.findViewById(R.id.recycler_spanned_mode);
        // The first page holds 20 pictures, and the newest, dated day 25, comes first.
        waitFor(() -> items(grid).size() == 20);
        assertEquals("2024-01-25 10:00:00", items(grid).get(0).getCreationPictureDate());
        // Scrolling far down fetches the second page, the remaining 5.
        grid.scrollBy(0, 3000);
        waitFor(() -> items(grid).size() == 25);

        // List mode: like the oldest picture, then dislike it.
        home.findViewById(R.id.radio_list_mode).performClick();
        RecyclerView list = home.findViewById(R.id.recycler_list_mode);
        // Switching to list mode hides the grid, and the list already holds all 25 pictures.
        waitFor(() -> list.getVisibility() == View.VISIBLE && grid.getVisibility() == View.GONE && items(list).size() == 25);
        // Newest first, so position 24 holds the oldest picture; the test waits until its row is
        // bound and its like box is enabled.
        list.scrollToPosition(24);
        waitFor(() -> list.findViewHolderForAdapterPosition(24) != null
                && list.findViewHolderForAdapterPosition(24).itemView.findViewById(R.id.checkbox_like).isEnabled());
        View row = list.findViewHolderForAdapterPosition(24).itemView;
        String oldest = items(list).get(24).getPictureId();
        CheckBox like = row.findViewById(R.id.checkbox_like);
        CheckBox dislike = row.findViewById(R.id.checkbox_dislike);
        TextView likes = row.findViewById(R.id.text_like_count);
        TextView dislikes = row.findViewById(R.id.text_dislike_count);
        like.performClick();
        // The count changes as soon as the box is clicked, before the server has recorded
        // anything; the wait below checks the server separately.
        assertEquals("1", likes.getText().toString());
        waitFor(() -> reactions(oldest).has(me));
        assertEquals("2", reactions(oldest).getAsJsonObject(me).get("type").getAsString());
        dislike.performClick();
        // Disliking clears the like and moves the count from likes to dislikes.
        assertFalse(like.isChecked());
        assertEquals("0", likes.getText().toString());
        assertEquals("1", dislikes.getText().toString());
        waitFor(() -> reactions(oldest).getAsJsonObject(me).get("type").getAsString().equals("3"));
        // A second click on dislike removes the reaction, so the picture ends with no reactions at
        // all.
        dislike.performClick();
        assertEquals("0", dislikes.getText().toString());
        waitFor(() -> reactions(oldest).size() == 0);

        // Sorting by activity reloads page 1 with the picture just reacted to first.
        home.findViewById(R.id.image_sort).performClick();
        // The second sort option reloads page 1 with the picture just reacted to first; the first
        // option brings back newest-first order.
        clickDialog(home.getSupportFragmentManager(), "TAG_DIALOG_SORT_ALBUM_PICTURES", R.id.button_2);
        waitFor(() -> items(list).size() == 20 && items(list).get(0).getPictureId().equals(oldest));
        home.findViewById(R.id.image_sort).performClick();
        clickDialog(home.getSupportFragmentManager(), "TAG_DIALOG_SORT_ALBUM_PICTURES", R.id.button_1);
        waitFor(() -> items(list).size() == 20 && items(list).get(0).getCreationPictureDate().equals("2024-01-25 10:00:00"));
    }

    @Test
    public void selectedPicturesShareDownloadAndDelete() {
        TestServers.logInNewUser("select@example.com", "Selma", "Select");
        String albumId = album("Many");
        pictures(albumId, upload(Color.BLUE), 22, 0);
        // One picture id of the album, taken from the server's state.
        String notified = picturesIn(albumId).get(21);
        // A local notification row about that picture is inserted on the io scheduler; after the
        // delete, no notification rows may remain for the album.
        Completable.fromAction(() -> FcmRepository.getInstance().insertFcm(new Fcm("Ann likes your picture", 0, 2,
                albumId, notified, true, false))).subscribeOn(Schedulers.io()).blockingAwait();
        // Registered before the screens start, so the app's saves go into it.
        SavedPictures gallery = SavedPictures.register();
        HomeActivity home = startHome();
        openAlbum(home, "Many");
        home.findViewById(R.id.iv_multiple_select).performClick();
        waitFor(() -> top(home).getClass().getSimpleName().equals("MultiplePicSelectionFragment"));
        View screen = top(home).requireView();
        RecyclerView grid = screen.findViewById(R.id.recycler_images);
        waitFor(() -> grid.getChildCount() > 0 && items(grid).size() == 22);
        TextView selected = screen.findViewById(R.id.textViewGlobalSelected);
        View share = screen.findViewById(R.id.buttonShareItems);
        View download = screen.findViewById(R.id.buttonDownloadPics);

        // Two picked, then all: each of the 22 once. More than 20, so share and download are off;
        // two fewer turns them on.
        grid.getChildAt(0).findViewById(R.id.image_picture).performClick();
        grid.getChildAt(1).findViewById(R.id.image_picture).performClick();
        ((ViewGroup) screen.findViewById(R.id.relative_top_bar)).getChildAt(2).performClick();
        // 22 is over the limit of 20, so sharing and downloading are both switched off.
        assertEquals("22 of 20 selected", selected.getText().toString());
        assertFalse(share.isClickable() || download.isClickable());
        // Deselecting one leaves 21, still over the limit; deselecting another brings the count to
        // 20 and turns both buttons back on.
        grid.getChildAt(0).findViewById(R.id.image_picture).performClick();
        assertFalse(share.isClickable());
        grid.getChildAt(1).findViewById(R.id.image_picture).performClick();
        assertEquals("20 of 20 selected", selected.getText().toString());
        assertTrue(share.isClickable() && download.isClickable());

        download.performClick();
        // Each of the 20 selected pictures must be saved as a non-empty file.
        waitFor(() -> gallery.files.size() == 20 && gallery.files.stream().allMatch(f -> f.length() > 0));
        assertEquals("Pictures saved", ShadowToast.getTextOfLatestToast());

        share.performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Sharing opens a chooser whose EXTRA_INTENT carries the actual send intent.
        Intent sent = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals(20, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // All 20 pictures must have a URI to share.
        assertFalse(sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).contains(null));

        // Deleting the 20 selected pictures leaves 2 on the server and in the grid, and clears the
        // selection.
        screen.findViewById(R.id.buttonDeleteImage).performClick();
        waitFor(() -> picturesIn(albumId).size() == 2);
        waitFor(() -> FcmRepository.getInstance().getAllFcmOnPictureForAlbum(albumId).blockingFirst().isEmpty());
        assertEquals(2, items(grid).size());
        assertEquals("0 of 20 selected", selected.getText().toString());
    }

    @Test
    public void creatorRenamesTheAlbum() {
        TestServers.logInNewUser("editor@example.com", "Ed", "Editor");
        String albumId = album("Old title");
        pictures(albumId, upload(Color.GREEN), 1, 0);
        // The cover URL is read before renaming, so the test can show the rename leaves it
        // unchanged.
        String cover = albumOnServer(albumId).get("coverUrl").getAsString();
        HomeActivity home = startHome();
        openAlbum(home, "Old title");
        home.findViewById(R.id.linear_settings).performClick();
        waitFor(() -> top(home).getClass().getSimpleName().equals("AlbumSettingsFragment"));
        top(home).requireView().findViewById(R.id.linear_update_album).performClick();
        waitFor(() -> top(home).getClass().getSimpleName().equals("NewAlbumAndUpdateAlbumFragment"));
        EditText title = top(home).requireView().findViewById(R.id.edit_album_title);
        // The edit screen opens with the current title filled in.
        assertEquals("Old title", title.getText().toString());
        title.setText("New title");
        top(home).requireView().findViewById(R.id.button_next).performClick();

        // Saving returns to the settings screen, which shows the new title.
        waitFor(() -> top(home).getClass().getSimpleName().equals("AlbumSettingsFragment"));
        assertEquals("New title", albumOnServer(albumId).get("title").getAsString());
        assertEquals(cover, albumOnServer(albumId).get("coverUrl").getAsString());
        assertEquals("New title", ((TextView) top(home).requireView().findViewById(R.id.text_album_title)).getText().toString());
        // Back returns to the album screen, which also shows the new title.
        home.onBackPressed();
        waitFor(() -> top(home).getClass().getSimpleName().equals("AlbumFragment"));
        assertEquals("New title", ((TextView) top(home).requireView().findViewById(R.id.text_title)).getText().toString());
    }

    /**
     * The album's JSON in the server's state, looked up by id.
     */
    private static JsonObject albumOnServer(String albumId) {
        return TestServers.api.state().getAsJsonObject("albums").getAsJsonObject(albumId);
    }
}
