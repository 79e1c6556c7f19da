/*
 * Accepts a non-null title with at least one non-whitespace character, so "  x " passes and "   ",
 * "" or a title with a line break fails.
 */
package com.lorrizo.app.domain.usecase;

import java.util.regex.Pattern;

public class IsValidAlbumTitleUseCase {

    private static final Pattern ALBUM_TITLE_PATTERN = Pattern.compile(".*\\S.*");

    public boolean execute(String title) {
        return title != null && ALBUM_TITLE_PATTERN.matcher(title).matches();
    }
}
