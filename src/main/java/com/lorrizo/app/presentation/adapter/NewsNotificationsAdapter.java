/*
 * Shows news notifications in a RecyclerView. Each row has a message, an age, the sender's avatar
 * or initials, and an optional picture on the right. setItems replaces the list and addItems
 * appends to it; both redraw everything. bind turns the numeric notification type into the message
 * text and decides whether the album border shows, filling string and plural resources with the
 * sender and album names. Row clicks go to the listener with the notification currently bound to
 * that row.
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
import com.lorrizo.app.data.model.remote.GetNewsNotificationsResponse;
import com.lorrizo.app.databinding.ItemNewsNotificationBinding;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.presentation.util.TimeFormatUtil;
import com.lorrizo.app.toolchain.GetAbbrUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsNotificationsAdapter extends RecyclerView.Adapter<NewsNotificationsAdapter.ViewHolderItem> {

    private static final String TAG = NewsNotificationsAdapter.class.getSimpleName();

    private Context mContext;
    private OnClickListener mOnClickListener;
    /**
     * Row height including vertical margins; 0 or less leaves the inflated height untouched.
     */
    private int mItemViewHolderHeight;

    private final List<GetNewsNotificationsResponse.Data.NewsNotification> mItems = new ArrayList<>();

    public interface OnClickListener {
        void onItemClick(View view, GetNewsNotificationsResponse.Data.NewsNotification item);
    }

    public NewsNotificationsAdapter(Context context, OnClickListener onClickListener) {
        mContext = context;
        mOnClickListener = onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setItems(List<GetNewsNotificationsResponse.Data.NewsNotification> items) {
        if (items != null) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing rows without clearing them; a null list is ignored.
     */
    public void addItems(List<GetNewsNotificationsResponse.Data.NewsNotification> items) {
        if (items != null) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setItemViewHolderHeight(int itemViewHolderHeight) {
        mItemViewHolderHeight = itemViewHolderHeight;
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        private final ItemNewsNotificationBinding mBinding;
        private GetNewsNotificationsResponse.Data.NewsNotification mItem;

        private ViewHolderItem(ItemNewsNotificationBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // mItem is read at click time, so a recycled holder reports the notification it
            // currently shows.
            mBinding.getRoot().setOnClickListener(view -> {
                if (mOnClickListener != null) mOnClickListener.onItemClick(view, mItem);
            });
        }

        public void bind(int position) {
            mItem = mItems.get(position);
            int albumBorderVisibility;
            String message;
            // Each type picks a message and a border state. Types 1, 2 and 3 show the album
            // border; all others hide it with INVISIBLE, so the layout keeps its space. Unlisted
            // types get an empty message.
            switch (mItem.getNotificationType()) {
                case 0:
                    // Type 0 shows the notification's own text unchanged.
                    message = mItem.getText();
                    albumBorderVisibility = View.INVISIBLE;
                    break;
                case 1:
                    // Type 1 shows no message, only the album border.
                    message = "";
                    albumBorderVisibility = View.VISIBLE;
                    break;
                case 2:
                    message = String.format(mContext.getString(R.string.item_news_notification_message_album_join),
                            mItem.getFromName(), mItem.getAlbumName());
                    albumBorderVisibility = View.VISIBLE;
                    break;
                case 3:
                    // customValue is parsed as an integer count, and text that isn't a number
                    // throws NumberFormatException here. The same count selects the plural form
                    // and fills the format, so "5" picks the form for five and inserts 5 between
                    // the sender and album names.
                    int numberOfPictures = Integer.valueOf(mItem.getCustomValue());
                    message = mContext.getResources()
                            .getQuantityString(R.plurals.item_news_notification_message_pictures_uploaded,
                                    numberOfPictures,
                                    mItem.getFromName(),
                                    numberOfPictures,
                                    mItem.getAlbumName());
                    albumBorderVisibility = View.VISIBLE;
                    break;
                case 4:
                    message = String.format(mContext.getString(R.string.item_news_notification_message_picture_like),
                            mItem.getFromName());
                    albumBorderVisibility = View.INVISIBLE;
                    break;
                case 5:
                    message = String.format(mContext.getString(R.string.item_news_notification_message_picture_dislike),
                            mItem.getFromName());
                    albumBorderVisibility = View.INVISIBLE;
                    break;
                case 6:
                    message = String.format(mContext.getString(R.string.item_news_notification_message_picture_comment),
                            mItem.getFromName());
                    albumBorderVisibility = View.INVISIBLE;
                    break;
                case 7:
                    message = String.format(mContext.getString(R.string.item_news_notification_message_picture_bitmoji),
                            mItem.getFromName());
                    albumBorderVisibility = View.INVISIBLE;
                    break;
                default:
                    message = "";
                    albumBorderVisibility = View.INVISIBLE;
            }
            mBinding.textMessage.setText(message);
            mBinding.viewAlbumBorder.setVisibility(albumBorderVisibility);
            // The creation time is turned into relative text by TimeFormatUtil.
            mBinding.textTimeAgo.setText(TimeFormatUtil.getTimeDifference(mItem.getCreated()));

            // The avatar load is requested whether or not the URL is empty; the initials view
            // below handles the empty case.
            PictureUtil.loadAvatarImage(mItem.getFromPictureUrl(), mContext, mBinding.imageFromAvatar);

            // Without a sender picture, text built from the sender's first and last names is shown
            // instead.
            if (TextUtils.isEmpty(mItem.getFromPictureUrl())) {
                mBinding.textAbbrName.setVisibility(View.VISIBLE);
                mBinding.textAbbrName.setText(GetAbbrUtil.setAbbr(mItem.getFromFirstName(), mItem.getFromLastName()));
            } else {
                mBinding.textAbbrName.setVisibility(View.GONE);
            }
            // The right-hand picture is loaded only when a URL exists; INVISIBLE keeps its space
            // so rows stay aligned.
            if (!TextUtils.isEmpty(mItem.getPictureUrl())) {
                PictureUtil.loadTempImageWithProgress(mItem.getPictureUrl(), mContext,
                        mBinding.imageRight, null, mItem.getPictureId(),
                        false, false, false);
                mBinding.imageRight.setVisibility(View.VISIBLE);
            } else {
                mBinding.imageRight.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNewsNotificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_news_notification, parent, false);
        // Applied only at creation, so later height changes affect only new holders.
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
            // The margins are subtracted: height 200 with margins 8 and 12 gives 180. A negative
            // result becomes 0.
            int height = mItemViewHolderHeight - lp.topMargin - lp.bottomMargin;
            lp.height = height > 0 ? height : 0;
        }
    }
}
