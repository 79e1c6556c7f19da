/*
 * Maps inflated layout views to their matching ViewDataBinding objects, keyed by Android layout
 * resource id. A static SparseIntArray first turns a resource id into a compact internal number
 * from 1 to 62. getDataBinder then reads the root view's tag and uses that number to pick one of
 * two helper methods. The helper checks the tag against the expected "layout/<name>_0" string
 * before constructing the binding class. Two nested lookup classes hold reverse tables, tag string
 * to resource id for getLayoutId and variable id to variable name for convertBrIdToString. All
 * tables are filled in static initializers, and nothing in the class writes to them afterwards, so
 * calls share only read-only state.
 */
package com.lorrizo.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.databinding.ActivityChatBindingImpl;
import com.lorrizo.app.databinding.ActivityHomeBindingImpl;
import com.lorrizo.app.databinding.ActivityLoginBindingImpl;
import com.lorrizo.app.databinding.ActivitySettingsBindingImpl;
import com.lorrizo.app.databinding.DialogDeleteGalleryImageBindingImpl;
import com.lorrizo.app.databinding.DialogErrorMessage2buttonsBindingImpl;
import com.lorrizo.app.databinding.DialogErrorMessageBindingImpl;
import com.lorrizo.app.databinding.DialogForgottenPasswordBindingImpl;
import com.lorrizo.app.databinding.DialogNoTitleOneOptionBindingImpl;
import com.lorrizo.app.databinding.DialogRemovePictureOrAlbumBindingImpl;
import com.lorrizo.app.databinding.DialogRequestPopupMessageBindingImpl;
import com.lorrizo.app.databinding.DialogTitle2buttonsAlertBindingImpl;
import com.lorrizo.app.databinding.DialogTitleMessageButtonBindingImpl;
import com.lorrizo.app.databinding.DialogUpdateAppBindingImpl;
import com.lorrizo.app.databinding.FragmentAlbumBindingImpl;
import com.lorrizo.app.databinding.FragmentAlbumImageBindingImpl;
import com.lorrizo.app.databinding.FragmentAlbumImagesPagerBindingImpl;
import com.lorrizo.app.databinding.FragmentAlbumListBindingImpl;
import com.lorrizo.app.databinding.FragmentAlbumSettingsBindingImpl;
import com.lorrizo.app.databinding.FragmentContactsBindingImpl;
import com.lorrizo.app.databinding.FragmentHomeRootPagerBindingImpl;
import com.lorrizo.app.databinding.FragmentInviteOtherFriendsBindingImpl;
import com.lorrizo.app.databinding.FragmentInviteToAlbumBindingImpl;
import com.lorrizo.app.databinding.FragmentLoginBindingImpl;
import com.lorrizo.app.databinding.FragmentMultiplePicSelectionBindingImpl;
import com.lorrizo.app.databinding.FragmentNewAlbumAndUpdateAlbumBindingImpl;
import com.lorrizo.app.databinding.FragmentNewsBindingImpl;
import com.lorrizo.app.databinding.FragmentOnboardingBindingImpl;
import com.lorrizo.app.databinding.FragmentProfileBindingImpl;
import com.lorrizo.app.databinding.FragmentReactionsBindingImpl;
import com.lorrizo.app.databinding.FragmentSelectAlbumBindingImpl;
import com.lorrizo.app.databinding.FragmentSelectImagesToAlbumBindingImpl;
import com.lorrizo.app.databinding.FragmentSettingsBindingImpl;
import com.lorrizo.app.databinding.FragmentSettingsEditProfileBindingImpl;
import com.lorrizo.app.databinding.FragmentSignUpEnterDataBindingImpl;
import com.lorrizo.app.databinding.FragmentSignUpSelectCountryBindingImpl;
import com.lorrizo.app.databinding.FragmentSignUpValidatePhoneNumberBindingImpl;
import com.lorrizo.app.databinding.FragmentWebBindingImpl;
import com.lorrizo.app.databinding.FragmentWhoLikedBindingImpl;
import com.lorrizo.app.databinding.ItemAlbumBindingImpl;
import com.lorrizo.app.databinding.ItemAlbumImageBindingImpl;
import com.lorrizo.app.databinding.ItemAlbumPictureListModeBindingImpl;
import com.lorrizo.app.databinding.ItemAlbumPictureSelectionModeBindingImpl;
import com.lorrizo.app.databinding.ItemAlbumPictureSpannedModeBindingImpl;
import com.lorrizo.app.databinding.ItemAlbumUserBindingImpl;
import com.lorrizo.app.databinding.ItemAnswerBindingImpl;
import com.lorrizo.app.databinding.ItemCommentBindingImpl;
import com.lorrizo.app.databinding.ItemContactInviteToAlbumBindingImpl;
import com.lorrizo.app.databinding.ItemContactInviteToAlbumSelectedBindingImpl;
import com.lorrizo.app.databinding.ItemNewsNotificationBindingImpl;
import com.lorrizo.app.databinding.ItemNewsRequestBindingImpl;
import com.lorrizo.app.databinding.ItemNoCommentsBindingImpl;
import com.lorrizo.app.databinding.ItemPhoneContactBindingImpl;
import com.lorrizo.app.databinding.ItemLorrizoContactBindingImpl;
import com.lorrizo.app.databinding.ItemReactionBindingImpl;
import com.lorrizo.app.databinding.ItemSearchBindingImpl;
import com.lorrizo.app.databinding.ItemSelectCountryBindingImpl;
import com.lorrizo.app.databinding.ItemSelectImageToAlbumBindingImpl;
import com.lorrizo.app.databinding.ItemWhoLikedCommentBindingImpl;
import com.lorrizo.app.databinding.ViewItemOnboardingBindingImpl;
import com.lorrizo.app.databinding.ViewOverlayFullScreenPictureBindingImpl;
import com.lorrizo.app.databinding.ViewProgressButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four places must agree for each layout: its LAYOUT_ constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, its case in one of the two helper switches, and its tag string in
 * InnerLayoutIdLookup. Adding or removing a layout means touching all four. If any one is skipped,
 * that layout either resolves to no binding (null) or fails the tag check with an
 * IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers run consecutively from 1 with no gaps, and their order decides which
   * helper method handles them. Zero is never used, because the resource-id lookup below returns 0
   * for a missing key and getDataBinder treats 0 as "not a known layout".
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYSETTINGS = 4;

  private static final int LAYOUT_DIALOGDELETEGALLERYIMAGE = 5;

  private static final int LAYOUT_DIALOGERRORMESSAGE = 6;

  private static final int LAYOUT_DIALOGERRORMESSAGE2BUTTONS = 7;

  private static final int LAYOUT_DIALOGFORGOTTENPASSWORD = 8;

  private static final int LAYOUT_DIALOGNOTITLEONEOPTION = 9;

  private static final int LAYOUT_DIALOGREMOVEPICTUREORALBUM = 10;

  private static final int LAYOUT_DIALOGREQUESTPOPUPMESSAGE = 11;

  private static final int LAYOUT_DIALOGTITLE2BUTTONSALERT = 12;

  private static final int LAYOUT_DIALOGTITLEMESSAGEBUTTON = 13;

  private static final int LAYOUT_DIALOGUPDATEAPP = 14;

  private static final int LAYOUT_FRAGMENTALBUM = 15;

  private static final int LAYOUT_FRAGMENTALBUMIMAGE = 16;

  private static final int LAYOUT_FRAGMENTALBUMIMAGESPAGER = 17;

  private static final int LAYOUT_FRAGMENTALBUMLIST = 18;

  private static final int LAYOUT_FRAGMENTALBUMSETTINGS = 19;

  private static final int LAYOUT_FRAGMENTCONTACTS = 20;

  private static final int LAYOUT_FRAGMENTHOMEROOTPAGER = 21;

  private static final int LAYOUT_FRAGMENTINVITEOTHERFRIENDS = 22;

  private static final int LAYOUT_FRAGMENTINVITETOALBUM = 23;

  private static final int LAYOUT_FRAGMENTLOGIN = 24;

  private static final int LAYOUT_FRAGMENTMULTIPLEPICSELECTION = 25;

  private static final int LAYOUT_FRAGMENTNEWALBUMANDUPDATEALBUM = 26;

  private static final int LAYOUT_FRAGMENTNEWS = 27;

  private static final int LAYOUT_FRAGMENTONBOARDING = 28;

  private static final int LAYOUT_FRAGMENTPROFILE = 29;

  private static final int LAYOUT_FRAGMENTREACTIONS = 30;

  private static final int LAYOUT_FRAGMENTSELECTALBUM = 31;

  private static final int LAYOUT_FRAGMENTSELECTIMAGESTOALBUM = 32;

  private static final int LAYOUT_FRAGMENTSETTINGS = 33;

  private static final int LAYOUT_FRAGMENTSETTINGSEDITPROFILE = 34;

  private static final int LAYOUT_FRAGMENTSIGNUPENTERDATA = 35;

  private static final int LAYOUT_FRAGMENTSIGNUPSELECTCOUNTRY = 36;

  private static final int LAYOUT_FRAGMENTSIGNUPVALIDATEPHONENUMBER = 37;

  private static final int LAYOUT_FRAGMENTWEB = 38;

  private static final int LAYOUT_FRAGMENTWHOLIKED = 39;

  private static final int LAYOUT_ITEMALBUM = 40;

  private static final int LAYOUT_ITEMALBUMIMAGE = 41;

  private static final int LAYOUT_ITEMALBUMPICTURELISTMODE = 42;

  private static final int LAYOUT_ITEMALBUMPICTURESELECTIONMODE = 43;

  private static final int LAYOUT_ITEMALBUMPICTURESPANNEDMODE = 44;

  private static final int LAYOUT_ITEMALBUMUSER = 45;

  private static final int LAYOUT_ITEMANSWER = 46;

  private static final int LAYOUT_ITEMCOMMENT = 47;

  private static final int LAYOUT_ITEMCONTACTINVITETOALBUM = 48;

  private static final int LAYOUT_ITEMCONTACTINVITETOALBUMSELECTED = 49;

  /**
   * Value 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_ITEMNEWSNOTIFICATION = 50;

  /**
   * Value 51 is the first number routed to internalGetViewDataBinding1, since (51 - 1) / 50 is 1.
   * Inserting a constant before this point shifts later layouts across the boundary, so their
   * cases must move between the two switch statements to match.
   */
  private static final int LAYOUT_ITEMNEWSREQUEST = 51;

  private static final int LAYOUT_ITEMNOCOMMENTS = 52;

  private static final int LAYOUT_ITEMPHONECONTACT = 53;

  /**
   * The name of this constant does not follow its layout's file name, but dispatch depends only on
   * the value 54. The tag check in the second helper uses the layout's file name.
   */
  private static final int LAYOUT_ITEMPICLIFECONTACT = 54;

  private static final int LAYOUT_ITEMREACTION = 55;

  private static final int LAYOUT_ITEMSEARCH = 56;

  private static final int LAYOUT_ITEMSELECTCOUNTRY = 57;

  private static final int LAYOUT_ITEMSELECTIMAGETOALBUM = 58;

  private static final int LAYOUT_ITEMWHOLIKEDCOMMENT = 59;

  private static final int LAYOUT_VIEWITEMONBOARDING = 60;

  private static final int LAYOUT_VIEWOVERLAYFULLSCREENPICTURE = 61;

  /**
   * 62 is the highest internal number and equals the count of layouts. The SparseIntArray below is
   * sized for exactly this many entries.
   */
  private static final int LAYOUT_VIEWPROGRESSBUTTON = 62;

  /**
   * Translates an R.layout resource id into the internal number above. SparseIntArray.get returns
   * 0 for a key that was never put, which is why the internal numbers start at 1 and why callers
   * test for a value greater than 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. Each R.layout id appears once, and each internal number is used once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_gallery_image, LAYOUT_DIALOGDELETEGALLERYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error_message, LAYOUT_DIALOGERRORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error_message_2buttons, LAYOUT_DIALOGERRORMESSAGE2BUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_forgotten_password, LAYOUT_DIALOGFORGOTTENPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_title_one_option, LAYOUT_DIALOGNOTITLEONEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_picture_or_album, LAYOUT_DIALOGREMOVEPICTUREORALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_popup_message, LAYOUT_DIALOGREQUESTPOPUPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_title_2buttons_alert, LAYOUT_DIALOGTITLE2BUTTONSALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_title_message_button, LAYOUT_DIALOGTITLEMESSAGEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_image, LAYOUT_FRAGMENTALBUMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_images_pager, LAYOUT_FRAGMENTALBUMIMAGESPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_list, LAYOUT_FRAGMENTALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_settings, LAYOUT_FRAGMENTALBUMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_root_pager, LAYOUT_FRAGMENTHOMEROOTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_other_friends, LAYOUT_FRAGMENTINVITEOTHERFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_to_album, LAYOUT_FRAGMENTINVITETOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_pic_selection, LAYOUT_FRAGMENTMULTIPLEPICSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_album_and_update_album, LAYOUT_FRAGMENTNEWALBUMANDUPDATEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reactions, LAYOUT_FRAGMENTREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_album, LAYOUT_FRAGMENTSELECTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_images_to_album, LAYOUT_FRAGMENTSELECTIMAGESTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_edit_profile, LAYOUT_FRAGMENTSETTINGSEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_enter_data, LAYOUT_FRAGMENTSIGNUPENTERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_select_country, LAYOUT_FRAGMENTSIGNUPSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_validate_phone_number, LAYOUT_FRAGMENTSIGNUPVALIDATEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_who_liked, LAYOUT_FRAGMENTWHOLIKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_image, LAYOUT_ITEMALBUMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_picture_list_mode, LAYOUT_ITEMALBUMPICTURELISTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_picture_selection_mode, LAYOUT_ITEMALBUMPICTURESELECTIONMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_picture_spanned_mode, LAYOUT_ITEMALBUMPICTURESPANNEDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_user, LAYOUT_ITEMALBUMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer, LAYOUT_ITEMANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_invite_to_album, LAYOUT_ITEMCONTACTINVITETOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_invite_to_album_selected, LAYOUT_ITEMCONTACTINVITETOALBUMSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_notification, LAYOUT_ITEMNEWSNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_request, LAYOUT_ITEMNEWSREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_comments, LAYOUT_ITEMNOCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_contact, LAYOUT_ITEMPHONECONTACT);
    // This entry pairs a layout with LAYOUT_ITEMPICLIFECONTACT (54). Only the numeric value
    // matters for dispatch, so the differing names do not affect lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lorrizo_contact, LAYOUT_ITEMPICLIFECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reaction, LAYOUT_ITEMREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_country, LAYOUT_ITEMSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_image_to_album, LAYOUT_ITEMSELECTIMAGETOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_who_liked_comment, LAYOUT_ITEMWHOLIKEDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_onboarding, LAYOUT_VIEWITEMONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_overlay_full_screen_picture, LAYOUT_VIEWOVERLAYFULLSCREENPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress_button, LAYOUT_VIEWPROGRESSBUTTON);
  }

  /**
   * Builds the binding for a single root view. It translates layoutId to an internal number,
   * requires the view to carry a tag, and hands off to a helper chosen by number range. The helper
   * compares the tag and constructs the binding. It returns null when the layout id is not in the
   * table, throws RuntimeException when the view has no tag, and throws IllegalArgumentException
   * from the helper when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id outside the 62 known layouts yields 0 here, not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to the null return. An untagged
    // view with an unknown layout id therefore does not throw.
    if(localizedLayoutId > 0) {
      // The tag check happens before dispatch so both helpers can assume a non-null tag. Their
      // "Received:" messages then always show a real value.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split across helper methods, 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // There is no default branch, so an index of 2 or more would reach return null. With the
      // highest internal id at 62, the index never exceeds 1.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, and by any path where a
    // helper switch has no matching case.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts only the exact tag "layout/<layout file
   * name>_0" and constructs the binding class for that layout from the given component and view.
   * Any other tag, including a non-String tag object, throws IllegalArgumentException naming the
   * layout and the tag received. An id with no case here returns null at the end of the method.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYCHAT: {
        // equals is called on the string literal, not on the tag, so the tag's runtime type does
        // not matter. A tag of any other type simply compares unequal and leads to the exception
        // below.
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        // Throwing here stops a view from being bound with a binding class built for a different
        // layout. The message includes the received tag so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEGALLERYIMAGE: {
        if ("layout/dialog_delete_gallery_image_0".equals(tag)) {
          return new DialogDeleteGalleryImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_gallery_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGERRORMESSAGE: {
        if ("layout/dialog_error_message_0".equals(tag)) {
          return new DialogErrorMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGERRORMESSAGE2BUTTONS: {
        if ("layout/dialog_error_message_2buttons_0".equals(tag)) {
          return new DialogErrorMessage2buttonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error_message_2buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORGOTTENPASSWORD: {
        if ("layout/dialog_forgotten_password_0".equals(tag)) {
          return new DialogForgottenPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forgotten_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTITLEONEOPTION: {
        if ("layout/dialog_no_title_one_option_0".equals(tag)) {
          return new DialogNoTitleOneOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_title_one_option is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMOVEPICTUREORALBUM: {
        if ("layout/dialog_remove_picture_or_album_0".equals(tag)) {
          return new DialogRemovePictureOrAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_picture_or_album is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUESTPOPUPMESSAGE: {
        if ("layout/dialog_request_popup_message_0".equals(tag)) {
          return new DialogRequestPopupMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_request_popup_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTITLE2BUTTONSALERT: {
        if ("layout/dialog_title_2buttons_alert_0".equals(tag)) {
          return new DialogTitle2buttonsAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_title_2buttons_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTITLEMESSAGEBUTTON: {
        if ("layout/dialog_title_message_button_0".equals(tag)) {
          return new DialogTitleMessageButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_title_message_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEAPP: {
        if ("layout/dialog_update_app_0".equals(tag)) {
          return new DialogUpdateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
      }
      // Internal id 15. The tag-checking pattern is the same in every case. Only the layout name
      // in the literal and the constructed class change, and both must stay in step with
      // InnerLayoutIdLookup.
      case  LAYOUT_FRAGMENTALBUM: {
        if ("layout/fragment_album_0".equals(tag)) {
          return new FragmentAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALBUMIMAGE: {
        if ("layout/fragment_album_image_0".equals(tag)) {
          return new FragmentAlbumImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALBUMIMAGESPAGER: {
        if ("layout/fragment_album_images_pager_0".equals(tag)) {
          return new FragmentAlbumImagesPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album_images_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALBUMLIST: {
        if ("layout/fragment_album_list_0".equals(tag)) {
          return new FragmentAlbumListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALBUMSETTINGS: {
        if ("layout/fragment_album_settings_0".equals(tag)) {
          return new FragmentAlbumSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTS: {
        if ("layout/fragment_contacts_0".equals(tag)) {
          return new FragmentContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEROOTPAGER: {
        if ("layout/fragment_home_root_pager_0".equals(tag)) {
          return new FragmentHomeRootPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_root_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITEOTHERFRIENDS: {
        if ("layout/fragment_invite_other_friends_0".equals(tag)) {
          return new FragmentInviteOtherFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_other_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITETOALBUM: {
        if ("layout/fragment_invite_to_album_0".equals(tag)) {
          return new FragmentInviteToAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_to_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIPLEPICSELECTION: {
        if ("layout/fragment_multiple_pic_selection_0".equals(tag)) {
          return new FragmentMultiplePicSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_pic_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWALBUMANDUPDATEALBUM: {
        if ("layout/fragment_new_album_and_update_album_0".equals(tag)) {
          return new FragmentNewAlbumAndUpdateAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_album_and_update_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDING: {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new FragmentOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREACTIONS: {
        if ("layout/fragment_reactions_0".equals(tag)) {
          return new FragmentReactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reactions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTALBUM: {
        if ("layout/fragment_select_album_0".equals(tag)) {
          return new FragmentSelectAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTIMAGESTOALBUM: {
        if ("layout/fragment_select_images_to_album_0".equals(tag)) {
          return new FragmentSelectImagesToAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_images_to_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSEDITPROFILE: {
        if ("layout/fragment_settings_edit_profile_0".equals(tag)) {
          return new FragmentSettingsEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPENTERDATA: {
        if ("layout/fragment_sign_up_enter_data_0".equals(tag)) {
          return new FragmentSignUpEnterDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_enter_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPSELECTCOUNTRY: {
        if ("layout/fragment_sign_up_select_country_0".equals(tag)) {
          return new FragmentSignUpSelectCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_select_country is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPVALIDATEPHONENUMBER: {
        if ("layout/fragment_sign_up_validate_phone_number_0".equals(tag)) {
          return new FragmentSignUpValidatePhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_validate_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWHOLIKED: {
        if ("layout/fragment_who_liked_0".equals(tag)) {
          return new FragmentWhoLikedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_who_liked is invalid. Received: " + tag);
      }
      // Internal id 40. This is the first of the item layouts; the first helper keeps handling
      // them up to id 50.
      case  LAYOUT_ITEMALBUM: {
        if ("layout/item_album_0".equals(tag)) {
          return new ItemAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALBUMIMAGE: {
        if ("layout/item_album_image_0".equals(tag)) {
          return new ItemAlbumImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALBUMPICTURELISTMODE: {
        if ("layout/item_album_picture_list_mode_0".equals(tag)) {
          return new ItemAlbumPictureListModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_picture_list_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALBUMPICTURESELECTIONMODE: {
        if ("layout/item_album_picture_selection_mode_0".equals(tag)) {
          return new ItemAlbumPictureSelectionModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_picture_selection_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALBUMPICTURESPANNEDMODE: {
        if ("layout/item_album_picture_spanned_mode_0".equals(tag)) {
          return new ItemAlbumPictureSpannedModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_picture_spanned_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALBUMUSER: {
        if ("layout/item_album_user_0".equals(tag)) {
          return new ItemAlbumUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANSWER: {
        if ("layout/item_answer_0".equals(tag)) {
          return new ItemAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTINVITETOALBUM: {
        if ("layout/item_contact_invite_to_album_0".equals(tag)) {
          return new ItemContactInviteToAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_invite_to_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTINVITETOALBUMSELECTED: {
        if ("layout/item_contact_invite_to_album_selected_0".equals(tag)) {
          return new ItemContactInviteToAlbumSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_invite_to_album_selected is invalid. Received: " + tag);
      }
      // Internal id 50, the final case this helper can receive under the (id - 1) / 50 routing.
      // Moving it after id 51 would require moving it to the second helper as well.
      case  LAYOUT_ITEMNEWSNOTIFICATION: {
        if ("layout/item_news_notification_0".equals(tag)) {
          return new ItemNewsNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_notification is invalid. Received: " + tag);
      }
    }
    // Through getDataBinder this is reached only if a number in 1 to 50 lacks a case, because
    // routing never sends larger numbers here.
    return null;
  }

  /**
   * Handles internal ids 51 to 62 using the same tag check as the first helper. A matching tag
   * constructs the binding, a mismatched tag throws IllegalArgumentException, and an id without a
   * case returns null.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Internal id 51. For example, getDataBinder computes (51 - 1) / 50 = 1 and routes here. The
      // tag must then equal "layout/item_news_request_0".
      case  LAYOUT_ITEMNEWSREQUEST: {
        if ("layout/item_news_request_0".equals(tag)) {
          return new ItemNewsRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOCOMMENTS: {
        if ("layout/item_no_comments_0".equals(tag)) {
          return new ItemNoCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONECONTACT: {
        if ("layout/item_phone_contact_0".equals(tag)) {
          return new ItemPhoneContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_contact is invalid. Received: " + tag);
      }
      // Matched by the value 54. The expected tag follows the layout's file name, not the
      // constant's name, so renaming the constant would not change which tag is accepted.
      case  LAYOUT_ITEMPICLIFECONTACT: {
        if ("layout/item_lorrizo_contact_0".equals(tag)) {
          return new ItemLorrizoContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lorrizo_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREACTION: {
        if ("layout/item_reaction_0".equals(tag)) {
          return new ItemReactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTCOUNTRY: {
        if ("layout/item_select_country_0".equals(tag)) {
          return new ItemSelectCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTIMAGETOALBUM: {
        if ("layout/item_select_image_to_album_0".equals(tag)) {
          return new ItemSelectImageToAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_image_to_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWHOLIKEDCOMMENT: {
        if ("layout/item_who_liked_comment_0".equals(tag)) {
          return new ItemWhoLikedCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_who_liked_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMONBOARDING: {
        if ("layout/view_item_onboarding_0".equals(tag)) {
          return new ViewItemOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOVERLAYFULLSCREENPICTURE: {
        if ("layout/view_overlay_full_screen_picture_0".equals(tag)) {
          return new ViewOverlayFullScreenPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_overlay_full_screen_picture is invalid. Received: " + tag);
      }
      // Internal id 62, the highest number. A layout added after this one would take 63 and still
      // route here, since (63 - 1) / 50 is 1.
      case  LAYOUT_VIEWPROGRESSBUTTON: {
        if ("layout/view_progress_button_0".equals(tag)) {
          return new ViewProgressButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_progress_button is invalid. Received: " + tag);
      }
    }
    // As in the first helper, this is reached only for an internal number without a case in this
    // switch.
    return null;
  }

  /**
   * The overload for layouts given as an array of root views. It examines only views[0]. A null or
   * empty array returns null. A known layout whose first view has no tag throws RuntimeException.
   * Every other input returns null, so this overload never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] is never read from a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id translation as the single-view overload. Unknown layouts give 0
    // and go straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached whether or not the tag check passed, so any call that does not throw returns null
    // here.
    return null;
  }

  /**
   * Converts a layout tag string back to its R.layout resource id by reading InnerLayoutIdLookup.
   * It returns 0 for a null tag or for any tag not in the table. For example,
   * "layout/fragment_news_0" returns R.layout.fragment_news, and "layout/fragment_news_1" returns
   * 0 because only the _0 tags are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for null. A HashMap lookup would also give null for this key, since no null
    // key is ever stored.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers the static initializer of InnerLayoutIdLookup. The 62-entry
    // map is therefore built on the first getLayoutId call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable by its numeric id in InnerBrLookup. For example, 2
   * gives "viewModel". Any id not stored, such as 3, gives null, because SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here initializes InnerBrLookup and fills its three
    // entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one new mapper from the androidx base adapters
   * package. Callers get a fresh list and mapper instance every time, and the list is sized for
   * that single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one.
    // Writing just DataBinderMapperImpl here would construct this class instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder that keeps the variable-id table separate from the outer class, so it is only
   * filled when convertBrIdToString first reads it. It has three entries with ids 0 to 2.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all"; ids 1 and 2 map to the two named variables. The keys must match the
      // numeric ids the binding classes use for these variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "passedHint");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * A nested holder for the tag-to-resource-id table used by getLayoutId, filled on first access.
   * It holds one entry per layout, 62 in all. Each key must be the same string the helper switches
   * compare against, or getLayoutId and getDataBinder will disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Each key is the layout's file name wrapped as "layout/<name>_0", and each value is the
      // same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Chaining getLayoutId with
      // getDataBinder therefore ends at the matching helper case.
      sKeys.put("layout/activity_chat_0", com.lorrizo.app.R.layout.activity_chat);
      sKeys.put("layout/activity_home_0", com.lorrizo.app.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.lorrizo.app.R.layout.activity_login);
      sKeys.put("layout/activity_settings_0", com.lorrizo.app.R.layout.activity_settings);
      sKeys.put("layout/dialog_delete_gallery_image_0", com.lorrizo.app.R.layout.dialog_delete_gallery_image);
      sKeys.put("layout/dialog_error_message_0", com.lorrizo.app.R.layout.dialog_error_message);
      sKeys.put("layout/dialog_error_message_2buttons_0", com.lorrizo.app.R.layout.dialog_error_message_2buttons);
      sKeys.put("layout/dialog_forgotten_password_0", com.lorrizo.app.R.layout.dialog_forgotten_password);
      sKeys.put("layout/dialog_no_title_one_option_0", com.lorrizo.app.R.layout.dialog_no_title_one_option);
      sKeys.put("layout/dialog_remove_picture_or_album_0", com.lorrizo.app.R.layout.dialog_remove_picture_or_album);
      sKeys.put("layout/dialog_request_popup_message_0", com.lorrizo.app.R.layout.dialog_request_popup_message);
      sKeys.put("layout/dialog_title_2buttons_alert_0", com.lorrizo.app.R.layout.dialog_title_2buttons_alert);
      sKeys.put("layout/dialog_title_message_button_0", com.lorrizo.app.R.layout.dialog_title_message_button);
      sKeys.put("layout/dialog_update_app_0", com.lorrizo.app.R.layout.dialog_update_app);
      sKeys.put("layout/fragment_album_0", com.lorrizo.app.R.layout.fragment_album);
      sKeys.put("layout/fragment_album_image_0", com.lorrizo.app.R.layout.fragment_album_image);
      sKeys.put("layout/fragment_album_images_pager_0", com.lorrizo.app.R.layout.fragment_album_images_pager);
      sKeys.put("layout/fragment_album_list_0", com.lorrizo.app.R.layout.fragment_album_list);
      sKeys.put("layout/fragment_album_settings_0", com.lorrizo.app.R.layout.fragment_album_settings);
      sKeys.put("layout/fragment_contacts_0", com.lorrizo.app.R.layout.fragment_contacts);
      sKeys.put("layout/fragment_home_root_pager_0", com.lorrizo.app.R.layout.fragment_home_root_pager);
      sKeys.put("layout/fragment_invite_other_friends_0", com.lorrizo.app.R.layout.fragment_invite_other_friends);
      sKeys.put("layout/fragment_invite_to_album_0", com.lorrizo.app.R.layout.fragment_invite_to_album);
      sKeys.put("layout/fragment_login_0", com.lorrizo.app.R.layout.fragment_login);
      sKeys.put("layout/fragment_multiple_pic_selection_0", com.lorrizo.app.R.layout.fragment_multiple_pic_selection);
      sKeys.put("layout/fragment_new_album_and_update_album_0", com.lorrizo.app.R.layout.fragment_new_album_and_update_album);
      sKeys.put("layout/fragment_news_0", com.lorrizo.app.R.layout.fragment_news);
      sKeys.put("layout/fragment_onboarding_0", com.lorrizo.app.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_profile_0", com.lorrizo.app.R.layout.fragment_profile);
      sKeys.put("layout/fragment_reactions_0", com.lorrizo.app.R.layout.fragment_reactions);
      sKeys.put("layout/fragment_select_album_0", com.lorrizo.app.R.layout.fragment_select_album);
      sKeys.put("layout/fragment_select_images_to_album_0", com.lorrizo.app.R.layout.fragment_select_images_to_album);
      sKeys.put("layout/fragment_settings_0", com.lorrizo.app.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_edit_profile_0", com.lorrizo.app.R.layout.fragment_settings_edit_profile);
      sKeys.put("layout/fragment_sign_up_enter_data_0", com.lorrizo.app.R.layout.fragment_sign_up_enter_data);
      sKeys.put("layout/fragment_sign_up_select_country_0", com.lorrizo.app.R.layout.fragment_sign_up_select_country);
      sKeys.put("layout/fragment_sign_up_validate_phone_number_0", com.lorrizo.app.R.layout.fragment_sign_up_validate_phone_number);
      sKeys.put("layout/fragment_web_0", com.lorrizo.app.R.layout.fragment_web);
      sKeys.put("layout/fragment_who_liked_0", com.lorrizo.app.R.layout.fragment_who_liked);
      sKeys.put("layout/item_album_0", com.lorrizo.app.R.layout.item_album);
      sKeys.put("layout/item_album_image_0", com.lorrizo.app.R.layout.item_album_image);
      sKeys.put("layout/item_album_picture_list_mode_0", com.lorrizo.app.R.layout.item_album_picture_list_mode);
      sKeys.put("layout/item_album_picture_selection_mode_0", com.lorrizo.app.R.layout.item_album_picture_selection_mode);
      sKeys.put("layout/item_album_picture_spanned_mode_0", com.lorrizo.app.R.layout.item_album_picture_spanned_mode);
      sKeys.put("layout/item_album_user_0", com.lorrizo.app.R.layout.item_album_user);
      sKeys.put("layout/item_answer_0", com.lorrizo.app.R.layout.item_answer);
      sKeys.put("layout/item_comment_0", com.lorrizo.app.R.layout.item_comment);
      sKeys.put("layout/item_contact_invite_to_album_0", com.lorrizo.app.R.layout.item_contact_invite_to_album);
      sKeys.put("layout/item_contact_invite_to_album_selected_0", com.lorrizo.app.R.layout.item_contact_invite_to_album_selected);
      sKeys.put("layout/item_news_notification_0", com.lorrizo.app.R.layout.item_news_notification);
      sKeys.put("layout/item_news_request_0", com.lorrizo.app.R.layout.item_news_request);
      sKeys.put("layout/item_no_comments_0", com.lorrizo.app.R.layout.item_no_comments);
      sKeys.put("layout/item_phone_contact_0", com.lorrizo.app.R.layout.item_phone_contact);
      sKeys.put("layout/item_lorrizo_contact_0", com.lorrizo.app.R.layout.item_lorrizo_contact);
      sKeys.put("layout/item_reaction_0", com.lorrizo.app.R.layout.item_reaction);
      sKeys.put("layout/item_search_0", com.lorrizo.app.R.layout.item_search);
      sKeys.put("layout/item_select_country_0", com.lorrizo.app.R.layout.item_select_country);
      sKeys.put("layout/item_select_image_to_album_0", com.lorrizo.app.R.layout.item_select_image_to_album);
      sKeys.put("layout/item_who_liked_comment_0", com.lorrizo.app.R.layout.item_who_liked_comment);
      sKeys.put("layout/view_item_onboarding_0", com.lorrizo.app.R.layout.view_item_onboarding);
      sKeys.put("layout/view_overlay_full_screen_picture_0", com.lorrizo.app.R.layout.view_overlay_full_screen_picture);
      // This is the last of the 62 entries. Its layout has internal id 62, which is handled by the
      // second helper.
      sKeys.put("layout/view_progress_button_0", com.lorrizo.app.R.layout.view_progress_button);
    }
  }
}
