/*
 * Takes all touch input away from the pager, so paging is driven from code.
 */
package com.lorrizo.app.presentation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager that ignores swipes: pages change only through setCurrentItem.
 */
public class NoSwipeViewPager extends ViewPager {

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves touches to the page's children instead of the pager claiming them
        // for a drag.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the pager itself are declined, so no drag ever starts.
        return false;
    }
}
