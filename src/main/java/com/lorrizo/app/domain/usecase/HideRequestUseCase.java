package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.FcmRepository;

import io.reactivex.Completable;

/**
 * Hide request fcm based on id and specific category, then delete needless fcms
 */
public class HideRequestUseCase {
    public Completable execute(String id, int... category) {
        // andThen orders the cleanup after hiding; a hiding error skips the cleanup and reaches
        // the subscriber.
        return FcmRepository.getInstance().hideRequestFcmByCategory(id, category)
                .andThen(FcmRepository.getInstance().deleteNeedlessFcms());
    }
}
