/*
 * Pairs a title string resource with an image drawable for one onboarding page. Both ids are
 * final, so a page is fixed once built.
 */
package com.lorrizo.app.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One onboarding page: a title string and an image drawable. Pages are equal when both match.
 */
public class OnboardingInfo {

    @StringRes
    private final int mTitle;

    @DrawableRes
    private final int mImage;

    public OnboardingInfo(@StringRes int title, @DrawableRes int image) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        OnboardingInfo that = (OnboardingInfo) o;
        return mTitle == that.mTitle && mImage == that.mImage;
    }

    @Override
    public int hashCode() {
        // Mixes the two ids that equals compares. For example, title 2 and image 5 give 31 * 2 + 5
        // = 67.
        return 31 * mTitle + mImage;
    }
}
