/*
 * Static helpers shared by the album tests. album, upload and pictures put data on the servers
 * through the app's own repositories, and picturesIn reads the API server's state back. startHome,
 * openAlbum and clickDialog drive the screens, waiting through waitFor, which moves the main
 * looper's clock 100 ms before each check. A user has to be logged in first, because the data
 * helpers take the user id and hash from UserDataRepository.
 */
package com.lorrizo.app.presentation.album;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.AmazonPicturesRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.presentation.activity.StartActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Albums and pictures put on the servers as another session of the app puts them (its
 * repositories, S3 through the AWS SDK), and the way in: StartActivity → HomeActivity → the album,
 * opened by clicking its row in the album list.
 */
final class AlbumFixture {

    private AlbumFixture() {
    }

    /** The device's MediaStore images table, for saving: each inserted row gets a file to write. */
    public static class SavedPictures extends ContentProvider {
        /**
         * Files in insertion order; the tests read its size and the files' lengths to see how many
         * pictures were saved.
         */
        final List<File> files = new ArrayList<>();

        /**
         * Registered under MediaStore.AUTHORITY, so the app's inserts into the images table reach
         * this provider.
         */
        static SavedPictures register() {
            return Robolectric.setupContentProvider(SavedPictures.class, MediaStore.AUTHORITY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The file is named from the count before adding and the row id from the count after:
            // the first insert writes saved0.jpg under row id 1.
            File file = new File(getContext().getCacheDir(), "saved" + files.size() + ".jpg");
            files.add(file);
            Uri row = ContentUris.withAppendedId(uri, files.size());
            // Each openOutputStream on the row from the resolver gets a new FileOutputStream on
            // this file, so what the app writes lands in it.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    // The supplier cannot throw a checked exception, so a missing file surfaces as
                    // an unchecked one.
                    throw new IllegalStateException(e);
                }
            });
            return row;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // No rows are ever read back, so query has nothing to return, and delete and update
            // below report zero rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every row is reported as a JPEG.
            return "image/jpeg";
        }
    }

    /** A new album of the logged-in user; returns its id. */
    static String album(String title) {
        // Works as the logged-in user, with an 8x8 gray JPEG as the cover.
        UserDataRepository user = UserDataRepository.getInstance();
        return String.valueOf(AlbumRepository.getInstance()
                .addAlbum(user.getUserId(), user.getHash(), title, TestServers.jpeg(8, 8, Color.GRAY))
                .blockingGet().body().getData().getAlbumId());
    }

    /** A picture file put in the S3 bucket; returns its URL. */
    static String upload(int color) {
        // The file name depends only on the color, so a second call with the same color overwrites
        // the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fixture" + color + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(TestServers.jpeg(8, 8, color));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The result arrives in a subscribe callback on another thread, so an AtomicReference
        // carries it out; a failure is stored as "failed: …" so the wait ends either way, and it
        // is then thrown as an AssertionError.
        AtomicReference<String> url = new AtomicReference<>();
        AmazonPicturesRepository.getInstance()
                .uploadAlbumPicture(file, UserDataRepository.getInstance().getUserId())
                .subscribe(url::set, e -> url.set("failed: " + e));
        TestServers.awaitUntil(() -> url.get() != null);
        if (url.get().startsWith("failed")) {
            throw new AssertionError(url.get());
        }
        return url.get();
    }

    /** Adds pictures of the given URL to the album, taken a day apart in the given order. */
    static void pictures(String albumId, String url, int count, int firstDay) {
        UserDataRepository user = UserDataRepository.getInstance();
        // Picture i is dated on day index firstDay + i, with months of 28 days: index 24 gives
        // 2024-01-25 and index 28 gives 2024-02-01. Only the last call passes true for its flag,
        // and every call passes count as a string.
        for (int i = 0; i < count; i++) {
            AlbumRepository.getInstance().addPicture(user.getUserId(), user.getHash(), url, albumId,
                    false, i == count - 1, String.format("2024-%02d-%02d 10:00:00", 1 + (firstDay + i) / 28,
                            1 + (firstDay + i) % 28), String.valueOf(count)).blockingGet();
        }
    }

    /** The ids of the album's pictures on the server. */
    static List<String> picturesIn(String albumId) {
        // The keys of the server's pictures object are the picture ids; the list is empty when the
        // album has none.
        List<String> ids = new ArrayList<>();
        TestServers.api.state().getAsJsonObject("pictures").entrySet().forEach(picture -> {
            if (picture.getValue().getAsJsonObject().get("albumId").getAsString().equals(albumId)) {
                ids.add(picture.getKey());
            }
        });
        return ids;
    }

    /** Runs the main looper, its clock moving, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        TestServers.awaitUntil(() -> {
            // idleFor moves the main looper's clock 100 ms forward and runs what falls due, so
            // delayed posts fire before each check of the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static HomeActivity startHome() {
        TestServers.forgetFileProviderPaths();
        Application app = RuntimeEnvironment.getApplication();
        // Granting the storage permissions up front lets the screens pass their permission checks
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // peek leaves the intent queued; the get below then takes it.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /** Clicks a button of the CommonDialog shown under this tag. */
    static void clickDialog(FragmentManager fm, String tag, int buttonId) {
        // Waits until the fragment under the tag is a DialogFragment whose Dialog exists, since
        // the button is found among the dialog's views.
        waitFor(() -> fm.findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null);
        ((DialogFragment) fm.findFragmentByTag(tag)).requireDialog().findViewById(buttonId).performClick();
    }

    static Fragment top(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the album list's row with this title and waits for the album screen. */
    static void openAlbum(HomeActivity home, String title) {
        RecyclerView albums = home.findViewById(R.id.recycler_albums);
        // A one-element array lets the lambda hand the matching row out of the wait.
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < albums.getChildCount(); i++) {
                TextView text = albums.getChildAt(i).findViewById(R.id.text_title);
                // contentEquals compares the title with the TextView's CharSequence without
                // building a String.
                if (text != null && title.contentEquals(text.getText())) {
                    row[0] = albums.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        row[0].performClick();
        // Clicking the row counts as done only once the album screen is the top fragment.
        waitFor(() -> top(home).getClass().getSimpleName().equals("AlbumFragment"));
    }
}
