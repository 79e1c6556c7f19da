/*
 * Pages a ViewPager through onboarding screens, building a fresh OnboardingItemView for each page
 * from the matching OnboardingInfo. The page view itself is the key object returned by
 * instantiateItem. That is why isViewFromObject compares by identity, and why getItemPosition can
 * read the info back from the view.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrizo.app.data.model.OnboardingInfo;
import com.lorrizo.app.presentation.view.OnboardingItemView;

import java.util.ArrayList;
import java.util.List;

public class OnboardingPagerAdapter extends PagerAdapter {

    private Context mContext;

    private final List<OnboardingInfo> mItems = new ArrayList<>();

    public OnboardingPagerAdapter(Context context) {
        mContext = context;
    }

    public void setItems(List<OnboardingInfo> items) {
        if (items != null) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public List<OnboardingInfo> getItems() {
        return mItems;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OnboardingItemView view = new OnboardingItemView(mContext);
        view.setOnboardingInfo(mItems.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // getTitle holds a string resource id, which is resolved to text here.
        return mContext.getString(mItems.get(position).getTitle());
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        OnboardingInfo onboardingInfo = ((OnboardingItemView) object).getOnboardingInfo();
        int position = mItems.indexOf(onboardingInfo);
        return position < 0 ? POSITION_NONE : position;
    }
}
