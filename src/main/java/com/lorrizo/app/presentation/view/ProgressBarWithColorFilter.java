/*
 * Tints the spinner with the theme's accent colour once, when the view is built. If there is no
 * indeterminate drawable, or the theme does not resolve colorAccent, the default look stays.
 */
package com.lorrizo.app.presentation.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Progress bar whose indeterminate drawable is filtered with the theme's accent colour.
 */
public class ProgressBarWithColorFilter extends ProgressBar {

    public ProgressBarWithColorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        if (getIndeterminateDrawable() != null
                && context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)) {
            // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the accent.
            getIndeterminateDrawable().setColorFilter(accent.data, PorterDuff.Mode.SRC_IN);
        }
    }
}
