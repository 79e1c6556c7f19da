/*
 * Source-only IntDef limiting a status to START, PROCESSING or COMPLETE (0, 1, 2 in
 * ModelConstants); lint checks the uses, and nothing is kept at runtime.
 */
package com.lorrizo.app.presentation.model.annotations;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import static com.lorrizo.app.presentation.model.ModelConstants.COMPLETE;
import static com.lorrizo.app.presentation.model.ModelConstants.PROCESSING;
import static com.lorrizo.app.presentation.model.ModelConstants.START;

@IntDef({
        START,
        PROCESSING,
        COMPLETE
})

@Retention(RetentionPolicy.SOURCE)
public @interface ProcessStatus {
}
