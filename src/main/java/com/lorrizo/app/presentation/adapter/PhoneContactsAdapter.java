/*
 * Lists the device's phone contacts, each with an invite button, and marks contacts that have been
 * invited. setItems replaces the contacts. setItemReady records one contact in mReadyItems and
 * redraws its row, where bind swaps the button for an invited mark. Only the invite button is
 * clickable, and it reports the contact bound to that row. Both lists match contacts by equals.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrizo.app.R;
import com.lorrizo.app.data.model.PhoneContact;
import com.lorrizo.app.databinding.ItemPhoneContactBinding;

import java.util.ArrayList;
import java.util.List;

public class PhoneContactsAdapter extends RecyclerView.Adapter<PhoneContactsAdapter.ViewHolderItem> {

    private static final String TAG = PhoneContactsAdapter.class.getSimpleName();

    private Context mContext;
    private OnClickListener mOnClickListener;
    private int mItemViewHolderHeight;

    private final List<PhoneContact> mItems = new ArrayList<>();
    /**
     * Contacts marked through setItemReady; bind shows the invited image for these.
     */
    private final List<PhoneContact> mReadyItems = new ArrayList<>();

    public interface OnClickListener {
        void onItemClick(View view, PhoneContact item);
    }

    public PhoneContactsAdapter(Context context, OnClickListener onClickListener) {
        mContext = context;
        mOnClickListener = onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setItems(List<PhoneContact> items) {
        if (items != null) {
            mItems.clear();
            mItems.addAll(items);
            // Keeps ready marks only for contacts still present in the new list.
            mReadyItems.retainAll(mItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Adds the mark and redraws just that row at the contact's current index.
     */
    public void setItemReady(PhoneContact item) {
        mReadyItems.add(item);
        notifyItemChanged(mItems.indexOf(item));
    }

    public void setItemViewHolderHeight(int itemViewHolderHeight) {
        mItemViewHolderHeight = itemViewHolderHeight;
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        private final ItemPhoneContactBinding mBinding;
        private PhoneContact mItem;

        private ViewHolderItem(ItemPhoneContactBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The listener sits on the button, not the row. It reads mItem at click time, so a
            // recycled holder reports its current contact.
            mBinding.buttonInviteToLorrizo.setOnClickListener(view -> {
                if (mOnClickListener != null) mOnClickListener.onItemClick(view, mItem);
            });
        }

        public void bind(int position) {
            mItem = mItems.get(position);
            mBinding.textName.setText(mItem.getDisplayName());
            // Avatar source order is the thumbnail, then the full photo, then the placeholder.
            if (mItem.getThumbnailUri() != null) {
                Glide.with(mContext)
                        .load(mItem.getThumbnailUri())
                        .centerCrop()
                        .into(mBinding.imageContactAvatar);
            } else if (mItem.getPhotoUri() != null) {
                Glide.with(mContext)
                        .load(mItem.getPhotoUri())
                        .centerCrop()
                        .into(mBinding.imageContactAvatar);
            } else {
                // Clearing cancels any Glide load still pending for this recycled view, so that
                // load cannot replace the placeholder afterwards.
                Glide.with(mContext).clear(mBinding.imageContactAvatar);
                mBinding.imageContactAvatar.setImageResource(R.drawable.vector_contact_avatar_placeholder);
            }

            // Shows the first phone number, otherwise the first email. With neither, the text is
            // cleared and the view is removed from the layout.
            if (mItem.getPhoneNumbers().size() > 0) {
                mBinding.textAdditionalInfo.setVisibility(View.VISIBLE);
                mBinding.textAdditionalInfo.setText(mItem.getPhoneNumbers().get(0));
            } else if (mItem.getEmails().size() > 0) {
                mBinding.textAdditionalInfo.setVisibility(View.VISIBLE);
                mBinding.textAdditionalInfo.setText(mItem.getEmails().get(0));
            } else {
                mBinding.textAdditionalInfo.setText(null);
                mBinding.textAdditionalInfo.setVisibility(View.GONE);
            }

            if (mReadyItems.contains(mItem)) {
                // INVISIBLE keeps the button's space, so the invited image takes its place without
                // shifting the row.
                mBinding.buttonInviteToLorrizo.setVisibility(View.INVISIBLE);
                mBinding.imageInvited.setVisibility(View.VISIBLE);
            } else {
                mBinding.buttonInviteToLorrizo.setVisibility(View.VISIBLE);
                mBinding.imageInvited.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPhoneContactBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_phone_contact, parent, false);
        // Applied only at creation, so later height changes reach only new holders.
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
            // For example, height 160 with margins 4 and 4 gives 152. A negative result is clamped
            // to 0.
            int height = mItemViewHolderHeight - lp.topMargin - lp.bottomMargin;
            lp.height = height > 0 ? height : 0;
        }
    }
}
