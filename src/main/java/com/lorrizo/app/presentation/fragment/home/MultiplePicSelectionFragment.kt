/*
 * Shows the pictures of one album in a three-column grid and lets the user select several of them
 * to share, delete or download. The album comes in as a parcelable argument written by newInstance
 * and read in onCreate. onActivityCreated asks the view model for that album's pictures and then
 * registers observers on its LiveData. The picture list fills a single adapter that holds the
 * selection. The share, delete, download and select-all events all act on that adapter's selected
 * items, and each selection change goes through updateSelectedPicturesState to refresh the
 * counters and button states.
 */
package com.lorrizo.app.presentation.fragment.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.lorrizo.app.R
import com.lorrizo.app.data.model.remote.GetAlbumResponse
import com.lorrizo.app.data.model.remote.GetAlbumsResponse
import com.lorrizo.app.databinding.FragmentMultiplePicSelectionBinding
import com.lorrizo.app.presentation.App
import com.lorrizo.app.presentation.adapter.AlbumMultipleSelectAdapter
import com.lorrizo.app.presentation.util.CacheImagesUtil
import com.lorrizo.app.presentation.util.SnackBarUtil
import com.lorrizo.app.presentation.view.GridSpacingItemDecoration
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel
import com.lorrizo.app.presentation.viewmodel.home.MultiplePicSelectionFragmentViewModel
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment

class MultiplePicSelectionFragment : BaseFragment<MultiplePicSelectionFragmentViewModel,
        HomeSharedViewModel, FragmentMultiplePicSelectionBinding>() {
    /**
     * Stays null when the argument is missing, in which case no pictures are requested and the
     * delete observer skips the view model call.
     */
    private var album: GetAlbumsResponse.Data.Album? = null

    /**
     * Null until albumPics first emits, so select-all does nothing before the pictures have
     * loaded.
     */
    private var picsList:MutableList<GetAlbumResponse.Data.Picture>? =null


    override fun setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_multiple_pic_selection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The key must match the one written in newInstance, or album stays null.
            album = getParcelable("ARGUMENT_ALBUM")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The request is made before the observers below are registered; a LiveData observer still
        // receives the latest value once it becomes active.
        album?.also {
            mViewModel.getAllPics(it)
        }

        val marginSize = resources.getDimensionPixelSize(R.dimen.margin_all_general_tiny)
        // The layout manager uses three columns, and the same tiny margin is given as the first
        // two spacing arguments of the decoration.
        mBinding.recyclerImages.setLayoutManager(GridLayoutManager(context, 3))
        mBinding.recyclerImages.addItemDecoration(GridSpacingItemDecoration(marginSize, marginSize, 0, 0))

        // Sets the counters and buttons for zero selected pictures before any data arrives;
        // requireView is valid here because the view already exists.
        updateSelectedPicturesState(ArrayList())

        // One adapter instance is captured by every observer below, so they all read and change
        // the same selection.
        val multipleSelectAdapter = AlbumMultipleSelectAdapter(requireContext())
        val onItemClickListener = object: AlbumMultipleSelectAdapter.OnItemClickListener{
              override fun onImageClick(item: GetAlbumResponse.Data.Picture) {
                   multipleSelectAdapter.changeItemSelection(item)
                // change bottom view text
                updateSelectedPicturesState(multipleSelectAdapter.selectedItems)
            }
        }

        mViewModel.albumPics.observe(viewLifecycleOwner, Observer {

            this@MultiplePicSelectionFragment.picsList = it as MutableList<GetAlbumResponse.Data.Picture>?

            setVisibilityProgressBar(false)
            // Each emission replaces the adapter's items and reattaches the listener and adapter.
            multipleSelectAdapter.setItems(it)
            multipleSelectAdapter.setOnItemClickListener(onItemClickListener)
            mBinding.recyclerImages.adapter = multipleSelectAdapter
        })

        mViewModel.onSelectAllItemsClicked.observe(viewLifecycleOwner, Observer {
            // only once the pictures have been loaded
            picsList?.also{
                multipleSelectAdapter.changeItemsSelection(it)
                // update selected pictures
                updateSelectedPicturesState(multipleSelectAdapter.selectedItems)
            }
        })

        mViewModel.onShareItemsClicked.observe(viewLifecycleOwner, Observer {
            val selectedItems = multipleSelectAdapter.selectedItems
            if(selectedItems!=null && selectedItems.isNotEmpty()){
                // Indefinite, so it stays on screen until a load callback dismisses it after every
                // picture has finished.
                val snackbar = Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.container),getString(R.string.preparing_pics_snackbar_text), Snackbar.LENGTH_INDEFINITE)
                SnackBarUtil.configSnackbar(context, snackbar);
                snackbar.show()
                var uriList:MutableList<Uri> = mutableListOf()
                // Success and failure counts together detect completion. For example, with 3
                // selected where 2 load and 1 fails, navigation with 2 URIs happens on whichever
                // callback comes third.
                var failedCount = 0
                // Shadows the outer value with a second read of the same adapter property.
                val selectedItems = multipleSelectAdapter.selectedItems
                for (i in selectedItems.indices) {
                    // Using the application context binds these requests to the application rather
                    // than to this fragment's lifecycle.
                    Glide.with(App.getAppContext())
                        .asBitmap()
                        .load(selectedItems[i].pictureUrl)
                        .into(object:CustomTarget<Bitmap>(){
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // Turns the loaded bitmap into a Uri through CacheImagesUtil, and
                                // that Uri is what gets shared.
                                val uri = CacheImagesUtil.getUriOfTempFile(resource)
                                uriList.add(uri)
                                // Navigation waits until every selected picture has either
                                // produced a URI or failed to load; failed pictures are left out.
                                // URIs are added in load-completion order, not selection order.
                                if(uriList.size + failedCount == selectedItems.size){
                                    // dismiss snackbar
                                    snackbar.dismiss()

                                    // navigate to share
                                    mSharedViewModel.navigateToSharePicsList(ArrayList(uriList.toList()))
                                }
                            }

                            // Nothing holds the bitmap after onResourceReady, so there is nothing
                            // to release here.
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                // Failures count toward completion so that one bad picture does
                                // not leave the snackbar showing forever.
                                failedCount++
                                if(uriList.size + failedCount == selectedItems.size){
                                    snackbar.dismiss()
                                    // When every load failed the snackbar is dismissed and no
                                    // navigation happens.
                                    if(uriList.isNotEmpty()){
                                        mSharedViewModel.navigateToSharePicsList(ArrayList(uriList.toList()))
                                    }
                                }
                            }

                        })
                }
            }
        })

        mViewModel.onDeleteItemsClicked.observe(viewLifecycleOwner, Observer {
            // only act when some items are selected
            val selectedItems = multipleSelectAdapter.selectedItems
            if(selectedItems!=null && selectedItems.isNotEmpty()){
                album?.also {
                    // The view model is called only when the album has an id. The copy made by
                    // toMutableList keeps the chosen pictures intact while the adapter removes
                    // them on the next line.
                    it.id?.let { albumId ->
                        mViewModel.deletePictures(multipleSelectAdapter.selectedItems.toMutableList(),albumId)
                    }
                }
                // This local removal runs whether or not the view model call above was made.
                multipleSelectAdapter.deleteSelectedItems()
                // update selected items
                updateSelectedPicturesState(multipleSelectAdapter.selectedItems)

            }
        })

        mViewModel.onDownloadItemsClicked.observe(viewLifecycleOwner, Observer {
            val selectedItems = multipleSelectAdapter.selectedItems
            if(selectedItems!=null && selectedItems.isNotEmpty()){
                // Only URLs are passed on; the shared view model gets no picture objects.
                val pictureUrls = multipleSelectAdapter.selectedItems.map {
                    it.pictureUrl
                }

                mSharedViewModel.navigateToSaveGalleryImagesList(pictureUrls)
            }
        })
    }


    /**
     * Each format string receives the selected count followed by the adapter's maximum. Reaching
     * the maximum exactly keeps the buttons enabled; only a count above it turns share and
     * download gray and unclickable.
     */
    fun updateSelectedPicturesState(selected:List<GetAlbumResponse.Data.Picture>){

        requireView().findViewById<TextView>(R.id.textViewGlobalSelected).text =
            java.lang.String.format(getString(R.string.selected_pics_state_text), selected.size, AlbumMultipleSelectAdapter.MAXIMAL_SELECTED_ITEMS)

        requireView().findViewById<Button>(R.id.buttonDownloadPics).text =
            java.lang.String.format(getString(R.string.download_button_text), selected.size, AlbumMultipleSelectAdapter.MAXIMAL_SELECTED_ITEMS)

        requireView().findViewById<Button>(R.id.buttonShareItems).text =
            java.lang.String.format(getString(R.string.share_button_text), selected.size, AlbumMultipleSelectAdapter.MAXIMAL_SELECTED_ITEMS)

        if(selected.size > AlbumMultipleSelectAdapter.MAXIMAL_SELECTED_ITEMS){
            requireView().findViewById<Button>(R.id.buttonShareItems).isClickable = false
            requireView().findViewById<Button>(R.id.buttonDownloadPics).isClickable = false
            // Gray background marks the disabled state; the red selector below restores the normal
            // look.
            requireView().findViewById<Button>(R.id.buttonDownloadPics).background = App.getAppContext().resources?.getDrawable(R.drawable.all_button_rounded_background_selector_gray)
            requireView().findViewById<Button>(R.id.buttonShareItems).background = App.getAppContext().resources?.getDrawable(R.drawable.all_button_rounded_background_selector_gray)
        }else{
            requireView().findViewById<Button>(R.id.buttonShareItems).isClickable = true
            requireView().findViewById<Button>(R.id.buttonDownloadPics).isClickable = true
            requireView().findViewById<Button>(R.id.buttonDownloadPics).background = App.getAppContext().resources?.getDrawable(R.drawable.all_button_rounded_background_selector_red)
            requireView().findViewById<Button>(R.id.buttonShareItems).background = App.getAppContext().resources?.getDrawable(R.drawable.all_button_rounded_background_selector_red)
        }
    }


    private fun setVisibilityProgressBar(isVisible: Boolean){
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        val visibility = if(isVisible) View.VISIBLE else View.GONE
        mBinding.progressBar.visibility = visibility
    }

    companion object {
        private val TAG = MultiplePicSelectionFragment::class.java.simpleName

        /**
         * Callers should build the fragment through this method so that onCreate finds the album
         * under the expected key.
         */
        @JvmStatic
        fun newInstance(album:GetAlbumsResponse.Data.Album) =
            MultiplePicSelectionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARGUMENT_ALBUM",album)
                }
            }
    }
}
