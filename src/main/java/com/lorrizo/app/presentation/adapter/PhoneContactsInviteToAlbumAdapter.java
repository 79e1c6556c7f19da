/*
 * Shows device phone contacts as selectable rows for inviting to an album, built on
 * BaseSelectionAdapter for items, selection and the click listener. Each bind picks an image in
 * order of thumbnail, full photo, then placeholder, and shows the first phone number or, failing
 * that, the first email as a second line. A tap on a row passes the holder's current item to the
 * listener, and isItemSelected drives the selection marker.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lorrizo.app.R;
import com.lorrizo.app.data.model.PhoneContact;
import com.lorrizo.app.databinding.ItemContactInviteToAlbumBinding;
import com.lorrizo.app.toolchain.recycleradapterbase.BaseSelectionAdapter;

public class PhoneContactsInviteToAlbumAdapter extends BaseSelectionAdapter<PhoneContact, ItemContactInviteToAlbumBinding>
{
    public PhoneContactsInviteToAlbumAdapter(Context context)
    {
        super(context);
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.item_contact_invite_to_album;
    }

    @Override
    protected void onViewHolderCreated(ViewHolderItem holderItem)
    {
        // The listener is read at tap time, so setting it after holders exist still works.
        holderItem.itemView.setOnClickListener(v ->
        {
            if(mOnClickListener != null)
            {
                mOnClickListener.onItemClick(holderItem.itemView, holderItem.mItem);
            }
        });
    }

    @Override
    protected void onBindData(PhoneContact data, int position, ItemContactInviteToAlbumBinding binding)
    {
        binding.textName.setText(data.getDisplayName());

        // The thumbnail wins over the full photo when both are set. When neither is set, clear
        // cancels any Glide load still pending on this recycled view, so it cannot overwrite the
        // placeholder set next.
        if(data.getThumbnailUri() != null)
        {
            Glide.with(mContext).load(data.getThumbnailUri()).centerCrop().into(binding.imageContactAvatar);
        }
        else if(data.getPhotoUri() != null)
        {
            Glide.with(mContext).load(data.getPhotoUri()).centerCrop().into(binding.imageContactAvatar);
        }
        else
        {
            Glide.with(mContext).clear(binding.imageContactAvatar);
            binding.imageContactAvatar.setImageResource(R.drawable.vector_contact_avatar_placeholder);
        }

        // A contact with both numbers and emails shows only its first number; with neither, the
        // line is GONE and its space collapses. size is called directly, so both getters must
        // return lists, not null.
        if(data.getPhoneNumbers().size() > 0)
        {
            binding.textAdditionalInfo.setVisibility(View.VISIBLE);
            binding.textAdditionalInfo.setText(data.getPhoneNumbers().get(0));
        }
        else if(data.getEmails().size() > 0)
        {
            binding.textAdditionalInfo.setVisibility(View.VISIBLE);
            binding.textAdditionalInfo.setText(data.getEmails().get(0));
        }
        else
        {
            binding.textAdditionalInfo.setVisibility(View.GONE);
        }

        // Refreshed on every bind, so a recycled row always reflects this contact's selection.
        binding.viewContactSelected.setVisibility(isItemSelected(data) ? View.VISIBLE : View.INVISIBLE);
    }
}
