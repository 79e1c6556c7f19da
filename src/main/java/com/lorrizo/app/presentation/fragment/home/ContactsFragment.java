/*
 * Shows the user's contacts, with a search field that filters them. If the view model has not
 * loaded the contacts yet, it shows a full-screen progress overlay, starts the load, and hides the
 * overlay with slide animations once the loaded flag turns true, keeping it visible for at least
 * the configured transition time. Every change to the search text goes to filterLorrizoContacts,
 * and the filtered list comes back through getLorrizoContacts into the adapter. Tapping a contact
 * sends a greeting and updates that item.
 */
package com.lorrizo.app.presentation.fragment.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorrizo.app.R;
import com.lorrizo.app.databinding.FragmentContactsBinding;
import com.lorrizo.app.presentation.adapter.LorrizoContactsAdapter;
import com.lorrizo.app.presentation.viewmodel.home.ContactsViewModel;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.toolchain.ConfigurationUtil;
import com.lorrizo.app.toolchain.KeyboardUtil;
import com.lorrizo.app.toolchain.MeasureUtil;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

public class ContactsFragment extends BaseFragment<ContactsViewModel, HomeSharedViewModel, FragmentContactsBinding> {

    private static final String TAG = ContactsFragment.class.getSimpleName();

    /**
     * Posts the delayed overlay hide; it is cleared in onDestroyView so no hide runs after the
     * view is gone.
     */
    private final Handler mHideHandler = new Handler();

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //----------------------------------------------------------------
        //    HIDE THE KEYBOARD.
        //----------------------------------------------------------------
        KeyboardUtil.setKeyboardVisible(getActivity(), false);


        // This needs for calculating time in progress screen showing.
        long startTime = (long) (System.nanoTime() * 0.000001);


        //----------------------------------------------------------------
        //    DECIDE IF CONTACTS HAVE TO BE LOADED. OR NOT.
        //----------------------------------------------------------------
        Boolean contactLoaded = mViewModel.getContactsLoaded().getValue();
        // Null counts as not loaded. If the view model already holds loaded contacts, for example
        // when the view is recreated, the overlay and the load are skipped.
        if (contactLoaded == null || ! contactLoaded)
        {
            showProgressLayout();
            loadContacts();
        }


        mBinding.recyclerLorrizoContacts.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the
        // filter runs once with the initial text before any typing.
        RxTextView.textChanges(mBinding.itemSearch.editSearch)
                .subscribe(search -> {
                    //----------------------------------------------------------------
                    //    SHOW-HIDE CLEAR LAYOUT IN SEARCH FIELD.
                    //----------------------------------------------------------------
                    mBinding.itemSearch.linearClear.setVisibility(search.toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);

                    // Filtering happens in the view model, and its result comes back through the
                    // getLorrizoContacts observer below.
                    mViewModel.filterLorrizoContacts(search.toString());
                })
        ;

        //----------------------------------------------------------------
        //    REACTIVE PROGRAMMING
        //----------------------------------------------------------------
        mViewModel.getLorrizoContacts().observe(
                getViewLifecycleOwner(),
                friends -> {
                    // The adapter is created on the first list, and later lists only replace its
                    // items.
                    LorrizoContactsAdapter adapter = (LorrizoContactsAdapter) mBinding.recyclerLorrizoContacts.getAdapter();
                    if (adapter == null)
                    {
                        LorrizoContactsAdapter newAdapter = new LorrizoContactsAdapter(getContext(), null);
                        // A tap sends a greeting to that friend's user id and then calls
                        // setItemReady on the same item.
                        newAdapter.setOnClickListener((view, friend) -> {
                            mViewModel.sayHiToFriend(friend.getFriendUserId());
                            newAdapter.setItemReady(friend);
                        });
                        newAdapter.setItems(friends);
                        mBinding.recyclerLorrizoContacts.setAdapter(newAdapter);
                    }
                    else
                    {
                        adapter.setItems(friends);
                    }
                }
        );

        mViewModel.getContactsLoaded().observe(
                getViewLifecycleOwner(),
                loaded -> {
                    // contactLoaded was captured at creation; if contacts were already loaded
                    // then, the overlay was never shown and there is nothing to hide. Null or
                    // false values are also ignored.
                    if (loaded == null || !loaded || (contactLoaded != null && contactLoaded))
                        return;
                    // Keeps the progress screen visible for at least the transition duration.
                    long endTime = (long) (System.nanoTime() * 0.000001);
                    // Both times are milliseconds, taken from nanoTime times 0.000001. For
                    // example, with a 500 ms duration and 200 ms elapsed, the hide is posted 300
                    // ms later.
                    long elapsedTime = endTime - startTime;
                    int durationMsec = getResources().getInteger(R.integer.duration_all_animation_transition);
                    if (elapsedTime >= durationMsec)
                        hideProgressLayout();
                    else
                    {
                        mHideHandler.postDelayed(
                                () -> hideProgressLayout(),
                                durationMsec - elapsedTime);
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is hidden both when the screen resumes and when it pauses.
        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
    }

    @Override
    public void onDestroyView() {
        // Pending hides are dropped first, and the window flag is cleared in case the overlay was
        // still up when the view went away.
        mHideHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        if (getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    //----------------------------------------------------------------
    //    LOAD CONTACTS.
    //----------------------------------------------------------------
    private void loadContacts() {
        mViewModel.loadContacts();
    }

    private void showProgressLayout()
    {
        if (getActivity() != null)
        {
            // The no-limits flag lets the overlay draw under the system bars; the padding keeps
            // the root content clear of the status bar and, in portrait only, the navigation bar.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            int statusBarHeight = MeasureUtil.getStatusBarHeight();
            int navigationBarHeight = ConfigurationUtil.getConfigOrientation(getActivity()) == Configuration.ORIENTATION_PORTRAIT ? MeasureUtil.getNavigationBarSize().y : 0;
            mBinding.constraintRoot.setPadding(0, statusBarHeight, 0, navigationBarHeight);
        }
        mBinding.relativeProgress.setVisibility(View.VISIBLE);
    }

    private void hideProgressLayout()
    {
        // The animation length comes from a different resource than the minimum-display duration
        // used above.
        int durationMsec = getResources().getInteger(R.integer.duration_fragment_contacts_animation_transition);
        Animation enter = AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_right);
        enter.setDuration(durationMsec);
        Animation exit = AnimationUtils.loadAnimation(getContext(), R.anim.exit_to_left);
        exit.setDuration(durationMsec);
        // When the exit animation ends, the window flag and root padding are restored before the
        // overlay is made invisible.
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { mBinding.relativeProgress.setVisibility(View.VISIBLE); }
            @Override public void onAnimationEnd(Animation animation) {
                if (getActivity() != null)
                {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    mBinding.constraintRoot.setPadding(0, 0, 0, 0);
                }
                mBinding.relativeProgress.setVisibility(View.INVISIBLE);
            }
            @Override public void onAnimationRepeat(Animation animation) {  }
        });
        // The overlay slides out to the left while the content slides in from the right, both over
        // the same duration.
        mBinding.relativeProgress.startAnimation(exit);
        mBinding.constraintRoot.startAnimation(enter);
    }

    @Override
    protected int getLayoutRes() { return R.layout.fragment_contacts; }


    /**
     * Takes no arguments; the empty Bundle only gives getArguments() a non-null value.
     */
    public static ContactsFragment newInstance()
    {
        Bundle args = new Bundle();
        ContactsFragment fragment = new ContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
