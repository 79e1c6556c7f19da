/*
 * Source-only StringDef that lets Android lint restrict a String to the DATE or LAST_ACTIVITY
 * values from ModelConstants; it is not kept in compiled classes.
 */
package com.lorrizo.app.presentation.model.annotations;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import static com.lorrizo.app.presentation.model.ModelConstants.DATE;
import static com.lorrizo.app.presentation.model.ModelConstants.LAST_ACTIVITY;

@StringDef({
        DATE,
        LAST_ACTIVITY
})

@Retention(RetentionPolicy.SOURCE)
public @interface NewsCategory {
}
