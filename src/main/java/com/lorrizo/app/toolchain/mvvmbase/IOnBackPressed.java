package com.lorrizo.app.toolchain.mvvmbase;

/**
 * For {@link androidx.fragment.app.Fragment} to capture back key press
 */
public interface IOnBackPressed {
    /**
     * Capture back key press event
     * @return true: the event is handled. false otherwise.
     */
    default boolean onBackPressed() {
        // Not overriding this leaves the back press unhandled.
        return false;
    };
}
