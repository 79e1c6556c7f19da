/*
 * Keeps its own list of page fragments, which setItems replaces. getItem hands back the stored
 * instance for a position rather than building one, and getCount is the list size, so the pager
 * has no pages until setItems runs.
 */
package com.lorrizo.app.presentation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home screen (albums, news, profile), shown as the given fragment instances.
 */
public class HomeRootPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mItems = new ArrayList<>();

    public HomeRootPagerAdapter(FragmentManager fm) {
        // Only the visible page's fragment reaches resumed; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setItems(List<Fragment> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }
}
