package com.lorrizo.app.toolchain.rxjava;

import androidx.annotation.Nullable;

/**
 * One step of a use case's stream: a start marker, an intermediate or last result, a completion or
 * an error. isComplete() is true for every message that ends the stream.
 */
public class RxMessage<T> {

    private final boolean mStart;
    private final boolean mComplete;
    private final T mResult;
    private final Throwable mError;

    private RxMessage(boolean start, boolean complete, @Nullable T result, @Nullable Throwable error) {
        mStart = start;
        mComplete = complete;
        mResult = result;
        mError = error;
    }

    public static <T> RxMessage<T> onStart() {
        return new RxMessage<>(true, false, null, null);
    }

    public static <T> RxMessage<T> onNext(T result) {
        return new RxMessage<>(false, false, result, null);
    }

    /**
     * A result that also ends the stream.
     */
    public static <T> RxMessage<T> onNextLast(T result) {
        return new RxMessage<>(false, true, result, null);
    }

    @SuppressWarnings("rawtypes")
    public static RxMessage onComplete() {
        return new RxMessage<>(false, true, null, null);
    }

    public static <T> RxMessage<T> onError(Throwable error) {
        return new RxMessage<>(false, true, null, error);
    }

    public boolean isStart() {
        return mStart;
    }

    public boolean isComplete() {
        return mComplete;
    }

    public boolean isCompleteWithoutError() {
        return mComplete && mError == null;
    }

    public boolean hasError() {
        return mError != null;
    }

    @Nullable
    public T getResult() {
        return mResult;
    }

    @Nullable
    public Throwable getError() {
        return mError;
    }
}
