/*
 * RecyclerView adapter that shows album ideas as image-and-title cards and reports taps to a
 * listener. setItems replaces the whole list and redraws it. An optional fixed row height, set
 * through setItemViewHolderHeight, is applied to each row when it is created. Each holder hides
 * the statistics and selection groups of the shared album layout and keeps its bound idea so that
 * a click can pass it on.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.AlbumIdea;
import com.lorrizo.app.databinding.ItemAlbumBinding;

import java.util.ArrayList;
import java.util.List;

public class AlbumIdeasAdapter extends RecyclerView.Adapter<AlbumIdeasAdapter.ViewHolderItem> {
    private static final String TAG = AlbumIdeasAdapter.class.getSimpleName();

    public interface OnClickListener {
        void onItemClick(View view, @NonNull AlbumIdea idea);
    }

    private final List<AlbumIdea> mItems = new ArrayList<>();
    private Context mContext;
    private OnClickListener mOnClickListener;
    /**
     * Total row height including vertical margins; 0 or less keeps the layout's own height. Only
     * rows created after it is set pick up a new value.
     */
    private int mItemViewHolderHeight;

    public AlbumIdeasAdapter(Context context, OnClickListener onClickListener) {
        mContext = context;
        mOnClickListener = onClickListener;
    }

    /**
     * A null list is ignored and keeps the current items, while an empty list clears them.
     */
    public void setItems(@Nullable List<AlbumIdea> newItems) {
        if (newItems != null) {
            mItems.clear();
            mItems.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    public void setItemViewHolderHeight(int itemViewHolderHeight) {
        mItemViewHolderHeight = itemViewHolderHeight;
    }

    @NonNull
    @Override
    public AlbumIdeasAdapter.ViewHolderItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAlbumBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_album,
                parent, false);
        setItemViewHeight(binding.getRoot());

        return new AlbumIdeasAdapter.ViewHolderItem(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumIdeasAdapter.ViewHolderItem holder, int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Subtracts the margins so that a row plus its margins fills the given height: 300 with 8 top
     * and 8 bottom gives 284, and a negative result is clamped to 0. The cast relies on the root
     * having been inflated against the RecyclerView, which gives it margin layout params.
     */
    private void setItemViewHeight(View root) {
        if (mItemViewHolderHeight > 0) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            int newHeight = mItemViewHolderHeight - lp.topMargin - lp.bottomMargin;
            lp.height = newHeight > 0 ? newHeight : 0;
        }
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {

        private final ItemAlbumBinding mBinding;
        private AlbumIdea mItem;

        private ViewHolderItem(ItemAlbumBinding binding) {
            super(binding.getRoot());
            mBinding = binding;

            // Statistics and selection are not shown for album ideas
            mBinding.groupStatistics.setVisibility(View.GONE);
            mBinding.groupSelection.setVisibility(View.GONE);

            // The listener reads mItem when the click happens, so it gets the idea most recently
            // bound to this holder.
            mBinding.getRoot().setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(v, mItem);
                }
            });
        }

        public void bind(int position) {
            mItem = mItems.get(position);
            // getImage is used as a drawable resource id.
            mBinding.image.setImageResource(mItem.getImage());
            mBinding.textTitle.setText(mItem.getTitle());
        }

    }
}
