// Stand-in for SpannedGridLayoutManager (com.arasthel.spannedgridlayoutmanager), which no registry
// serves: a RecyclerView layout manager that puts the items on a grid of square cells, as many
// columns as asked across the width, each item covering the columns and rows its SpanSize gives
// and taking the first free place in reading order. It scrolls vertically and keeps only the
// items in view attached, recycling the others. Only the members the app uses are here.
package com.arasthel.spannedgridlayoutmanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    /** The stand-in lays out vertically only. */
    public enum Orientation {
        VERTICAL
    }

    public static class SpanSizeLookup {

        public interface SpanSizeProvider {
            SpanSize getSpanSize(int position);
        }

        private final SpanSizeProvider mProvider;

        public SpanSizeLookup(SpanSizeProvider provider) {
            mProvider = provider;
        }

        public SpanSize getSpanSize(int position) {
            return mProvider.getSpanSize(position);
        }
    }

    private final int mSpans;
    private SpanSizeLookup mSpanSizeLookup;
    /** Per item, the grid cells it covers: columns left..right and rows top..bottom, ends excluded. */
    private final List<Rect> mItemCells = new ArrayList<>();
    private int mRowCount;
    private int mScrollOffset;
    private final Rect mDecorInsets = new Rect();

    public SpannedGridLayoutManager(Orientation orientation, int spans) {
        mSpans = spans;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
        requestLayout();
    }

    /** Adapter position of the first item in view, or 0 when none is. */
    public int getFirstVisiblePosition() {
        // Children are added in position order, so the first child has the lowest position.
        return getChildCount() == 0 ? 0 : getPosition(getChildAt(0));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        placeItems(state.getItemCount());
        fill(recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int previousOffset = mScrollOffset;
        mScrollOffset += dy;
        fill(recycler, state);
        return mScrollOffset - previousOffset;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return cellEdge(mRowCount);
    }

    /**
     * Example with 3 columns, where positions 0 and 4 cover 2 x 2 cells and the others 1 x 1:
     * 0 takes columns 0-1 of rows 0-1, 1 and 2 fill column 2 of rows 0 and 1, 3 takes column 0 of
     * row 2, 4 columns 1-2 of rows 2-3, and 5 column 0 of row 3.
     */
    private void placeItems(int itemCount) {
        mItemCells.clear();
        List<boolean[]> takenRows = new ArrayList<>();
        int firstOpenRow = 0;
        for (int position = 0; position < itemCount; position++) {
            SpanSize spanSize = mSpanSizeLookup == null ? null : mSpanSizeLookup.getSpanSize(position);
            int width = spanSize == null ? 1 : Math.max(1, Math.min(mSpans, spanSize.getWidth()));
            int height = spanSize == null ? 1 : Math.max(1, spanSize.getHeight());
            Rect cells = null;
            for (int row = firstOpenRow; cells == null; row++) {
                for (int column = 0; column + width <= mSpans && cells == null; column++) {
                    if (isFree(takenRows, column, row, width, height)) {
                        cells = new Rect(column, row, column + width, row + height);
                    }
                }
            }
            while (takenRows.size() < cells.bottom) {
                takenRows.add(new boolean[mSpans]);
            }
            for (int row = cells.top; row < cells.bottom; row++) {
                for (int column = cells.left; column < cells.right; column++) {
                    takenRows.get(row)[column] = true;
                }
            }
            mItemCells.add(cells);
            while (firstOpenRow < takenRows.size() && isFull(takenRows.get(firstOpenRow))) {
                firstOpenRow++;
            }
        }
        mRowCount = takenRows.size();
    }

    private static boolean isFree(List<boolean[]> takenRows, int column, int row, int width, int height) {
        for (int r = row; r < row + height && r < takenRows.size(); r++) {
            for (int c = column; c < column + width; c++) {
                if (takenRows.get(r)[c]) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isFull(boolean[] row) {
        for (boolean taken : row) {
            if (!taken) {
                return false;
            }
        }
        return true;
    }

    /** Distance from the grid's start to cell border i, the same for columns and rows. */
    private int cellEdge(int i) {
        return i * (getWidth() - getPaddingLeft() - getPaddingRight()) / mSpans;
    }

    /** Keeps the scroll offset in range and attaches, sizes and places the items in view. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mItemCells.size() != state.getItemCount()) {
            placeItems(state.getItemCount());
        }
        int viewTop = getPaddingTop();
        int viewBottom = getHeight() - getPaddingBottom();
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, cellEdge(mRowCount) - (viewBottom - viewTop)));

        detachAndScrapAttachedViews(recycler);
        for (int position = 0; position < mItemCells.size(); position++) {
            Rect cells = mItemCells.get(position);
            int top = viewTop + cellEdge(cells.top) - mScrollOffset;
            int bottom = viewTop + cellEdge(cells.bottom) - mScrollOffset;
            if (bottom <= viewTop || top >= viewBottom) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            int left = getPaddingLeft() + cellEdge(cells.left);
            int right = getPaddingLeft() + cellEdge(cells.right);
            calculateItemDecorationsForChild(child, mDecorInsets);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childWidth = right - left - mDecorInsets.left - mDecorInsets.right - params.leftMargin - params.rightMargin;
            int childHeight = bottom - top - mDecorInsets.top - mDecorInsets.bottom - params.topMargin - params.bottomMargin;
            child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, childWidth), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), View.MeasureSpec.EXACTLY));
            layoutDecoratedWithMargins(child, left, top, right, bottom);
        }
        // Items that left the view go back to the pool.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
