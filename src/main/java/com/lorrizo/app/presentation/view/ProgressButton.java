package com.lorrizo.app.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorrizo.app.databinding.ViewProgressButtonBinding;

/**
 * Clickable button made of the view_progress_button layout. Its label comes from android:text;
 * while a request runs, showProgressBar(true) swaps the label for a spinning progress bar.
 */
public class ProgressButton extends FrameLayout {

    private final ViewProgressButtonBinding mBinding;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewProgressButtonBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mBinding.getRoot());

        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        mBinding.textButton.setText(array.getText(0));
        array.recycle();

        setClickable(true);
    }

    public void showProgressBar(boolean show) {
        mBinding.progressBar.setVisibility(show ? VISIBLE : GONE);
        mBinding.textButton.setVisibility(show ? INVISIBLE : VISIBLE);
    }
}
