/*
 * Shows a list of friends as rows with a full name, an avatar or initials, and a say-hi button
 * that turns into a said-hi mark once the friend is flagged ready. setItems replaces the rows and
 * drops ready flags for friends no longer listed, while setItemReady flags one friend and rebinds
 * only that friend's row. Each holder keeps the friend it last bound, so a button click reports
 * that friend to the OnClickListener. A fixed row height, if set before holders are created, is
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

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.remote.GetFriendsResponse;
import com.lorrizo.app.databinding.ItemLorrizoContactBinding;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.toolchain.GetAbbrUtil;

import java.util.ArrayList;
import java.util.List;

public class LorrizoContactsAdapter extends RecyclerView.Adapter<LorrizoContactsAdapter.ViewHolderItem>
{
    private static final String TAG = LorrizoContactsAdapter.class.getSimpleName();

    /**
     * Rows in display order; the position given to bind indexes into this list.
     */
    private final List<GetFriendsResponse.Data.Friend> mItems;
    /**
     * Friends whose rows show the said-hi mark instead of the button, matched by equals; setItems
     * keeps it a subset of mItems.
     */
    private final List<GetFriendsResponse.Data.Friend> mReadyItems;

    /**
     * May be null or replaced later; the click handler reads this field on every click, so a new
     * listener also applies to rows that already exist.
     */
    private OnClickListener mOnClickListener;

    /**
     * Zero or less means rows keep the height from their layout.
     */
    private int mItemViewHolderHeight;
    private Context mContext;

    public LorrizoContactsAdapter(Context context, OnClickListener onClickListener)
    {
        this.mItems = new ArrayList<>();
        this.mReadyItems = new ArrayList<>();

        this.mContext = context;
        this.mOnClickListener = onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener)
    {
        this.mOnClickListener = onClickListener;
    }

    /**
     * A null list is ignored and the current rows stay. retainAll runs after the new items are in,
     * so a friend missing from the new list loses its ready flag, while a friend present in both
     * lists stays ready.
     */
    public void setItems(List<GetFriendsResponse.Data.Friend> items)
    {
        if(items != null)
        {
            this.mItems.clear();
            this.mItems.addAll(items);
            this.mReadyItems.retainAll(this.mItems);
            notifyDataSetChanged();
        }
    }

    /**
     * The friend is appended without a duplicate check, and only the row at its index in mItems is
     * rebound.
     */
    public void setItemReady(GetFriendsResponse.Data.Friend friend)
    {
        mReadyItems.add(friend);
        notifyItemChanged(mItems.indexOf(friend));
    }

    /**
     * Read only when a holder is created, so it must be set before the list is first laid out;
     * rows that already exist keep their height.
     */
    public void setItemViewHolderHeight(int itemViewHolderHeight)
    {
        this.mItemViewHolderHeight = itemViewHolderHeight;
    }

    @NonNull
    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating against the parent without attaching gives the root layout params from the
        // RecyclerView, which setItemViewHeight relies on to cast to MarginLayoutParams.
        ItemLorrizoContactBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lorrizo_contact, parent, false);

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
        // Example: a height of 200 with top and bottom margins of 8 gives 184; if the margins add
        // up to more than the height, the row gets 0 instead of a negative size.
        if(mItemViewHolderHeight > 0)
        {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            int computedHeight = mItemViewHolderHeight - layoutParams.topMargin - layoutParams.bottomMargin;
            layoutParams.height = computedHeight > 0 ? computedHeight : 0;
        }
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder
    {
        private final ItemLorrizoContactBinding mBinding;

        /**
         * Reassigned on every bind, so a recycled holder reports the friend it shows now, not the
         * one it was created for.
         */
        private GetFriendsResponse.Data.Friend mItem;

        private ViewHolderItem(ItemLorrizoContactBinding binding)
        {
            super(binding.getRoot());

            mBinding = binding;

            // Only the say-hi button takes clicks; tapping elsewhere on the row does nothing here.
            mBinding.buttonSayHi.setOnClickListener(v -> {

                if(mOnClickListener != null)
                {
                    mOnClickListener.onItemClick(v, mItem);
                }
            });
        }

        public void bind(int position)
        {
            mItem = mItems.get(position);

            String fullName = mItem.getFirstName() + " " + mItem.getLastName();

            mBinding.textName.setText(fullName);

            PictureUtil.loadAvatarImage(mItem.getAvatarUrl(), mContext, mBinding.imageContactAvatar);

            // The avatar load above runs for every friend; the initials view is shown only when
            // the avatar URL is null or empty.
            if(!TextUtils.isEmpty(mItem.getAvatarUrl()))
            {
                mBinding.textAbbrName.setVisibility(View.GONE);
            }
            else
            {
                mBinding.textAbbrName.setVisibility(View.VISIBLE);
                String abbr = GetAbbrUtil.setAbbr(mItem.getFirstName(), mItem.getLastName());
                mBinding.textAbbrName.setText(abbr);
            }

            // Both branches set both views, so a recycled row never keeps the previous friend's
            // state; INVISIBLE keeps the button's space so the row does not reflow.
            if(mReadyItems.contains(mItem))
            {
                mBinding.buttonSayHi.setVisibility(View.INVISIBLE);
                mBinding.imageSaidHi.setVisibility(View.VISIBLE);
            }
            else
            {
                mBinding.buttonSayHi.setVisibility(View.VISIBLE);
                mBinding.imageSaidHi.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface OnClickListener
    {
        void onItemClick(View v, GetFriendsResponse.Data.Friend selectedItem);
    }
}
