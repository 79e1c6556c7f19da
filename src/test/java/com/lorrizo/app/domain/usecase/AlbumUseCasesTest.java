/*
 * Exercises the album, picture, comment and reaction use cases end to end against the API and S3
 * replacements, with a freshly logged-in user in each test. The helpers build the fixtures:
 * newAlbumWithPicture makes an album holding one uploaded picture, and addPicture writes a JPEG
 * file, uploads it to the bucket, then registers its URL with the album. result and ok unwrap a
 * use case's last RxMessage and fail on any error. LocalDataTest and SocialUseCasesTest reuse
 * these static helpers.
 */
package com.lorrizo.app.domain.usecase;

import static com.lorrizo.app.TestServers.lastMessage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.model.remote.AddAlbumResponse;
import com.lorrizo.app.data.model.remote.AddPictureResponse;
import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.data.model.remote.GetAlbumsResponse;
import com.lorrizo.app.data.model.remote.GetCommentsResponse;
import com.lorrizo.app.data.model.remote.GetPictureReactionsResponse;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.AmazonPicturesRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.domain.model.PictureReactionsInfo;
import com.lorrizo.app.presentation.App;
import com.lorrizo.app.presentation.util.TimeFormatUtil;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AlbumUseCasesTest {

    private static final String BUCKET = "lorrizo-pictures";

    @Test
    public void addAlbumWithCoverAddPicturesThenListAndReadTheAlbum() throws IOException {
        TestServers.logInNewUser("alba@album.test", "Alba", "Rose");
        byte[] cover = TestServers.jpeg(8, 6, Color.RED);
        AddAlbumResponse.Data added = result(new AddAlbumUseCase().execute("Summer", cover));
        // The cover URL the server returns is fetched over HTTP, and its bytes must equal the
        // uploaded JPEG exactly.
        try (InputStream in = new URL(added.getAlbumCover()).openStream()) {
            assertArrayEquals(cover, in.readAllBytes());
        }
        String albumId = String.valueOf(added.getAlbumId());
        // Sending first=true then last=true over two calls mimics one batch of two uploads, and
        // index 0 of each result is the picture URL.
        String first = addPicture(albumId, Color.GREEN, true, false)[0];
        String second = addPicture(albumId, Color.BLUE, false, true)[0];

        GetAlbumsResponse.Data.Album album = result(new GetAlbumsUseCase().execute()).getAlbums().get(0);
        assertEquals(albumId, album.getAlbumId());
        assertEquals("Summer", album.getTitle());
        // The count comes back as a string, and the album's picture URL is the first upload, not
        // the newest.
        assertEquals("2", album.getPictureCount());
        assertEquals(first, album.getPictureUrl());

        // Page 1 lists the newest picture first, so the second upload comes before the first.
        List<GetAlbumResponse.Data.Picture> page = result(new GetAlbumPicturesUseCase().execute(albumId, 1, "activity")).getPictures();
        assertEquals(second, page.get(0).getPictureUrl());
        assertEquals(first, page.get(1).getPictureUrl());
        List<GetAlbumResponse.Data.Picture> all = result(new GetAlbumWithoutPaginateUseCase().execute(albumId)).getPictures();
        assertEquals(2, all.size());
        for (GetAlbumResponse.Data.Picture picture : all) {
            // Each URL's path, minus its leading slash, is the object key, so both uploads must
            // still be in the bucket.
            assertTrue(TestServers.s3.hasObject(BUCKET, new URL(picture.getPictureUrl()).getPath().substring(1)));
        }
    }

    @Test
    public void commentEditLikeListWhoLikedAndDelete() throws IOException {
        String pictureId = newAlbumWithPicture("carl@album.test", "Carl")[1];
        ok(new AddCommentUseCase().execute(pictureId, "Nice", null));
        String commentId = comments(pictureId).get(0).getCommentId();
        result(new EditCommentUseCase().execute(commentId, "Very nice"));
        result(new LikeCommentUseCase().execute(commentId));

        // The only user who liked the comment is the logged-in commenter, so the first entry of
        // the list carries that user's first name.
        assertEquals("Carl", result(new GetProfilesWhoLikedCommentsUseCase().execute(commentId)).getUserList().get(0).getUserFirstName());
        GetCommentsResponse.Data.Comment comment = comments(pictureId).get(0);
        assertEquals("Very nice", comment.getContent());
        assertEquals("1", comment.getLikeCount());
        result(new DeleteCommentUseCase().execute(commentId));
        assertTrue(comments(pictureId).isEmpty());
    }

    @Test
    public void likeThenDislikeAPictureAndReadItsReactions() throws IOException {
        String[] ids = newAlbumWithPicture("dora@album.test", "Dora");
        String userId = UserDataRepository.getInstance().getUserId();
        // The album screens hand on: picture id, picture url, album id, picture author id, cancel.
        ok(new LikePictureUseCase().execute(ids[1], ids[2], ids[0], userId, false));
        // After a like: one like, no dislike, and 2 as the current user's reaction code.
        assertReactions(ids[1], 1, 0, 2);

        ok(new DislikePictureUseCase().execute(ids[1], ids[2], ids[0], userId, false));
        // The dislike replaces the like instead of adding to it: the counts become 0 and 1, and
        // the code becomes 3.
        assertReactions(ids[1], 0, 1, 3);
        GetPictureReactionsResponse.Data.PictureReactions reaction =
                result(new GetUserReactionsUseCase().execute(ids[1])).getPictureReactions().get(0);
        assertEquals(userId, reaction.getFromId());
        // The name is the first name followed by the last name in upper case, which
        // newAlbumWithPicture always sets to "Test".
        assertEquals("Dora TEST", reaction.getFromName());

        // With true as the last argument, the dislike is cancelled: both counts fall to zero and
        // the code becomes 1.
        ok(new DislikePictureUseCase().execute(ids[1], ids[2], ids[0], userId, true));
        assertReactions(ids[1], 0, 0, 1);
    }

    private static void assertReactions(String pictureId, int likes, int dislikes, int mine) {
        PictureReactionsInfo info = result(new GetPictureReactionForCurrentUserUseCase().execute(pictureId));
        assertEquals(likes, info.getLikeCount());
        assertEquals(dislikes, info.getDislikeCount());
        assertEquals(mine, info.getCurrentUserReaction());
    }

    private static List<GetCommentsResponse.Data.Comment> comments(String pictureId) {
        return result(new GetCommentsUseCase().execute(pictureId)).getComments();
    }

    /** A logged-in user's new album with one uploaded picture: album id, picture id, picture url. */
    static String[] newAlbumWithPicture(String email, String firstName) throws IOException {
        TestServers.logInNewUser(email, firstName, "Test");
        // The album title and cover are fixed, and only the new album's id is kept.
        String albumId = String.valueOf(result(new AddAlbumUseCase().execute("Trip", TestServers.jpeg(8, 6, Color.RED))).getAlbumId());
        String[] picture = addPicture(albumId, Color.GREEN, true, true);
        // Reorders addPicture's URL-then-id pair into album id, picture id and picture URL.
        return new String[]{albumId, picture[1], picture[0]};
    }

    /** Uploads a picture to the bucket and adds it to the album as UploadImagesService does: url, id. */
    static String[] addPicture(String albumId, int color, boolean first, boolean last) throws IOException {
        UserDataRepository user = UserDataRepository.getInstance();
        // The colour is part of the file name, so pictures of different colours get separate files
        // in the cache dir.
        File file = new File(App.getAppContext().getCacheDir(), "picture" + color + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(TestServers.jpeg(8, 6, color));
        }
        // The upload's URL is wrapped as a final RxMessage, and a failure becomes an error
        // message, so lastMessage can run it off the main thread and return once it ends.
        String url = lastMessage(AmazonPicturesRepository.getInstance().uploadAlbumPicture(file, user.getUserId())
                .map(RxMessage::onNextLast).onErrorReturn(RxMessage::onError).toObservable()).getResult();
        // The URL is registered with the album through the repository directly, blocking on the
        // HTTP call.
        Response<AddPictureResponse> response = AlbumRepository.getInstance().addPicture(user.getUserId(), user.getHash(), url,
                albumId, first, last, TimeFormatUtil.getFormattedTime(new Date()), "2").blockingGet();
        // If the server reports a failure, its message becomes the text of the failed assertion.
        assertTrue(response.body().getMessage(), response.body().isSuccessful());
        return new String[]{url, String.valueOf(response.body().getData().getPictureId())};
    }

    /**
     * Returns the result of the use case's final message, and fails with the error's text if the
     * message carries an error.
     */
    static <T> T result(Observable<RxMessage<T>> useCase) {
        RxMessage<T> last = lastMessage(useCase);
        assertNull(String.valueOf(last.getError()), last.getError());
        return last.getResult();
    }

    @SuppressWarnings("rawtypes")
    static void ok(Observable<RxMessage> useCase) {
        RxMessage last = lastMessage(useCase);
        assertNull(String.valueOf(last.getError()), last.getError());
    }

}
