/*
 * Covers data kept on the device: stored push rows counted by category, and stored bucket-object
 * URLs that the WorkManager cleanup deletes from the S3 replacement and then from the local table.
 * Each database read is run on an io thread and blocked on.
 */
package com.lorrizo.app.domain.usecase;

import static com.lorrizo.app.domain.usecase.AlbumUseCasesTest.addPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.database.AppDatabase;
import com.lorrizo.app.data.model.database.AmazonS3BucketObject;
import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.data.repository.FcmRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    @Test
    public void storedFcmIsCountedByItsCategory() {
        // The baseline counts are taken before inserting, so only the change is asserted, whatever
        // rows were already stored.
        int requests = new GetFcmCountByCategoryUseCase().execute(1).blockingFirst();
        int news = new GetFcmCountByCategoryUseCase().execute(0, 2).blockingFirst();
        // FcmService stores a request push this way, off the main thread.
        Single.fromCallable(() -> FcmRepository.getInstance().insertFcm(new Fcm("Ann invited you", 1, 8, "7", null, true, false)))
                .subscribeOn(Schedulers.io()).blockingGet();
        // The count for category 1 grows by one, while the count asked for with 0 and 2 stays
        // where it was.
        assertEquals(requests + 1, (int) new GetFcmCountByCategoryUseCase().execute(1).blockingFirst());
        assertEquals(news, (int) new GetFcmCountByCategoryUseCase().execute(0, 2).blockingFirst());
    }

    @Test
    public void cleanupWorkerDeletesStoredObjectsFromTheBucket() throws Exception {
        String albumId = AlbumUseCasesTest.newAlbumWithPicture("jon@local.test", "Jon")[0];
        String url = addPicture(albumId, Color.YELLOW, false, true)[0];
        // The URL's path without its leading slash is the object's key in the bucket.
        String key = new URL(url).getPath().substring(1);
        assertTrue(TestServers.s3.hasObject("lorrizo-pictures", key));

        // WorkManager has to be set up before the use case hands it the cleanup, because
        // Robolectric installs no startup provider of its own.
        TestServers.startWorkManager();
        new RemoveUnusedPicturesUseCase().execute(url);
        // The wait ends only once the object is gone from the bucket and its URL is no longer
        // among the stored rows.
        TestServers.awaitUntil(() -> !TestServers.s3.hasObject("lorrizo-pictures", key) && !storedUrls().contains(url));
    }

    private static List<String> storedUrls() {
        return Single.fromCallable(() -> AppDatabase.getDB().getAmazonS3BucketObjectDao().getAll()).subscribeOn(Schedulers.io())
                .blockingGet().stream().map(AmazonS3BucketObject::getBucketObjectUrl).collect(Collectors.toList());
    }
}
