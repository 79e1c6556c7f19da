/*
 * Shows friends as selectable rows for inviting to an album, with item storage, selection state
 * and the click listener coming from BaseSelectionAdapter. Each bind shows the full name, either
 * the avatar or a placeholder image, and a selection marker driven by isItemSelected. A tap
 * anywhere on a row passes the holder's current item to the listener, if one is set.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.remote.GetFriendsResponse;
import com.lorrizo.app.databinding.ItemContactInviteToAlbumBinding;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.toolchain.recycleradapterbase.BaseSelectionAdapter;

public class LorrizoContactsInviteToAlbumAdapter extends BaseSelectionAdapter<GetFriendsResponse.Data.Friend, ItemContactInviteToAlbumBinding>
{
    public LorrizoContactsInviteToAlbumAdapter(Context context)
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
        // The listener is checked when the tap happens, not when the holder is created, so one set
        // later still receives clicks.
        holderItem.itemView.setOnClickListener(v -> {
            if(mOnClickListener != null)
            {
                mOnClickListener.onItemClick(holderItem.itemView, holderItem.mItem);
            }
        });
    }

    @Override
    protected void onBindData(GetFriendsResponse.Data.Friend data, int position, ItemContactInviteToAlbumBinding binding)
    {
        String fullName = data.getFirstName() + " " + data.getLastName();

        binding.textName.setText(fullName);

        // The placeholder is set when there is no URL, so a recycled row cannot keep the previous
        // friend's avatar.
        if(!TextUtils.isEmpty(data.getAvatarUrl()))
        {
            PictureUtil.loadAvatarImage(data.getAvatarUrl(), mContext, binding.imageContactAvatar);
        }
        else
        {
            binding.imageContactAvatar.setImageResource(R.drawable.vector_contact_avatar_placeholder);
        }

        // INVISIBLE keeps the marker's space, so rows do not shift when selection toggles.
        binding.viewContactSelected.setVisibility(isItemSelected(data) ? View.VISIBLE : View.INVISIBLE);
    }
}
