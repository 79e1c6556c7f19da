package com.lorrizo.app.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.database.AppDatabase;
import com.lorrizo.app.data.model.database.AmazonS3BucketObject;
import com.lorrizo.app.domain.usecase.RemoveUnusedPicturesUseCase;
import com.lorrizo.server.S3BucketServer;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * WorkManager reads System.currentTimeMillis(); with its package instrumented it reads Robolectric's
 * clock instead, so the retries' backoff passes while the test idles the main looper. The class's
 * own sandbox also gives it its own servers, so stopping the bucket touches no other test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.work")
public class CleanupWorkerTest {

    private static final String BUCKET = "lorrizo-pictures";

    @Test
    public void whileTheBucketIsDownTheWorkerRetriesTwiceThenFailsAndTheNextRunDrainsTheRows() throws Exception {
        TestServers.start();
        TestServers.startWorkManager();
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        int port = TestServers.s3.getPort();
        String lost = "http://" + BUCKET + ".localhost:" + port + "/album_pics/lost.jpg";

        // The bucket is down: runs 0 and 1 ask for a retry, run 2 gives up, and the row stays.
        TestServers.s3.stop();
        new RemoveUnusedPicturesUseCase().execute(lost);
        assertEquals(3, await(workManager, WorkInfo.State.FAILED).getRunAttemptCount());
        assertEquals(List.of(lost), storedUrls());

        // The bucket is back: the next cleanup also deletes the rows the failed one left.
        TestServers.s3 = new S3BucketServer(port);
        TestServers.s3.start();
        String key = "album_pics/kept.jpg";
        put(port, key);
        assertTrue(TestServers.s3.hasObject(BUCKET, key));
        new RemoveUnusedPicturesUseCase().execute("http://" + BUCKET + ".localhost:" + port + "/" + key);
        await(workManager, WorkInfo.State.SUCCEEDED);
        assertFalse(TestServers.s3.hasObject(BUCKET, key));
        assertEquals(List.of(), storedUrls());
    }

    /** The unique cleanup work once it is in this state, letting the device's clock run meanwhile. */
    private static WorkInfo await(WorkManager workManager, WorkInfo.State state) {
        List<WorkInfo> infos = new ArrayList<>();
        TestServers.awaitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                infos.clear();
                infos.addAll(workManager.getWorkInfosForUniqueWork("removeUnusedPicturesWork").get());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return infos.size() == 1 && infos.get(0).getState() == state;
        });
        return infos.get(0);
    }

    private static List<String> storedUrls() {
        List<String> urls = new ArrayList<>();
        for (AmazonS3BucketObject object : Single.fromCallable(() -> AppDatabase.getDB().getAmazonS3BucketObjectDao().getAll())
                .subscribeOn(Schedulers.io()).blockingGet()) {
            urls.add(object.getBucketObjectUrl());
        }
        return urls;
    }

    private static void put(int port, String key) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + "/" + BUCKET + "/" + key).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new byte[]{1, 2, 3});
        }
        assertEquals(200, connection.getResponseCode());
    }
}
