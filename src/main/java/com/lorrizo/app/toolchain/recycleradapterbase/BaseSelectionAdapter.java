/*
 * Adds a list of selected items on top of BaseAdapter's items. Replacing, removing and selecting
 * drop or refuse entries that are not in mItems, which keeps the selection a subset of the items.
 * Each change then notifies the adapter for the affected row or the whole data set.
 */
package com.lorrizo.app.toolchain.recycleradapterbase;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectionAdapter<T, DB extends ViewDataBinding> extends BaseAdapter<T, DB> {
    /**
     * Membership uses equals through contains and remove. Order follows the order of selection.
     */
    protected final List<T> mSelectedItems = new ArrayList<>();

    public BaseSelectionAdapter(final Context context) {
        super(context);
    }

    public BaseSelectionAdapter(final Context context, OnClickListener<T> onClickListener) {
        super(context, onClickListener);
    }

    @Override
    public void setItems(final List<T> items) {
        // A null list changes nothing. Otherwise, selections missing from the new list are dropped
        // before the items are replaced.
        if (items != null) {
            mSelectedItems.retainAll(items);
            super.setItems(items);
        }
    }

    public List<T> getSelectedItems() {
        // This is the live internal list, so editing it skips the subset check and notifications.
        return mSelectedItems;
    }

    public void setSelectedItems(final List<T> selectedItems) {
        if (selectedItems != null) {
            mSelectedItems.clear();
            mSelectedItems.addAll(selectedItems);
            // Example: items [A,B] and request [B,C] leave the selection [B], since C is not an
            // item.
            mSelectedItems.retainAll(mItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public void remove(final T item) {
        mSelectedItems.remove(item);
        super.remove(item);
    }

    @Override
    public void removeAll(final List<T> items) {
        mSelectedItems.removeAll(items);
        super.removeAll(items);
    }

    public void changeItemSelection(final T item) {
        if (isItemSelected(item)) {
            // The row is notified only if something was actually removed.
            if (mSelectedItems.remove(item)) {
                notifyItemChanged(mItems.indexOf(item));
            }
        } else {
            // Items not in the adapter are ignored.
            if (mItems.contains(item)) {
                mSelectedItems.add(item);
                notifyItemChanged(mItems.indexOf(item));
            }
        }
    }

    public void setItemSelected(final T item, final boolean selected) {
        if (!selected) {
            if (mSelectedItems.remove(item)) {
                notifyItemChanged(mItems.indexOf(item));
            }
        } else {
            // The isItemSelected check keeps an item from being added twice.
            if (!isItemSelected(item) && mItems.contains(item)) {
                mSelectedItems.add(item);
                notifyItemChanged(mItems.indexOf(item));
            }
        }
    }

    public void clearSelections() {
        mSelectedItems.clear();
        notifyDataSetChanged();
    }

    public boolean isItemSelected(final T item) {
        return mSelectedItems.contains(item);
    }
}
