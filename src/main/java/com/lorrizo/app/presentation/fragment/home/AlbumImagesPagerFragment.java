/*
 * Builds a page-by-page pager of an album's pictures. newInstance packs the pictures, the start
 * page and the string under the album-id key into the arguments Bundle. onActivityCreated unpacks
 * them, hands the list and string to an AlbumImagesPagerAdapter on the child fragment manager, and
 * jumps to the start page.
 */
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

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over an album's pictures. Its data comes from the arguments that newInstance sets.
 */
public class AlbumImagesPagerFragment extends BaseFragment<AlbumImagesPagerViewModel,
        HomeSharedViewModel, FragmentAlbumImagesPagerBinding> {
    private static final String TAG = AlbumImagesPagerFragment.class.getSimpleName();
    private static final String ARGUMENT_ALBUM_IMAGES = "ARGUMENT_ALBUM_IMAGES";
    private static final String ARGUMENT_START_PAGE = "ARGUMENT_START_PAGE";
    private static final String ARGUMENT_ALBUM_ID = "ARGUMENT_ALBUM_ID";
    /**
     * first = pictures, second = start page (negative means none), third = value passed to the
     * adapter. Read back from this instance's arguments.
     */
    private Triple<List<GetAlbumResponse.Data.Picture>, Integer, String> mAlbumImageData;

    /**
     * The list is copied into an ArrayList because putParcelableArrayList takes only that type,
     * and its items must be Parcelable. putInt unboxes second, so it must not be null; pass a
     * negative value for no start page.
     */
    public static AlbumImagesPagerFragment newInstance(final Triple<List<GetAlbumResponse.Data.Picture>,
            Integer, String> albumImageData) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARGUMENT_ALBUM_IMAGES, new ArrayList<>(albumImageData.first));
        args.putInt(ARGUMENT_START_PAGE, albumImageData.second);
        args.putString(ARGUMENT_ALBUM_ID, albumImageData.third);

        AlbumImagesPagerFragment fragment = new AlbumImagesPagerFragment();
        fragment.setArguments(args);
        return fragment;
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

        // Rebuilt from the arguments rather than kept from newInstance, so the same data is
        // available when the system recreates this fragment from its saved arguments.
        mAlbumImageData = new Triple<>(getArguments().getParcelableArrayList(ARGUMENT_ALBUM_IMAGES),
                getArguments().getInt(ARGUMENT_START_PAGE), getArguments().getString(ARGUMENT_ALBUM_ID));
        // The adapter is given the child fragment manager, which scopes its pages to this
        // fragment.
        final AlbumImagesPagerAdapter adapter = new AlbumImagesPagerAdapter(getChildFragmentManager(),
                mAlbumImageData.third);
        adapter.setItems(mAlbumImageData.first);

        mBinding.pager.setAdapter(adapter);
        // Zero is a valid first page; only a negative value, such as -1, leaves the pager on its
        // default position.
        if (mAlbumImageData.second >= 0) {
            /* In order to move to target page immediately after creation,
             * forbid smoothScroll if position is given */
            mBinding.pager.setCurrentItem(mAlbumImageData.second, false);
        }
    }
}
