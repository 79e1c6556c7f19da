/*
 * Checks the lists reached from a picture: ReactionsFragment for the picture's likes and dislikes,
 * and WhoLikedFragment for likes of a comment. Ann owns the picture; Bob likes it and comments,
 * and Carl dislikes it and likes Bob's comment, each through the repositories with his own
 * session. The test opens a news item that leads to the picture page, taps the picture's like
 * count and checks names and thumb colours, then goes back and taps the comment's likes.
 */
package com.lorrizo.app.presentation.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.repository.PictureRepository;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.presentation.fragment.home.ReactionsFragment;
import com.lorrizo.app.presentation.fragment.home.WhoLikedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Who reacted to a picture, and who liked a comment, opened from the picture a news item shows. */
@RunWith(RobolectricTestRunner.class)
public class ReactionsJobsTest {

    @Test
    public void theListsShowWhoReactedAndHow() {
        Sessions.Other ann = Sessions.device("Ann", "Shot");
        String album = ann.album("Zoo");
        Sessions.Other bob = Sessions.other("Bob", "Fan");
        Sessions.Other carl = Sessions.other("Carl", "Critic");
        bob.join(ann, album);
        carl.join(ann, album);
        String picture = ann.picture(album);
        carl.like(picture, false);
        bob.like(picture, true);
        bob.comment(picture, "Lovely");
        // Sessions.comment returns nothing, so the id of Bob's comment, the only one, is read back
        // through Carl's session.
        String comment = TestServers.ok(PictureRepository.getInstance().getComments(carl.id, carl.hash, picture))
                .getData().getComments().get(0).getCommentId();
        TestServers.ok(PictureRepository.getInstance().likeComment(carl.id, carl.hash, comment));

        HomeActivity home = Sessions.startHome();
        home.findViewById(R.id.radio_news).performClick();
        RecyclerView news = home.findViewById(R.id.recycler_notifications);
        TestServers.awaitUntil(() -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        // Row 1 of Ann's news is expected to open the picture page.
        Sessions.row(news, 1).performClick();
        TestServers.awaitUntil(() -> home.findViewById(R.id.recycler_album_image) != null);
        RecyclerView picturePage = home.findViewById(R.id.recycler_album_image);
        // More than one row means the picture at 0 and at least the comment at 1.
        TestServers.awaitUntil(() -> picturePage.getAdapter() != null && picturePage.getAdapter().getItemCount() > 1);

        Sessions.row(picturePage, 0).findViewById(R.id.view_like_count).performClick();
        ShadowLooper.idleMainLooper();
        Fragment reactions = Sessions.top(home);
        assertTrue(reactions instanceof ReactionsFragment);
        RecyclerView reacted = reactions.getView().findViewById(R.id.rv_reactions);
        TestServers.awaitUntil(() -> reacted.getAdapter() != null && reacted.getAdapter().getItemCount() == 2);
        // A like shows the green thumb up, a dislike the red thumb down.
        for (int i = 0; i < 2; i++) {
            View row = Sessions.row(reacted, i);
            String name = ((TextView) row.findViewById(R.id.text_name_author)).getText().toString();
            ImageView how = row.findViewById(R.id.image_reaction);
            // The icon may load later, so the test waits for a bitmap drawable.
            TestServers.awaitUntil(() -> how.getDrawable() instanceof BitmapDrawable);
            Bitmap icon = ((BitmapDrawable) how.getDrawable()).getBitmap();
            // The centre pixel stands for the icon's colour.
            int colour = icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
            // Bob's icon must be greener than red and Carl's must not. A pixel with red 40 and
            // green 200 passes for Bob and fails for Carl.
            assertEquals(name, name.equals("Bob Fan"), Color.green(colour) > Color.red(colour));
            assertTrue(name, name.equals("Bob Fan") || name.equals("Carl Critic"));
        }
        // Back returns to the picture page, so picturePage is still the list on screen.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();

        Sessions.row(picturePage, 1).findViewById(R.id.text_likes).performClick();
        ShadowLooper.idleMainLooper();
        Fragment whoLiked = Sessions.top(home);
        assertTrue(whoLiked instanceof WhoLikedFragment);
        RecyclerView likers = whoLiked.getView().findViewById(R.id.recycler_who_liked);
        TestServers.awaitUntil(() -> likers.getAdapter() != null && likers.getAdapter().getItemCount() == 1);
        // Carl is the only one who liked the comment.
        assertEquals("Carl Critic", ((TextView) Sessions.row(likers, 0).findViewById(R.id.text_name_author)).getText().toString());
    }
}
