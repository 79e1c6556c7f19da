/*
 * WorkManager job that empties a local table of stored bucket-object URLs by deleting those
 * objects remotely and then removing their rows. Each pass reads every row, deletes the matching
 * URLs in one call, removes those rows and repeats until the table is empty. A failed remote
 * delete returns retry on the first two attempts and failure after that. Any other exception is
 * logged and still reported as success.
 */
package com.lorrizo.app.infrastructure.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorrizo.app.data.database.AppDatabase;
import com.lorrizo.app.data.database.dao.AmazonS3BucketObjectDao;
import com.lorrizo.app.data.model.database.AmazonS3BucketObject;
import com.lorrizo.app.data.repository.AmazonPicturesRepository;
import com.lorrizo.app.toolchain.WLog;

import java.util.ArrayList;
import java.util.List;

public class RemoveUnusedAmazonS3BucketObjectsWorker extends Worker {

    private static final String TAG = RemoveUnusedAmazonS3BucketObjectsWorker.class.getSimpleName();

    public RemoveUnusedAmazonS3BucketObjectsWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            AmazonS3BucketObjectDao dao = AppDatabase.getDB().getAmazonS3BucketObjectDao();
            List<AmazonS3BucketObject> list;
            //noinspection ConstantConditions
            // IDE complains about condition as it is always true, but this is okay.
            while (true) {
                // The table is read again on every pass, so rows added while the worker runs are
                // also picked up.
                if ((list = dao.getAll()).isEmpty())
                    break;

                List<String> bucketObjectUrls = new ArrayList<>();
                for (AmazonS3BucketObject item : list)
                    bucketObjectUrls.add(item.getBucketObjectUrl());
                try {
                    AmazonPicturesRepository.getInstance().deletePicturesSync(bucketObjectUrls);
                } catch (Exception e) {
                    // getRunAttemptCount is 0 on the first run and 1 on the first retry, so the
                    // third attempt gives failure. Rows from a failed pass are kept for a later
                    // run.
                    return getRunAttemptCount() < 2 ? Result.retry() : Result.failure();
                }

                // Rows are removed only after their remote delete returned without throwing.
                dao.deleteList(list);
            }
        } catch (Exception e) {
            WLog.e(TAG, e);
        }
        return Result.success();
    }
}
