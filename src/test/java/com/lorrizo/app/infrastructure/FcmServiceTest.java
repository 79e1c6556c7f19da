/*
 * Drives FcmService the way Firebase does while no screen is open. A new token goes to the server,
 * and then actions by a second account (an album invitation, a greeting and a comment) each leave
 * a push for Dan in the server's state, which deliver hands to the service. Each delivery must
 * store an Fcm row and show a notification with the same text. The badge counts and the per-album
 * picture query must then reflect those rows. nanoTime in the emails keeps the accounts from
 * clashing with existing ones.
 */
package com.lorrizo.app.infrastructure;

import static com.lorrizo.app.TestServers.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.model.User;
import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.FcmRepository;
import com.lorrizo.app.data.repository.FriendsRepository;
import com.lorrizo.app.data.repository.PictureRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.domain.usecase.GetAllFcmOnPictureForAlbumUseCase;
import com.lorrizo.app.domain.usecase.GetFcmCountByCategoryUseCase;
import com.lorrizo.app.domain.usecase.GetOnNewsFcmCountUseCase;
import com.lorrizo.app.infrastructure.service.FcmService;
import com.lorrizo.app.presentation.App;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {

    @Test
    public void pushesOfEachKindAreStoredCountedAndNotifiedInTheBackground() {
        String dan = TestServers.logInNewUser("dan" + System.nanoTime() + "@fcm.test", "Dan", "Push");
        String danHash = UserDataRepository.getInstance().getHash();
        String ann = TestServers.api.createUser("ann" + System.nanoTime() + "@fcm.test", "secret1", "Ann", "Push");
        String annHash = TestServers.api.openSession(ann);
        // Robolectric's setupService creates the service and runs its onCreate.
        FcmService service = Robolectric.setupService(FcmService.class);
        // Baseline counts, so the final checks compare against any rows stored earlier.
        int news = new GetOnNewsFcmCountUseCase().execute().blockingFirst();
        int requests = new GetFcmCountByCategoryUseCase().execute(1).blockingFirst();

        // A new token goes to the server, which then addresses its pushes for Dan to it.
        service.onNewToken("token-dan");
        // The token reaches the server asynchronously, so the test polls until the stored JSON
        // value, quotes included, is the new token.
        TestServers.awaitUntil(() -> "\"token-dan\"".equals(String.valueOf(
                TestServers.api.state().getAsJsonObject("users").getAsJsonObject(dan).get("pushToken"))));

        // Ann acts through the repositories with her own hash, so Dan stays the logged-in user on
        // the device.
        String trip = String.valueOf(ok(AlbumRepository.getInstance().addAlbum(ann, annHash, "Trip", new byte[]{1})).getData().getAlbumId());
        ok(AlbumRepository.getInstance().inviteToAlbum(ann, annHash, Collections.singletonList(new User(dan, null, "Dan", "Push", null)), trip));
        Fcm request = deliver(service, dan, 1);
        // An invitation arrives as category 1, type 8, pointing at Ann's album, with no picture
        // and not marked important.
        assertEquals("1 8 " + trip + " null false", describe(request));

        String home = String.valueOf(ok(AlbumRepository.getInstance().addAlbum(dan, danHash, "Home", new byte[]{1})).getData().getAlbumId());
        // The URL is never fetched; only the picture id is needed for the comment.
        String picture = String.valueOf(ok(AlbumRepository.getInstance().addPicture(dan, danHash, "http://127.0.0.1:9/d.jpg",
                home, true, true, null, "1")).getData().getPictureId());
        String code = ok(AlbumRepository.getInstance().generateInvitationCode(dan, danHash, home)).getDataString();
        // Ann joins Dan's album through its code before she greets him.
        ok(AlbumRepository.getInstance().checkCodeValidation(ann, annHash, code));
        ok(FriendsRepository.getInstance().sayHiToFriend(ann, annHash, dan));
        Fcm hi = deliver(service, dan, 2);
        // A greeting is category 2, type 8, and is tied to no album or picture.
        assertEquals("2 8 null null false", describe(hi));

        // A comment is an important news item (types 6 and 7) that points at its picture.
        ok(PictureRepository.getInstance().addComment(ann, annHash, picture, "Nice", null));
        Fcm comment = deliver(service, dan, 3);
        // The comment push is category 0 and carries both Dan's album id and the picture id.
        assertEquals("0 6 " + home + " " + picture + " true", describe(comment));

        // The badges the home tabs and the album screen read.
        assertEquals(news + 2, (int) new GetOnNewsFcmCountUseCase().execute().blockingFirst());
        // Only the invitation counts as a request, while the greeting and the comment together
        // raised the news count by two.
        assertEquals(requests + 1, (int) new GetFcmCountByCategoryUseCase().execute(1).blockingFirst());
        // The query for Dan's album returns the commented picture as its first row.
        assertEquals(picture, new GetAllFcmOnPictureForAlbumUseCase().execute(home).blockingFirst().get(0).getPictureId());
    }

    /**
     * Hands the server's last push for Dan to the service, as Firebase does while no screen is
     * open, and returns the row stored once its notification is shown.
     */
    private static Fcm deliver(FcmService service, String dan, int shown) {
        // The loop overwrites text on each match, so it ends holding the last push addressed to
        // Dan.
        String text = null;
        for (JsonElement push : TestServers.api.state().getAsJsonArray("pushes")) {
            if (dan.equals(push.getAsJsonObject().get("userId").getAsString())) {
                text = push.getAsJsonObject().get("text").getAsString();
            }
        }
        // The server's push text travels as the "message" data entry, which the service turns into
        // a stored row and a notification.
        service.onMessageReceived(new RemoteMessage.Builder(dan + "@fcm.googleapis.com").addData("message", text).build());
        NotificationManager manager = App.getAppContext().getSystemService(NotificationManager.class);
        // The service works asynchronously, so the test waits for the running total of
        // notifications: 1, 2 and then 3 across the deliveries.
        TestServers.awaitUntil(() -> shadowOf(manager).getAllNotifications().size() == shown);
        Fcm last = null;
        // The last stored row is taken as the new one, and its id doubles as the notification id.
        for (Fcm fcm : Single.fromCallable(() -> FcmRepository.getInstance().getAllFcms().blockingGet())
                .subscribeOn(Schedulers.io()).blockingGet()) {
            last = fcm;
        }
        Notification notification = shadowOf(manager).getNotification((int) last.getId());
        assertEquals(text, last.getMessage());
        assertEquals(text, notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification must be posted on the app's FCM channel.
        assertEquals("com.lorrizo.app_fcm_received", notification.getChannelId());
        return last;
    }

    private static String describe(Fcm fcm) {
        return fcm.getCategory() + " " + fcm.getType() + " " + fcm.getAlbumId() + " " + fcm.getPictureId() + " " + fcm.isImportant();
    }

}
