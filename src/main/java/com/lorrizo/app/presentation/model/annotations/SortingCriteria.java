/*
 * Source-only StringDef limiting a sort key to the two own-pictures criteria, by date or by last
 * activity, from ModelConstants. Lint enforces it, and it is absent at runtime.
 */
package com.lorrizo.app.presentation.model.annotations;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import static com.lorrizo.app.presentation.model.ModelConstants.MY_PICS_BY_CHRONOLOGICAL;
import static com.lorrizo.app.presentation.model.ModelConstants.MY_PICS_BY_LAST_ACTIVITY;

@StringDef({
        MY_PICS_BY_CHRONOLOGICAL,
        MY_PICS_BY_LAST_ACTIVITY
})

@Retention(RetentionPolicy.SOURCE)
public @interface SortingCriteria {
}
