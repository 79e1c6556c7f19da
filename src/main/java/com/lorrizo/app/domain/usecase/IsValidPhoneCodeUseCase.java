/*
 * Accepts a non-null code of exactly DomainConstants.PHONE_CODE_LENGTH ASCII digits. Shorter,
 * longer or non-digit input fails because matches() must cover the whole string.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.domain.DomainConstants;

import java.util.regex.Pattern;

public class IsValidPhoneCodeUseCase {

    private static final Pattern PHONE_CODE_PATTERN = Pattern.compile("\\d{" + DomainConstants.PHONE_CODE_LENGTH + "}");

    public boolean execute(String phoneCode) {
        return phoneCode != null && PHONE_CODE_PATTERN.matcher(phoneCode).matches();
    }
}
