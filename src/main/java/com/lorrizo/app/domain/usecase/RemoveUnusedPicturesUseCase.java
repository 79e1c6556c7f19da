/*
 * Turns URLs into AmazonS3BucketObject rows and inserts them off the calling thread, then requests
 * a single named WorkManager job. All three execute overloads end in the list version. A null or
 * empty input inserts nothing but still requests the work.
 */
package com.lorrizo.app.domain.usecase;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.lorrizo.app.data.database.AppDatabase;
import com.lorrizo.app.data.model.database.AmazonS3BucketObject;
import com.lorrizo.app.infrastructure.worker.RemoveUnusedAmazonS3BucketObjectsWorker;
import com.lorrizo.app.toolchain.WLog;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stores object URLs in the local table and schedules the unique removal worker.
 */
public class RemoveUnusedPicturesUseCase {

    private static final String WORK_NAME = "removeUnusedPicturesWork";

    private static final String TAG = RemoveUnusedPicturesUseCase.class.getSimpleName();

    public void execute() {
        // The cast selects the list overload; null stores nothing and only enqueues the work.
        execute((List<String>) null);
    }

    public void execute(String objectUrl) {
        List<String> objectUrls = new ArrayList<>();
        // A null URL is dropped and the worker is still enqueued.
        if (objectUrl != null) {
            objectUrls.add(objectUrl);
        }
        execute(objectUrls);
    }

    public void execute(List<String> objectUrls) {
        // Entities are built on the calling thread; only the database insert runs on the io
        // scheduler.
        List<AmazonS3BucketObject> objects = new ArrayList<>();
        if (objectUrls != null) {
            for (String url : objectUrls) {
                objects.add(new AmazonS3BucketObject(url));
            }
        }

        Completable.fromAction(() -> {
            if (!objects.isEmpty()) {
                AppDatabase.getDB().getAmazonS3BucketObjectDao().insertList(objects);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> {
                            // The work is requested only after the insert completes. If the insert
                            // fails, the error is logged and no work is enqueued.
                            enqueueRemoveUnusedPicturesWork();
                        },
                        throwable -> {
                            WLog.e(TAG, throwable);
                        }
                );
    }

    private void enqueueRemoveUnusedPicturesWork() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(RemoveUnusedAmazonS3BucketObjectsWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 11, TimeUnit.SECONDS)
                .build();
        // KEEP drops this request while unfinished work with the same name exists, so repeated
        // calls do not stack jobs. The job waits for a connected network, and exponential backoff
        // retries after about 11, 22, then 44 seconds, doubling each time.
        WorkManager.getInstance()
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, workRequest);
    }
}
