/*
 * Hosts a three-page pager (album list, news and profile) whose tabs are radio buttons, plus a
 * badge showing the news count. setCurrentItem finds a page by its exact class, moves the pager
 * there without animation and checks the matching radio. The initial page comes from an argument
 * that is used once and then removed. Tab taps and the add-images action arrive as view-model
 * events, and the add-images action navigates through the shared view model.
 */
package com.lorrizo.app.presentation.fragment.home;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorrizo.app.R;
import com.lorrizo.app.databinding.FragmentHomeRootPagerBinding;
import com.lorrizo.app.presentation.adapter.HomeRootPagerAdapter;
import com.lorrizo.app.presentation.viewmodel.home.HomeRootPagerViewModel;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

import java.util.Arrays;
import java.util.List;

public class HomeRootPagerFragment extends BaseFragment<HomeRootPagerViewModel, HomeSharedViewModel, FragmentHomeRootPagerBinding> {

    private static final String TAG = HomeRootPagerFragment.class.getSimpleName();

    /**
     * Each page is created once per fragment instance; the list order is the pager index that
     * setCurrentItem returns.
     */
    private final List<Fragment> mItems = Arrays.asList(
            AlbumListFragment.newInstance(),
            NewsFragment.newInstance(),
            ProfileFragment.newInstance()
    );

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //----------------------------------------------------------------
        //    REACTIVE PROGRAMMING
        //----------------------------------------------------------------
        mViewModel.getFcmOnNewsCount().observe(getViewLifecycleOwner(),
                newsCount -> {
                    mBinding.textFcmBadge.setText(String.valueOf(newsCount));
                    // The badge shows the count and is hidden when the count is zero or below.
                    mBinding.textFcmBadge.setVisibility(newsCount > 0 ? View.VISIBLE : View.GONE);
                }
        );

        // Switches the hosting activity's window to pan mode whenever this view is created.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        {
            // Removes the default RadioButton indicators.
            mBinding.radioAlbums.setButtonDrawable(new StateListDrawable());
            mBinding.radioNews.setButtonDrawable(new StateListDrawable());
            mBinding.radioProfile.setButtonDrawable(new StateListDrawable());
        }

        // The child fragment manager nests the pages inside this fragment.
        HomeRootPagerAdapter adapter = new HomeRootPagerAdapter(getChildFragmentManager());
        adapter.setItems(mItems);
        mBinding.pager.setAdapter(adapter);

        if (getArguments() != null)
        {
            // The class is read and then removed, so a recreated view does not jump back to the
            // initial page; a null value is ignored by setCurrentItem.
            setCurrentItem((Class<? extends Fragment>) getArguments().getSerializable("ARGUMENT_INITIAL_PAGER_ITEM_CLASS"));
            getArguments().remove("ARGUMENT_INITIAL_PAGER_ITEM_CLASS");
        }

        mViewModel.getOnAlbumListClicked().observe(
                getViewLifecycleOwner(), dataMessage -> {
                    setCurrentItem(AlbumListFragment.class);
                });
        mViewModel.getOnNewsClicked().observe(
                getViewLifecycleOwner(), dataMessage -> {
                    setCurrentItem(NewsFragment.class);
                });
        mViewModel.getOnProfileClicked().observe(
                getViewLifecycleOwner(), dataMessage -> {
                    setCurrentItem(ProfileFragment.class);
                });
        mViewModel.getOnSelectImagesToAlbumClicked().observe(
                getViewLifecycleOwner(), dataMessage -> {
                    mSharedViewModel.navigateToSelectImagesToAlbum(null);
                });
    }

    /**
     * Public so that callers outside this fragment can switch pages. It does nothing before the
     * binding exists, for a null class, or for a class not in mItems. Matching uses exact class
     * equality, so a subclass does not match. A radio is only checked when it is not already
     * checked, which avoids a redundant check change.
     */
    public void setCurrentItem(Class<? extends Fragment> clazz)
    {
        if (mBinding == null || clazz == null) return;

        for (int i = 0; i < mItems.size(); i++)
        {
            Fragment item = mItems.get(i);
            if (item.getClass().equals(clazz))
            {
                mBinding.pager.setCurrentItem(i, false);

                if (item instanceof AlbumListFragment)
                    if ( ! mBinding.radioAlbums.isChecked())
                        mBinding.radioAlbums.setChecked(true);
                if (item instanceof NewsFragment)
                    if ( ! mBinding.radioNews.isChecked())
                        mBinding.radioNews.setChecked(true);
                if (item instanceof ProfileFragment)
                    if ( ! mBinding.radioProfile.isChecked())
                        mBinding.radioProfile.setChecked(true);

                return;
            }
        }
    }

    @Override
    protected int getLayoutRes() { return R.layout.fragment_home_root_pager; }

    /**
     * Stores the class of the page to open first; it is read once in onActivityCreated.
     */
    public static HomeRootPagerFragment newInstance(Class<? extends Fragment> initialItemClass)
    {
        Bundle args = new Bundle();
        args.putSerializable("ARGUMENT_INITIAL_PAGER_ITEM_CLASS", initialItemClass);
        HomeRootPagerFragment fragment = new HomeRootPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
