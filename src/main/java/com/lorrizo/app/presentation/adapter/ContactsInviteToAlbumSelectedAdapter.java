/*
 * Lists the contacts already chosen for an album invite, building on BaseAdapter through its
 * layout, holder-setup and per-item binding hooks. Each row shows a name and an avatar. It handles
 * two Contact kinds, phone contacts and friends from a remote response, and chooses the binding by
 * runtime type. Tapping a row forwards the row view and its item to the listener.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.lorrizo.app.R;
import com.lorrizo.app.data.model.Contact;
import com.lorrizo.app.data.model.PhoneContact;
import com.lorrizo.app.data.model.remote.GetFriendsResponse;
import com.lorrizo.app.databinding.ItemContactInviteToAlbumSelectedBinding;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.toolchain.recycleradapterbase.BaseAdapter;

public class ContactsInviteToAlbumSelectedAdapter extends BaseAdapter<Contact,
        ItemContactInviteToAlbumSelectedBinding> {

    public ContactsInviteToAlbumSelectedAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_contact_invite_to_album_selected;
    }

    @Override
    protected void onViewHolderCreated(BaseAdapter<Contact, ItemContactInviteToAlbumSelectedBinding>.ViewHolderItem holder) {
        // holder.mItem is read at click time, so a recycled row reports the contact it currently
        // shows.
        holder.itemView.setOnClickListener(view -> {
            if (mOnClickListener != null)
                mOnClickListener.onItemClick(holder.itemView, holder.mItem);
        });
    }

    @Override
    protected void onBindData(Contact item, int position,
                              ItemContactInviteToAlbumSelectedBinding binding) {
        // Phone contacts use the thumbnail first, then the full photo, then the placeholder
        // drawable.
        if (item instanceof PhoneContact) {
            PhoneContact contact = (PhoneContact) item;
            binding.textName.setText(contact.getDisplayName());
            if (contact.getThumbnailUri() != null) {
                Glide.with(mContext)
                        .load(contact.getThumbnailUri())
                        .centerCrop()
                        .into(binding.imageContactAvatar);
            } else if (contact.getPhotoUri() != null) {
                Glide.with(mContext)
                        .load(contact.getPhotoUri())
                        .centerCrop()
                        .into(binding.imageContactAvatar);
            } else {
                binding.imageContactAvatar.setImageResource(R.drawable.vector_contact_avatar_placeholder);
            }
        } else if (item instanceof GetFriendsResponse.Data.Friend) {
            GetFriendsResponse.Data.Friend contact = (GetFriendsResponse.Data.Friend) item;
            // Friends carry separate first and last names, which are joined with a single space.
            String fullName = contact.getFirstName() + " " + contact.getLastName();
            binding.textName.setText(fullName);
            // An empty or null avatar URL falls back to the placeholder instead of calling the
            // loader.
            if (!TextUtils.isEmpty(contact.getAvatarUrl())) {
                PictureUtil.loadAvatarImage(contact.getAvatarUrl(), mContext,
                        binding.imageContactAvatar);
            } else {
                binding.imageContactAvatar.setImageResource(R.drawable.vector_contact_avatar_placeholder);
            }
        }
    }
}
