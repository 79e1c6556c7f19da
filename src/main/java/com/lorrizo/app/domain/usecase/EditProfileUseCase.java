/*
 * Saves the user's first and last name on the server and, only after the server reports success,
 * stores the name and avatar URL locally. The two-argument overload sends the avatar URL already
 * stored, so the avatar does not change. The overload with a file first uploads it with
 * uploadAvatar, then saves using the returned URL. Both emit onStart followed by onComplete or
 * onError.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.AmazonPicturesRepository;
import com.lorrizo.app.data.repository.EditProfileRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

import static io.reactivex.Observable.concat;

public class EditProfileUseCase {

    public Observable<RxMessage> execute(String firstName, String lastName) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();
        // The stored URL is sent back and saved again, leaving the avatar as it was.
        String avatarUrl = userDataRepository.getAvatarUrl();

        Single<RxMessage> loadingSingle = Single.just(RxMessage.onStart());
        // saveChanges takes its arguments in the order firstName, lastName, avatarUrl, userId,
        // hash.
        Single<RxMessage> requestSingle = EditProfileRepository.getInstance().saveChanges(
                firstName, lastName, avatarUrl, userId, hash).map(response -> {
                    // An HTTP failure or an empty body fails with the whole response.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new RxResponseException(response);
                    }
                    // A failure reported in the body carries the status code and the server
                    // message.
                    if (!response.body().isSuccessful()) {
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }
                    // Local values are written only after both checks pass, so a failed save
                    // leaves them unchanged.
                    userDataRepository.saveFirstName(firstName);
                    userDataRepository.saveLastName(lastName);
                    userDataRepository.saveAvatarUrl(avatarUrl);
                    return RxMessage.onComplete();
                })
                .onErrorReturn(RxMessage::onError);
        return concat(loadingSingle.toObservable(), requestSingle.toObservable());
    }

    public Observable<RxMessage> execute(String firstName, String lastName, File avatarFile) {
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage> loadingSingle = Single.just(RxMessage.onStart());
        Single<RxMessage> requestSingle = AmazonPicturesRepository.getInstance()
                .uploadAvatar(avatarFile, userId)
                .flatMap(avatarUrl -> EditProfileRepository.getInstance().saveChanges(
                        firstName, lastName, avatarUrl, userId, hash).map(response -> {
                            if (!response.isSuccessful() || response.body() == null) {
                                throw new RxResponseException(response);
                            }
                            if (!response.body().isSuccessful()) {
                                throw new RxResponseException(response.code(), response.body().getMessage());
                            }
                            // Written only after the server has accepted the new URL, so a failed
                            // save leaves the old avatar stored locally.
                            userDataRepository.saveFirstName(firstName);
                            userDataRepository.saveLastName(lastName);
                            userDataRepository.saveAvatarUrl(avatarUrl);
                            return RxMessage.onComplete();
                        })).onErrorReturn(RxMessage::onError);
        return concat(loadingSingle.toObservable(), requestSingle.toObservable());
    }

}
