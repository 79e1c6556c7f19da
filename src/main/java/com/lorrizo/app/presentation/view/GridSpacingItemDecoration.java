package com.lorrizo.app.presentation.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for items of a grid (or a plain list, taken as one column): verticalSpacing between
 * rows, horizontalSpacing between columns, split evenly so all cells keep the same width, and the
 * two edge values around the outer rows and columns. All values are in pixels.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mVerticalSpacing;
    private final int mHorizontalSpacing;
    private final int mVerticalEdge;
    private final int mHorizontalEdge;

    public GridSpacingItemDecoration(int verticalSpacing, int horizontalSpacing,
                                     int verticalEdge, int horizontalEdge) {
        mVerticalSpacing = verticalSpacing;
        mHorizontalSpacing = horizontalSpacing;
        mVerticalEdge = verticalEdge;
        mHorizontalEdge = horizontalEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager
                ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        int lastRowStart = ((state.getItemCount() - 1) / spanCount) * spanCount;

        outRect.left = column * mHorizontalSpacing / spanCount
                + (column == 0 ? mHorizontalEdge : 0);
        outRect.right = mHorizontalSpacing - (column + 1) * mHorizontalSpacing / spanCount
                + (column == spanCount - 1 ? mHorizontalEdge : 0);
        outRect.top = position < spanCount ? mVerticalEdge : mVerticalSpacing;
        outRect.bottom = position >= lastRowStart ? mVerticalEdge : 0;
    }
}
