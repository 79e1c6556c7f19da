package com.lorrizo.app.presentation.fragment.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.databinding.FragmentAlbumImagesPagerBinding;
import com.lorrizo.app.presentation.adapter.AlbumImagesPagerAdapter;
import com.lorrizo.app.presentation.viewmodel.home.AlbumImagesPagerViewModel;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.toolchain.Triple;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

import java.util.List;

/**
 * Pager over an album's pictures. Its data comes from a static field set by newInstance, not from
 * fragment arguments.
 */
public class AlbumImagesPagerFragment extends BaseFragment<AlbumImagesPagerViewModel,
        HomeSharedViewModel, FragmentAlbumImagesPagerBinding> {
    private static final String TAG = AlbumImagesPagerFragment.class.getSimpleName();
    /**
     * first = pictures, second = start page (negative means none), third = value passed to the
     * adapter. Static, so every instance shares it and the last newInstance call wins.
     */
    private static Triple<List<GetAlbumResponse.Data.Picture>, Integer, String> mAlbumImageData;

    public static AlbumImagesPagerFragment newInstance(final Triple<List<GetAlbumResponse.Data.Picture>,
            Integer, String> albumImageData) {
        mAlbumImageData = albumImageData;
        return new AlbumImagesPagerFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_album_images_pager;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Null only if newInstance never ran in this process; the pager then stays without an
        // adapter.
        if (mAlbumImageData != null) {
            final AlbumImagesPagerAdapter adapter = new AlbumImagesPagerAdapter(getChildFragmentManager(),
                    mAlbumImageData.third);
            adapter.setItems(mAlbumImageData.first);

            mBinding.pager.setAdapter(adapter);
            // With a negative position the pager stays on its default first page.
            if (mAlbumImageData.second >= 0) {
                /* In order to move to target page immediately after creation,
                 * forbid smoothScroll if position is given */
                mBinding.pager.setCurrentItem(mAlbumImageData.second, false);
            }
        }
    }
}
