package com.lorrizo.app.data.database.dao;

import com.lorrizo.app.data.model.database.Fcm;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * insert returns the new row id, the other writes return Completable, and getAll emits once as
 * a Single. Counts and lists are Flowable
 * streams.
 */
public interface FcmDao {
    long insert(Fcm fcm);

    Completable hideOnPicture(String pictureId);

    Completable hideOnAllAlbumPictures(String albumId);

    /**
     * Categories are varargs, so callers may pass none.
     */
    Completable hideAllByCategory(int... categories);

    Completable hideRequestByCategory(String requestId, int... categories);

    Completable deleteAll();

    Completable deleteNeedless();

    Flowable<Integer> getCountByCategory(int... categories);

    Flowable<List<Fcm>> getAllOnPictureForAlbum(String albumId);

    Single<List<Fcm>> getAll();

    Flowable<List<Fcm>> getAllOnPicture();

    Flowable<Integer> getOnNewsCount();
}
