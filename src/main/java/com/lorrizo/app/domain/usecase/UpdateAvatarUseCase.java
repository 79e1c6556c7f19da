/*
 * Uploads a new avatar picture, then registers its download URL with the server for the stored
 * user. On success it saves the URL locally and passes the previous URL to
 * RemoveUnusedPicturesUseCase. If the server step fails after the upload, the newly uploaded URL
 * is passed there instead. Progress is reported as a start message followed by one completion or
 * error message.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.AmazonPicturesRepository;
import com.lorrizo.app.data.repository.AvatarRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

public class UpdateAvatarUseCase {

    public Observable<RxMessage> execute(File avatarFilepath) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage> rxMessageObservable0 = Single.just(RxMessage.onStart());

        // The upload runs first. An upload failure has no URL to clean up, so it skips the inner
        // chain and reaches only the outer onErrorReturn.
        Single<RxMessage> rxMessageObservable1 =
                AmazonPicturesRepository.getInstance().uploadAvatar(avatarFilepath, userId)
                        .flatMap(avatarDownloadUrl -> {
                            return AvatarRepository.getInstance().updateAvatar(userId, hash, avatarDownloadUrl)
                                    .flatMap(response -> {
                                        if (!response.isSuccessful() || response.body() == null) {
                                            // Throws from this flatMap are caught by the inner
                                            // onErrorReturn below, which hands the just-uploaded
                                            // URL to the cleanup use case.
                                            throw new RxResponseException(response);

                                        } else {
                                            if (!response.body().isSuccessful()) {
                                                throw new RxResponseException(response.code(), response.body().getMessage());
                                            }

                                            Analytics.logEvent("avatar_updated", null);
                                            // The old URL must be read before the new one is
                                            // saved. Otherwise the cleanup would receive the new
                                            // avatar's URL.
                                            String previousAvatarUrl = userDataRepository.getAvatarUrl();
                                            userDataRepository.saveAvatarUrl(avatarDownloadUrl);

                                            new RemoveUnusedPicturesUseCase().execute(previousAvatarUrl);

                                            // Wrapped in a Single because flatMap needs one; a
                                            // plain map would be enough for the value itself.
                                            return Single.just(RxMessage.onComplete());
                                        }
                                    })
                                    .onErrorReturn(throwable -> {
                                        //the avatar update failed, so the uploaded picture is no longer used
                                        new RemoveUnusedPicturesUseCase().execute(avatarDownloadUrl);
                                        // Server-side failures become error messages here, after
                                        // the cleanup runs. The outer onErrorReturn handles upload
                                        // failures.
                                        return RxMessage.onError(throwable);
                                    });
                        })
                        .onErrorReturn(RxMessage::onError);

        return Observable.concat(rxMessageObservable0.toObservable(), rxMessageObservable1.toObservable());
    }

}
