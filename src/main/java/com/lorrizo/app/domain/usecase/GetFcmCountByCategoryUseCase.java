/*
 * Forwards the category varargs, possibly an empty array, to FcmRepository and returns its count
 * Flowable unchanged.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.repository.FcmRepository;

import io.reactivex.Flowable;

public class GetFcmCountByCategoryUseCase {
    public Flowable<Integer> execute(int... category) {
        return FcmRepository.getInstance().getFcmCountByCategory(category);
    }
}
