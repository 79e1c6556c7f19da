/*
 * Pages through an album's pictures with one AlbumImageFragment per page, and setItems replaces
 * the whole page list. Each fragment gets the whole list, its own index and the album id. Only the
 * current page's fragment is resumed.
 */
package com.lorrizo.app.presentation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.presentation.fragment.home.AlbumImageFragment;
import com.lorrizo.app.toolchain.Triple;

import java.util.ArrayList;
import java.util.List;

public class AlbumImagesPagerAdapter extends FragmentStatePagerAdapter {

    private final List<GetAlbumResponse.Data.Picture> mItems = new ArrayList<>();
    private final String mAlbumId;

    public AlbumImagesPagerAdapter(FragmentManager fm, String albumId) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mAlbumId = albumId;
    }

    /**
     * Null keeps the current pages.
     */
    public void setItems(List<GetAlbumResponse.Data.Picture> items) {
        if (items != null) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return AlbumImageFragment.newInstance(new Triple<>(mItems, position, mAlbumId));
    }

    @Override
    public int getCount() {
        return mItems.size();
    }
}
