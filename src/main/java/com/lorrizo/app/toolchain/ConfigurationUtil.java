/*
 * Reads the orientation from the activity's current configuration, which reflects the latest
 * rotation.
 */
package com.lorrizo.app.toolchain;

import android.app.Activity;

public class ConfigurationUtil {

    /**
     * Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE of the activity.
     */
    public static int getConfigOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }
}
