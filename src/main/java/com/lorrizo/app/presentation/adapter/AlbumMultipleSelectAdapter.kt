/*
 * Shows album pictures in a selection grid and keeps the user's picks in a private list that is
 * separate from the adapter's items. The toggle methods and the selectedItems setter change that
 * list and then refresh rows, and onBindData draws the indicator and border from it. Deletion
 * takes the selected pictures out of the displayed items and empties the selection, either row by
 * row with removal notices or with one full refresh. Taps on an image go to an optional listener.
 */
package com.lorrizo.app.presentation.adapter

import android.content.Context
import android.view.View
import com.lorrizo.app.R
import com.lorrizo.app.data.model.remote.GetAlbumResponse
import com.lorrizo.app.databinding.ItemAlbumPictureSelectionModeBinding
import com.lorrizo.app.presentation.util.PictureUtil
import com.lorrizo.app.toolchain.recycleradapterbase.BaseAdapter

class AlbumMultipleSelectAdapter(context: Context) :
    BaseAdapter<GetAlbumResponse.Data.Picture, ItemAlbumPictureSelectionModeBinding>(context) {

    /**
     * Holds pictures in the order they were picked; all lookups use contains or remove, so they
     * rely on the picture type's equality.
     */
    private val selected: MutableList<GetAlbumResponse.Data.Picture> = mutableListOf()
    private var mOnItemClickListener: OnItemClickListener? = null

    companion object {
        const val MAXIMAL_SELECTED_ITEMS = 20
    }

    // Setting keeps only the pictures that are present in the adapter
    var selectedItems: List<GetAlbumResponse.Data.Picture>
        get() {
            // Returns the backing list itself, so a caller that keeps this reference sees later
            // selection changes.
            return selected
        }
        set(items) {
            selected.clear()
            selected.addAll(items)
            // Drops picks that are not shown, e.g. setting [A, X] while mItems is [A, B] leaves
            // [A].
            selected.retainAll(mItems)
            notifyDataSetChanged()
        }

    fun changeItemSelection(item: GetAlbumResponse.Data.Picture) {
        if (this.selected.contains(item)) {
            this.selected.remove(item)
        } else {
            this.selected.add(item)
        }
        // Only the toggled picture's row is redrawn, found by its first equal entry in mItems.
        notifyItemChanged(mItems.indexOf(item))
    }

    // Deselects the whole list if all of it is selected, otherwise selects it
    fun changeItemsSelection(picsList: List<GetAlbumResponse.Data.Picture>) {
        // E.g. with [A] selected, passing [A, B] adds B; passing [A, B] again then removes both.
        if (this.selected.containsAll(picsList)) {
            this.selected.removeAll(picsList)
        } else {
            // Filtering out pictures already picked keeps the selection free of duplicates.
            this.selected.addAll(picsList.filterNot { it in this.selected })
        }
        notifyDataSetChanged()
    }


    fun deleteSelectedItemsWithoutAnimation() {
        // Several rows may move at once, so a full refresh follows the bulk removal.
        mItems.removeAll(selected)
        selected.clear()
        notifyDataSetChanged()
    }

    fun deleteSelectedItems() {
        // Each picture's row is notified before it leaves mItems, so the index is its position at
        // that moment and already reflects earlier removals; the iterator is what lets selected
        // shrink while it is walked.
        val iterator = selected.iterator()
        while (iterator.hasNext()) {
            val picture = iterator.next()
            iterator.remove()
            notifyItemRemoved(mItems.indexOf(picture))
            mItems.remove(picture)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = onItemClickListener
    }

    override fun onViewHolderCreated(viewHolder: ViewHolderItem) {
        val binding: ItemAlbumPictureSelectionModeBinding = viewHolder.mBinding
        // Reads the holder's item at click time, so a recycled holder reports the picture it
        // currently shows.
        binding.imagePicture.setOnClickListener {
            mOnItemClickListener?.onImageClick(viewHolder.mItem!!)
        }
    }

    override fun onBindData(
        item: GetAlbumResponse.Data.Picture,
        position: Int,
        binding: ItemAlbumPictureSelectionModeBinding
    ) {
        PictureUtil.loadTempImageWithProgress(
            item.thumbUrl,
            mContext,
            binding.imagePicture,
            binding.progressBar,
            item.pictureId,
            false,
            false,
            item.isHidden
        )
        if (item.isHidden) {
            binding.iconHiddenPic.visibility = View.VISIBLE
        } else {
            binding.iconHiddenPic.visibility = View.GONE
        }
        // INVISIBLE, unlike GONE, keeps the indicator's and border's space, so the layout does not
        // shift when selection changes.
        if (this@AlbumMultipleSelectAdapter.selected.contains(item)) {
            binding.viewIndicatorSelected.visibility = View.VISIBLE
            binding.viewBorder.visibility = View.VISIBLE
        } else {
            binding.viewIndicatorSelected.visibility = View.INVISIBLE
            binding.viewBorder.visibility = View.INVISIBLE
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_album_picture_selection_mode
    }

    interface OnItemClickListener {
        fun onImageClick(item: GetAlbumResponse.Data.Picture)
    }
}
