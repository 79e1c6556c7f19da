/*
 * Accepts a non-null last name with at least one non-whitespace character; blank, empty or
 * multi-line names fail.
 */
package com.lorrizo.app.domain.usecase;

import java.util.regex.Pattern;

public class IsValidLastNameUseCase {

    private static final Pattern LAST_NAME_PATTERN = Pattern.compile(".*\\S.*");

    public boolean execute(String lastName) {
        return lastName != null && LAST_NAME_PATTERN.matcher(lastName).matches();
    }
}
