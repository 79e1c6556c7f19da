/*
 * Passes the album id to FcmRepository and returns its Flowable of Fcm lists unchanged, with no
 * start message or error wrapping.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.data.repository.FcmRepository;

import io.reactivex.Flowable;

import java.util.List;

public class GetAllFcmOnPictureForAlbumUseCase {
    public Flowable<List<Fcm>> execute(String albumId) {
        return FcmRepository.getInstance().getAllFcmOnPictureForAlbum(albumId);
    }
}
