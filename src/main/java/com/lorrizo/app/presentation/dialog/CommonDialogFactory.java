/*
 * Builds and shows the app's modal dialogs: each public static method fills a CommonDialog or
 * ImageCommonDialog builder with a layout, texts, an optional window margin and gravity, and the
 * caller's click listener, then passes the result to showCommonDialog. That private helper makes
 * the calling fragment the dialog's target, shows the dialog through that fragment's
 * FragmentManager when one exists, and returns the instance either way. No state is kept between
 * calls, and every call builds a new dialog. Choices go into numbered button slots, 1 to 5, so the
 * same slot number can mean cancel in one dialog and a destructive action in another.
 */
package com.lorrizo.app.presentation.dialog;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.GalleryImage;
import com.lorrizo.app.toolchain.dialog.CommonDialog;

import java.util.List;

/**
 * Stateless holder of static factory methods. Every method returns the dialog it created so the
 * caller can keep a reference to it. Every method also needs a non-null fragment, because
 * showCommonDialog dereferences it.
 */
public class CommonDialogFactory {
    /**
     * Two-choice confirmation with cancel on button 1 and OK on button 2. It uses the
     * dialog-window horizontal margin that most of the centred dialogs in this class share.
     */
    public static CommonDialog showForgotPasswordDialog(Fragment fragment, String tag,
                                                        CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_forgotten_password)
                .setTitleText(R.string.dialog_forgotten_password_title)
                .setMessageText(R.string.dialog_forgotten_password_message)
                .setButton1Text(R.string.all_dialog_button_cancel)
                .setButton2Text(R.string.all_dialog_button_ok)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_horizontal_all_dialog_window)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * The dialog is not cancelable, so it closes through the listener's handling of button 1
     * (decline) or button 2 (accept). Title, body, abbreviation text and avatar URL are passed
     * straight from the caller.
     */
    public static CommonDialog showRequestPopupDialog(Fragment fragment, String tag,
                                                      CommonDialog.OnClickListener listener, String title,
                                                      String abbrText, String avatarUrl, String body) {
        // Title and body reach the builder as String values rather than resource ids, and nothing
        // here checks them for null. The error dialogs further down, by contrast, replace a null
        // message with an empty string.
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_request_popup_message)
                .setTitleText(title)
                .setMessageText(body)
                .setButton1Text(R.string.dialog_request_button_decline)
                .setButton2Text(R.string.item_news_request_button_accept)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_large)
                .setOnClickListener(listener)
                .setAbbrText(abbrText)
                .setImage(avatarUrl)
                .setNotCancelableDialog()
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Single-button notice: only button 1 is given text, OK. It uses the title/message/button
     * layout that showNewPasswordDialog also uses.
     */
    public static CommonDialog showWrongEmailFormatDialog(Fragment fragment, String tag,
                                                          CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_title_message_button)
                .setTitleText(R.string.dialog_wrong_email_format_title)
                .setMessageText(R.string.dialog_wrong_email_format_message)
                .setButton1Text(R.string.all_dialog_button_ok)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_horizontal_all_dialog_window)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Same layout, margin and single OK slot as showWrongEmailFormatDialog; only the title and
     * message resources differ.
     */
    public static CommonDialog showNewPasswordDialog(Fragment fragment, String tag,
                                                     CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_title_message_button)
                .setTitleText(R.string.dialog_new_password_title)
                .setMessageText(R.string.dialog_new_password_message)
                .setButton1Text(R.string.all_dialog_button_ok)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_horizontal_all_dialog_window)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Three-option sheet that passes Gravity.BOTTOM as the window gravity and uses the small
     * general margin. The two document choices fill buttons 1 and 2, and cancel is on button 3.
     */
    public static CommonDialog showReadTermsDialog(Fragment fragment, String tag,
                                                   CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_title_3buttons)
                .setTitleText(R.string.dialog_read_terms_title)
                .setButton1Text(R.string.dialog_read_terms_button_privacy_policy)
                .setButton2Text(R.string.dialog_read_terms_button_terms)
                .setButton3Text(R.string.all_dialog_button_cancel)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_small)
                .setDialogWindowGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Reuses the three-button sheet layout and bottom placement of showReadTermsDialog. Camera is
     * on button 1, gallery on button 2 and cancel on button 3.
     */
    public static CommonDialog showSelectAvatarDialog(Fragment fragment, String tag,
                                                      CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_title_3buttons)
                .setTitleText(R.string.dialog_select_avatar_title)
                .setButton1Text(R.string.dialog_select_avatar_button_camera)
                .setButton2Text(R.string.dialog_select_avatar_button_gallery)
                .setButton3Text(R.string.all_dialog_button_cancel)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_small)
                .setDialogWindowGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Has no title and fills all five slots, with cancel on button 5. The order of the sort
     * choices flips between the pairs: in slots 1 and 2, date comes before activity, while in
     * slots 3 and 4 (the user's own pictures) activity comes before date.
     */
    public static CommonDialog showSortAlbumPicturesDialog(Fragment fragment, String tag,
                                                           CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_4buttons)
                .setButton1Text(R.string.dialog_sort_album_pictures_button_by_date)
                .setButton2Text(R.string.dialog_sort_album_pictures_button_by_activity)
                .setButton3Text(R.string.dialog_sort_album_my_pictures_by_activity_button)
                .setButton4Text(R.string.dialog_sort_album_my_pictures_by_date_button)
                .setButton5Text(R.string.all_dialog_button_cancel)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_small)
                .setDialogWindowGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Same three-slot bottom sheet pattern: the two invitation options are on buttons 1 and 2, and
     * cancel is on button 3.
     */
    public static CommonDialog showMethodSendInvitationDialog(Fragment fragment, String tag,
                                                              CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_title_3buttons)
                .setTitleText(R.string.dialog_invite_friends_options_title)
                .setButton1Text(R.string.dialog_invote_friends_button_lorrizo_frinds)
                .setButton2Text(R.string.dialog_invite_friends_button_other)
                .setButton3Text(R.string.all_dialog_button_cancel)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_small)
                .setDialogWindowGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Differs from showAlbumImageOptionsDialog in its layout and in a fifth slot whose text the
     * caller supplies as a String. Slots 1 to 4 hold the same cover, delete, report and cancel
     * texts in both dialogs, so the shared options keep the same numbers.
     */
    public static CommonDialog showAlbumImageAuthorOptionsDialog(Fragment fragment, String tag,
                                                                 CommonDialog.OnClickListener listener, String button5ImageTitle) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_image_author_option)
                .setTitleText(R.string.dialog_album_image_options_title)
                .setButton1Text(R.string.dialog_album_image_options_button_album_cover)
                .setButton2Text(R.string.dialog_album_image_options_button_delete)
                .setButton3Text(R.string.dialog_album_image_options_button_report)
                .setButton4Text(R.string.all_dialog_button_cancel)
                .setButton5Text(button5ImageTitle)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_small)
                .setDialogWindowGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Four fixed slots (cover, delete, report, cancel); apart from the fragment and tag, the
     * listener is the only input from the caller.
     */
    public static CommonDialog showAlbumImageOptionsDialog(Fragment fragment, String tag,
                                                           CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_album_image_options)
                .setTitleText(R.string.dialog_album_image_options_title)
                .setButton1Text(R.string.dialog_album_image_options_button_album_cover)
                .setButton2Text(R.string.dialog_album_image_options_button_delete)
                .setButton3Text(R.string.dialog_album_image_options_button_report)
                .setButton4Text(R.string.all_dialog_button_cancel)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_small)
                .setDialogWindowGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Two slots only: report on button 1 and cancel on button 2. This is the reverse of the
     * centred confirmation dialogs, which put cancel on button 1.
     */
    public static CommonDialog showAlbumSettingsOptionsDialog(Fragment fragment, String tag,
                                                              CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_title_2buttons)
                .setTitleText(R.string.dialog_album_settings_options_title)
                .setButton1Text(R.string.dialog_album_settings_options_button_report_album)
                .setButton2Text(R.string.all_dialog_button_cancel)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_small)
                .setDialogWindowGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Centred confirmation with cancel on button 1 and remove on button 2. The same layout is
     * reused by the report, leave-album, delete-album and optional-update dialogs below.
     */
    public static CommonDialog showRemovePictureFromAlbumDialog(Fragment fragment, String tag,
                                                                CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_remove_picture_or_album)
                .setTitleText(R.string.dialog_remove_picture_from_album_title)
                .setMessageText(R.string.dialog_remove_picture_from_album_message)
                .setButton1Text(R.string.all_dialog_button_cancel)
                .setButton2Text(R.string.dialog_remove_picture_from_album_button_remove)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_large)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Same layout, large margin and slot order as showRemovePictureFromAlbumDialog; only the
     * title, message and button 2 text change to the report wording.
     */
    public static CommonDialog showReportPictureDialog(Fragment fragment, String tag,
                                                       CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_remove_picture_or_album)
                .setTitleText(R.string.dialog_album_image_report_picture_title)
                .setMessageText(R.string.dialog_album_image_report_picture_message)
                .setButton1Text(R.string.all_dialog_button_cancel)
                .setButton2Text(R.string.dialog_album_image_button_report)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_large)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Untitled bottom sheet with save on button 1, share on button 2 and cancel on button 3.
     */
    public static CommonDialog showSaveOrShareDialog(Fragment fragment, String tag,
                                                     CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_3buttons)
                .setButton1Text(R.string.dialog_save_picture_message)
                .setButton2Text(R.string.dialog_share_picture_message)
                .setButton3Text(R.string.all_dialog_button_cancel)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_small)
                .setDialogWindowGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Untitled bottom sheet with four slots: edit on 1, delete on 2, copy on 3 and cancel on 4.
     */
    public static CommonDialog showCommentContextMenu(Fragment fragment, String tag,
                                                      CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_comment_context_option)
                .setButton1Text(R.string.dialog_edit_comment_option)
                .setButton2Text(R.string.delete_comment_option_menu)
                .setButton3Text(R.string.dialog_comment_copy_option)
                .setButton4Text(R.string.all_dialog_button_cancel)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_small)
                .setDialogWindowGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Only slots 3 and 4 get text: the same copy and cancel texts that showCommentContextMenu puts
     * in those slots. The two menus therefore agree on slot numbers for the options they share,
     * and slots 1 and 2 get no text here.
     */
    public static CommonDialog showShortCommentContextMenu(Fragment fragment, String tag,
                                                           CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_1button)
                .setButton3Text(R.string.dialog_comment_copy_option)
                .setButton4Text(R.string.all_dialog_button_cancel)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_small)
                .setDialogWindowGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Keeps the cancel-then-confirm order of the other dialogs on this layout. It uses the
     * dialog-window horizontal margin, not the large general margin that the remove and report
     * dialogs use.
     */
    public static CommonDialog showLeaveAlbumDialog(Fragment fragment, String tag,
                                                    CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_remove_picture_or_album)
                .setTitleText(R.string.dialog_leave_album_title)
                .setMessageText(R.string.dialog_leave_album_message)
                .setButton1Text(R.string.all_dialog_button_cancel)
                .setButton2Text(R.string.dialog_leave_album_button_leave)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_horizontal_all_dialog_window)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Title and button texts are fixed resources, while the body comes from the caller as a String
     * and goes to the builder unchecked.
     */
    public static CommonDialog showDeleteAlbumDialog(Fragment fragment, String tag,
                                                     CommonDialog.OnClickListener listener, String message) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_remove_picture_or_album)
                .setTitleText(R.string.fragment_album_settings_delete_album)
                .setMessageText(message)
                .setButton1Text(R.string.all_dialog_button_cancel)
                .setButton2Text(R.string.dialog_album_settings_delete_album)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_horizontal_all_dialog_window)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Only button 2 gets text and setNotCancelableDialog is called, so the dialog offers no cancel
     * slot. The title is the caller's String.
     */
    public static CommonDialog showUpdateAppDialog(Fragment fragment, String tag,
                                                   CommonDialog.OnClickListener listener, String title) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_update_app)
                .setTitleText(title)
                .setMessageText(R.string.dialog_update_app_message)
                .setButton2Text(R.string.dialog_download_new_version_button)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_horizontal_all_dialog_window)
                .setOnClickListener(listener)
                .setNotCancelableDialog()
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Adds a button 1 text for doing it later on the shared confirmation layout and leaves out
     * setNotCancelableDialog. Button 2 keeps the same download text as in showUpdateAppDialog, so
     * slot 2 means download in both variants.
     */
    public static CommonDialog showUpdateAppDialogWithoutForce(Fragment fragment, String tag,
                                                   CommonDialog.OnClickListener listener, String title) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_remove_picture_or_album)
                .setTitleText(title)
                .setMessageText(R.string.dialog_update_app_message)
                .setButton1Text(R.string.fragment_invite_friends_do_it_later_button)
                .setButton2Text(R.string.dialog_download_new_version_button)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_horizontal_all_dialog_window)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Message-only dialog with a single OK button. The builder gets no setOnClickListener call,
     * and showCommonDialog receives null as the tag.
     */
    public static CommonDialog showAccessDeleteDeniedDialog(Fragment fragment) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_no_title_one_option)
                .setMessageText(R.string.dialog_album_settings_delete_album_access_denied)
                .setButton1Text(R.string.all_dialog_button_ok)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_large)
                .create();
        return showCommonDialog(dialog, fragment, null);
    }

    /**
     * Same no-listener, null-tag pattern, but on the error-message layout with a title. That title
     * resource is also used by the deep-link and phone-number error dialogs.
     */
    public static CommonDialog showAccessSwitchNotificationDeniedDialog(Fragment fragment) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_error_message)
                .setTitleText(R.string.dialog_wrong_link_code_title)
                .setMessageText(R.string.dialog_album_settings_switch_notification_option_access_denied_text)
                .setButton1Text(R.string.all_dialog_button_ok)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_large)
                .create();
        return showCommonDialog(dialog, fragment, null);
    }

    /**
     * Confirms deletion of one or more gallery images. The list must be non-null and non-empty,
     * because its size and its last element are read below.
     */
    public static CommonDialog showDeleteGalleryImageDialog(Fragment fragment, String tag,
                                                            CommonDialog.OnClickListener listener, List<GalleryImage> galleryImages) {
        // count is passed twice to each getQuantityString call: once to choose the plural form and
        // once as the format argument. For example, 3 images select the quantity form for 3
        // ("other" in English) with 3 inserted, while 1 image selects the "one" form.
        int count = galleryImages.size();
        String title = fragment.getResources().getQuantityString(R.plurals.dialog_delete_gallery_image_title, count, count);
        String message = fragment.getResources().getQuantityString(R.plurals.dialog_delete_gallery_image_message, count, count);
        // The preview is the last image in the list. An empty list turns this into get(-1), which
        // throws IndexOutOfBoundsException.
        GalleryImage galleryImage = galleryImages.get(galleryImages.size() - 1);
        // TextUtils.isEmpty is true for both null and "", so a missing or blank thumbnail path
        // falls back to the full-size absolute path. The fallback value is used as it is.
        String imagePath = !TextUtils.isEmpty(galleryImage.getThumbnailAbsolutePath())
                ? galleryImage.getThumbnailAbsolutePath()
                : galleryImage.getAbsolutePath();
        // ImageCommonDialog.Builder is used here because setImageAbsolutePath is called on it. Its
        // create result is stored and shown as a CommonDialog like every other dialog here.
        CommonDialog dialog = new ImageCommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_delete_gallery_image)
                .setTitleText(title)
                .setMessageText(message)
                .setButton1Text(R.string.dialog_delete_gallery_image_button_deny)
                .setButton2Text(R.string.dialog_delete_gallery_image_button_delete)
                .setImageAbsolutePath(imagePath)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_horizontal_all_dialog_window)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Bottom-anchored sheet with logout on button 1 and cancel on button 2.
     */
    public static CommonDialog showLogoutDialog(Fragment fragment, String tag,
                                                CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_title_2buttons)
                .setTitleText(R.string.dialog_logout_title)
                .setButton1Text(R.string.dialog_logout_button_logout)
                .setButton2Text(R.string.all_dialog_button_cancel)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_small)
                .setDialogWindowGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * A null errorMessage becomes an empty string, so the builder always receives a non-null
     * String. No margin call is made, unlike most dialogs here, so the builder's own default
     * applies.
     */
    public static CommonDialog showErrorDialog(Fragment fragment, String tag,
                                               CommonDialog.OnClickListener listener, String errorMessage) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_error_message)
                .setTitleText(R.string.all_dialog_error_title)
                .setMessageText(errorMessage != null ? errorMessage : "")
                .setButton1Text(R.string.all_dialog_button_ok)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Works like showErrorDialog but has no listener, passes a null tag and uses the link-code
     * title resource.
     */
    public static CommonDialog showErrorDeepLinkDialog(Fragment fragment, String errorMessage) {
          CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_error_message)
                .setTitleText(R.string.dialog_wrong_link_code_title)
                .setMessageText(errorMessage != null ? errorMessage : "")
                 .setButton1Text(R.string.all_dialog_button_ok)
                .create();
        return showCommonDialog(dialog, fragment, null);
    }

    /**
     * Two-button error with OK on button 1 and a contact option on button 2, both reported to the
     * caller's listener. A null message becomes an empty string, as in the other error dialogs.
     */
    public static CommonDialog showErrorNotValidPhoneNumberDialog(Fragment fragment, String tag,
                                                                  CommonDialog.OnClickListener listener, String errorMessage) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_error_message_2buttons)
                .setTitleText(R.string.dialog_wrong_link_code_title)
                .setMessageText(errorMessage != null ? errorMessage : "")
                .setButton1Text(R.string.all_dialog_button_ok)
                .setButton2Text(R.string.dialog_error_phone_number_contact_us_button)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Error layout with fixed title and message resources and a single continue button on slot 1.
     */
    public static CommonDialog showNotApprovedTermsDialog(Fragment fragment, String tag,
                                                          CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_error_message)
                .setTitleText(R.string.dialog_not_approved_terms_title)
                .setMessageText(R.string.dialog_not_approved_terms_message)
                .setButton1Text(R.string.all_dialog_button_continue)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, tag);
    }

    /**
     * Fixed network error. The fragment is its only parameter, so there is no listener and the tag
     * is null.
     */
    public static CommonDialog showNetworkErrorDialog(Fragment fragment) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_error_message)
                .setTitleText(R.string.all_dialog_error_title)
                .setMessageText(R.string.dialog_network_error_message)
                .setButton1Text(R.string.all_dialog_button_ok)
                .create();
        return showCommonDialog(dialog, fragment, null);
    }

    /**
     * Same as showNetworkErrorDialog except for the server-error message resource.
     */
    public static CommonDialog showServerErrorDialog(Fragment fragment) {
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_error_message)
                .setTitleText(R.string.all_dialog_error_title)
                .setMessageText(R.string.dialog_server_error_message)
                .setButton1Text(R.string.all_dialog_button_ok)
                .create();
        return showCommonDialog(dialog, fragment, null);
    }

    /**
     * This takes a listener but no tag, so it is always shown with a null tag. Button 1 uploads
     * and button 2 goes on without an avatar.
     */
    public static CommonDialog showSetAvatarOptionsDialog(Fragment fragment,
                                                          CommonDialog.OnClickListener listener) {
        // Uses the alert variant of the two-button title layout with the large general margin.
        CommonDialog dialog = new CommonDialog.Builder()
                .setLayoutRes(R.layout.dialog_title_2buttons_alert)
                .setTitleText(R.string.dialog_set_avatar_warning_dialog)
                .setButton1Text(R.string.dialog_set_avatar_upload_btn_message)
                .setButton2Text(R.string.dialog_set_avatar_cancel_btn_message)
                .setDialogWindowMinMarginHorizontal(R.dimen.margin_all_general_large)
                .setOnClickListener(listener)
                .create();
        return showCommonDialog(dialog, fragment, null);
    }

    /**
     * Shared display step for every factory method here. It dereferences the fragment for both
     * setTargetFragment and getFragmentManager, so a null fragment throws.
     */
    private static CommonDialog showCommonDialog(CommonDialog commonDialogFragment,
                                                 Fragment fragment, String tag) {
        // setTargetFragment with request code 0 records the calling fragment on the dialog. It
        // runs before the null check, so the target is set even when the dialog is never shown.
        commonDialogFragment.setTargetFragment(fragment, 0);
        // getFragmentManager returns null when the fragment is not attached to a host. In that
        // case show is skipped and the unshown dialog is still returned, so a non-null return does
        // not mean the dialog is on screen.
        if (fragment.getFragmentManager() != null) {
            commonDialogFragment.show(fragment.getFragmentManager(), tag);
        }
        return commonDialogFragment;
    }
}
