/*
 * Shared string and int codes for sort keys, reactions, process steps, notification types and
 * bitmoji types, used by the annotation types that restrict parameters to these values. The int
 * values repeat across groups (REQUEST, NO_REACTION, PROCESSING and ALBUM_CREATED are all 1), so a
 * number only has meaning together with its group.
 */
package com.lorrizo.app.presentation.model;

public class ModelConstants  {

    public static final String DATE = "date";
    public static final String LAST_ACTIVITY = "activity";
    public static final String NONE = "";

    public static final int REQUEST  = 1;

    // Reaction
    public static final int LIKE  = 2;
    public static final int DISLIKE  = 3;
    public static final int NO_REACTION  = 1;

    // Process status
    public static final int START  = 0;
    public static final int PROCESSING  = 1;
    public static final int COMPLETE  = 2;

    // Notification type
    public static final int NOTIFICATION  = 0;
    public static final int ALBUM_CREATED = 1;
    public static final int ALBUM_JOIN  = 2;
    public static final int ALBUM_PICTURES_UPLOADED  = 3;
    public static final int PICTURE_LIKE  = 4;
    public static final int PICTURE_DISLIKE  = 5;
    public static final int PICTURE_COMMENT  = 6;
    /**
     * Not listed in the NotificationType set, so lint flags it where that annotation applies.
     */
    public static final int UNDEFINED_NOTIFICATION_TYPE = 8;

    // Sort Criteria
    public static final String MY_PICS_BY_CHRONOLOGICAL  = "my_date";
    public static final String MY_PICS_BY_LAST_ACTIVITY  = "my_last_activity";

    // Bitmoji type
    public static final int STATIC  = 0;
    public static final int UNDEFINED  = 2;
    public static final int PICTURE_BITMOJI  = 7;
}
