package com.lorrizo.app.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar of the album screen. Its scroll range follows the collapsing toolbar's scroll flags,
 * which AlbumFragment switches on and off as the content grows or shrinks.
 */
public class ScrollRangeAppBarLayout extends AppBarLayout {

    public ScrollRangeAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
