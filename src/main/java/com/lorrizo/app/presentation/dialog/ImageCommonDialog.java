/*
 * Shows a CommonDialog whose layout may hold an image view, and fills that view from an absolute
 * file path carried in the fragment arguments. The nested Builder mirrors the CommonDialog.Builder
 * setters so a chain keeps this subclass type, and it adds setImageAbsolutePath. create hands the
 * builder's mArgs Bundle and click listener to a new dialog. onCreateView lets the base class
 * inflate first, then looks up R.id.image and loads the file with Glide when the file exists, or
 * falls back to a white placeholder drawable.
 */
package com.lorrizo.app.presentation.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorrizo.app.R;
import com.lorrizo.app.toolchain.dialog.CommonDialog;

import java.io.File;
import java.util.regex.Pattern;

public class ImageCommonDialog extends CommonDialog {
    /**
     * Bundle key shared by Builder.setImageAbsolutePath, which writes it, and onCreateView, which
     * reads it, so both sides must use this same constant.
     */
    private static final String ARGUMENT_IMAGE_ABSOLUTE_PATH = "ARGUMENT_IMAGE_ABSOLUTE_PATH";

    /**
     * Base inflation runs first, so the image step only decorates the view the chosen layout
     * produced; a layout without R.id.image gets no image handling and the view is returned
     * unchanged.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        final ImageView image = view.findViewById(R.id.image);

        // Three guards apply: the layout has an image view, arguments exist, and the path key was
        // set. If the key was never set, the image view keeps whatever the layout defines, unlike
        // an empty path below, which gets the placeholder.
        if (image != null && getArguments() != null && getArguments().containsKey(ARGUMENT_IMAGE_ABSOLUTE_PATH)) {
            String path = getArguments().getString(ARGUMENT_IMAGE_ABSOLUTE_PATH);

            // TextUtils.isEmpty treats both null and zero-length as empty, so a key put with a
            // null path lands in the placeholder branch.
            if (!TextUtils.isEmpty(path)) {
                File imageFile = new File(path);
                // Existence is checked up front so a stale path shows the placeholder drawable
                // instead of handing Glide a missing file.
                if (imageFile.exists()) {
                    // Glide ties the request to this fragment's lifecycle: white shows while
                    // loading and the image is center-cropped to fill the view.
                    // DiskCacheStrategy.NONE keeps the result out of Glide's disk cache, so a file
                    // replaced at the same path is decoded again rather than served from that
                    // cache.
                    Glide.with(this).load(imageFile)
                            .placeholder(R.color.white)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(image);
                } else {
                    image.setImageResource(R.drawable.all_image_placeholder_white);
                }
            } else {
                image.setImageResource(R.drawable.all_image_placeholder_white);
            }
        }
        return view;
    }

    /**
     * Fluent builder for ImageCommonDialog. Each override calls the base setter and narrows the
     * return type to Builder, so a chain such as setLayoutRes(...).setImageAbsolutePath(...) still
     * compiles; the casts rely on each base setter returning this same builder instance.
     */
    public static class Builder extends CommonDialog.Builder {
        @Override
        public Builder setLayoutRes(int layoutRes) {
            return (Builder) super.setLayoutRes(layoutRes);
        }

        @Override
        public Builder setTitleText(int titleResId) {
            return (Builder) super.setTitleText(titleResId);
        }

        @Override
        public Builder setTitleText(String title) {
            return (Builder) super.setTitleText(title);
        }

        @Override
        public Builder setMessageText(int messageResId) {
            return (Builder) super.setMessageText(messageResId);
        }

        @Override
        public Builder setMessageText(String message) {
            return (Builder) super.setMessageText(message);
        }

        @Override
        public Builder setEditText1Hint(int edit1HintResId) {
            return (Builder) super.setEditText1Hint(edit1HintResId);
        }

        @Override
        public Builder setEditText1Hint(String edit1Hint) {
            return (Builder) super.setEditText1Hint(edit1Hint);
        }

        @Override
        public Builder setEditText2Hint(int edit2HintResId) {
            return (Builder) super.setEditText2Hint(edit2HintResId);
        }

        @Override
        public Builder setEditText2Hint(String edit2Hint) {
            return (Builder) super.setEditText2Hint(edit2Hint);
        }

        @Override
        public Builder setEditText3Hint(int edit3HintResId) {
            return (Builder) super.setEditText3Hint(edit3HintResId);
        }

        @Override
        public Builder setEditText3Hint(String edit3Hint) {
            return (Builder) super.setEditText3Hint(edit3Hint);
        }

        @Override
        public Builder setEditText1InputType(int inputType) {
            return (Builder) super.setEditText1InputType(inputType);
        }

        @Override
        public Builder setEditText2InputType(int inputType) {
            return (Builder) super.setEditText2InputType(inputType);
        }

        @Override
        public Builder setEditText3InputType(int inputType) {
            return (Builder) super.setEditText3InputType(inputType);
        }

        @Override
        public Builder setEditText1InputFilterPattern(Pattern pattern) {
            return (Builder) super.setEditText1InputFilterPattern(pattern);
        }

        @Override
        public Builder setEditText2InputFilterPattern(Pattern pattern) {
            return (Builder) super.setEditText2InputFilterPattern(pattern);
        }

        @Override
        public Builder setEditText3InputFilterPattern(Pattern pattern) {
            return (Builder) super.setEditText3InputFilterPattern(pattern);
        }

        @Override
        public Builder setButton1Text(int button1TextResId) {
            return (Builder) super.setButton1Text(button1TextResId);
        }

        @Override
        public Builder setButton1Text(String button1Text) {
            return (Builder) super.setButton1Text(button1Text);
        }

        @Override
        public Builder setButton2Text(int button2TextResId) {
            return (Builder) super.setButton2Text(button2TextResId);
        }

        @Override
        public Builder setButton2Text(String button2Text) {
            return (Builder) super.setButton2Text(button2Text);
        }

        @Override
        public Builder setButton3Text(int button3TextResId) {
            return (Builder) super.setButton3Text(button3TextResId);
        }

        @Override
        public Builder setButton3Text(String button3Text) {
            return (Builder) super.setButton3Text(button3Text);
        }

        @Override
        public Builder setButton4Text(int button4TextResId) {
            return (Builder) super.setButton4Text(button4TextResId);
        }

        @Override
        public Builder setButton4Text(String button4Text) {
            return (Builder) super.setButton4Text(button4Text);
        }

        @Override
        public Builder setCheckBoxText(int checkboxTextResId) {
            return (Builder) super.setCheckBoxText(checkboxTextResId);
        }

        @Override
        public Builder setCheckBoxText(String checkboxText) {
            return (Builder) super.setCheckBoxText(checkboxText);
        }

        @Override
        public Builder hideTargetFragment() {
            return (Builder) super.hideTargetFragment();
        }

        @Override
        public Builder setDialogWindowWidth(int dialogWindowWidth) {
            return (Builder) super.setDialogWindowWidth(dialogWindowWidth);
        }

        @Override
        public Builder setDialogWindowMinMarginHorizontal(int dialogWindowMinMarginHorizontal) {
            return (Builder) super.setDialogWindowMinMarginHorizontal(dialogWindowMinMarginHorizontal);
        }

        @Override
        public Builder setDialogWindowGravity(int dialogWindowGravity) {
            return (Builder) super.setDialogWindowGravity(dialogWindowGravity);
        }

        @Override
        public Builder setOnClickListener(OnClickListener onClickListener) {
            return (Builder) super.setOnClickListener(onClickListener);
        }

        /**
         * This is the only addition over the base builder: it stores the path under the image key
         * in mArgs, and a later call with another path overwrites the earlier one.
         */
        public Builder setImageAbsolutePath(String imagePath) {
            mArgs.putString(ARGUMENT_IMAGE_ABSOLUTE_PATH, imagePath);
            return this;
        }

        /**
         * Returns ImageCommonDialog instead of the base type, so the path set by
         * setImageAbsolutePath reaches a dialog whose onCreateView reads it.
         */
        @Override
        public ImageCommonDialog create() {
            // A layout resource id must already be in mArgs under this literal key, otherwise
            // create throws IllegalArgumentException before any dialog exists.
            if (!mArgs.containsKey("ARGUMENT_LAYOUT_RES_ID")) {
                throw new IllegalArgumentException("LayoutResId not specified!");
            }
            ImageCommonDialog dialog = new ImageCommonDialog();
            dialog.setArguments(mArgs);
            // The click listener is set on the new instance rather than stored in the arguments
            // Bundle.
            dialog.setOnClickListener(mOnClickListener);
            return dialog;
        }
    }
}
