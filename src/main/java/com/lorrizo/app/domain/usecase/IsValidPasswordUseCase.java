/*
 * Accepts a non-null password of at least DomainConstants.PASSWORD_LENGTH_MIN characters. The
 * lookahead rejects any whitespace anywhere up to the end.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.domain.DomainConstants;

import java.util.regex.Pattern;

public class IsValidPasswordUseCase {

    private static final Pattern PASSWORD_PATTERN = Pattern.compile("(?=\\S+$).{" + DomainConstants.PASSWORD_LENGTH_MIN + ",}");

    public boolean execute(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }
}
