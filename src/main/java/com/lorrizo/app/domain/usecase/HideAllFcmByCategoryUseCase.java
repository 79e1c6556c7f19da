package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.FcmRepository;

import io.reactivex.Completable;

public class HideAllFcmByCategoryUseCase {
    /**
     * Hide all fcm of the specified categories, then delete needless fcms
     */
    public Completable execute(int... category) {
        // andThen starts the cleanup only after hiding completes; if hiding fails, the cleanup is
        // skipped and the error is passed on.
        return FcmRepository.getInstance().hideAllFcmByCategory(category)
                .andThen(FcmRepository.getInstance().deleteNeedlessFcms());
    }
}
