/*
 * Shows or hides the soft keyboard for a view through the system InputMethodManager, and sets
 * whether the activity's window opens with the keyboard. Each of the three view helpers does
 * nothing when the manager or the view is null.
 */
package com.lorrizo.app.toolchain;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            // Focus is requested first because the input method shows only for the focused view.
            view.requestFocus();
            // SHOW_IMPLICIT is a soft request the system may ignore; showKeyboardForced uses
            // SHOW_FORCED instead, which keeps the keyboard up until it is hidden explicitly.
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboardForced(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Whether the keyboard shows when the activity's window gets focus.
     */
    public static void setKeyboardVisible(Activity activity, boolean visible) {
        activity.getWindow().setSoftInputMode(visible
                ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
