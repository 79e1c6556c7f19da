/*
 * Hides the Fcm records of one picture. Only after that completes without error does it run
 * deleteNeedlessFcms.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.FcmRepository;

import io.reactivex.Completable;

public class HideFcmsOnPictureUseCase {
    public Completable execute(String pictureId) {
        return FcmRepository.getInstance().hideFcmsOnPicture(pictureId)
                .andThen(FcmRepository.getInstance().deleteNeedlessFcms());
    }
}
