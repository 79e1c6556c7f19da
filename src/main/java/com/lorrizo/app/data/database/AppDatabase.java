package com.lorrizo.app.data.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorrizo.app.data.database.dao.AmazonS3BucketObjectDao;
import com.lorrizo.app.data.database.dao.FcmDao;
import com.lorrizo.app.data.model.database.AmazonS3BucketObject;
import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.presentation.App;

/**
 * The app's local database: stored push messages and S3 objects waiting for removal. One instance
 * is built on first use from the application context.
 */
@Database(entities = {Fcm.class, AmazonS3BucketObject.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "lorrizo.db";

    private static volatile AppDatabase sInstance;

    public static AppDatabase getDB() {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(App.getAppContext(), AppDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract FcmDao getFcmDao();

    public abstract AmazonS3BucketObjectDao getAmazonS3BucketObjectDao();
}
