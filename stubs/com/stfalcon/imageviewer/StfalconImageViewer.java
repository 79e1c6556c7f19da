// Stand-in for StfalconImageViewer (com.stfalcon.imageviewer), which no registry serves: a
// full-screen dialog that pages through the pictures by swiping, each loaded into its page through
// the caller's image loader, with the caller's overlay view on top. It opens without the zoom
// transition. Only the members the app uses are here.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Builder only stores the settings; show runs the constructor, which puts a black ViewPager under
 * the optional overlay inside a fullscreen Dialog, and then shows that dialog. Pages are made only
 * when the pager asks for them, and each new page calls the caller's loader again, so a page the
 * pager drops and makes again is loaded anew. Pictures sit fit-centred with no pinch zoom or
 * swipe-to-dismiss, both of which the library offers.
 */
public class StfalconImageViewer<T> {

    public interface ImageLoader<T> {
        void loadImage(ImageView imageView, T image);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    private final Dialog mDialog;

    private StfalconImageViewer(Builder<T> builder) {
        Context context = builder.mContext;
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.mImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                builder.mImageLoader.loadImage(imageView, builder.mImages.get(position));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(builder.mStartPosition, false);
        if (builder.mImageChangeListener != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    builder.mImageChangeListener.onImageChange(position);
                }
            });
        }

        FrameLayout root = new FrameLayout(context);
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (builder.mOverlayView != null) {
            root.addView(builder.mOverlayView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.setContentView(root);
        if (builder.mDismissListener != null) {
            mDialog.setOnDismissListener(dialog -> builder.mDismissListener.onDismiss());
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder<T> {
        private final Context mContext;
        private final List<T> mImages;
        private final ImageLoader<T> mImageLoader;
        private int mStartPosition;
        private View mOverlayView;
        private OnDismissListener mDismissListener;
        private OnImageChangeListener mImageChangeListener;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            mContext = context;
            mImages = images;
            mImageLoader = imageLoader;
        }

        public Builder<T> withStartPosition(int position) {
            mStartPosition = position;
            return this;
        }

        /** The stand-in opens without animating from this view. */
        public Builder<T> withTransitionFrom(ImageView imageView) {
            return this;
        }

        public Builder<T> withOverlayView(View view) {
            mOverlayView = view;
            return this;
        }

        public Builder<T> withDismissListener(OnDismissListener listener) {
            mDismissListener = listener;
            return this;
        }

        public Builder<T> withImageChangeListener(OnImageChangeListener listener) {
            mImageChangeListener = listener;
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.mDialog.show();
            return viewer;
        }
    }
}
