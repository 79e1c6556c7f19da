/*
 * Keeps the rows' items in its own list and tells RecyclerView of each change. Single inserts,
 * single removals and appended ranges are reported by position, while setItems and removeAll
 * refresh every row. A view holder is created once per recycled row, and each bind stores the
 * current item on it, so listeners set at creation act on the item shown now. The click listener
 * is only held for subclasses to call; the adapter itself never invokes it.
 */
package com.lorrizo.app.toolchain.recycleradapterbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T, one row per item, each row the binding DB of
 * {@link #getLayoutRes()}. Subclasses wire a row's listeners once in
 * {@link #onViewHolderCreated(ViewHolderItem)} (reading the holder's current mItem at click time)
 * and fill it in {@link #onBindData(Object, int, ViewDataBinding)}.
 */
public abstract class BaseAdapter<T, DB extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseAdapter<T, DB>.ViewHolderItem> {
    protected final Context mContext;
    /**
     * setItems copies into this list, so later changes to the caller's list are not seen; getItems
     * returns this list itself.
     */
    protected final List<T> mItems = new ArrayList<>();
    protected OnClickListener<T> mOnClickListener;

    public BaseAdapter(Context context) {
        this(context, null);
    }

    public BaseAdapter(Context context, OnClickListener<T> onClickListener) {
        mContext = context;
        mOnClickListener = onClickListener;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract void onViewHolderCreated(ViewHolderItem viewHolderItem);

    protected abstract void onBindData(T item, int position, DB binding);

    public void setOnClickListener(OnClickListener<T> onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Replaces the items; a null list changes nothing.
     */
    public void setItems(List<T> items) {
        if (items != null) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return mItems;
    }

    public void add(T item) {
        mItems.add(item);
        // The new item is last: with 3 items before, the insert is reported at index 3.
        notifyItemInserted(mItems.size() - 1);
    }

    public void addAll(List<T> items) {
        // start is read before adding: with 5 items and 2 added, rows 5 and 6 are reported.
        final int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void remove(T item) {
        // indexOf compares with equals and finds only the first match; an item not present changes
        // nothing.
        final int position = mItems.indexOf(item);
        if (position >= 0) {
            mItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeAll(List<T> items) {
        // removeAll drops every equal element, possibly from several places, so one full refresh
        // replaces per-position notices.
        if (mItems.removeAll(items)) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolderItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final DB binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutRes(), parent, false);
        final ViewHolderItem viewHolderItem = new ViewHolderItem(binding);
        // Runs before any bind, so the holder's mItem is still null here.
        onViewHolderCreated(viewHolderItem);
        return viewHolderItem;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderItem holder, int position) {
        final T item = mItems.get(position);
        // Set before onBindData so listeners wired in onViewHolderCreated read this item when
        // clicked.
        holder.mItem = item;
        onBindData(item, position, holder.mBinding);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        public final DB mBinding;
        public T mItem;

        public ViewHolderItem(DB binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnClickListener<T> {
        void onItemClick(View view, T item);
    }
}
