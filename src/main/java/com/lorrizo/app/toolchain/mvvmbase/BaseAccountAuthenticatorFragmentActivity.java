/*
 * Reports the outcome of an AccountManager authentication request back to whoever started this
 * activity. onCreate reads the response from the launching intent and signals that the request is
 * continuing. Subclasses store a result with setAccountAuthenticatorResult. finish then sends that
 * bundle, or a canceled error if none was set.
 */
package com.lorrizo.app.toolchain.mvvmbase;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

/**
 * The abstract class for FragmentActivity implementation of AccountAuthenticator
 */
public abstract class BaseAccountAuthenticatorFragmentActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragmentActivity<VM, DB> {
    private AccountAuthenticatorResponse mAccountAuthenticatorResponse = null;
    private Bundle mResultBundle = null;

    public final void setAccountAuthenticatorResult(final Bundle result) {
        mResultBundle = result;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the intent carries no response extra; finish then reports nothing.
        mAccountAuthenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (mAccountAuthenticatorResponse != null) {
            mAccountAuthenticatorResponse.onRequestContinued();
        }
    }

    @Override
    public void finish() {
        if (mAccountAuthenticatorResponse != null) {
            if (mResultBundle != null) {
                // send the result bundle back if set, otherwise send an error.
                mAccountAuthenticatorResponse.onResult(mResultBundle);
            } else {
                mAccountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so a later finish call does not answer the same response a second time.
            mAccountAuthenticatorResponse = null;
        }
        super.finish();
    }
}
