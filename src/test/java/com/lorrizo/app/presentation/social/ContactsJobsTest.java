/*
 * Checks the friends list opened from the friend count on the Profile tab. Ann is the logged-in
 * device user, and Bob and Carl become her friends by joining her album through invitation codes,
 * so the server returns two contacts. The test filters the rows through the search box, then says
 * hi to Bob and waits for the server to record it.
 */
package com.lorrizo.app.presentation.social;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.presentation.fragment.home.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Jobs of the friends list (Contacts), opened from the Profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    @Test
    public void friendsFromTheServerAreSearchedByNameAndGreeted() {
        Sessions.Other ann = Sessions.device("Ann", "Reed");
        Sessions.Other bob = Sessions.other("Bob", "Stone");
        String album = ann.album("Trip");
        bob.join(ann, album);
        // Carl joins the same album, so the list holds two friends and the search has one to
        // exclude.
        Sessions.other("Carl", "Day").join(ann, album);
        HomeActivity home = Sessions.startHome();
        home.findViewById(R.id.radio_profile).performClick();
        ShadowLooper.idleMainLooper();
        Sessions.page(home, ProfileFragment.class).getView().findViewById(R.id.text_friend_count).performClick();
        ShadowLooper.idleMainLooper();
        View contacts = Sessions.top(home).getView();
        RecyclerView list = contacts.findViewById(R.id.recycler_lorrizo_contacts);
        TestServers.awaitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        EditText search = contacts.findViewById(R.id.edit_search);
        // The query mixes case and spans part of the first name and the last name, yet the
        // assertion expects only Bob's row.
        search.setText("b STONE");
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        // The clear control shows while the box holds text.
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.linear_clear).getVisibility());
        View bobRow = Sessions.row(list, 0);
        assertEquals("Bob Stone", ((TextView) bobRow.findViewById(R.id.text_name)).getText().toString());
        search.setText("Zoe");
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getItemCount());
        search.setText("");
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());

        // The test does not rely on the server's order of the two friends, so it picks Bob's row
        // by first name.
        int row = "Bob".equals(name(list, 0)) ? 0 : 1;
        Sessions.row(list, row).findViewById(R.id.button_say_hi).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, Sessions.row(list, row).findViewById(R.id.image_said_hi).getVisibility());
        // After the tap the row swaps the button for the said-hi mark.
        assertEquals(View.INVISIBLE, Sessions.row(list, row).findViewById(R.id.button_say_hi).getVisibility());
        TestServers.awaitUntil(() -> Sessions.stored("saysHi").anyMatch(hi -> ann.id.equals(hi.get("userId").getAsString())
                        && bob.id.equals(hi.get("targetId").getAsString())));
    }

    /**
     * Gives the first word of the row's name, as "Bob Stone" gives "Bob".
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) Sessions.row(list, position).findViewById(R.id.text_name)).getText().toString().split(" ")[0];
    }
}
