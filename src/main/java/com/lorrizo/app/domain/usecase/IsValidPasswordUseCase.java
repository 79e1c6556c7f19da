package com.lorrizo.app.domain.usecase;

import java.util.regex.Pattern;

public class IsValidPasswordUseCase {

    /**
     * Six or more characters, none of them whitespace. "abc 123" fails.
     */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("(?=\\S+$).{6,}");

    public boolean execute(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }
}
