/*
 * Accepts a non-null first name with at least one non-whitespace character; blank, empty or
 * multi-line names fail.
 */
package com.lorrizo.app.domain.usecase;

import java.util.regex.Pattern;

public class IsValidFirstNameUseCase {

    private static final Pattern FIRST_NAME_PATTERN = Pattern.compile(".*\\S.*");

    public boolean execute(String firstName) {
        return firstName != null && FIRST_NAME_PATTERN.matcher(firstName).matches();
    }
}
