/*
 * Singleton that supplies the onboarding pages as fixed pairs of a title string resource and an
 * image drawable resource, with no I/O.
 */
package com.lorrizo.app.data.repository;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.OnboardingInfo;

import java.util.Arrays;
import java.util.List;

public class OnboardingRepository {

    private static final String TAG = OnboardingRepository.class.getSimpleName();

    private static final OnboardingRepository INSTANCE = new OnboardingRepository();

    private OnboardingRepository() {
    }

    public static OnboardingRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a new fixed-size list of three pages in display order on each call; Arrays.asList
     * rejects add and remove, so a caller that needs to change it must copy it first.
     */
    public List<OnboardingInfo> getOnboardingInfos() {
        return Arrays.asList(
                new OnboardingInfo(R.string.item_onboarding_title_1,
                        R.drawable.item_onboarding_image_1),
                new OnboardingInfo(R.string.item_onboarding_title_2,
                        R.drawable.item_onboarding_image_2),
                new OnboardingInfo(R.string.item_onboarding_title_3,
                        R.drawable.item_onboarding_image_3)
        );
    }
}
