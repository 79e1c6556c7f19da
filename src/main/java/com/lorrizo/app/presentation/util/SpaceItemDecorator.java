/*
 * Adds the same fixed pixel offsets to each item of a recycler view, with no regard to its
 * position or the layout manager.
 */
package com.lorrizo.app.presentation.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same space, in pixels, around every item: left, top, right and bottom.
 */
public class SpaceItemDecorator extends RecyclerView.ItemDecoration {

    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    public SpaceItemDecorator(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets add up between neighbours: right 8 on one item and left 8 on the next leave 16
        // pixels, while edge items keep their outer sides.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
