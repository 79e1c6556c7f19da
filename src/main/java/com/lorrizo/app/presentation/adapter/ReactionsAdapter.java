/*
 * Lists reactions to a picture, one row per reaction, built on BaseAdapter for items and the click
 * listener. Each row shows the author's name, a thumb up or down icon chosen by the action value,
 * the author's avatar or initials, and an image loaded from getBitmojiUrl. A tap on a row passes
 * the holder's current item to the listener, if one is set.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.lorrizo.app.R;
import com.lorrizo.app.data.model.remote.GetPictureReactionsResponse;
import com.lorrizo.app.databinding.ItemReactionBinding;
import com.lorrizo.app.presentation.model.ModelConstants;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.toolchain.GetAbbrUtil;
import com.lorrizo.app.toolchain.recycleradapterbase.BaseAdapter;

public class ReactionsAdapter extends BaseAdapter<GetPictureReactionsResponse.Data.PictureReactions, ItemReactionBinding>
{
    private static final String TAG = ReactionsAdapter.class.getSimpleName();

    public ReactionsAdapter(Context context)
    {
        super(context);
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.item_reaction;
    }

    @Override
    protected void onViewHolderCreated(ViewHolderItem holderItem)
    {
        // The listener is read at tap time, so one set after holders exist still receives clicks.
        holderItem.itemView.setOnClickListener(v -> {
            if(mOnClickListener != null)
            {
                mOnClickListener.onItemClick(holderItem.itemView, holderItem.mItem);
            }
        });
    }

    @Override
    protected void onBindData(GetPictureReactionsResponse.Data.PictureReactions data, int position, ItemReactionBinding binding)
    {
        binding.textNameAuthor.setText(data.getFromName());

        // Only the two constants get an icon; any other action value cancels any pending load and
        // empties the icon, so a recycled row shows no stale reaction.
        if(data.getAction() == ModelConstants.LIKE)
        {
            Glide.with(mContext).load(R.mipmap.ic_thumb_up_foreground).centerCrop().into(binding.imageReaction);
        }
        else if(data.getAction() == ModelConstants.DISLIKE)
        {
            Glide.with(mContext).load(R.mipmap.ic_thumb_down_foreground).centerCrop().into(binding.imageReaction);
        }
        else
        {
            Glide.with(mContext).clear(binding.imageReaction);
            binding.imageReaction.setImageDrawable(null);
        }

        // With an avatar URL the initials are blanked; without one the avatar load is cancelled
        // and the image removed before the initials are set, so a recycled row never shows both.
        if(!TextUtils.isEmpty(data.getFromPictureUrl()))
        {
            binding.textAbbrName.setText("");
            PictureUtil.loadAvatarImage(data.getFromPictureUrl(), mContext, binding.imageAvatarAuthor);
        }
        else
        {
            Glide.with(mContext).clear(binding.imageAvatarAuthor);
            binding.imageAvatarAuthor.setImageDrawable(null);
            String abbr = GetAbbrUtil.setAbbr(data.getFromFirstName(), data.getFromLastName());
            binding.textAbbrName.setText(abbr);
        }

        // Loaded on every bind regardless of the other fields.
        Glide.with(mContext).load(data.getBitmojiUrl()).centerCrop().into(binding.imageBitmoji);
    }
}
