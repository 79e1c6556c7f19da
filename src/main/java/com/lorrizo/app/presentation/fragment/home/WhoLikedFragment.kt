/*
 * Shows the profiles that liked one comment. newInstance stores the comment id in the arguments
 * bundle, and onActivityCreated reads it back, asks the view model to load the liked profiles, and
 * fills a vertical list from the view model's userProfiles stream. Both steps use the same string
 * key, so changing it in only one place means the load is never requested.
 */
package com.lorrizo.app.presentation.fragment.home

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrizo.app.R
import com.lorrizo.app.databinding.FragmentWhoLikedBinding
import com.lorrizo.app.presentation.adapter.WhoLikedAdapter
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel
import com.lorrizo.app.presentation.viewmodel.home.WhoLikedCommentViewModel
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment

class WhoLikedFragment :
    BaseFragment<WhoLikedCommentViewModel, HomeSharedViewModel, FragmentWhoLikedBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(commentId: String): WhoLikedFragment {
            val frag = WhoLikedFragment()
            val args = Bundle()
            // The key must match the one read in onActivityCreated.
            args.putString("ARGUMENT_COMMENT_ID", commentId)
            frag.arguments = args
            return frag
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_who_liked
    }

    override fun setViewModelVariableInBinding() {
        mBinding.viewModel = mViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If there are no arguments or no id under the key, no load is requested and the list
        // stays empty.
        arguments?.getString("ARGUMENT_COMMENT_ID")?.let {
            mViewModel.getLikedProfiles(it)
        }

        mBinding.recyclerWhoLiked.setLayoutManager(LinearLayoutManager(context))
        val userLikedAdapter = WhoLikedAdapter(requireContext())
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed; each
        // emission replaces the adapter's items with the new list.
        mViewModel.userProfiles.observe(viewLifecycleOwner, Observer { userProfiles ->
            userLikedAdapter.setItems(userProfiles)
            // The adapter is attached only when data arrives, so the list has no adapter before
            // the first emission.
            mBinding.recyclerWhoLiked.adapter = userLikedAdapter
        })

    }

}
