/*
 * Keeps a tag-to-listener table for a fragment and, each time that fragment's lifecycle reaches
 * ON_START, looks up every stored tag in the fragment's fragment manager. Any fragment found under
 * a tag that is a CommonDialog gets the stored click listener. Listeners added with put take
 * effect at the next start event.
 */
package com.lorrizo.app.toolchain.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import com.lorrizo.app.toolchain.dialog.CommonDialog.OnClickListener;

public class CommonDialogListenerRestorer {
    /**
     * Insertion-ordered, so listeners are reapplied in put order; putting an existing tag replaces
     * its listener and keeps its position.
     */
    private final Map<String, OnClickListener> mOnClickListenerMap = new LinkedHashMap<>();

    public CommonDialogListenerRestorer(final Fragment fragment) {
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            switch (event) {
                case ON_START:
                    for (final Entry<String, OnClickListener> entry : mOnClickListenerMap.entrySet()) {
                        restoreCommonTextDialogListener(fragment, entry.getKey(), entry.getValue());
                    }
                case ON_CREATE:
                case ON_RESUME:
                case ON_PAUSE:
                case ON_STOP:
                case ON_DESTROY:
                default:
                    // EMPTY
                    break;
            }
        });
    }

    public CommonDialogListenerRestorer put(final String tag, final OnClickListener listener) {
        mOnClickListenerMap.put(tag, listener);
        return this;
    }

    public OnClickListener getOnClickListener(final String tag) {
        // Returns null for a tag that was never put.
        return mOnClickListenerMap.get(tag);
    }

    private void restoreCommonTextDialogListener(final Fragment fragment, final String tag, final OnClickListener listener) {
        // A fragment with no fragment manager restores nothing at this start.
        if (fragment.getFragmentManager() != null) {
            final Fragment dialog = fragment.getFragmentManager().findFragmentByTag(tag);
            if (dialog instanceof CommonDialog) {
                final CommonDialog dlg = (CommonDialog) dialog;
                dlg.setOnClickListener(listener);
            }
        }
    }
}
