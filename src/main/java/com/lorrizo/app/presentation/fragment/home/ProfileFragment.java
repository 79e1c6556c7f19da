/*
 * Shows the user's profile avatar and turns taps on avatar, settings, friends count and chat into
 * a dialog or a navigation request on the shared view model. The avatar has three sources in order
 * of preference: a local file held by the shared view model, the remote URL from the profile view
 * model, and initials drawn as text. The select-avatar dialog's listener is registered in a
 * restorer under the dialog's tag, and the dialog is shown with the listener fetched by that same
 * tag. The status bar takes a profile color while resumed and returns to the default when the view
 * is destroyed.
 */
package com.lorrizo.app.presentation.fragment.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorrizo.app.R;
import com.lorrizo.app.databinding.FragmentProfileBinding;
import com.lorrizo.app.presentation.dialog.CommonDialogFactory;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.home.ProfileViewModel;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.GetAbbrUtil;
import com.lorrizo.app.toolchain.StylingUtil;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.lorrizo.app.toolchain.dialog.CommonDialogListenerRestorer;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

import java.io.File;

public class ProfileFragment extends BaseFragment<
        ProfileViewModel,
        HomeSharedViewModel,
        FragmentProfileBinding
        > {

    private static final String TAG = ProfileFragment.class.getSimpleName();

    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The tag passed here must match the one registered in mListenerRestorer, or the dialog
        // gets no listener for its buttons.
        mViewModel.getOnAvatarClicked().observe(getViewLifecycleOwner(), ignore -> {
            CommonDialogFactory.showSelectAvatarDialog(
                    this,
                    TAG_DIALOG_SELECT_AVATAR,
                    mListenerRestorer.getOnClickListener(TAG_DIALOG_SELECT_AVATAR)
            );
        });

        mViewModel.getAvatarUrl().observe(getViewLifecycleOwner(), avatarUrl -> {

            // A local avatar file that exists takes precedence, so the URL is applied only when
            // there is none. A missing or empty URL falls back to initials.
            if (!isFileValid(mSharedViewModel.getAvatarFile().getValue())) {
                if (avatarUrl != null && !avatarUrl.isEmpty())
                    setAvatarPicture(avatarUrl);
                else
                    setAbbrName();
            }
        });

        mViewModel.getOnSettingsClicked().observe(getViewLifecycleOwner(), ignore -> {
            mSharedViewModel.navigateToSettings();
        });

        mViewModel.getOnFriendsCountClicked().observe(getViewLifecycleOwner(), ignore -> {
            mSharedViewModel.navigateToLorrizoContacts();
        });

        mViewModel.getOnChatClicked().observe(getViewLifecycleOwner(), ignore -> {
            Analytics.logEvent("account_chat_clicked", null);
            mSharedViewModel.navigateToChat();
        });

        // A new local avatar file is drawn at once if it exists, and it is also handed to the
        // profile view model through updateAvatar.
        mSharedViewModel.getAvatarFile().observe(getViewLifecycleOwner(), avatarFile -> {
            setAvatarPicture(avatarFile);
            mViewModel.updateAvatar(mSharedViewModel.getAvatarFile().getValue());
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The profile color is set on every resume because onDestroyView and other screens reset
        // the status bar to the default.
        StylingUtil.setStatusBarColorRes(getActivity(), R.color.fragment_profile_status_bar);
        // Reloads the profile values each time the screen returns, which in turn re-triggers the
        // avatar URL observer.
        mViewModel.updateValues();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        StylingUtil.setDefaultStatusBarColor(getActivity());
    }

    private void setAvatarPicture(String avatarUrl) {

        // Loads the URL as a bitmap and shows a thumbnail at one fifth of the size while the full
        // image loads.
        Glide.with(this)
                .asBitmap()
                .thumbnail(0.2f)
                .load(avatarUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure it asks for the profile again. Returning false lets Glide
                        // still apply its own failure handling to the view.
                        mViewModel.getUserProfile();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide place the bitmap into the view itself.
                        return false;
                    }
                })
                .centerCrop()
                .into(mBinding.imageAvatar);

        // Initials are hidden as soon as the load starts, before it finishes or fails.
        mBinding.textAbbrName.setVisibility(View.GONE);
    }

    private void setAvatarPicture(File avatarFile) {

        // A missing path, a missing file or a directory leaves the current avatar unchanged.
        if (isFileValid(avatarFile)) {
            // set avatar
            Glide.with(this)
                    .load(avatarFile)
                    .centerCrop()
                    .into(mBinding.imageAvatar);

            mBinding.textAbbrName.setVisibility(View.GONE);
        }
    }

    private boolean isFileValid(File file) {
        // True only for a non-null path that exists and is a regular file.
        return (file != null && file.exists() && file.isFile());
    }

    private void setAbbrName() {
        // Without a first name nothing changes, so whatever avatar or initials were showing stay.
        if (mViewModel.getFirstName().getValue() != null) {
            mBinding.textAbbrName.setText(
                    GetAbbrUtil.setAbbr(mViewModel.getFirstName().getValue(),
                            mViewModel.getLastName().getValue())
            );
            // Cancels any pending load into the avatar view and empties it, so a late picture
            // can't replace the initials.
            Glide.with(this).clear(mBinding.imageAvatar);
            mBinding.textAbbrName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_profile;
    }

    ///////////////////////////////////////////////////////////////////////////
    // dialog listener API
    ///////////////////////////////////////////////////////////////////////////

    private static final String TAG_DIALOG_SELECT_AVATAR = "TAG_DIALOG_SELECT_AVATAR";

    /**
     * Button 1 of the select-avatar dialog goes to taking a photo, and button 2 goes to choosing a
     * gallery image.
     */
    private CommonDialogListenerRestorer mListenerRestorer = new CommonDialogListenerRestorer(ProfileFragment.this)
            .put(TAG_DIALOG_SELECT_AVATAR, new CommonDialog.OnClickListener() {
                @Override
                public void onButton1Clicked(Intent data) {
                    mSharedViewModel.navigateToTakePhoto();
                }

                @Override
                public void onButton2Clicked(Intent data) {
                    mSharedViewModel.navigateToSelectGalleryImage();
                }
            });

}
