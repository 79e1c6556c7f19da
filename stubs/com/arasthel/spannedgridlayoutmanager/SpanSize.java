// Stand-in for SpanSize of SpannedGridLayoutManager (com.arasthel.spannedgridlayoutmanager), which
// no registry serves: how many columns (width) and rows (height) of the grid one item covers.
package com.arasthel.spannedgridlayoutmanager;

public class SpanSize {
    private final int mWidth;
    private final int mHeight;

    public SpanSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
