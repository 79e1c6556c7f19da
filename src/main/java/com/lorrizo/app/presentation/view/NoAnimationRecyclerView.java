package com.lorrizo.app.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view without item animations, so changed items are redrawn in place.
 */
public class NoAnimationRecyclerView extends RecyclerView {

    public NoAnimationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setItemAnimator(null);
    }
}
