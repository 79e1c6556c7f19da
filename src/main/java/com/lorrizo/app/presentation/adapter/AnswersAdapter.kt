/*
 * Binds comment replies into rows that show the author's name, relative time, text, like state,
 * like count, and either an avatar or initials. Long-pressing the comment body, clicking the like
 * control and tapping the like count are each passed to the OnClickListener given at construction,
 * together with the row's current item. The like state is sent as the string "1" or "0", in the
 * same way that isLiked and likeCount arrive as strings.
 */
package com.lorrizo.app.presentation.adapter

import android.content.Context
import android.view.View
import com.lorrizo.app.R
import com.lorrizo.app.data.model.remote.GetCommentsResponse
import com.lorrizo.app.databinding.ItemAnswerBinding
import com.lorrizo.app.presentation.util.PictureUtil
import com.lorrizo.app.presentation.util.TimeFormatUtil
import com.lorrizo.app.toolchain.GetAbbrUtil
import com.lorrizo.app.toolchain.recycleradapterbase.BaseAdapter

class AnswersAdapter constructor(val context: Context, val onClickListener: OnClickListener) :
    BaseAdapter<GetCommentsResponse.Data.Comment, ItemAnswerBinding>(context) {

    override fun onViewHolderCreated(viewHolder: ViewHolderItem) {
        val binding: ItemAnswerBinding = viewHolder.mBinding
        // Returning true consumes the long press.
        binding.linearCommentBody.setOnLongClickListener {
            onClickListener.onCommentItemClick(viewHolder.mItem)
            true
        }
        binding.viewCommentLike.setOnClickListener {
            onClickListener.onCommentLikeClick(
                viewHolder.mItem,
                if (binding.viewCommentLike.isChecked) "1" else "0"
            )
        }
        binding.textLikes.setOnClickListener {
            onClickListener.onLikesCountClicked(viewHolder.mItem)
        }
    }

    override fun onBindData(
        item: GetCommentsResponse.Data.Comment,
        position: Int,
        binding: ItemAnswerBinding
    ) {
        binding.textName.text = "${item.authorFirstName} ${item.authorLastName}"
        binding.textTimeAgo.text = TimeFormatUtil.getTimeDifference(item.created)
        binding.textContent.text = item.content
        // isLiked may be null; any value containing "1" counts as liked, and null counts as not
        // liked.
        binding.viewCommentLike.isChecked = item.isLiked?.contains("1") == true
        // Only the exact string "0" hides the count; for the plural form the count is parsed, with
        // null taken as 0, so "3" selects the form for 3 and also fills the text.
        if (item.likeCount == "0") binding.textLikes.visibility = View.GONE
        else {
            binding.textLikes.visibility = View.VISIBLE
            binding.textLikes.text = mContext.resources.getQuantityString(
                R.plurals.item_comment_like_count,
                item.likeCount?.toInt() ?: 0,
                item.likeCount
            )
        }

        // The avatar is cleared in the initials branch, so a recycled row does not keep the
        // previous author's picture.
        if (!item.authorAvatarUrl.isNullOrEmpty()) {
            PictureUtil.loadAvatarImage(
                item.authorAvatarUrl!!,
                mContext,
                binding.imageAvatar
            )
            binding.textAbbrName.visibility = View.GONE
        } else {
            binding.imageAvatar.setImageDrawable(null)
            binding.textAbbrName.visibility = View.VISIBLE
            binding.textAbbrName.text = GetAbbrUtil.setAbbr(item.authorFirstName,
                item.authorLastName)
        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.item_answer
    }

    interface OnClickListener {
        fun onCommentItemClick(comment: GetCommentsResponse.Data.Comment)
        fun onCommentLikeClick(comment: GetCommentsResponse.Data.Comment, isChecked: String)
        fun onLikesCountClicked(comment: GetCommentsResponse.Data.Comment)
    }


}
