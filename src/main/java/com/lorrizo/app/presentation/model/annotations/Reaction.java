/*
 * Source-only IntDef limiting a reaction to NO_REACTION, LIKE or DISLIKE (1, 2, 3 in
 * ModelConstants), so zero is not a valid reaction under this check.
 */
package com.lorrizo.app.presentation.model.annotations;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import static com.lorrizo.app.presentation.model.ModelConstants.DISLIKE;
import static com.lorrizo.app.presentation.model.ModelConstants.LIKE;
import static com.lorrizo.app.presentation.model.ModelConstants.NO_REACTION;

@IntDef({
        NO_REACTION,
        LIKE,
        DISLIKE
})

@Retention(RetentionPolicy.SOURCE)
public @interface Reaction {
}
