package com.lorrizo.app.presentation.util;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.snackbar.Snackbar;

/**
 * Gives the app's snackbars one look: white text on a dark background.
 */
public class SnackBarUtil {

    private static final int BACKGROUND_COLOR = Color.rgb(0x21, 0x21, 0x21);

    public static void configSnackbar(Context context, Snackbar snackbar) {
        snackbar.setBackgroundTint(BACKGROUND_COLOR);
        snackbar.setTextColor(Color.WHITE);
    }
}
