/*
 * Shows a searchable single-column list of countries and writes the one the user taps into the
 * shared login view model. Each change of the search text toggles the clear control and asks the
 * view model to filter. The filtered list comes back through getCountryCodeInfos into an adapter
 * that is created on first use. Picking a country sets the shared selection and then calls
 * onBackClicked, so the previous screen receives the new value through its observer on the shared
 * LiveData.
 */
package com.lorrizo.app.presentation.fragment.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorrizo.app.R;
import com.lorrizo.app.databinding.FragmentSignUpSelectCountryBinding;
import com.lorrizo.app.presentation.adapter.SelectCountryAdapter;
import com.lorrizo.app.presentation.viewmodel.login.LoginSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.login.SignUpSelectCountryViewModel;
import com.lorrizo.app.toolchain.KeyboardUtil;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

public class SignUpSelectCountryFragment extends BaseFragment<SignUpSelectCountryViewModel,
                                                              LoginSharedViewModel,
                                                              FragmentSignUpSelectCountryBinding> {

    /* Constants */

    private static final String TAG = SignUpSelectCountryFragment.class.getSimpleName();

    /* Methods */

    public static SignUpSelectCountryFragment newInstance() {
        Bundle                    args     = new Bundle();
        SignUpSelectCountryFragment fragment = new SignUpSelectCountryFragment();

        fragment.setArguments(args);

        return fragment;
    }

    /* Lifecycle */

    /* BaseFragment */

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sign_up_select_country;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // textChanges also emits the current text on subscription, so the clear control and the
        // filter start out matching the field; for example, an empty field hides the clear control
        // and filters with "".
        RxTextView
                .textChanges(mBinding.itemSearch.editSearch)
                .subscribe(
                        cs -> {
                            mBinding.itemSearch.linearClear.setVisibility(cs.toString().isEmpty() ? View.INVISIBLE
                                                                                                  : View.VISIBLE);

                            mViewModel.filterCountryCodeInfos(cs.toString());
                        });

        // A single span makes the grid behave as a plain vertical list.
        mBinding.recyclerSelectCountry.setLayoutManager(new GridLayoutManager(getContext(), 1));

        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // If the drawable cannot be resolved, the decoration keeps its default divider.
        Drawable              divider           = ContextCompat.getDrawable(getContext(), R.drawable.all_recycler_divider_gray_light);
        if (divider != null) {
            dividerDecoration.setDrawable(divider);
        }

        mBinding.recyclerSelectCountry.addItemDecoration(dividerDecoration);

        mViewModel.getCountryCodeInfos()
                  .observe(getViewLifecycleOwner(),
                           countryCodesInfos -> {
                               SelectCountryAdapter
                                       selectCountryAdapter = (SelectCountryAdapter)mBinding.recyclerSelectCountry
                                                                                            .getAdapter();
                               // The adapter is built on the first emission only; later emissions
                               // just replace its items, keeping the same click handler and the
                               // adapter already attached to the list.
                               if (selectCountryAdapter == null) {
                                   selectCountryAdapter = new SelectCountryAdapter(
                                           getContext(),
                                           (view, countryCodesInfo) -> {
                                               // The selection is stored before going back so the
                                               // phone screen's observer on the shared LiveData
                                               // receives it.
                                               mSharedViewModel.getSelectedCountryCodesInfo()
                                                               .setValue(countryCodesInfo);

                                               mViewModel.onBackClicked();
                                           });

                                   selectCountryAdapter.setItems(countryCodesInfos);

                                   mBinding.recyclerSelectCountry.setAdapter(selectCountryAdapter);
                               } else {
                                   selectCountryAdapter.setItems(countryCodesInfos);
                               }
                           });
    }

    /* BaseFragment - Lifecycle */

    @Override
    public void onResume() {
        super.onResume();

        // Focuses the search field with the keyboard on resume; onPause hides it again.
        KeyboardUtil.showKeyboard(getContext(), mBinding.itemSearch.editSearch);
    }

    @Override
    public void onPause() {
        super.onPause();

        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
    }
}
