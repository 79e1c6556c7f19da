/*
 * Shows a web page under a title, both passed in as fragment arguments. newInstance stores a
 * string resource id and a URL. onActivityCreated resolves them, tints the status bar, configures
 * the WebView and loads the page. onDestroyView restores the default status bar color.
 */
package com.lorrizo.app.presentation.fragment.settings;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.lorrizo.app.R;
import com.lorrizo.app.databinding.FragmentWebBinding;
import com.lorrizo.app.presentation.viewmodel.settings.SettingsSharedViewModel;
import com.lorrizo.app.presentation.viewmodel.settings.WebViewModel;
import com.lorrizo.app.toolchain.StylingUtil;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;

public class WebFragment
        extends BaseFragment<WebViewModel, SettingsSharedViewModel, FragmentWebBinding> {

    private static final String TAG = WebFragment.class.getSimpleName();
    private static final String ARGUMENT_TITLE = "ARGUMENT_TITLE";
    private static final String ARGUMENT_URL = "ARGUMENT_URL";

    /**
     * The title must be a string resource id, since it is later resolved with getString rather
     * than shown as is.
     */
    public static WebFragment newInstance(@StringRes int title, @NonNull String url) {
        Bundle args = new Bundle();

        args.putInt(ARGUMENT_TITLE, title);
        args.putString(ARGUMENT_URL, url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_web;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        StylingUtil.setStatusBarColorRes(getActivity(), R.color.fragment_web_status_bar);
        // Relies on the arguments that newInstance always sets.
        String title = getString(getArguments().getInt(ARGUMENT_TITLE));
        String url = getArguments().getString(ARGUMENT_URL);

        mBinding.textTitle.setText(title);

        // Setting a plain WebViewClient keeps followed links inside this WebView instead of
        // handing them to another app.
        mBinding.webview.setWebChromeClient(new WebChromeClient());
        mBinding.webview.setWebViewClient(new WebViewClient());
        // Clearing the cache and history before loading makes each opening start without earlier
        // pages or cached content.
        mBinding.webview.clearCache(true);
        mBinding.webview.clearHistory();

        WebSettings webSettings = mBinding.webview.getSettings();
        // Local file access, database and app cache storage, and saved form data and passwords are
        // off, while JavaScript and DOM storage stay on for the loaded page.
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(false);
        mBinding.webview.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the status bar tint applied when the view was set up.
        StylingUtil.setDefaultStatusBarColor(getActivity());
    }
}
