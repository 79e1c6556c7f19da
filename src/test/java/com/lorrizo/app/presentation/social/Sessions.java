package com.lorrizo.app.presentation.social;

import static com.lorrizo.app.TestServers.ok;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.model.User;
import com.lorrizo.app.data.model.remote.GetNewsRequestsResponse;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.NewsRepository;
import com.lorrizo.app.data.repository.PictureRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.infrastructure.service.FcmService;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.presentation.activity.StartActivity;

import java.util.Collections;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The device's user, other users' sessions on the server, and the app started as a user starts it. */
final class Sessions {

    private static int sCount;

    /** A user with its own session, acting on the server through the app's repositories. */
    static final class Other {
        final String id;
        final String hash;
        final String first;
        final String last;

        Other(String id, String hash, String first, String last) {
            this.id = id;
            this.hash = hash;
            this.first = first;
            this.last = last;
        }

        String album(String title) {
            return String.valueOf(ok(AlbumRepository.getInstance().addAlbum(id, hash, title, new byte[]{1})).getData().getAlbumId());
        }

        String picture(String albumId) {
            return String.valueOf(ok(AlbumRepository.getInstance().addPicture(id, hash,
                    "http://127.0.0.1:9/p" + (++sCount) + ".jpg", albumId, false, true, null, "1")).getData().getPictureId());
        }

        /** Joins the album through the invitation code its member {@code inviter} generated. */
        void join(Other inviter, String albumId) {
            String code = ok(AlbumRepository.getInstance().generateInvitationCode(inviter.id, inviter.hash, albumId)).getDataString();
            ok(AlbumRepository.getInstance().checkCodeValidation(id, hash, code));
        }

        void invite(String albumId, Other user) {
            ok(AlbumRepository.getInstance().inviteToAlbum(id, hash,
                    Collections.singletonList(new User(user.id, null, user.first, user.last, null)), albumId));
        }

        /** Answers this user's pending invitations. */
        void answerInvitation(boolean accept) {
            for (GetNewsRequestsResponse.Data.NewsRequest request
                    : ok(NewsRepository.getInstance().getNewsRequests(id, hash)).getData().getNewsRequests()) {
                ok(NewsRepository.getInstance().acceptRequest(id, hash, request.getRequestId(), accept));
            }
        }

        void like(String pictureId, boolean like) {
            ok(like ? PictureRepository.getInstance().likePicture(id, hash, pictureId, "", "", first + " " + last, "", "", false)
                    : PictureRepository.getInstance().dislikePicture(id, hash, pictureId, "", "", first + " " + last, "", "", false));
        }

        void comment(String pictureId, String text) {
            ok(PictureRepository.getInstance().addComment(id, hash, pictureId, text, null));
        }
    }

    private Sessions() {
    }

    /** A new account with an open session on the server. */
    static Other other(String first, String last) {
        TestServers.start();
        String email = first.toLowerCase() + (++sCount) + System.nanoTime() + "@example.com";
        String id = TestServers.api.createUser(email, "secret1", first, last);
        return new Other(id, TestServers.api.openSession(id), first, last);
    }

    /** A new account logged in on a fresh device, as {@link TestServers#logInNewUser} leaves it. */
    static Other device(String first, String last) {
        UserDataRepository.getInstance().wipeData();
        String email = first.toLowerCase() + (++sCount) + System.nanoTime() + "@example.com";
        String id = TestServers.logInNewUser(email, first, last);
        return new Other(id, UserDataRepository.getInstance().getHash(), first, last);
    }

    /** StartActivity, then the HomeActivity it starts for the logged-in user. */
    static HomeActivity startHome() {
        HomeActivity home = TestServers.startHome();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The screen shown in the activity's container. */
    static Fragment top(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A page of the home pager. */
    static Fragment page(HomeActivity home, Class<? extends Fragment> page) {
        return top(home).getChildFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().orElseThrow(AssertionError::new);
    }

    /** The list's row at that position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return holder.itemView;
    }

    /** The user's status in the album on the server ("1" member, "0" invited, "2" declined), or null. */
    static String member(String albumId, Other user) {
        JsonObject members = TestServers.api.state().getAsJsonObject("albums")
                .getAsJsonObject(albumId).getAsJsonObject("members");
        return members.has(user.id) ? members.get(user.id).getAsString() : null;
    }

    /** A push message reaching the app's FCM service. */
    static void push(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        Robolectric.setupService(FcmService.class).onMessageReceived(new RemoteMessage(bundle));
    }

    /** The server's stored list of that name (reports, saysHi, ...). */
    static Stream<JsonObject> stored(String list) {
        return StreamSupport.stream(TestServers.api.state().getAsJsonArray(list).spliterator(), false)
                .map(JsonElement::getAsJsonObject);
    }

}
