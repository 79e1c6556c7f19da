/*
 * Source-only IntDef that restricts an int to the notification codes in ModelConstants, from
 * NOTIFICATION (0) through PICTURE_COMMENT (6). UNDEFINED_NOTIFICATION_TYPE (8) is not part of the
 * set, so passing it where this annotation applies causes a lint warning but not a compile error.
 * Nothing of the annotation remains at runtime.
 */
package com.lorrizo.app.presentation.model.annotations;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import static com.lorrizo.app.presentation.model.ModelConstants.ALBUM_CREATED;
import static com.lorrizo.app.presentation.model.ModelConstants.ALBUM_JOIN;
import static com.lorrizo.app.presentation.model.ModelConstants.ALBUM_PICTURES_UPLOADED;
import static com.lorrizo.app.presentation.model.ModelConstants.NOTIFICATION;
import static com.lorrizo.app.presentation.model.ModelConstants.PICTURE_COMMENT;
import static com.lorrizo.app.presentation.model.ModelConstants.PICTURE_DISLIKE;
import static com.lorrizo.app.presentation.model.ModelConstants.PICTURE_LIKE;

@IntDef({
        NOTIFICATION,
        ALBUM_CREATED,
        ALBUM_JOIN,
        ALBUM_PICTURES_UPLOADED,
        PICTURE_LIKE,
        PICTURE_DISLIKE,
        PICTURE_COMMENT
})

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationType {
}
