/*
 * Holds the shared keys and codes that screens in the presentation layer use to talk to each other
 * and to the system. These are argument and bundle keys, activity-result and permission request
 * codes, dialog tags and a few fixed values. LoginActivity shows how they are used. It saves its
 * pending image files under the BUNDLE_TARGET keys, routes camera, gallery and permission results
 * by the REQUEST codes, and forwards an invite code under EXTRA_HAS_INVITE_TO_ALBUM. Nothing here
 * holds state; every member is a compile-time constant, so a change only takes effect where code
 * is recompiled against it.
 */
package com.lorrizo.app.presentation;

public class UiConstants {

    public static final String iOS_BUNDLE = "LorriZo.LorriZo";

    public static final String OS_NAME = "Android";

    /**
     * Keys for values placed in argument bundles between screens. Each value is spelled the same
     * as its constant name, so no two keys can collide as long as that pattern is kept.
     */
    public static final String ARGUMENT_URL = "ARGUMENT_URL";

    public static final String ARGUMENT_TITLE = "ARGUMENT_TITLE";

    public static final String ARGUMENT_PHONE_DATA = "ARGUMENT_PHONE_DATA";

    public static final String ARGUMENT_ALBUM = "ARGUMENT_ALBUM";

    public static final String ARGUMENT_ALBUM_ID = "ARGUMENT_ALBUM_ID";

    public static final String ARGUMENT_ALBUM_INFO = "ARGUMENT_ALBUM_INFO";

    public static final String ARGUMENT_ALBUM_IMAGE = "ARGUMENT_ALBUM_IMAGE";

    public static final String ARGUMENT_ALBUM_IMAGES = "ARGUMENT_ALBUM_IMAGES";

    public static final String ARGUMENT_GALLERY_IMAGES = "ARGUMENT_GALLERY_IMAGES";

    public static final String ARGUMENT_CONTACTS = "ARGUMENT_CONTACTS";

    public static final String ARGUMENT_ALBUM_IMAGE_POSITION = "ARGUMENT_ALBUM_IMAGE_POSITION";

    public static final String ARGUMENT_SORT_BY_LAST_ACTIVITY = "ARGUMENT_SORT_BY_LAST_ACTIVITY";

    public static final String ARGUMENT_INITIAL_PAGER_ITEM_CLASS = "ARGUMENT_INITIAL_PAGER_ITEM_CLASS";

    public static final String ARGUMENT_COMMENT_ID = "ARGUMENT_COMMENT_ID";

    public static final String ARGUMENT_PICTURE_ID = "ARGUMENT_PICTURE_ID";

    /**
     * LoginActivity reads a String invite code under this key from the intent that started it. It
     * copies that code under the same key onto the HomeActivity intent, so the sender and both
     * readers depend on this exact value.
     */
    public static final String EXTRA_HAS_INVITE_TO_ALBUM = "com.lorrizo.app.EXTRA_HAS_INVITE_TO_ALBUM";

    /**
     * LoginActivity stores its camera target File under this key in onSaveInstanceState and reads
     * it back in onCreate. The crop key below works the same way. Renaming one breaks restoring a
     * pending photo or crop after the activity is recreated.
     */
    public static final String BUNDLE_TARGET_TAKE_PHOTO_FILE = "BUNDLE_TARGET_TAKE_PHOTO_FILE";

    public static final String BUNDLE_TARGET_CROP_IMAGE_FILE = "BUNDLE_TARGET_CROP_IMAGE_FILE";

    public static final String BUNDLE_SELECTED_GALLERY_IMAGES = "BUNDLE_SELECTED_GALLERY_IMAGES";

    public static final String BUNDLE_SELECTED_ALBUMS = "BUNDLE_SELECTED_ALBUMS";

    /**
     * Activity result codes. LoginActivity's onActivityResult switches over these in the same
     * statement as UCrop.REQUEST_CROP, so they must stay distinct from each other and from that
     * value, or a result would reach the wrong branch.
     */
    public static final int REQUEST_SELECT_IMAGE = 100;

    public static final int REQUEST_TAKE_PHOTO = 101;

    public static final int REQUEST_MULTIPLE_SELECT_PICS = 102;

    /**
     * Permission request codes, matched by onPermissionsDenied and by the AfterPermissionGranted
     * annotations. Each must be unique so that a grant reruns only the method tied to it. In
     * LoginActivity, codes 1 to 3 get the app-settings dialog when storage access is permanently
     * denied.
     */
    public static final int REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_TAKE_PHOTO = 1;

    public static final int REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_SELECT_GALLERY_IMAGE = 2;

    public static final int REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_CROP_IMAGE = 3;

    public static final int REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_FETCH_GALLERY_IMAGES = 4;

    public static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_FOR_DELETE_GALLERY_IMAGES = 5;

    public static final int REQUEST_PERMISSION_READ_CONTACTS = 6;

    public static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_FOR_SAVE_GALLERY_IMAGES = 7;

    public static final int REQUEST_PERMISSION_READ_EXTERNAL_STORAGE_FOR_SELECT_IMAGES_TO_UPLOAD = 8;

    /**
     * The long form below appends a path and a query name ending in '='. Concatenating an invite
     * code such as "XYZ" onto it gives this base followed by code?code=XYZ.
     */
    public static final String URL_INVITE_DEEP_LINK = "https://invite-links.example/";

    public static final String URL_INVITE_LONG_DEEP_LINK = URL_INVITE_DEEP_LINK + "code?code=";

    /**
     * Tags that name dialog instances. Like the argument keys, each value repeats its constant
     * name, which keeps them distinct from one another.
     */
    public static final String TAG_DIALOG_LOGOUT = "TAG_DIALOG_LOGOUT";

    public static final String TAG_DIALOG_NOT_VALID_PHONE_NUMBER_DIALOG = "TAG_DIALOG_NOT_VALID_PHONE_NUMBER_DIALOG";

    public static final String TAG_DIALOG_WRONG_PHONE_CODE = "TAG_DIALOG_WRONG_PHONE_CODE";

    public static final String TAG_DIALOG_READ_TERMS_DIALOG = "TAG_DIALOG_READ_TERMS_DIALOG";

    public static final String TAG_DIALOG_POPUP_INVITATION_TO_ALBUM = "TAG_DIALOG_POPUP_INVITATION_TO_ALBUM";

    public static final String TAG_DIALOG_CHOOSE_INVITE_METHOD = "TAG_DIALOG_CHOOSE_INVITE_METHOD";

    public static final String TAG_DIALOG_SHARE_PICTURE_OPTIONS = "TAG_DIALOG_SHARE_PICTURE_OPTIONS";

    public static final String TAG_DIALOG_ALBUM_IMAGE_OPTIONS = "TAG_DIALOG_ALBUM_IMAGE_OPTIONS";

    public static final String TAG_DIALOG_DELETE_GALLERY_IMAGE = "TAG_DIALOG_DELETE_GALLERY_IMAGE";

    public static final String TAG_DIALOG_SELECT_AVATAR = "TAG_DIALOG_SELECT_AVATAR";

    public static final String TAG_DIALOG_DELETE_ALBUM = "TAG_DIALOG_DELETE_ALBUM";

    public static final String TAG_DIALOG_LEAVE_ALBUM = "TAG_DIALOG_LEAVE_ALBUM";

    public static final String TAG_DIALOG_ALBUM_SETTINGS_OPTIONS = "TAG_DIALOG_ALBUM_SETTINGS_OPTIONS";

    public static final String TAG_DIALOG_SET_AVATAR_OPTIONS = "TAG_DIALOG_SET_AVATAR_OPTIONS";

    public static final String TAG_DIALOG_FORGOTTEN_PASSWORD = "TAG_DIALOG_FORGOTTEN_PASSWORD";

    public static final String TAG_DIALOG_REMOVE_PICTURE_FROM_ALBUM = "TAG_DIALOG_REMOVE_PICTURE_FROM_ALBUM";

    public static final String TAG_DIALOG_REPORT_PICTURE_ALBUM = "TAG_DIALOG_REPORT_PICTURE_ALBUM";

    public static final String TAG_DIALOG_SORT_ALBUM_PICTURES = "TAG_DIALOG_SORT_ALBUM_PICTURES";

    public static final String TAG_DIALOG_TIP_SELECTION_MULTIPLE_PICS = "TAG_DIALOG_TIP_SELECTION_MULTIPLE_PICS";

    public static final String TAG_DIALOG_COMMENT_MENU_OPTIONS = "TAG_DIALOG_COMMENT_MENU_OPTIONS";

    public static final String TAG_DIALOG_POPUP_UPDATE_APP = "TAG_DIALOG_POPUP_UPDATE_APP";

    public static final String CRISP_CHAT_WEBSITE_ID = "YOUR_CRISP_WEBSITE_ID";

    public static final int MAX_AVATAR_SIZE = 400;

    public static final String LORRIZO_COPIED_COMMENT = "LORRIZO_COPIED_COMMENT";

    public static final String GOOGLE_PHOTOS_PACKAGE_NAME = "com.google.android.apps.photos";

}
