/*
 * Colours the activity's status bar from a colour resource, with the colorPrimaryDark resource as
 * the default.
 */
package com.lorrizo.app.toolchain;

import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.lorrizo.app.R;

public class StylingUtil {

    public static void setStatusBarColorRes(Activity activity, @ColorRes int colorRes) {
        // ContextCompat turns the resource id into a colour int for the activity's theme.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void setDefaultStatusBarColor(Activity activity) {
        setStatusBarColorRes(activity, R.color.colorPrimaryDark);
    }
}
