/*
 * Holds the data-payload key that FcmService reads message text from, plus an action name and an
 * extra name.
 */
package com.lorrizo.app.infrastructure;

public class InfrastructureConstants {

    public static final String FCM_DATA_MESSAGE_KEY = "message";

    public static final String ACTION_IMAGE_UPLOADED = "com.lorrizo.app.ACTION_IMAGE_UPLOADED";
    public static final String EXTRA_ALBUM_ID = "com.lorrizo.app.EXTRA_ALBUM_ID";

}
