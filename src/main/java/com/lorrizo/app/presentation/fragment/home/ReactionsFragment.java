/*
 * Lists the reactions on one picture whose id arrives in the fragment arguments. When the activity
 * is created, it asks the view model for that picture's reactions. It then fills a vertical list
 * from each emission, creating the adapter once and replacing its items after that. The keyboard
 * is hidden every time the screen resumes.
 */
package com.lorrizo.app.presentation.fragment.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrizo.app.R;
import com.lorrizo.app.databinding.FragmentReactionsBinding;
import com.lorrizo.app.presentation.adapter.ReactionsAdapter;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.home.ReactionsViewModel;
import com.lorrizo.app.toolchain.KeyboardUtil;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

public class ReactionsFragment extends BaseFragment<
        ReactionsViewModel,
        HomeSharedViewModel,
        FragmentReactionsBinding> {

    private static final String ARGUMENT_PICTURE_ID = "ARGUMENT_PICTURE_ID";

    /**
     * Keeping the id in the arguments bundle lets it survive recreation of the fragment by the
     * system.
     */
    public static ReactionsFragment newInstance(String pictureId) {

        Bundle args = new Bundle();
        args.putString(ARGUMENT_PICTURE_ID, pictureId);
        ReactionsFragment fragment = new ReactionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String mPictureId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on the arguments set by newInstance being present.
        mPictureId = getArguments().getString(ARGUMENT_PICTURE_ID);
        mViewModel.updatePictureReactions(mPictureId);
        // A vertical linear list with a very light divider between rows.
        mBinding.rvReactions.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.all_recycler_divider_gray_very_light);
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable);
        }
        mBinding.rvReactions.addItemDecoration(divider);

        mViewModel.getPictureReactionsMessage().observe(getViewLifecycleOwner(), pictureReactions -> {
            ReactionsAdapter adapter = (ReactionsAdapter) mBinding.rvReactions.getAdapter();
            // Only the first emission creates the adapter, and later ones replace its items so the
            // same adapter stays attached.
            if (adapter == null){
                ReactionsAdapter newAdapter = new ReactionsAdapter(getContext());
                newAdapter.setItems(pictureReactions);
                mBinding.rvReactions.setAdapter(newAdapter);

            }
            else {
                adapter.setItems(pictureReactions);
            }
        });
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any keyboard left open by the previous screen.
        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_reactions;
    }
}
