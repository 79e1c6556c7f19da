/*
 * Builds one onboarding page in code: the constructor inflates the layout and looks up both views,
 * and setOnboardingInfo fills them and keeps the info for getOnboardingInfo.
 */
package com.lorrizo.app.presentation.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.OnboardingInfo;

/**
 * One onboarding page (view_item_onboarding): the page's picture above its title.
 */
public class OnboardingItemView extends FrameLayout {

    private final ImageView mImage;
    private final TextView mTextTitle;

    private OnboardingInfo mOnboardingInfo;

    public OnboardingItemView(Context context) {
        super(context);
        // With this frame as the parent, the layout's root is added as its child, which is why the
        // lookups below find its views.
        inflate(context, R.layout.view_item_onboarding, this);
        mImage = findViewById(R.id.image);
        mTextTitle = findViewById(R.id.text_title);
    }

    public void setOnboardingInfo(OnboardingInfo onboardingInfo) {
        mOnboardingInfo = onboardingInfo;
        // onboardingInfo must not be null, and getImage is used as a drawable resource id.
        mImage.setImageResource(onboardingInfo.getImage());
        mTextTitle.setText(onboardingInfo.getTitle());
    }

    public OnboardingInfo getOnboardingInfo() {
        return mOnboardingInfo;
    }
}
