package com.lorrizo.app.toolchain.mvvmbase;

/**
 * Wraps a value held in a LiveData so that it is acted on once, even when the LiveData delivers
 * it again to a new observer.
 */
public class Event<T> {
    private final T mContent;
    private boolean mHasBeenHandled = false;

    public Event(T content) {
        mContent = content;
    }

    public boolean hasBeenHandled() {
        return mHasBeenHandled;
    }

    /**
     * Returns the content and marks it handled; null once it has been handled.
     */
    public T getUnhandledContent() {
        if (mHasBeenHandled) {
            return null;
        }
        mHasBeenHandled = true;
        return mContent;
    }
}
