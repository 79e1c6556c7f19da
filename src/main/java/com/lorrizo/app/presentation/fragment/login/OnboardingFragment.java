/*
 * Shows the onboarding pager and forwards sign-up and login taps from its view model to the shared
 * login view model, which performs the navigation. The pager adapter is created on the first
 * emission of onboarding items and reused afterwards, receiving each new list through setItems.
 */
package com.lorrizo.app.presentation.fragment.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorrizo.app.R;
import com.lorrizo.app.databinding.FragmentOnboardingBinding;
import com.lorrizo.app.presentation.adapter.OnboardingPagerAdapter;
import com.lorrizo.app.presentation.viewmodel.login.LoginSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.login.OnboardingViewModel;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

public class OnboardingFragment extends BaseFragment<OnboardingViewModel, LoginSharedViewModel, FragmentOnboardingBinding> {

    private static final String TAG = OnboardingFragment.class.getSimpleName();

    // ==============
    // INITIALIZATION
    // ==============

    public static OnboardingFragment newInstance() {
        Bundle args = new Bundle();

        OnboardingFragment fragment = new OnboardingFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_onboarding;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    // ================
    // FRAGMENT METHODS
    // ================

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observers are tied to the view lifecycle, so they are removed with the view and
        // registered again when onActivityCreated runs for a new view.
        mViewModel.getOnSignUpClicked().observe(getViewLifecycleOwner(), object -> {
            mSharedViewModel.navigateToSignUp();
        });
        mViewModel.getOnLoginClicked().observe(getViewLifecycleOwner(), object -> {
            mSharedViewModel.navigateToLogin();
        });

        mViewModel.getOnboardingItems().observe(getViewLifecycleOwner(), items -> {
            OnboardingPagerAdapter adapter = (OnboardingPagerAdapter) mBinding.pager.getAdapter();

            // Null on the first emission for each new view, because a recreated binding starts
            // with a pager that has no adapter.
            if (adapter == null) {
                adapter = new OnboardingPagerAdapter(getContext());
                adapter.setItems(items);

                mBinding.pager.setAdapter(adapter);
            } else {
                adapter.setItems(items);
            }
        });
    }
}
