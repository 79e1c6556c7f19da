/*
 * Tests friendship, album invitations and greetings between two accounts on the API replacement.
 * The device's user is switched by rewriting the stored user id and a fresh session hash. friends
 * sets up the pair: the first user makes an album and an invitation code, then the second user,
 * logged in after that, redeems the code, and the tests go on to treat the two as friends.
 */
package com.lorrizo.app.domain.usecase;

import static com.lorrizo.app.TestServers.jpeg;
import static com.lorrizo.app.domain.usecase.AlbumUseCasesTest.ok;
import static com.lorrizo.app.domain.usecase.AlbumUseCasesTest.result;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.model.remote.GetFriendsResponse;
import com.lorrizo.app.data.model.remote.GetNewsRequestsResponse;
import com.lorrizo.app.data.repository.UserDataRepository;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialUseCasesTest {

    @Test
    public void inviteAFriendWhoAcceptsTheRequest() {
        String[] ids = friends("ema@social.test", "finn@social.test");
        // friends leaves the second user logged in, so the first user is restored before the album
        // is added and the invitation is sent.
        logIn(ids[0]);
        String albumId = String.valueOf(result(new AddAlbumUseCase().execute("Party", jpeg(8, 6, Color.RED))).getAlbumId());
        List<GetFriendsResponse.Data.Friend> friends = result(new GetFriendsUseCase().execute()).getFriends();
        // The whole friends list is passed, and it holds only the second user.
        ok(new InviteToAlbumUseCase().execute(friends, albumId));

        logIn(ids[1]);
        GetNewsRequestsResponse.Data.NewsRequest request = result(new GetNewsRequestsUseCase().execute()).getNewsRequests().get(0);
        assertEquals(albumId, request.getAlbumId());
        assertEquals("Party", request.getAlbumTitle());
        ok(new AcceptRequestUseCase().execute(request.getRequestId(), true));
        // Once the request is accepted, the album shows up as the second user's first listed
        // album.
        assertEquals(albumId, result(new GetAlbumsUseCase().execute()).getAlbums().get(0).getAlbumId());
    }

    @Test
    public void sayHiToAFriend() {
        String[] ids = friends("gil@social.test", "hana@social.test");
        // Still logged in as the second user, whose only friend is the first user.
        GetFriendsResponse.Data.Friend friend = result(new GetFriendsUseCase().execute()).getFriends().get(0);
        assertEquals(ids[0], friend.getFriendUserId());
        ok(new SayHiToFriendUseCase().execute(friend.getFriendUserId()));
        JsonArray saysHi = TestServers.api.state().getAsJsonArray("saysHi");
        // The newest entry in the server's saysHi record must run from the second user to the
        // first.
        JsonObject hi = saysHi.get(saysHi.size() - 1).getAsJsonObject();
        assertEquals(ids[1], hi.get("userId").getAsString());
        assertEquals(ids[0], hi.get("targetId").getAsString());
    }

    /** Two users made friends by the second joining the first's album through its invitation code. */
    private static String[] friends(String email, String otherEmail) {
        String userId = TestServers.logInNewUser(email, "First", "Friend");
        String albumId = String.valueOf(result(new AddAlbumUseCase().execute("Meet", jpeg(8, 6, Color.RED))).getAlbumId());
        String code = result(new GetGenerateInvitationCodeUseCase().execute(albumId)).getDataString();
        String otherId = TestServers.logInNewUser(otherEmail, "Other", "Friend");
        // The code is redeemed as the second user, because logInNewUser has just switched the
        // device to that user.
        result(new CheckDeepLinkCodeUseCase().execute(code));
        return new String[]{userId, otherId};
    }

    private static void logIn(String userId) {
        UserDataRepository.getInstance().saveUserId(userId);
        // Only the user id and the hash change, so the stored names stay those of the last
        // logInNewUser.
        UserDataRepository.getInstance().saveHash(TestServers.api.openSession(userId));
    }
}
