/*
 * Shows an invitation screen for a newly created album: it displays the album title and cover,
 * requests an invitation code, turns that code into a deep link, and lets the user share the link
 * by email, SMS, a share sheet or WhatsApp. The code result from mInvitationCode is passed to
 * createDeepLink, whose result arrives in deepLinkData and is cached in deepLink. Each share
 * observer reads that cache and does nothing until it is set. The "do it later" path uses
 * createdAlbum and isProgress so that navigation happens whether the click or the album from the
 * shared view model arrives first.
 */
package com.lorrizo.app.presentation.fragment.home

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lorrizo.app.R
import com.lorrizo.app.data.model.remote.GetAlbumsResponse
import com.lorrizo.app.data.model.remote.GetGenerateInvitationCodeResponse
import com.lorrizo.app.databinding.FragmentInviteOtherFriendsBinding
import com.lorrizo.app.presentation.model.AlbumInfo
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel
import com.lorrizo.app.presentation.viewmodel.home.InviteOtherFriendsViewModel
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment
import java.io.File

class InviteOtherFriendsFragment :
    BaseFragment<InviteOtherFriendsViewModel, HomeSharedViewModel, FragmentInviteOtherFriendsBinding>() {

    /**
     * Latest album from albumToBring; while it is null, a "do it later" click only shows progress
     * and navigation waits for the album.
     */
    private var createdAlbum: GetAlbumsResponse.Data.Album? = null
    /**
     * Share clicks that arrive before this is set are ignored.
     */
    private var deepLink: Uri? = null
    private lateinit var albumInfo: AlbumInfo
    private var albumCoverPath: String? = null
    /**
     * Set by the "do it later" click so that a later albumToBring emission navigates straight
     * away.
     */
    private var isProgress: Boolean = false

    companion object {
        private val TAG: String = InviteOtherFriendsFragment::class.java.simpleName
        private const val LORRIZO_LABEL_CLIPBOARD: String = "LORRIZO_LABEL_CLIPBOARD"
        @JvmStatic
        fun newInstance(albumInfo: Pair<AlbumInfo, String>): InviteOtherFriendsFragment {
            return InviteOtherFriendsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARGUMENT_ALBUM", albumInfo.first)
                    putString("ARGUMENT_ALBUM_IMAGE", albumInfo.second)
                }
            }
        }
    }

    override fun setViewModelVariableInBinding() {
        mBinding.viewModel = mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The album argument is required: the non-null assertion throws if it is absent, and
            // onActivityCreated reads the lateinit albumInfo without any check.
            albumInfo = it.getParcelable("ARGUMENT_ALBUM")!!
            albumCoverPath = it.getString("ARGUMENT_ALBUM_IMAGE")
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Starts the chain: the result arrives in mInvitationCode, which leads to createDeepLink,
        // whose output arrives in deepLinkData.
        this.mViewModel.getGeneratedAlbumCode(albumId = this.albumInfo.albumId)

        this.mViewModel.mInvitationCode.observe(viewLifecycleOwner, Observer {
            // Only a result without errors is used; otherwise no deep link is made and every share
            // action stays inert.
            if (it.isCompleteWithoutError) {
                val result: GetGenerateInvitationCodeResponse =
                    it.result as GetGenerateInvitationCodeResponse
                this.mViewModel.createDeepLink(
                    invitationCode = result.getDataString(),
                    activity = activity as AppCompatActivity,
                    albumId = this.albumInfo.albumId,
                    uri = Uri.parse(this.albumInfo.albumCover)
                )
            }
        })

        this.mViewModel.deepLinkData.observe(viewLifecycleOwner, Observer {
            deepLink = it
        })

        // Email goes through the view model, which emits mailingData (observed below), instead of
        // navigating directly as the SMS, share and WhatsApp handlers do.
        this.mViewModel.onEmailClicked.observe(viewLifecycleOwner, Observer {
            deepLink?.let {
                this.mViewModel.sendInvitationMail(it, this.albumInfo.albumTitle)
            }
        })

        this.mViewModel.onMessageClicked.observe(viewLifecycleOwner, Observer {
            val link = this.deepLink ?: return@Observer
            this.mSharedViewModel.navigateToSendSMS(
                String.format(
                    getString(R.string.invite_to_album_text),
                    this.albumInfo.albumTitle,
                    link.toString()
                )
            )
        })

        this.mViewModel.onSharedClicked.observe(viewLifecycleOwner, Observer {
            val link = this.deepLink ?: return@Observer
            this.mSharedViewModel.navigateToSendShare(
                String.format(
                    getString(R.string.invite_to_album_text),
                    this.albumInfo.albumTitle,
                    link.toString()
                )
            )
        })

        this.mViewModel.mailingData.observe(viewLifecycleOwner, Observer {
            this.mSharedViewModel.navigateToSendEmail(it)
        })

        this.mViewModel.onWhatsAppClicked.observe(viewLifecycleOwner, Observer {
            val link = this.deepLink ?: return@Observer
            this.mSharedViewModel.navigateToWhatsapp(
                String.format(
                    getString(R.string.invite_to_album_text),
                    this.albumInfo.albumTitle,
                    link.toString()
                )
            )
        })

        this.mViewModel.onDoItLaterClicked.observe(viewLifecycleOwner, Observer {
            // The progress bar is shown even when no album has arrived yet; the albumToBring
            // observer then completes the navigation.
            mBinding.btnDoItLater.showProgressBar(true)
            isProgress = true
            this.createdAlbum?.let {
                this.mSharedViewModel.navigateToAlbum(
                    it,
                    false,
                    false
                )
            }
        })

        // This is observed with the view lifecycle as owner. It records the latest album even
        // before "do it later" is pressed, so that a later click can navigate at once.
        this.mSharedViewModel.albumToBring.observe(
            viewLifecycleOwner,
            Observer {
                this.createdAlbum = it
                if (isProgress) {
                    this.mSharedViewModel.navigateToAlbum(
                        it,
                        false,
                        false
                    )
                }
            }
        )
        albumCoverPath?.let {
            val albumCoverFile: File = File(it)
            if (albumCoverFile.isFile) {
            }
            // Loads the cover from the local path with a white placeholder, using center cropping
            // and no Glide disk cache.
            Glide.with(this)
                .load(albumCoverFile)
                .placeholder(R.color.white)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(this.mBinding.imageAlbumCover)
        }
        // The title is shown whether or not a cover path was passed.
        this.mBinding.textViewAlbumName.text = albumInfo.albumTitle
    }

    override fun getLayoutRes(): Int = R.layout.fragment_invite_other_friends
}
