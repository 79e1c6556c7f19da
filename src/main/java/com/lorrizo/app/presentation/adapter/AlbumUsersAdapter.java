/*
 * Binds album members into rows with a full name, a role label, and an avatar that falls back to
 * initials or a placeholder image. The label depends on both the row position and the member's
 * status string.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.remote.GetAlbumUsersResponse;
import com.lorrizo.app.databinding.ItemAlbumUserBinding;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.toolchain.GetAbbrUtil;
import com.lorrizo.app.toolchain.recycleradapterbase.BaseAdapter;

///////////////////////////////////////////////////////////////////////////
// ALBUM USERS ADAPTER                                                   //
///////////////////////////////////////////////////////////////////////////

public class AlbumUsersAdapter extends BaseAdapter<GetAlbumUsersResponse.Data.AlbumUser, ItemAlbumUserBinding> {

    public AlbumUsersAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onViewHolderCreated(final BaseAdapter<GetAlbumUsersResponse.Data.AlbumUser, ItemAlbumUserBinding>.ViewHolderItem viewHolderItem) {
        // Passes the root view and the holder's current member to the base adapter's listener, if
        // one is set.
        viewHolderItem.itemView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(viewHolderItem.itemView, viewHolderItem.mItem);
            }
        });
    }

    @Override
    protected void onBindData(GetAlbumUsersResponse.Data.AlbumUser item, int position, ItemAlbumUserBinding binding) {

        String fullName = item.getFirstName() + " " + item.getLastName();
        binding.textAlbumUserName.setText(fullName);

        // Status is compared as a string. A first row with "1" shows the author label, any row
        // with "0" shows pending, and anything else, including "1" below the first row, shows
        // neither.
        if (position == 0 && item.getStatus().equals("1")) {
            binding.textPending.setVisibility(View.GONE);
            binding.textAuthor.setVisibility(View.VISIBLE);
        } else if (item.getStatus().equals("0")) {
            binding.textPending.setVisibility(View.VISIBLE);
            binding.textAuthor.setVisibility(View.GONE);
        } else {
            binding.textPending.setVisibility(View.GONE);
            binding.textAuthor.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so both fall through to the initials branch.
        if (!TextUtils.isEmpty(item.getAvatarUrl())) {
            PictureUtil.loadAvatarImage(item.getAvatarUrl(), mContext, binding.imageAlbumUserAvatar);
            binding.textAbbrName.setVisibility(View.GONE);
        } else {
            binding.textAbbrName.setVisibility(View.VISIBLE);
            binding.textAbbrName.setText(GetAbbrUtil.setAbbr(item.getFirstName(), item.getLastName()));
            binding.imageAlbumUserAvatar.setImageResource(R.color.orange);

            // No last name: show the placeholder avatar instead
            if (TextUtils.isEmpty(item.getLastName())) {
                // This overrides the orange fill and initials set just above, so a member without
                // a last name gets the placeholder drawable even when a first name exists.
                binding.textAbbrName.setVisibility(View.GONE);
                binding.imageAlbumUserAvatar.setImageResource(R.drawable.vector_contact_avatar_placeholder);
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_album_user;
    }
}
