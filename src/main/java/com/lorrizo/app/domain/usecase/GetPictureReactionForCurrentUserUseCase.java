/*
 * Fetches a picture's reactions with the stored credentials and emits a start message, then one
 * PictureReactionsInfo or an error message. Counting happens inside map before anything is
 * emitted. Any exception there, such as a null type or sender, becomes an error message through
 * onErrorReturn.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.remote.GetPictureReactionsResponse;
import com.lorrizo.app.data.repository.PictureRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.domain.model.PictureReactionsInfo;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Reduces the picture's reactions to like and dislike counts plus the current user's reaction type.
 */
public class GetPictureReactionForCurrentUserUseCase {
    public Observable<RxMessage<PictureReactionsInfo>> execute(final String pictureId) {

        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        // This userId is both sent with the request and compared with each reaction's sender, so
        // the type reflects the user stored when execute was called.
        final String userId = userDataRepository.getUserId();
        String hash = userDataRepository.getHash();

        Single<RxMessage<PictureReactionsInfo>> startSingle = Single.just(RxMessage.onStart());

        Single<RxMessage<PictureReactionsInfo>> resultSingle
                = PictureRepository.getInstance().getPictureReactions(userId, hash, pictureId)
                .map(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        GetPictureReactionsResponse.Data data = response.body().getData();

                        // A body that reports failure, or that has no reaction list, is an error.
                        // An empty list is not, and gives counts 0 and 0 with type 1.
                        if (response.body().isSuccessful() && data != null && data.getPictureReactions() != null) {
                            int likeCount = 0;
                            int dislikeCount = 0;
                            int currentUserReactType = 1; // Default when the current user has not reacted
                            // Types other than "2" and "3" are not counted. If the user matches
                            // more than once, the last matching entry sets the type. For example,
                            // ("2", me), ("3", other), ("2", other) gives likeCount 2, dislikeCount
                            // 1, type 2.
                            for (GetPictureReactionsResponse.Data.PictureReactions pictureReaction : data.getPictureReactions()) {
                                // Types are matched by exact string equality, and getType() must
                                // not return null.
                                if (pictureReaction.getType().equals("2")) {
                                    likeCount += 1;
                                    if (pictureReaction.getFromId().equals(userId)) {
                                        currentUserReactType = 2;
                                    }
                                } else if (pictureReaction.getType().equals("3")) {
                                    dislikeCount += 1;
                                    if (pictureReaction.getFromId().equals(userId)) {
                                        currentUserReactType = 3;
                                    }
                                }
                            }

                            // The constructor receives like count, dislike count and the user's
                            // type in that order.
                            PictureReactionsInfo pictureReactionsInfo = new PictureReactionsInfo(likeCount, dislikeCount, currentUserReactType);

                            return RxMessage.onNextLast(pictureReactionsInfo);
                        } else {
                            throw new RxResponseException(response.code(), response.body().getMessage());
                        }
                    }

                    // Reached only when the status fails or the body is null.
                    throw new RxResponseException(response);
                }).onErrorReturn(RxMessage::onError);

        return Observable.concat(
                startSingle.toObservable(),
                resultSingle.toObservable()
        );
    }
}
