/*
 * Returns FcmRepository.getAllFcmOnPicture's Flowable directly, without the start message or error
 * wrapping used elsewhere.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.data.repository.FcmRepository;

import io.reactivex.Flowable;

import java.util.List;

public class GetAllFcmOnPictureUseCase {
    public Flowable<List<Fcm>> execute() {
        return FcmRepository.getInstance().getAllFcmOnPicture();
    }
}
