/*
 * Lists the users who liked a comment, with each row showing the full name and either the avatar
 * image or the user's initials.
 */
package com.lorrizo.app.presentation.adapter

import android.content.Context
import com.lorrizo.app.R
import com.lorrizo.app.data.model.remote.GetProfilesWhoLikedResponse
import com.lorrizo.app.databinding.ItemWhoLikedCommentBinding
import com.lorrizo.app.presentation.util.PictureUtil
import com.lorrizo.app.toolchain.GetAbbrUtil
import com.lorrizo.app.toolchain.recycleradapterbase.BaseAdapter

class WhoLikedAdapter(context: Context) :
    BaseAdapter<GetProfilesWhoLikedResponse.Data.UserLiked, ItemWhoLikedCommentBinding>(context) {

    /**
     * The rows need no click handling, so nothing is wired up when a holder is created.
     */
    override fun onViewHolderCreated(viewHolder: ViewHolderItem) {

    }

    override fun onBindData(
        item: GetProfilesWhoLikedResponse.Data.UserLiked,
        position: Int,
        binding: ItemWhoLikedCommentBinding
    ) {

        // Both fields are reset first so a recycled row drops the previous user's initials or
        // image; then only one of them is filled, depending on whether the avatar URL is empty.
        binding.textAbbrName.text = ""
        binding.imageAvatarAuthor.setImageDrawable(null)
        if (item.userAvatarUrl.isNotEmpty()) PictureUtil.loadAvatarImage(
            item.userAvatarUrl,
            mContext,
            binding.imageAvatarAuthor
        )
        else binding.textAbbrName.text =
            GetAbbrUtil.setAbbr(item.userFirstName, item.userLastName)
        binding.textNameAuthor.text = "${item.userFirstName} ${item.userLastName}"

    }

    override fun getLayoutRes(): Int = R.layout.item_who_liked_comment

}
