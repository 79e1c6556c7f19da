/*
 * Shows the settings screen for one album: its title, cover image, member list and
 * comment-notification switch, plus actions to report, leave, delete, update or invite to the
 * album. onActivityCreated reads the album from the arguments, asks the view model for an
 * invitation code and the member list, and then wires observers. The invitation code is turned
 * into a deep link, and that link becomes mInvitationText, which the invite dialog's share button
 * sends. Button taps arrive as view-model events that open dialogs, and each dialog's buttons
 * route back to view-model calls through listeners looked up by tag in mListenerRestorer.
 * Creator-only actions are gated by CheckAlbumCreatorUseCase, and a finished leave or delete
 * refreshes the album lists and navigates through the shared view model.
 */
package com.lorrizo.app.presentation.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.remote.GetAlbumsResponse;
import com.lorrizo.app.data.model.remote.GetGenerateInvitationCodeResponse;
import com.lorrizo.app.databinding.FragmentAlbumSettingsBinding;
import com.lorrizo.app.domain.usecase.CheckAlbumCreatorUseCase;
import com.lorrizo.app.presentation.App;
import com.lorrizo.app.presentation.adapter.AlbumUsersAdapter;
import com.lorrizo.app.presentation.dialog.CommonDialogFactory;
import com.lorrizo.app.presentation.model.AlbumInfo;
import com.lorrizo.app.presentation.util.CacheImagesUtil;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.presentation.viewmodel.home.AlbumSettingsViewModel;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.lorrizo.app.toolchain.dialog.CommonDialogListenerRestorer;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

public class AlbumSettingsFragment extends BaseFragment<AlbumSettingsViewModel, HomeSharedViewModel, FragmentAlbumSettingsBinding> {

    private static final String TAG = AlbumSettingsFragment.class.getSimpleName();

    /**
     * Album being shown, read from the arguments in onActivityCreated; every listener and observer
     * below dereferences it, so it must be set before any of them fire. Its title is changed in
     * place when a title-update event arrives.
     */
    private GetAlbumsResponse.Data.Album mAlbum;
    /**
     * Null until the deep link arrives; until then the share button of the invite dialog does
     * nothing.
     */
    private String mInvitationText;

    /**
     * One listener per dialog tag; each string must match the tag passed to CommonDialogFactory
     * when that dialog is shown. The options dialog reports the album on button 1, while the leave
     * and delete dialogs act only on button 2.
     */
    private CommonDialogListenerRestorer mListenerRestorer = new CommonDialogListenerRestorer(this)
            .put("TAG_DIALOG_ALBUM_SETTINGS_OPTIONS", new CommonDialog.OnClickListener() { @Override public void onButton1Clicked(Intent data) { mViewModel.reportAlbum(mAlbum.getAlbumId(), mAlbum.getTitle()); } })
            .put("TAG_DIALOG_LEAVE_ALBUM", new CommonDialog.OnClickListener() { @Override public void onButton2Clicked(Intent data) { mViewModel.leaveAlbum(mAlbum.getAlbumId()); } })
            .put("TAG_DIALOG_DELETE_ALBUM", new CommonDialog.OnClickListener() { @Override public void onButton2Clicked(Intent data) {mViewModel.deleteAlbum(mAlbum.getAlbumId()); } })
            .put("TAG_DIALOG_INVITE_METHOD", new CommonDialog.OnClickListener() {
                // Button 1 goes to inviting app friends, passing the album id, title and cover
                // URL.
                @Override public void onButton1Clicked(Intent data) { mSharedViewModel.navigateToInviteToAlbumLorrizoFriends(new AlbumInfo(mAlbum.getAlbumId(), mAlbum.getTitle(), false, mAlbum.getPictureUrl())); }
                @Override public void onButton2Clicked(Intent data) {
                    // Guards against tapping before the link exists or after the code request
                    // failed; the tap is then silently ignored.
                    if (TextUtils.isEmpty(mInvitationText)) return;
                    mSharedViewModel.navigateToSendShare(mInvitationText);
                    // Logged only when a share was actually dispatched.
                    Analytics.logEvent("add_members_clicked", null);
                } });

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() is not null-checked, so the fragment must be created through newInstance,
        // which stores the album under this key.
        mAlbum = getArguments().getParcelable("ARGUMENT_ALBUM");
        // Starts the invitation chain: code response, then createDeepLink, then getDeepLinkData,
        // then mInvitationText. The code request uses getId(), while the other calls use
        // getAlbumId().
        mViewModel.getGeneratedAlbumCode(mAlbum.getId());
        mViewModel.updateAlbumUsers(mAlbum.getAlbumId());

        //----------------------------------------------------------------
        //    REACTIVE PROGRAMMING
        //----------------------------------------------------------------
        mViewModel.getInvitationCode().observe(getViewLifecycleOwner(), restResultMessage -> {
            // Only an error-free result is cast and used; on failure no link is built and
            // mInvitationText stays null.
            if (restResultMessage.isCompleteWithoutError())
            {
                GetGenerateInvitationCodeResponse response = (GetGenerateInvitationCodeResponse) restResultMessage.getResult();
                // The deep link is built from the code string, the hosting activity, the album id
                // and the cover URL parsed as a Uri.
                mViewModel.createDeepLink(response.getDataString(), (AppCompatActivity) getActivity(), mAlbum.getAlbumId(), Uri.parse(mAlbum.getPictureUrl()));
            }
        });

        mViewModel.getDeepLinkData().observe(getViewLifecycleOwner(), link -> {
            // The string resource takes the album title first and the link second.
            mInvitationText = String.format(getString(R.string.invite_to_album_text), mAlbum.getTitle(), link);
        });

        mBinding.textAlbumTitle.setText(mAlbum.getTitle());

        // Initial switch state comes from the album's stored mode; for non-creators this call also
        // dims the switch.
        setTextNotificationOption(mAlbum.getCommentNotificationMode());

        //----------------------------------------------------------------
        //    PERMISSION CHECK - ENABLE / DISABLE EDIT ALBUM TITLE
        //----------------------------------------------------------------
        if (new CheckAlbumCreatorUseCase().execute(mAlbum.getCreator()))
        {
            // There is no else branch, so for non-creators the edit control keeps the visibility
            // set in the layout.
            mBinding.editAlbumTitle.setVisibility(View.VISIBLE);
        }

        // The key is derived from the cover URL, so the same cover maps to the same cached file.
        final String cacheKey = CacheImagesUtil.createValidFileKey(mAlbum.getPictureUrl());
        PictureUtil.loadTempImageWithProgress(mAlbum.getPictureUrl(), App.getAppContext(), mBinding.imageAlbumCover, null, cacheKey, false, false, false);

        // A one-column grid lays the members out as a plain vertical list.
        mBinding.recyclerAlbumUsers.setLayoutManager(new GridLayoutManager(getContext(), 1));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.all_recycler_divider_gray_very_light);
        // If the divider drawable cannot be resolved, the decoration keeps its default divider.
        if (drawable != null) itemDecoration.setDrawable(drawable);
        mBinding.recyclerAlbumUsers.addItemDecoration(itemDecoration);

        //----------------------------------------------------------------
        //    LISTENER FOR ALBUM TITLE CHANGE.
        //----------------------------------------------------------------
        mSharedViewModel.getAlbumTitleUpdated().observe(
                getViewLifecycleOwner(), event -> {
                    // The event wrapper lets each title change be applied once, even if the
                    // observer is attached again later.
                    if ( ! event.hasBeenHandled())
                    {
                        String newTitle = event.getUnhandledContent();
                        mAlbum.setTitle(newTitle);
                        // Writes the renamed album back into the arguments, so a recreated
                        // fragment reads the new title instead of the original one.
                        getArguments().putParcelable("ARGUMENT_ALBUM", mAlbum);
                        mBinding.textAlbumTitle.setText(mAlbum.getTitle());
                    }
                }
        );


        //----------------------------------------------------------------
        //    LISTENER FOR ALBUM COMMENTS NOTIFICATION ON/OFF CLICK.
        //----------------------------------------------------------------
        mViewModel.getOnSwitchNotificationClicked().observe(
                getViewLifecycleOwner(), dataMessage -> {

                    // Read after the click, so this is the state the user just toggled to;
                    // setNotificationState may revert it.
                    boolean isNotificationEnabled = mBinding.switchNotification.isChecked();
                    setNotificationState(isNotificationEnabled);
                });


        //----------------------------------------------------------------
        //    LISTENER FOR ALBUM OPTIONS CLICK.
        //----------------------------------------------------------------
        mViewModel.getOnOptionsClicked().observe(
                getViewLifecycleOwner(), dataMessage -> {

                    // The listener is fetched by the same tag, so button 1 of this dialog calls
                    // reportAlbum.
                    CommonDialogFactory.showAlbumSettingsOptionsDialog(this, "TAG_DIALOG_ALBUM_SETTINGS_OPTIONS", mListenerRestorer.getOnClickListener("TAG_DIALOG_ALBUM_SETTINGS_OPTIONS"));
                });


        //----------------------------------------------------------------
        //    LISTENER FOR UPDATE ALBUM CLICK.
        //----------------------------------------------------------------
        mViewModel.getOnUpdateAlbumClicked().observe(
                getViewLifecycleOwner(), dataMessage -> {

                    //----------------------------------------------------------------
                    //    PERMISSION CHECK - ONLY THE CREATOR CAN UPDATE THE ALBUM
                    //----------------------------------------------------------------
                    if (new CheckAlbumCreatorUseCase().execute(mAlbum.getCreator()))
                        mSharedViewModel.navigateToUpdateAlbum(mAlbum);
                });


        //----------------------------------------------------------------
        //    LISTENER FOR ALBUM INVITATION CLICK.
        //----------------------------------------------------------------
        mViewModel.getOnInviteToAlbumClicked().observe(
                getViewLifecycleOwner(), dataMessage -> {

                    // LorriZo friends (button 1) or the invitation link through other apps (button 2).
                    CommonDialogFactory.showMethodSendInvitationDialog(this, "TAG_DIALOG_INVITE_METHOD", mListenerRestorer.getOnClickListener("TAG_DIALOG_INVITE_METHOD"));
                }
        );

        // Opens the leave confirmation; confirming (button 2) calls leaveAlbum.
        mViewModel.getOnLeaveAlbumClicked().observe(
                getViewLifecycleOwner(), dataMessage -> {

                    CommonDialogFactory.showLeaveAlbumDialog(this, "TAG_DIALOG_LEAVE_ALBUM", mListenerRestorer.getOnClickListener("TAG_DIALOG_LEAVE_ALBUM"));
                });


        //----------------------------------------------------------------
        //    LISTENER FOR DELETE ALBUM CLICK.
        //----------------------------------------------------------------
        mViewModel.getOnDeleteAlbumClicked().observe(
                getViewLifecycleOwner(), dataMessage -> {

                    //----------------------------------------------------------------
                    //    PERMISSION CHECK - ONLY THE CREATOR CAN DELETE THE ALBUM
                    //----------------------------------------------------------------
                    if (new CheckAlbumCreatorUseCase().execute(mAlbum.getCreator()))
                        CommonDialogFactory.showDeleteAlbumDialog(this, "TAG_DIALOG_DELETE_ALBUM", mListenerRestorer.getOnClickListener("TAG_DIALOG_DELETE_ALBUM"), String.format(getString(R.string.delete_album_message), mAlbum.getTitle()));
                    else
                    {
                        // Non-creators get a denial dialog instead of the delete confirmation.
                        CommonDialogFactory.showAccessDeleteDeniedDialog(this);
                    }
        });


        //----------------------------------------------------------------
        //    LISTENERS FOR REST MESSAGE RECEIVING.
        //----------------------------------------------------------------
        mViewModel.getAlbumUsers().observe(
                getViewLifecycleOwner(),
                users -> {
                    // The adapter is created on the first member list, and later lists replace the
                    // items in that same adapter.
                    AlbumUsersAdapter adapter = (AlbumUsersAdapter) mBinding.recyclerAlbumUsers.getAdapter();
                    if (adapter == null)
                    {
                        adapter = new AlbumUsersAdapter(getContext());
                        adapter.setItems(users);
                        mBinding.recyclerAlbumUsers.setAdapter(adapter);
                    }
                    else
                    {
                        adapter.setItems(users);
                    }
                }
        );

        mViewModel.getLeaveAlbumMessage().observe(
                getViewLifecycleOwner(), restResultMessage -> {

                    // Once the leave request completes, the album lists are reloaded and the user
                    // is sent back to the album list.
                    if (restResultMessage.isComplete())
                    {
                        mSharedViewModel.updateAllAlbumList();
                        mSharedViewModel.navigateToAlbumList();
                    }
                }
        );

        mViewModel.getDeleteAlbumMessage().observe(
                getViewLifecycleOwner(), restResultMessage -> {

                    if (restResultMessage.isComplete())
                    {
                        mSharedViewModel.updateAllAlbumList();
                        // After a delete, navigation goes to the home root instead of the album
                        // list.
                        mSharedViewModel.navigateToHomeRoot();
                    }
                }
        );
    }

    //----------------------------------------------------------------
    //    ALBUM COMMENTS / NOTIFICATION METHODS.
    //----------------------------------------------------------------
    private void setNotificationState(boolean notificationState)
    {
        // Creators get the new state applied to the label and sent to the server. Others get the
        // switch reset to the album's stored mode: for example, a member who switches off an album
        // whose mode is true sees it turned back on, followed by a denial dialog.
        if (new CheckAlbumCreatorUseCase().execute(mAlbum.getCreator()))
        {
            setTextNotificationOption(notificationState);
            mViewModel.changeAlbumNotificationSettings(mAlbum.getAlbumId(), notificationState);
        }
        else
        {
            setTextNotificationOption(mAlbum.getCommentNotificationMode());
            CommonDialogFactory.showAccessSwitchNotificationDeniedDialog(this);
        }
    }

    /**
     * Keeps the label text and the checked state of the switch in step with the given value; this
     * only changes the UI and sends nothing to the server.
     */
    private void setTextNotificationOption(boolean notificationOption)
    {
        //----------------------------------------------------------------
        //    DIM THE NOTIFICATION SWITCH FOR MEMBERS OTHER THAN THE CREATOR
        //----------------------------------------------------------------
        if ( ! new CheckAlbumCreatorUseCase().execute(mAlbum.getCreator()))
        {
            // Half opacity marks the switch as read-only for members; nothing here ever sets it
            // back to 1.
            mBinding.switchNotification.setAlpha(0.5f);
        }

        if (notificationOption)
        {
            mBinding.textCommentsNotificationState.setText(getString(R.string.fragment_album_settings_comment_notifications_enabled_state_text));
            mBinding.switchNotification.setChecked(true);
        }
        else
        {
            mBinding.textCommentsNotificationState.setText(getString(R.string.fragment_album_settings_comment_notifications_disabled_state_text));
            mBinding.switchNotification.setChecked(false);
        }
    }

    @Override
    protected int getLayoutRes() { return R.layout.fragment_album_settings; }


    /**
     * Stores the album under the argument key that onActivityCreated reads without a null check.
     */
    public static AlbumSettingsFragment newInstance(GetAlbumsResponse.Data.Album album)
    {
        Bundle args = new Bundle();
        args.putParcelable("ARGUMENT_ALBUM", album);
        AlbumSettingsFragment fragment = new AlbumSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
