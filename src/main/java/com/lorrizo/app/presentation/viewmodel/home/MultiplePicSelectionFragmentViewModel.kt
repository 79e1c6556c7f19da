/*
 * Backs a picture multi-select screen. Four button handlers fire one-shot events for share,
 * download, delete and select-all. getAllPics loads every picture of an album in one request and
 * publishes them newest first in albumPics, and deletePictures sends a chosen list for removal.
 * Both requests run on the io scheduler, return on the main thread, and are held in disposables.
 * Deleting does not touch albumPics, so a refreshed list needs another getAllPics call.
 */
package com.lorrizo.app.presentation.viewmodel.home

import androidx.lifecycle.MutableLiveData
import com.lorrizo.app.data.model.remote.GetAlbumResponse
import com.lorrizo.app.data.model.remote.GetAlbumsResponse
import com.lorrizo.app.domain.usecase.DeleteAlbumPicsUseCase
import com.lorrizo.app.domain.usecase.GetAlbumWithoutPaginateUseCase
import com.lorrizo.app.presentation.util.TimeFormatUtil
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel
import com.lorrizo.app.toolchain.mvvmbase.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MultiplePicSelectionFragmentViewModel : BaseViewModel() {

    //PRIVATE STUFF
    private val mOnShareItemsClicked = SingleLiveEvent<Any>()
    private val mOnDownloadItemsClicked = SingleLiveEvent<Any>()
    private val mOnDeleteItemsClicked = SingleLiveEvent<Any>()
    private val mOnSelectAllItemsClicked = SingleLiveEvent<Any>()


    //PUBLIC STUFF
    val albumPics = MutableLiveData<List<GetAlbumResponse.Data.Picture>>()


    /**
     * The public event is the private field under another name; observers subscribe to it, and the
     * method below fires it.
     */
    val onShareItemsClicked = mOnShareItemsClicked

    fun onShareItemsClicked() {
        mOnShareItemsClicked.call()
    }

    val onDownloadItemsClicked = mOnDownloadItemsClicked

    fun onDownloadItemsClicked() {
        mOnDownloadItemsClicked.call()
    }

    val onDeleteItemsClicked = mOnDeleteItemsClicked

    fun onDeleteItemsClicked() {
        mOnDeleteItemsClicked.call()
    }

    val onSelectAllItemsClicked = mOnSelectAllItemsClicked

    fun onSelectAllItemsClicked() {
        mOnSelectAllItemsClicked.call()
    }

    /**
     * Only a result that finished without error and carries data is published; in every other case
     * albumPics keeps its previous value.
     */
    fun getAllPics(album: GetAlbumsResponse.Data.Album) {
        disposables.add(GetAlbumWithoutPaginateUseCase().execute(album.albumId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result.isCompleteWithoutError) {
                    // The sort runs in place on the response's own list, and that same list is
                    // then published.
                    result.result?.let { data ->
                        // Newest pictures first
                        data.pictures.sortWith(kotlin.Comparator { o1: GetAlbumResponse.Data.Picture, o2: GetAlbumResponse.Data.Picture ->
                            val d1 = TimeFormatUtil.getDateFromFormattedString(o1.creationPictureDate)
                            val d2 = TimeFormatUtil.getDateFromFormattedString(o2.creationPictureDate)

                            // Comparing d2 to d1 puts later dates first: a picture from day 5
                            // sorts before one from day 3. When either picture's date can't be
                            // parsed, the pair counts as equal.
                            return@Comparator if (d1 == null) 0 else d2?.compareTo(d1) ?: 0
                        })
                        albumPics.value = data.pictures
                    }
                }
            })
    }

    fun deletePictures(picsList: MutableList<GetAlbumResponse.Data.Picture>, albumId: String) {
        // The outcome is not observed, and albumPics is left as it was.
        disposables.add(DeleteAlbumPicsUseCase().execute(picsList, albumId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            })
    }

}
