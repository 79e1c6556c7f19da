/*
 * Singleton facade over the FCM table's data access object, which is fetched once from the app
 * database when the class is initialized. Each method delegates to exactly one DAO method and
 * returns its result unchanged. Reads return Single or Flowable and deletes and hides return
 * Completable, so their work depends on the DAO's reactive types. Inserting returns a plain row
 * value immediately.
 */
package com.lorrizo.app.data.repository;

import com.lorrizo.app.data.database.AppDatabase;
import com.lorrizo.app.data.database.dao.FcmDao;
import com.lorrizo.app.data.model.database.Fcm;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public class FcmRepository {

    private static final String TAG = FcmRepository.class.getSimpleName();

    private static final FcmRepository INSTANCE = new FcmRepository();

    private final FcmDao mFcmDao;

    /**
     * Runs during static initialization of INSTANCE, so AppDatabase.getDB() must already be able
     * to return the database the first time this class is touched.
     */
    private FcmRepository() {
        AppDatabase db = AppDatabase.getDB();
        mFcmDao = db.getFcmDao();
    }

    public static FcmRepository getInstance() {
        return INSTANCE;
    }

    public Single<List<Fcm>> getAllFcms() {
        return mFcmDao.getAll();
    }

    /**
     * Unlike the other methods this one is synchronous and runs the DAO insert on the caller's
     * thread, returning whatever long the DAO insert yields.
     */
    public long insertFcm(Fcm fcm) {
        return mFcmDao.insert(fcm);
    }

    public Completable deleteNeedlessFcms() {
        return mFcmDao.deleteNeedless();
    }

    public Completable deleteAllFcms() {
        return mFcmDao.deleteAll();
    }

    public Flowable<Integer> getOnNewsFcmCount() {
        return mFcmDao.getOnNewsCount();
    }

    /**
     * The varargs categories reach the DAO as one int array; calling with no categories passes an
     * empty array, not null.
     */
    public Flowable<Integer> getFcmCountByCategory(int... categories) {
        return mFcmDao.getCountByCategory(categories);
    }

    public Completable hideAllFcmByCategory(int... categories) {
        return mFcmDao.hideAllByCategory(categories);
    }

    /**
     * Same as hiding by category, but the DAO call is also given one request id to narrow which
     * rows are hidden.
     */
    public Completable hideRequestFcmByCategory(String requestId, int... categories) {
        return mFcmDao.hideRequestByCategory(requestId, categories);
    }

    public Flowable<List<Fcm>> getAllFcmOnPicture() {
        return mFcmDao.getAllOnPicture();
    }

    public Flowable<List<Fcm>> getAllFcmOnPictureForAlbum(String albumId) {
        return mFcmDao.getAllOnPictureForAlbum(albumId);
    }

    public Completable hideFcmsOnPicture(String id) {
        return mFcmDao.hideOnPicture(id);
    }

    public Completable hideFcmsOnAllAlbumPictures(String albumId) {
        return mFcmDao.hideOnAllAlbumPictures(albumId);
    }
}
