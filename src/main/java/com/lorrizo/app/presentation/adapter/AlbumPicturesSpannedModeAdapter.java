/*
 * Binds album pictures into a spanned grid of cells showing a thumbnail, a hidden marker, the
 * author avatar or initials, like and comment counts from the picture itself, and an FCM badge.
 * After setItems or addAll, the list ends with three placeholder pictures whose id is null. addAll
 * strips them before appending and restores them afterwards, getItems hides them from callers, and
 * onBindData draws them as invisible cells. The FCM list is counted per picture on every bind.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.view.View;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.databinding.ItemAlbumPictureSpannedModeBinding;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.toolchain.GetAbbrUtil;
import com.lorrizo.app.toolchain.recycleradapterbase.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

///////////////////////////////////////////////////////////////////////////
// ALBUM PICTURES SPANNED MODE ADAPTER                                   //
///////////////////////////////////////////////////////////////////////////

/**
 * Adapter for Picture items in Spanned mode.
 */
public class AlbumPicturesSpannedModeAdapter extends BaseAdapter<GetAlbumResponse.Data.Picture, ItemAlbumPictureSpannedModeBinding> {

    /**
     * Album FCM records matched against each bound picture's id; replaced in place by
     * setFcmOnPictures.
     */
    private final List<Fcm> mFcmOnPictures = new ArrayList<>();

    public AlbumPicturesSpannedModeAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<GetAlbumResponse.Data.Picture> items) {
        // A null list is ignored; an empty one still gets the three placeholders appended.
        if (items != null) {
            mItems.clear();
            mItems.addAll(items);
            addEmptyItemIfRequired();
            notifyDataSetChanged();
        }
    }

    @Override
    public List<GetAlbumResponse.Data.Picture> getItems() {
        // Placeholders are found by a null id three from the end. Ten pictures plus placeholders
        // make 13 entries, index 10 is null, and subList(0, 10) is returned, which is a view
        // backed by mItems.
        if (mItems.get(mItems.size() - 3).getPictureId() == null) {
            return mItems.subList(0, mItems.size() - 3);
        }
        return super.getItems();
    }

    @Override
    public void addAll(List<GetAlbumResponse.Data.Picture> items) {
        // An empty list changes nothing, not even the placeholders.
        if (!items.isEmpty()) {

            // Drop the three placeholder items before appending
            int lastItemIndex = mItems.size() - 1;
            if (mItems.get(lastItemIndex).getPictureId() == null) {
                // Removing from the highest index down keeps the lower indices valid, so 13
                // entries lose indices 12, 11 and 10 and drop to 10.
                mItems.remove(lastItemIndex);
                mItems.remove(lastItemIndex - 1);
                mItems.remove(lastItemIndex - 2);
            }

            mItems.addAll(items);

            // This is the index of the first new picture. With 10 pictures plus 5 new, start is
            // 10, the placeholders return at 15 to 17, and notifyItemRangeInserted(10, 5) follows.
            int start = mItems.size() - items.size();

            // The placeholders come back after the new pictures, so only the pictures are new rows.
            addEmptyItemIfRequired();

            notifyItemRangeInserted(start, items.size());
        }
    }

    public void removeItem(GetAlbumResponse.Data.Picture picture) {
        // indexOf matches using the Picture's equals, and an unmatched picture is ignored. A full
        // refresh is used because later positions shift.
        int index = mItems.indexOf(picture);
        if (index > -1) {
            mItems.remove(index);
            notifyDataSetChanged();
        }
    }

    public void changeItem(GetAlbumResponse.Data.Picture picture, int position) {
        // position must lie inside the list; only the cell at it is rebound.
        mItems.remove(position);
        mItems.add(position, picture);
        notifyItemChanged(position);
    }

    /**
     * Stores the FCM list for the current album and refreshes the list.
     *
     * @param fcmList Fcm list for current album.
     */
    public void setFcmOnPictures(List<Fcm> fcmList) {
        if (fcmList != null) {
            mFcmOnPictures.clear();
            mFcmOnPictures.addAll(fcmList);

            notifyDataSetChanged();
        }
    }

    @Override
    protected void onViewHolderCreated(final BaseAdapter<GetAlbumResponse.Data.Picture, ItemAlbumPictureSpannedModeBinding>.ViewHolderItem viewHolderItem) {
        // Passes the root view and the holder's current picture to the base adapter's listener, if
        // one is set.
        viewHolderItem.itemView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(viewHolderItem.itemView, viewHolderItem.mItem);
            }
        });
    }

    @Override
    protected void onBindData(GetAlbumResponse.Data.Picture item, int position, ItemAlbumPictureSpannedModeBinding binding) {

        // A null id marks one of the placeholders from addEmptyItemIfRequired.
        if (item.getPictureId() == null) {
            // Placeholder item: keep its space but show nothing
            binding.getRoot().setVisibility(View.INVISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            return;
        } else {
            // Needed because a holder that showed a placeholder can be recycled for a real
            // picture.
            binding.getRoot().setVisibility(View.VISIBLE);
        }

        // Initially hide both, see below
        binding.groupLikesStatistic.setVisibility(View.INVISIBLE);
        binding.groupCommentsStatistic.setVisibility(View.INVISIBLE);

        PictureUtil.loadTempImageWithProgress(item.getThumbUrl(), mContext, binding.imagePicture, binding.progressBar, item.getPictureId(), false, false, item.getIsHidden());

        if (item.getIsHidden() == true) {
            binding.iconHiddenPic.setVisibility(View.VISIBLE);
        } else {
            binding.iconHiddenPic.setVisibility(View.GONE);
        }

        // Without an avatar URL the initials are shown over an orange fill; otherwise the initials
        // view is hidden so a recycled cell doesn't show both.
        if (item.getPictureAuthorAvatarUrl().isEmpty()) {
            binding.textAbbrName.setVisibility(View.VISIBLE);
            binding.textAbbrName.setText(GetAbbrUtil.setAbbr(item.getPictureAuthorFirstname(), item.getPictureAuthorLastname()));
            binding.imageAvatarAuthor.setImageResource(R.color.orange);
        } else {
            PictureUtil.loadAvatarImage(item.getPictureAuthorAvatarUrl(), mContext, binding.imageAvatarAuthor);
            binding.textAbbrName.setVisibility(View.GONE);
        }

        // Counts come from the picture data, not from a per-user fetch, and no dislike count is
        // shown in this mode.
        binding.textLikeCount.setText(item.getLikeCount());
        binding.textCommentCount.setText(item.getCommentCount());
        updateStatisticsVisibility(binding);

        // Count the FCMs on this picture
        int countFcm = 0;
        // Records with a null picture id never match; no match gives "0" and the badge is GONE.
        for (Fcm fcm : mFcmOnPictures) {
            if (fcm.getPictureId() != null) {
                if (fcm.getPictureId().equals(item.getPictureId())) {
                    countFcm++;
                }
            }
        }

        binding.textFcmBadge.setText(String.valueOf(countFcm));
        binding.textFcmBadge.setVisibility(countFcm > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Each group is hidden on its own when its text reads exactly "0", using GONE, which, unlike
     * the initial INVISIBLE, takes no space.
     */
    private void updateStatisticsVisibility(ItemAlbumPictureSpannedModeBinding binding) {
        if (binding.textLikeCount.getText().toString().equals("0")) {
            binding.groupLikesStatistic.setVisibility(View.GONE);
        } else {
            binding.groupLikesStatistic.setVisibility(View.VISIBLE);
        }

        if (binding.textCommentCount.getText().toString().equals("0")) {
            binding.groupCommentsStatistic.setVisibility(View.GONE);
        } else {
            binding.groupCommentsStatistic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends three placeholder items.
     *
     * @return true if added item
     */
    private boolean addEmptyItemIfRequired() {
        mItems.add(new GetAlbumResponse.Data.Picture());
        mItems.add(new GetAlbumResponse.Data.Picture());
        mItems.add(new GetAlbumResponse.Data.Picture());
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_album_picture_spanned_mode;
    }
}
