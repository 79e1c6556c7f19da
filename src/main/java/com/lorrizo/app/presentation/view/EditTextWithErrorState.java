package com.lorrizo.app.presentation.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that can be flagged as invalid. While flagged, its underline is tinted red; clearing
 * the flag restores the theme's tint.
 */
public class EditTextWithErrorState extends AppCompatEditText {

    private static final int ERROR_COLOR = Color.rgb(0xE5, 0x39, 0x35);

    private boolean mError;

    public EditTextWithErrorState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setError(boolean error) {
        mError = error;
        setSupportBackgroundTintList(error ? ColorStateList.valueOf(ERROR_COLOR) : null);
    }

    public boolean isError() {
        return mError;
    }
}
