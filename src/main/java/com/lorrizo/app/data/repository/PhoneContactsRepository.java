/*
 * Reads the device contacts from the ContactsContract data table and merges its rows into one
 * PhoneContact per contact id. The first row seen for an id sets the name, photo URIs and the
 * visible-group and starred values. Every row whose MIME type is phone or email also adds its
 * number or address. A LinkedHashMap keyed by contact id does the grouping and keeps contacts in
 * the order their first row appears under the sort_key order. fetchPhoneContacts wraps the
 * synchronous reader in a Single so the query runs on subscription.
 */
package com.lorrizo.app.data.repository;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.lorrizo.app.data.model.PhoneContact;
import com.lorrizo.app.presentation.App;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PhoneContactsRepository {

    private static final String TAG = PhoneContactsRepository.class.getSimpleName();

    private static final PhoneContactsRepository INSTANCE = new PhoneContactsRepository();

    /**
     * Data1 holds the phone number on phone rows and the address on email rows, so this one column
     * serves both MIME types below.
     */
    private static final String[] PROJECTION = new String[]{
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_URI,
            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
            ContactsContract.CommonDataKinds.Phone.DATA1,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Contacts.IN_VISIBLE_GROUP,
            ContactsContract.CommonDataKinds.Phone.STARRED
    };

    private PhoneContactsRepository() {
    }

    public static PhoneContactsRepository getInstance() {
        return INSTANCE;
    }

    public Single<List<PhoneContact>> fetchPhoneContacts() {
        return Single.fromCallable(this::fetchPhoneContactsSync);
    }

    /**
     * Blocks the calling thread for the whole query; a null cursor yields an empty list, and a
     * missing column throws from getColumnIndexOrThrow.
     */
    public List<PhoneContact> fetchPhoneContactsSync() {
        LinkedHashMap<Long, PhoneContact> contacts = new LinkedHashMap<>();
        // Ordering by sort_key ascending fixes the order of the returned contacts, because each
        // contact is placed in the map when its first row is read.
        String sortOrder = "sort_key ASC";
        try (Cursor cursor = App.getAppContext().getContentResolver()
                .query(ContactsContract.Data.CONTENT_URI, PROJECTION, null, null, sortOrder)) {
            if (cursor != null) {
                int contactIdColumn = cursor.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID);
                int displayNameColumn = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int photoUriColumn = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.PHOTO_URI);
                int thumbnailUriColumn = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);
                int dataColumn = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DATA1);
                int mimeTypeColumn = cursor.getColumnIndexOrThrow(ContactsContract.Data.MIMETYPE);
                int inVisibleGroupColumn = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.IN_VISIBLE_GROUP);
                int starredColumn = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.STARRED);
                while (cursor.moveToNext()) {
                    long contactId = cursor.getLong(contactIdColumn);
                    // Later rows for an id already in the map reuse the stored contact and only
                    // add phone or email data, so the shared fields always come from the first
                    // row.
                    PhoneContact contact = contacts.get(contactId);
                    if (contact == null) {
                        contact = new PhoneContact(contactId);
                        String displayName = cursor.getString(displayNameColumn);
                        // Null or empty names and photo strings are skipped, leaving whatever the
                        // PhoneContact constructor set for those fields.
                        if (!TextUtils.isEmpty(displayName))
                            contact.setDisplayName(displayName);

                        String photoUriString = cursor.getString(photoUriColumn);
                        if (!TextUtils.isEmpty(photoUriString))
                            contact.setPhotoUri(Uri.parse(photoUriString));

                        String thumbnailUriString = cursor.getString(thumbnailUriColumn);
                        if (thumbnailUriString != null && !thumbnailUriString.isEmpty())
                            contact.setThumbnailUri(Uri.parse(thumbnailUriString));

                        // The visible-group value is kept as the raw int, while starred becomes a
                        // boolean, any non-zero value counting as starred.
                        contact.setInVisibleGroup(cursor.getInt(inVisibleGroupColumn));
                        contact.setStarred(cursor.getInt(starredColumn) != 0);

                        contacts.put(contactId, contact);
                    }

                    // Rows of any other MIME type add nothing, yet their first row still creates
                    // the contact, so the result can include contacts with no phone numbers or
                    // emails.
                    String mimeType = cursor.getString(mimeTypeColumn);
                    switch (mimeType) {
                        case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE: {
                            String data = cursor.getString(dataColumn);
                            if (data != null) {
                                // All whitespace is stripped, e.g. "12 34 56" becomes "123456"; a
                                // value made only of whitespace ends up empty and is dropped.
                                String phoneNumber = data.replaceAll("\\s+", "");
                                if (!phoneNumber.isEmpty())
                                    contact.getPhoneNumbers().add(phoneNumber);
                            }
                            break;
                        }
                        case ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE: {
                            String data = cursor.getString(dataColumn);
                            if (!TextUtils.isEmpty(data))
                                contact.getEmails().add(data);
                            break;
                        }
                    }
                }
            }
        }

        // Copies the map values into a new list, keeping the first-seen order.
        return new ArrayList<>(contacts.values());
    }
}
