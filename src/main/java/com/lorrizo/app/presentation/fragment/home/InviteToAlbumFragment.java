/*
 * Shows a searchable list of friends to invite to an album, with a horizontal strip of chosen
 * friends kept in step with the list's selection. onActivityCreated reads the album info, starts a
 * contacts load through the view model unless it already reports loaded, and observes the view
 * model's LiveData. Contact lists fill or refresh the main adapter, the loaded flag hides a
 * full-screen progress layout, and exit and next events navigate through the shared view model.
 * The main adapter is built on the first contacts emission, so chip removal and the invited list
 * depend on it existing. mHandler holds the delayed hide until the view is destroyed.
 */
package com.lorrizo.app.presentation.fragment.home;

import android.content.res.Configuration;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorrizo.app.R;
import com.lorrizo.app.data.model.remote.GetFriendsResponse;
import com.lorrizo.app.databinding.FragmentInviteToAlbumBinding;
import com.lorrizo.app.presentation.adapter.ContactsInviteToAlbumSelectedAdapter;
import com.lorrizo.app.presentation.adapter.LorrizoContactsInviteToAlbumAdapter;
import com.lorrizo.app.presentation.model.AlbumInfo;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.home.InviteToAlbumViewModel;
import com.lorrizo.app.toolchain.ConfigurationUtil;
import com.lorrizo.app.toolchain.KeyboardUtil;
import com.lorrizo.app.toolchain.MeasureUtil;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class InviteToAlbumFragment extends BaseFragment<InviteToAlbumViewModel, HomeSharedViewModel, FragmentInviteToAlbumBinding> {

//region FIELDS

    private static final String TAG = InviteToAlbumFragment.class.getSimpleName();

//endregion

//region CONSTRUCTORS

    public InviteToAlbumFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the album info under the key that onActivityCreated reads back; the fragment expects
     * this argument, since mAlbumInfo is dereferenced unconditionally there and in onBackPressed.
     */
    public static InviteToAlbumFragment newInstance(AlbumInfo albumInfo) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("ARGUMENT_ALBUM_INFO", albumInfo);
        InviteToAlbumFragment fragment = new InviteToAlbumFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

//endregion

//region OVERRIDE FUNCTIONS

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_invite_to_album;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be assigned before the isNewAlbum checks below and before any back press reaches
        // onBackPressed.
        mAlbumInfo = getArguments().getParcelable("ARGUMENT_ALBUM_INFO");

        KeyboardUtil.setKeyboardVisible(getActivity(), false);

        // Milliseconds derived from nanoTime, e.g. 5,000,000,000 ns gives 5000 ms; only the
        // difference taken in the loaded observer matters, because nanoTime has no fixed origin.
        long startTime = (long) (System.nanoTime() * 0.000001);
        Boolean isContactsLoaded = mViewModel.getContactsLoaded().getValue();
        // Captured once: a null or false flag means contacts must still load and the progress
        // layout is shown. When the view is rebuilt with contacts already loaded, the loaded
        // observer then skips hiding a layout that was never shown.
        boolean isProgressShown = isContactsLoaded == null || !isContactsLoaded;
        if (isProgressShown) {
            showProgressLayout();
            loadContacts();
        }

        // An empty StateListDrawable has no states and draws nothing, so the radio button shows no
        // check circle.
        mBinding.radioLorrizoContacts.setButtonDrawable(new StateListDrawable());
        // A span count of 1 lays the grid out as a single column.
        mBinding.recyclerLorrizoContacts.setLayoutManager(new GridLayoutManager(getContext(), 1));

        mBinding.recyclerSelectedContacts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ContactsInviteToAlbumSelectedAdapter contactsInviteToAlbumSelectedAdapter = new ContactsInviteToAlbumSelectedAdapter(getContext());
        // Tapping a chip in the strip removes it and, for a friend, clears its selection in the
        // main list. Nothing happens before the main list's adapter exists.
        contactsInviteToAlbumSelectedAdapter.setOnClickListener((view, selectedItem) -> {
            LorrizoContactsInviteToAlbumAdapter lorrizoContactsInviteToAlbumAdapter = ((LorrizoContactsInviteToAlbumAdapter) mBinding.recyclerLorrizoContacts.getAdapter());
            if (lorrizoContactsInviteToAlbumAdapter != null) {
                contactsInviteToAlbumSelectedAdapter.remove(selectedItem);

                if (selectedItem instanceof GetFriendsResponse.Data.Friend) {
                    lorrizoContactsInviteToAlbumAdapter.setItemSelected(((GetFriendsResponse.Data.Friend) selectedItem), false);
                }
            }
        });
        mBinding.recyclerSelectedContacts.setAdapter(contactsInviteToAlbumSelectedAdapter);

        mBinding.radioLorrizoContacts.setChecked(true);

        if (mAlbumInfo.isNewAlbum()) {
            mBinding.linearBack.setVisibility(View.GONE);
        } else {
            mBinding.linearExit.setVisibility(View.GONE);
        }

        // RxTextView emits the current text on subscribe and then every change. Empty text hides
        // the clear button and filters with "", so the full list shows.
        RxTextView.textChanges(mBinding.itemSearch.editSearch)
                .subscribe(charSequence -> {
                    mBinding.itemSearch.linearClear.setVisibility(charSequence.toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
                    mViewModel.filterLorrizoContacts(charSequence.toString());
                });

        // The first emission creates the adapter and wires its click listener. Later emissions,
        // such as filter results, only replace the items, so selection state held by the adapter
        // and the strip stays in place.
        mViewModel.getLorrizoContacts().observe(getViewLifecycleOwner(), friends -> {
            LorrizoContactsInviteToAlbumAdapter lorrizoContactsInviteToAlbumAdapter = (LorrizoContactsInviteToAlbumAdapter) mBinding.recyclerLorrizoContacts.getAdapter();
            if (lorrizoContactsInviteToAlbumAdapter == null) {
                LorrizoContactsInviteToAlbumAdapter newAdapter = new LorrizoContactsInviteToAlbumAdapter(getContext());
                newAdapter.setOnClickListener((view, friend) -> {
                    // The selection is toggled first so that isItemSelected reports the new state;
                    // a friend is then added to the strip when just selected and removed when just
                    // deselected.
                    newAdapter.changeItemSelection(friend);

                    if (newAdapter.isItemSelected(friend)) {
                        contactsInviteToAlbumSelectedAdapter.add(friend);
                    } else {
                        contactsInviteToAlbumSelectedAdapter.remove(friend);
                    }
                });
                newAdapter.setItems(friends);
                mBinding.recyclerLorrizoContacts.setAdapter(newAdapter);
            } else {
                lorrizoContactsInviteToAlbumAdapter.setItems(friends);
            }
        });

        // Keep the progress layout visible for at least the transition duration
        mViewModel.getContactsLoaded().observe(getViewLifecycleOwner(), isLoaded -> {
            // This acts only once loading has finished and the progress layout was shown. For
            // example, with a start of 1000 ms, now at 1300 ms and a duration of 500 ms, the hide
            // is posted 200 ms later.
            if (!isProgressShown || isLoaded == null || !isLoaded) {
                return;
            }
            // Milliseconds since the load began, measured on the same scale as startTime.
            long elapsedTime = (long) (System.nanoTime() * 0.000001 - startTime);
            long duration = getResources().getInteger(R.integer.duration_all_animation_transition);

            if (elapsedTime >= duration) {
                hideProgressLayout();
            } else {
                // The posted hide runs on mHandler, whose pending callbacks onDestroyView removes,
                // so it cannot fire after the view is gone.
                mHandler.postDelayed(this::hideProgressLayout, (duration - elapsedTime));
            }
        });

        mViewModel.getOnExitClicked().observe(getViewLifecycleOwner(), aVoid -> mSharedViewModel.navigateToHomeRoot());

        mViewModel.getOnNextClicked().observe(getViewLifecycleOwner(), aVoid -> {
            // Friends come from the main adapter, or an empty list if it was never created. The
            // screen is left right after the request, without waiting for its result.
            mViewModel.inviteToAlbum(getSelectedLorrizoFriends(), mAlbumInfo.getAlbumId());

            exitInviteToAlbum();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending delayed hideProgressLayout that would otherwise touch views after they
        // are destroyed.
        mHandler.removeCallbacksAndMessages(null);

        if (getActivity() != null) {
            // Clears the full-screen flag in case the view goes away while the progress layout
            // still had it set.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public boolean onBackPressed() {
        // For a new album, back returns to the home root and reports the press as handled with
        // true; otherwise false leaves it to the caller.
        if (mAlbumInfo.isNewAlbum()) {
            mSharedViewModel.navigateToHomeRoot();
            return true;
        }
        return false;
    }

//endregion

//region STATELESS FUNCTIONS

    private void loadContacts() {
        mViewModel.loadContacts();
    }

    private void showProgressLayout() {
        if (getActivity() != null) {
            // Lets the window extend under the system bars so the progress layout covers the whole
            // screen. The root padding keeps content clear of the status bar, and of the
            // navigation bar only in portrait.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            int statusBarHeight = MeasureUtil.getStatusBarHeight();
            int configOrientation = ConfigurationUtil.getConfigOrientation(getActivity());
            int navigationBarHeight = configOrientation == Configuration.ORIENTATION_PORTRAIT ? MeasureUtil.getNavigationBarSize().y : 0;
            mBinding.constraintRoot.setPadding(0, statusBarHeight, 0, navigationBarHeight);
        }
        mBinding.relativeProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the progress layout out to the left while the content slides in from the right over
     * the same duration. When the exit ends, the window flag and padding set by showProgressLayout
     * are undone and the progress layout is hidden.
     */
    private void hideProgressLayout() {
        int duration = getResources().getInteger(R.integer.duration_fragment_contacts_animation_transition);
        Animation enterAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_right);
        enterAnimation.setDuration(duration);
        Animation exitAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.exit_to_left);
        exitAnimation.setDuration(duration);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Keeps the progress layout visible for the whole exit animation.
                mBinding.relativeProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (getActivity() != null) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    mBinding.constraintRoot.setPadding(0, 0, 0, 0);
                }
                mBinding.relativeProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mBinding.relativeProgress.startAnimation(exitAnimation);
        mBinding.constraintRoot.startAnimation(enterAnimation);
    }

    private List<GetFriendsResponse.Data.Friend> getSelectedLorrizoFriends() {
        LorrizoContactsInviteToAlbumAdapter lorrizoContactsInviteToAlbumAdapter = ((LorrizoContactsInviteToAlbumAdapter) mBinding.recyclerLorrizoContacts.getAdapter());
        return lorrizoContactsInviteToAlbumAdapter != null ? lorrizoContactsInviteToAlbumAdapter.getSelectedItems() : new ArrayList<>();
    }

    private void exitInviteToAlbum() {
        // A new album returns to the home root; an existing album steps back one screen, matching
        // onBackPressed.
        if (mAlbumInfo.isNewAlbum()) {
            mSharedViewModel.navigateToHomeRoot();
        } else {
            mSharedViewModel.onBackClicked();
        }
    }

    /**
     * Swaps the next button for the progress bar; hideAnimation swaps them back.
     */
    private void showAnimation() {
        mBinding.progressBarGenerateLink.setVisibility(View.VISIBLE);
        mBinding.buttonNext.setVisibility(View.INVISIBLE);
    }

    private void hideAnimation() {
        mBinding.buttonNext.setVisibility(View.VISIBLE);
        mBinding.progressBarGenerateLink.setVisibility(View.INVISIBLE);
    }

//endregion

//region FIELDS

    private AlbumInfo mAlbumInfo;

    private final Handler mHandler = new Handler();

//endregion
}
