/*
 * Shows albums in a RecyclerView as cards with a cover picture, title, people and picture counts,
 * a selection highlight and a badge counting Fcm records for that album. Callers push data through
 * setItems, setSelectedItems and setFcmOnPictures. Each copies the given elements into the
 * adapter's own list and triggers a redraw, and ViewHolderItem.bind reads all three lists when a
 * row is drawn. Selection is held as Album objects matched by equals, and it is pruned whenever
 * the album list is replaced or items are deleted. setItemViewHolderHeight only affects rows
 * created after it is called.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.data.model.remote.GetAlbumsResponse;
import com.lorrizo.app.databinding.ItemAlbumBinding;
import com.lorrizo.app.presentation.util.PictureUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.ViewHolderItem> {

    private static final String TAG = AlbumsAdapter.class.getSimpleName();

    private Context mContext;
    private OnClickListener mOnClickListener;
    /**
     * Fixed at construction; when false, every created row hides its selection controls.
     */
    private final boolean mIsSelectionEnabled;
    /**
     * Row height including vertical margins; 0 or less leaves the inflated layout height
     * untouched.
     */
    private int mItemViewHolderHeight;

    private final List<GetAlbumsResponse.Data.Album> mItems = new ArrayList<>();
    private final List<GetAlbumsResponse.Data.Album> mSelectedItems = new ArrayList<>();
    private final List<Fcm> mFcmOnPictures = new ArrayList<>();

    public interface OnClickListener {
        void onItemClick(View view, GetAlbumsResponse.Data.Album item);
    }

    public AlbumsAdapter(Context context, boolean isSelectionEnabled,
                         OnClickListener onClickListener) {
        mContext = context;
        mIsSelectionEnabled = isSelectionEnabled;
        mOnClickListener = onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setItems(List<GetAlbumsResponse.Data.Album> items) {
        if (items != null) {
            mItems.clear();
            mItems.addAll(items);
            // Keeps only selections that still equal an album in the new list, so selections of
            // albums that are no longer listed are dropped.
            mSelectedItems.retainAll(mItems);
            notifyDataSetChanged();
        }
    }

    public void setSelectedItems(List<GetAlbumsResponse.Data.Album> items) {
        if (items != null) {
            mSelectedItems.clear();
            mSelectedItems.addAll(items);
            // Selections for albums that are not currently listed are discarded.
            mSelectedItems.retainAll(mItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's live list rather than a copy, so later selection changes show through
     * it.
     */
    public List<GetAlbumsResponse.Data.Album> getSelectedItems() {
        return mSelectedItems;
    }

    public void setFcmOnPictures(List<Fcm> items) {
        if (items != null) {
            mFcmOnPictures.clear();
            mFcmOnPictures.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setItemViewHolderHeight(int itemViewHolderHeight) {
        mItemViewHolderHeight = itemViewHolderHeight;
    }

    /**
     * Toggles one album: a selected album is deselected and any other is added. Only that row is
     * then redrawn.
     */
    public void changeItemSelection(GetAlbumsResponse.Data.Album item) {
        if (mSelectedItems.contains(item)) {
            mSelectedItems.remove(item);
        } else {
            mSelectedItems.add(item);
        }
        notifyItemChanged(mItems.indexOf(item));
    }

    public void clearSelections() {
        // Removing through the iterator lets the list shrink while it is walked. Each removed
        // album's row is redrawn so it loses its highlight.
        for (Iterator<GetAlbumsResponse.Data.Album> iterator = mSelectedItems.iterator(); iterator.hasNext(); ) {
            GetAlbumsResponse.Data.Album selectedItem = iterator.next();
            iterator.remove();
            notifyItemChanged(mItems.indexOf(selectedItem));
        }
    }

    /**
     * Removes the albums from both the list and the selection, then redraws everything because
     * positions shift.
     */
    public void deleteItems(List<GetAlbumsResponse.Data.Album> itemsToDelete) {
        mItems.removeAll(itemsToDelete);
        mSelectedItems.removeAll(itemsToDelete);
        notifyDataSetChanged();
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        private final ItemAlbumBinding mBinding;
        private GetAlbumsResponse.Data.Album mItem;

        private ViewHolderItem(ItemAlbumBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // mIsSelectionEnabled is final, so hiding the controls once here holds for the
            // holder's whole life.
            if (!mIsSelectionEnabled) mBinding.groupSelection.setVisibility(View.GONE);
            // mItem is read at click time, so a recycled holder reports the album it was last
            // bound to.
            mBinding.getRoot().setOnClickListener(view -> {
                if (mOnClickListener != null) mOnClickListener.onItemClick(view, mItem);
            });
        }

        public void bind(int position) {
            mItem = mItems.get(position);
            if (!TextUtils.isEmpty(mItem.getPictureUrl())) {
                PictureUtil.loadImageFromCache(mItem.getPictureUrl(), mContext, mBinding.image,
                        mBinding.progressBar);
            } else {
                mBinding.image.setImageResource(R.drawable.all_image_placeholder_black);
            }
            mBinding.textTitle.setText(mItem.getTitle());
            mBinding.textPeopleCount.setText(mItem.getPeopleCount());
            mBinding.textPictureCount.setText(mItem.getPictureCount());
            // Full alpha shows the selection indicator and border; zero alpha hides them without
            // changing the layout.
            if (mSelectedItems.contains(mItem)) {
                mBinding.viewIndicatorSelected.setAlpha(1.0f);
                mBinding.viewBorder.setAlpha(1.0f);
            } else {
                mBinding.viewIndicatorSelected.setAlpha(0.0f);
                mBinding.viewBorder.setAlpha(0.0f);
            }
            // Counts Fcm records whose album id equals this album's and skips records with no
            // album id. For example, two matching records show "2", and none hides the badge.
            int fcmBadges = 0;
            for (Fcm fcm : mFcmOnPictures) {
                if (fcm.getAlbumId() != null && fcm.getAlbumId().equals(mItem.getAlbumId())) {
                    fcmBadges++;
                }
            }
            mBinding.textFcmBadge.setText(String.valueOf(fcmBadges));
            mBinding.textFcmBadge.setVisibility(fcmBadges > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAlbumBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_album, parent, false);
        // Sizing happens only at creation, so a height set later applies only to holders created
        // afterwards.
        setItemViewHeight(binding.getRoot());
        return new ViewHolderItem(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolderItem holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private void setItemViewHeight(View view) {
        if (mItemViewHolderHeight > 0) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The margins come out of the row height. With height 300 and margins 10 and 10 the
            // view gets 280; a result below zero is clamped to 0.
            int height = mItemViewHolderHeight - lp.topMargin - lp.bottomMargin;
            lp.height = height > 0 ? height : 0;
        }
    }
}
