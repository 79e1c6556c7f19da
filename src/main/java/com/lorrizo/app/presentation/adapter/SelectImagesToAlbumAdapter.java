/*
 * Shows gallery images as a selectable grid, with selected images marked by an indicator and a
 * border. mItems holds the images shown and mSelectedItems holds the selected subset, matched by
 * equals. setItems, setSelectedItems and deleteItems keep that subset inside mItems. Taps are only
 * reported to the OnClickListener; selection changes only through changeItemSelection,
 * setSelectedItems and clearSelections. A fixed cell height, if set before holders are created, is
 * applied as each holder is built.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.lorrizo.app.R;
import com.lorrizo.app.data.model.GalleryImage;
import com.lorrizo.app.databinding.ItemSelectImageToAlbumBinding;
import com.lorrizo.app.toolchain.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectImagesToAlbumAdapter extends RecyclerView.Adapter<SelectImagesToAlbumAdapter.ViewHolderItem>
{
    private static final String TAG = SelectImagesToAlbumAdapter.class.getSimpleName();

    /**
     * Images in display order; the position given to bind indexes into this list.
     */
    private final List<GalleryImage> mItems;
    /**
     * Selected images in the order they were added; bind marks any image found here.
     */
    private final List<GalleryImage> mSelectedItems;

    /**
     * May be null or replaced later; taps read this field each time.
     */
    private OnClickListener mOnClickListener;

    private int mItemViewHolderHeight;
    private Context mContext;

    public SelectImagesToAlbumAdapter(Context context, OnClickListener onClickListener)
    {
        this.mItems = new ArrayList<>();
        this.mSelectedItems = new ArrayList<>();

        this.mContext = context;
        this.mOnClickListener = onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener)
    {
        this.mOnClickListener = onClickListener;
    }

    /**
     * A null list is ignored. retainAll runs after the new items are in, so a selected image
     * missing from the new list is deselected, while one present in both lists stays selected.
     */
    public void setItems(List<GalleryImage> items)
    {
        if(items != null)
        {
            mItems.clear();
            mItems.addAll(items);
            mSelectedItems.retainAll(mItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the selection, then keeps only images already in mItems, so setItems must come
     * first. Example: with items A and B, passing B and C leaves only B selected. A null list is
     * ignored.
     */
    public void setSelectedItems(List<GalleryImage> items)
    {
        if(items != null)
        {
            mSelectedItems.clear();
            mSelectedItems.addAll(items);
            mSelectedItems.retainAll(mItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it change which cells
     * bind as selected, but no cell is refreshed until the next rebind.
     */
    public List<GalleryImage> getSelectedItems()
    {
        return mSelectedItems;
    }

    public void setItemViewHolderHeight(int height)
    {
        mItemViewHolderHeight = height;
    }

    /**
     * Toggles one image: if it is selected it is removed, otherwise it is appended. Only the cell
     * at its index in mItems is rebound.
     */
    public void changeItemSelection(GalleryImage item)
    {
        if(mSelectedItems.contains(item))
        {
            mSelectedItems.remove(item);
        }
        else
        {
            mSelectedItems.add(item);
        }

        notifyItemChanged(mItems.indexOf(item));
    }

    /**
     * Removing through the iterator lets the list shrink during the walk without a
     * ConcurrentModificationException. Each formerly selected cell is rebound on its own instead
     * of refreshing the whole grid.
     */
    public void clearSelections()
    {
        Iterator<GalleryImage> it = mSelectedItems.iterator();
        while (it.hasNext())
        {
            GalleryImage item = it.next();
            it.remove();
            notifyItemChanged(mItems.indexOf(item));
        }
    }

    /**
     * removeAll drops every equal entry from both lists, keeping the selection a subset; the full
     * refresh is needed because positions after any removed image shift.
     */
    public void deleteItems(List<GalleryImage> itemsToDelete)
    {
        mItems.removeAll(itemsToDelete);
        mSelectedItems.removeAll(itemsToDelete);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ItemSelectImageToAlbumBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_select_image_to_album, parent, false);

        // Applied only here, so setItemViewHolderHeight must be called before the grid is first
        // laid out.
        setItemViewHeight(binding.getRoot());

        return new ViewHolderItem(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderItem holder, int position)
    {
        holder.bind(position);
    }

    @Override
    public int getItemCount()
    {
        return mItems.size();
    }

    // Fits the item into the fixed row height, minus its vertical margins
    private void setItemViewHeight(View itemView)
    {
        // Example: 300 with top and bottom margins of 4 gives 292; margins larger than the height
        // clamp the cell to 0.
        if(mItemViewHolderHeight > 0)
        {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            int computedHeight = mItemViewHolderHeight - layoutParams.topMargin - layoutParams.bottomMargin;
            layoutParams.height = computedHeight > 0 ? computedHeight : 0;
        }
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder
    {
        private final ItemSelectImageToAlbumBinding mBinding;

        /**
         * Reassigned on every bind, so a recycled holder reports the image it shows now.
         */
        private GalleryImage mItem;

        private ViewHolderItem(ItemSelectImageToAlbumBinding binding)
        {
            super(binding.getRoot());

            mBinding = binding;

            // The whole cell is the tap target; selection is not changed here.
            mBinding.getRoot().setOnClickListener(v -> {

                if(mOnClickListener != null)
                {
                    mOnClickListener.onItemClick(v, mItem);
                }
            });
        }

        public void bind(int position)
        {
            mItem = mItems.get(position);

            // The thumbnail is used only when its path is non-empty and FileUtil.isFileValid
            // accepts the file; otherwise the full image is tried, then the placeholder.
            // DiskCacheStrategy.NONE stops Glide from writing its own disk copy of these local
            // files.
            if(!TextUtils.isEmpty(mItem.getThumbnailAbsolutePath()) && FileUtil.isFileValid(new File(mItem.getThumbnailAbsolutePath())))
            {
                // Thumbnails are stored unrotated, so the orientation is applied here
                Glide.with(mContext)
                        .load(mItem.getThumbnailAbsolutePath())
                        .placeholder(R.color.white)
                        .transform(new CenterCrop(), new Rotate(mItem.getOrientationDegrees()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mBinding.imageFromGallery);
            }
            else if(!TextUtils.isEmpty(mItem.getAbsolutePath()) && FileUtil.isFileValid(new File(mItem.getAbsolutePath())))
            {
                // The full image is only center-cropped; no Rotate transform is applied in this
                // branch.
                Glide.with(mContext)
                        .load(mItem.getAbsolutePath())
                        .placeholder(R.color.white)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mBinding.imageFromGallery);
            }
            else
            {
                // Cancelling any pending load on the recycled view keeps it from replacing the
                // placeholder set next.
                Glide.with(mContext).clear(mBinding.imageFromGallery);
                mBinding.imageFromGallery.setImageResource(R.drawable.all_image_placeholder_white);
            }

            // The indicator and the border always switch together, and both branches set both
            // views so a recycled cell never keeps the previous image's state.
            if(mSelectedItems.contains(mItem))
            {
                mBinding.viewIndicatorSelected.setVisibility(View.VISIBLE);
                mBinding.viewBorder.setVisibility(View.VISIBLE);
            }
            else
            {
                mBinding.viewIndicatorSelected.setVisibility(View.INVISIBLE);
                mBinding.viewBorder.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface OnClickListener
    {
        void onItemClick(View v, GalleryImage selectedItem);
    }
}
