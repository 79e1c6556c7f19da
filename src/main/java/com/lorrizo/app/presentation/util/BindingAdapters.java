/*
 * Data-binding adapter for a "quantity" layout attribute; it shows any value on a TextView as its
 * String.valueOf text.
 */
package com.lorrizo.app.presentation.util;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class BindingAdapters {

    @BindingAdapter("quantity")
    public static void setQuantity(TextView textView, Object quantity) {
        // A null value leaves the current text unchanged instead of showing "null".
        if (quantity != null) {
            textView.setText(String.valueOf(quantity));
        }
    }
}
