package com.lorrizo.app.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * An album idea card: a title string and an image drawable.
 */
public class AlbumIdea {

    @StringRes
    private final int mTitle;

    @DrawableRes
    private final int mImage;

    public AlbumIdea(@StringRes int title, @DrawableRes int image) {
        mTitle = title;
        mImage = image;
    }

    @StringRes
    public int getTitle() {
        return mTitle;
    }

    @DrawableRes
    public int getImage() {
        return mImage;
    }
}
