/*
 * Returns FcmRepository's news Fcm count Flowable unchanged, with no start or error wrapping.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.FcmRepository;

import io.reactivex.Flowable;

public class GetOnNewsFcmCountUseCase {
    public Flowable<Integer> execute() {
        return FcmRepository.getInstance().getOnNewsFcmCount();
    }
}
