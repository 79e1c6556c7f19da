package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.FcmRepository;
import com.lorrizo.app.data.repository.UserDataRepository;

import io.reactivex.schedulers.Schedulers;

public class LogoutUseCase {
    /**
     * Wipes the session, then deletes the stored push messages. Room refuses the main thread, so
     * the delete runs on the io scheduler and this call waits for it to finish.
     */
    public void execute() {
        UserDataRepository.getInstance().wipeData();
        FcmRepository.getInstance().deleteAllFcms()
                .subscribeOn(Schedulers.io())
                .blockingAwait();
    }
}
