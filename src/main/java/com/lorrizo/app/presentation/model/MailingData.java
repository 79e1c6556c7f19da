/*
 * Immutable pair of email subject and message body with value equality over both strings, so two
 * instances holding the same text are equal and hash alike.
 */
package com.lorrizo.app.presentation.model;

import java.util.Objects;

public class MailingData {

    private final String mEmailMessage;
    private final String mEmailSubject;

    public MailingData(String emailMessage, String emailSubject) {
        mEmailMessage = emailMessage;
        mEmailSubject = emailSubject;
    }

    public String getEmailMessage() {
        return mEmailMessage;
    }

    public String getEmailSubject() {
        return mEmailSubject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MailingData that = (MailingData) o;
        // Both fields take part, so the same message with a different subject makes the objects
        // unequal.
        return mEmailMessage.equals(that.mEmailMessage) &&
                mEmailSubject.equals(that.mEmailSubject);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mEmailMessage, mEmailSubject);
    }

    @Override
    public String toString() {
        return "MailingData{" +
                "mEmailMessage='" + mEmailMessage + '\'' +
                ", mEmailSubject='" + mEmailSubject + '\'' +
                '}';
    }
}
