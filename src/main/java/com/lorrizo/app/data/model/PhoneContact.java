/*
 * Models a device contact keyed by a contact id fixed at construction. Name, photo, group and
 * starred values are filled in later through setters. Phone numbers and emails go into two lists
 * that callers fill through the getters. Identity rests only on the id, so two objects for the
 * same contact are equal even when their names or lists differ.
 */
package com.lorrizo.app.data.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A device contact with its phone numbers and emails. Contacts are equal when their contact ids
 * are.
 */
public class PhoneContact implements Contact {

    private final long mContactId;

    private String mDisplayName;

    private Uri mPhotoUri;

    private Uri mThumbnailUri;

    private int mInVisibleGroup;

    private boolean mStarred;

    /**
     * Final and created empty, so the getters never return null. They return this list itself, and
     * additions show up in the contact.
     */
    private final List<String> mPhoneNumbers = new ArrayList<>();

    private final List<String> mEmails = new ArrayList<>();

    public PhoneContact(long contactId) {
        mContactId = contactId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public Uri getPhotoUri() {
        return mPhotoUri;
    }

    public void setPhotoUri(Uri photoUri) {
        mPhotoUri = photoUri;
    }

    public Uri getThumbnailUri() {
        return mThumbnailUri;
    }

    public void setThumbnailUri(Uri thumbnailUri) {
        mThumbnailUri = thumbnailUri;
    }

    public void setInVisibleGroup(int inVisibleGroup) {
        mInVisibleGroup = inVisibleGroup;
    }

    public void setStarred(boolean starred) {
        mStarred = starred;
    }

    public List<String> getPhoneNumbers() {
        return mPhoneNumbers;
    }

    public List<String> getEmails() {
        return mEmails;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        return mContactId == ((PhoneContact) o).mContactId;
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals, so contacts with duplicate ids collapse to one
        // entry in a hash set.
        return Long.hashCode(mContactId);
    }
}
