/*
 * Runs the upload service end to end against the test servers and checks what it leaves behind.
 * Each test logs in a fresh user, creates albums through AlbumRepository, and writes real JPEG
 * files to the cache. It then starts the upload the way the screens do and drives the service in
 * Robolectric through runNextUpload. Afterwards it checks the result notification's text, the
 * pictures the API server recorded (read from its JSON state) and the objects in the S3 bucket.
 * Each runNextUpload call consumes one started-service intent, oldest first, so uploads started
 * back to back are run one per call in the order they were started.
 */
package com.lorrizo.app.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.database.AppDatabase;
import com.lorrizo.app.data.model.GalleryImage;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.infrastructure.broadcastreceiver.ImageUploadedBroadcastReceiver;
import com.lorrizo.app.infrastructure.service.UploadImagesService;
import com.lorrizo.app.presentation.model.AlbumInfo;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UploadImagesServiceTest {

    /**
     * Bucket whose objects are read back; a picture URL's path, without its leading slash, is the
     * object key.
     */
    private static final String BUCKET = "lorrizo-pictures";

    @Test
    public void picturesAreResizedUploadedCopiedAndAddedToEveryChosenAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The nanoTime suffix makes the address differ on every call, so each test works with an
        // account of its own.
        String dan = TestServers.logInNewUser("dan" + System.nanoTime() + "@upload.test", "Dan", "Upload");
        ArrayList<AlbumInfo> albums = new ArrayList<>(List.of(album(dan, "Beach"), album(dan, "Hike")));
        List<String> reloaded = new ArrayList<>();
        // Registered before the upload so it records every album id the service broadcasts; the
        // assertion below expects one broadcast per album, in the order the albums were passed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new ImageUploadedBroadcastReceiver() {
            @Override
            protected void onImageUploaded(String albumId) {
                reloaded.add(albumId);
            }
        }, new IntentFilter(InfrastructureConstants.ACTION_IMAGE_UPLOADED));

        // The 2000x1000 picture is stored scaled to 1600x800, keeping its 2:1 ratio; the 40x30 one
        // is stored at its own size.
        Notification result = upload(albums, picture(app, 1, 2000, 1000), picture(app, 2, 40, 30));
        assertEquals("All pictures were added to \"Beach\", \"Hike\"", result.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(List.of(albums.get(0).getAlbumId(), albums.get(1).getAlbumId()), reloaded);

        // Each album holds both pictures, the second album its own copies, all in the bucket.
        Set<String> sizes = new HashSet<>();
        Set<String> keys = new HashSet<>();
        for (AlbumInfo album : albums) {
            for (String url : urlsOnServer(album.getAlbumId())) {
                // For a URL whose path is "/abc.jpg", substring(1) yields the key "abc.jpg".
                String key = new URL(url).getPath().substring(1);
                byte[] bytes = TestServers.s3.getObjectBytes(BUCKET, key);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeByteArray fills only outWidth and outHeight
                // and builds no pixel data.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                sizes.add(album.getAlbumTitle() + " " + options.outWidth + "x" + options.outHeight);
                keys.add(key);
            }
        }
        assertEquals(Set.of("Beach 1600x800", "Beach 40x30", "Hike 1600x800", "Hike 40x30"), sizes);
        // Two pictures in two albums give four distinct keys, so the copies made for the second
        // album are objects of their own rather than the first album's keys reused.
        assertEquals(4, keys.size());
    }

    @Test
    public void aPictureTheServerRefusesGoesToTheCleanup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dan = TestServers.logInNewUser("dan" + System.nanoTime() + "@upload.test", "Dan", "Upload");
        // The work manager has to run for the cleanup worker to act on the refused copy.
        TestServers.startWorkManager();
        AlbumInfo kept = album(dan, "Kept");
        AlbumInfo gone = album(dan, "Gone");
        // Deleting "Gone" on the server after creating it leaves the AlbumInfo pointing at an
        // album the server no longer has.
        AlbumRepository.getInstance().deleteAlbum(dan, UserDataRepository.getInstance().getHash(), gone.getAlbumId()).blockingGet();
        // Snapshot of the existing keys, so the check below looks only at objects this upload
        // added.
        Set<String> before = TestServers.s3.getKeys(BUCKET);

        // The picture is uploaded for the first album and copied for the second, which the server
        // no longer has: the copy's object is handed to the cleanup worker, which deletes it.
        Notification result = upload(new ArrayList<>(List.of(kept, gone)), picture(app, 3, 40, 30));
        // The text reports 0 of 1 even though "Kept" received the picture, because the copy for
        // "Gone" failed.
        assertEquals("0 of 1 pictures were added to \"Kept\", \"Gone\"", result.extras.getString(Notification.EXTRA_TEXT));
        // The picture's key in "Kept" is the one object this upload should leave in the bucket.
        String key = new URL(urlsOnServer(kept.getAlbumId()).get(0)).getPath().substring(1);
        TestServers.awaitUntil(() -> {
            Set<String> added = new HashSet<>(TestServers.s3.getKeys(BUCKET));
            added.removeAll(before);
            // The local table of bucket objects awaiting cleanup is queried on Schedulers.io
            // rather than on the test thread; it must be empty once the worker has deleted the
            // copy.
            return added.equals(Set.of(key)) && Single.fromCallable(() -> AppDatabase.getDB().getAmazonS3BucketObjectDao().getAll())
                    .subscribeOn(Schedulers.io()).blockingGet().isEmpty();
        });
    }

    @Test
    public void twoUploadsStartedOneAfterTheOtherEachAddTheirOwnPictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dan = TestServers.logInNewUser("dan" + System.nanoTime() + "@upload.test", "Dan", "Upload");
        AlbumInfo beach = album(dan, "Beach");
        AlbumInfo hike = album(dan, "Hike");

        // The second upload is started while the first still waits for the service.
        UploadImagesService.startUploadGalleryImages(new ArrayList<>(List.of(picture(app, 4, 40, 30))), new ArrayList<>(List.of(beach)));
        // upload() starts the Hike upload, but runNextUpload takes the earliest start intent, so
        // this run is the Beach upload and its text names "Beach".
        Notification firstRun = upload(new ArrayList<>(List.of(hike)), picture(app, 5, 40, 30));
        assertEquals("All pictures were added to \"Beach\"", firstRun.extras.getString(Notification.EXTRA_TEXT));
        // Clears the first run's result notification, because runNextUpload expects exactly one
        // notification to remain.
        app.getSystemService(NotificationManager.class).cancelAll();
        // The intent still queued is the Hike upload, with one image.
        assertEquals("All pictures were added to \"Hike\"", runNextUpload(1).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, urlsOnServer(beach.getAlbumId()).size());
        // Each album holds exactly one picture, so neither run uploaded the other's picture.
        assertEquals(1, urlsOnServer(hike.getAlbumId()).size());
    }

    /**
     * Starts the upload as the screens do, then runs the next service the system starts, and
     * returns the result notification once its progress notification has made way for it.
     */
    private static Notification upload(ArrayList<AlbumInfo> albums, GalleryImage... images) throws InterruptedException {
        UploadImagesService.startUploadGalleryImages(new ArrayList<>(List.of(images)), albums);
        return runNextUpload(images.length);
    }

    /**
     * Creates the service from the oldest queued start intent and delivers it with start id 1,
     * then checks first the progress phase and then the result phase; imageCount feeds only the
     * expected progress text.
     */
    private static Notification runNextUpload(int imageCount) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        UploadImagesService service = Robolectric.buildService(UploadImagesService.class, intent).create().startCommand(0, 1).get();
        // The bucket reports a finished upload through the main looper: until the test runs it, the
        // service stays at its first progress notification.
        for (int i = 0; i < 500 && shadowOf(service).getLastForegroundNotification() == null; i++) {
            // The loop polls at most 500 times 20 ms, about ten seconds; if nothing appears,
            // progress stays null and the assertion below fails.
            Thread.sleep(20);
        }
        Notification progress = shadowOf(service).getLastForegroundNotification();
        assertEquals("0 of " + imageCount + " uploaded", progress.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("com.lorrizo.app_upload_progress", progress.getChannelId());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The result is posted on its own channel, while the progress notification uses a
        // different one.
        TestServers.awaitUntil(() -> shadowOf(manager).getAllNotifications().stream()
                .anyMatch(notification -> "com.lorrizo.app_upload_result".equals(notification.getChannelId())));
        // Running the main looper lets the service finish its work there: afterwards it must have
        // left the foreground, and only the result notification is left posted.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The result notification is posted under the same id the foreground progress notification
        // used.
        return shadowOf(manager).getNotification(shadowOf(service).getLastForegroundNotificationId());
    }

    /**
     * The server returns the new album's id as an int, and AlbumInfo holds it as a string.
     */
    private static AlbumInfo album(String userId, String title) {
        int id = AlbumRepository.getInstance().addAlbum(userId, UserDataRepository.getInstance().getHash(), title, new byte[]{1})
                .blockingGet().body().getData().getAlbumId();
        return new AlbumInfo(String.valueOf(id), title, false, null);
    }

    /** A gallery picture: a real JPEG file of this size. */
    private static GalleryImage picture(Application app, long id, int width, int height) throws IOException {
        // The file is named after the id, so each distinct id gets a file of its own in the cache
        // directory.
        File file = new File(app.getCacheDir(), "IMG_" + id + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GalleryImage image = new GalleryImage();
        image.setId(id);
        image.setAbsolutePath(file.getAbsolutePath());
        image.setDateTaken(1_600_000_000_000L);
        return image;
    }

    /**
     * Scans every picture in the API server's JSON state and keeps the URLs of those whose albumId
     * matches, in entry order; the list is empty when the album has none.
     */
    private static List<String> urlsOnServer(String albumId) {
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, JsonElement> picture : TestServers.api.state().getAsJsonObject("pictures").entrySet()) {
            JsonObject fields = picture.getValue().getAsJsonObject();
            if (albumId.equals(fields.get("albumId").getAsString())) {
                urls.add(fields.get("url").getAsString());
            }
        }
        return urls;
    }
}
