package com.lorrizo.app.presentation.activity;

import androidx.fragment.app.Fragment;

import com.lorrizo.app.R;
import com.lorrizo.app.databinding.ActivityChatBinding;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragmentActivity;
import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;

import im.crisp.sdk.ui.CrispFragment;

/**
 * Full-screen support chat: shows the Crisp chat screen for the website id that App gives Crisp at
 * start-up (UiConstants.CRISP_CHAT_WEBSITE_ID). The settings, profile and news screens open it
 * with enter_from_bottom, so it leaves with exit_to_bottom.
 */
public class ChatActivity extends BaseFragmentActivity<BaseViewModel, ActivityChatBinding> {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_chat;
    }

    @Override
    protected int getContainerViewId() {
        return R.id.fragment_container;
    }

    @Override
    protected Fragment getStartFragmentInstance() {
        return new CrispFragment();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.hold, R.anim.exit_to_bottom);
    }
}
