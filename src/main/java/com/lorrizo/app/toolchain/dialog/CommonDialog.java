/*
 * Builds a reusable dialog fragment whose look comes from a caller-chosen layout, configured
 * entirely through its arguments Bundle. The nested Builder writes keys into that Bundle and
 * create() attaches it, together with an optional click listener, to a new CommonDialog.
 * onCreateView looks up a fixed set of view ids in the inflated layout, then applies the argument
 * values only to views that exist and keys that are present. A button click dismisses the dialog
 * and returns the edit texts and the checkbox state in an Intent, either to the listener or, when
 * there is none, to the target fragment's onActivityResult. Window width is worked out again on
 * every resume, and the target fragment's root view can be hidden while the dialog's view exists.
 */
package com.lorrizo.app.toolchain.dialog;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.App;
import com.lorrizo.app.presentation.util.PictureUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Views are optional: a layout may leave out any of the looked-up ids, and every step that touches
 * a view first checks that it is non-null.
 */
public class CommonDialog extends DialogFragment{
    
    private static final String TAG = CommonDialog.class.getSimpleName();
    
    /**
     * Read once when the class is loaded, so the application context from App must already exist
     * the first time this class is touched.
     */
    private static final String PACKAGE_NAME = App.getAppContext().getPackageName();
    
    /**
     * The extra keys start with the package name so they are unique within the app; they are read
     * back from the Intent that a button click delivers.
     */
    public static final String EXTRA_DIALOG_EDIT_VIEW_1_TEXT = PACKAGE_NAME + ".extra.EXTRA_DIALOG_EDIT_VIEW_1_TEXT";

    public static final String EXTRA_DIALOG_EDIT_VIEW_2_TEXT = PACKAGE_NAME + ".extra.EXTRA_DIALOG_EDIT_VIEW_2_TEXT";

    public static final String EXTRA_DIALOG_EDIT_VIEW_3_TEXT = PACKAGE_NAME + ".extra.EXTRA_DIALOG_EDIT_VIEW_3_TEXT";

    public static final String EXTRA_DIALOG_CHECK_BOX = PACKAGE_NAME + ".extra.EXTRA_DIALOG_CHECK_BOX";
    
    /**
     * Passed as the resultCode argument to the target fragment's onActivityResult, one code per
     * button; they are not the Activity RESULT_OK or RESULT_CANCELED values.
     */
    public static final int RESULT_CODE_BUTTON_1 = 1;

    public static final int RESULT_CODE_BUTTON_2 = 2;

    public static final int RESULT_CODE_BUTTON_3 = 3;
    
    public static final int RESULT_CODE_BUTTON_4 = 4;

    public static final int RESULT_CODE_BUTTON_5 = 5;
    
    /**
     * Keys for the arguments Bundle, written by Builder and read in the lifecycle callbacks; most
     * are tested only with containsKey, so an absent key means the matching setting is skipped.
     */
    protected static final String ARGUMENT_LAYOUT_RES_ID = "ARGUMENT_LAYOUT_RES_ID";
    
    protected static final String ARGUMENT_TITLE = "ARGUMENT_TITLE";
    
    protected static final String ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE";
    
    protected static final String ARGUMENT_ABBREVIATION = "ARGUMENT_ABBREVIATION";
    
    protected static final String ARGUMENT_IMAGE_RES = "ARGUMENT_IMAGE_RES";
    
    protected static final String ARGUMENT_IS_CANCELABLE = "ARGUMENT_IS_CANCELABLE";
    
    protected static final String ARGUMENT_HINT_1 = "ARGUMENT_HINT_1";
    
    protected static final String ARGUMENT_HINT_2 = "ARGUMENT_HINT_2";
    
    protected static final String ARGUMENT_HINT_3 = "ARGUMENT_HINT_3";
    
    protected static final String ARGUMENT_INPUT_TYPE_1 = "ARGUMENT_INPUT_TYPE_1";
    
    protected static final String ARGUMENT_INPUT_TYPE_2 = "ARGUMENT_INPUT_TYPE_2";
    
    protected static final String ARGUMENT_INPUT_TYPE_3 = "ARGUMENT_INPUT_TYPE_3";

    protected static final String ARGUMENT_INPUT_FILTER_PATTERN_1 = "ARGUMENT_INPUT_FILTER_PATTERN_1";

    protected static final String ARGUMENT_INPUT_FILTER_PATTERN_2 = "ARGUMENT_INPUT_FILTER_PATTERN_2";

    protected static final String ARGUMENT_INPUT_FILTER_PATTERN_3 = "ARGUMENT_INPUT_FILTER_PATTERN_3";

    protected static final String ARGUMENT_BUTTON_1_TEXT = "ARGUMENT_BUTTON_1_TEXT";
    
    protected static final String ARGUMENT_BUTTON_2_TEXT = "ARGUMENT_BUTTON_2_TEXT";
    
    protected static final String ARGUMENT_BUTTON_3_TEXT = "ARGUMENT_BUTTON_3_TEXT";
    
    protected static final String ARGUMENT_BUTTON_4_TEXT = "ARGUMENT_BUTTON_4_TEXT";
    
    protected static final String ARGUMENT_BUTTON_5_TEXT = "ARGUMENT_BUTTON_5_TEXT";
    
    protected static final String ARGUMENT_CHECK_BOX = "ARGUMENT_CHECK_BOX";

    protected static final String ARGUMENT_HIDE_TARGET_FRAGMENT = "ARGUMENT_HIDE_TARGET_FRAGMENT";

    protected static final String ARGUMENT_WINDOW_WIDTH = "ARGUMENT_WINDOW_WIDTH";

    protected static final String ARGUMENT_WINDOW_MIN_MARGIN_HORIZONTAL = "ARGUMENT_WINDOW_MIN_MARGIN_HORIZONTAL";

    protected static final String ARGUMENT_WINDOW_GRAVITY = "ARGUMENT_WINDOW_GRAVITY";

    /**
     * Filled by findViewsById in onCreateView; each stays null when the inflated layout has no
     * view with the matching id.
     */
    private TextView mTitleTextView;

    private TextView mMessageTextView;

    private TextView mAbbreviationTextView;

    private CircleImageView mImageView;

    private EditText mEditTextView1;

    private EditText mEditTextView2;

    private EditText mEditTextView3;

    private Button mButton1;

    private Button mButton2;
    
    private Button mButton3;
    
    private Button mButton4;
    
    private Button mButton5;

    private CheckBox mCheckBox;

    /**
     * Kept only in this field and not in the arguments, so an instance the framework recreates
     * from its arguments has no listener and clicks fall back to the target fragment.
     */
    private OnClickListener mOnClickListener;

    /**
     * Returns null before onCreateView has run, or when the layout has no title view; the same
     * holds for the other view getters.
     */
    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getMessageTextView() {
        return mMessageTextView;
    }

    public TextView getAbbreviation() {
        return mAbbreviationTextView;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public EditText getEditTextView1() {
        return mEditTextView1;
    }

    public EditText getEditTextView2() {
        return mEditTextView2;
    }

    public EditText getEditTextView3() {
        return mEditTextView3;
    }

    public Button getButton1() {
        return mButton1;
    }

    public Button getButton2() {
        return mButton2;
    }

    public Button getButton3() {
        return mButton3;
    }

    public CheckBox getCheckBox() {
        return mCheckBox;
    }

    /**
     * Overrides whatever the Builder set, because create() calls this same setter.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only arguments built by Builder carry the layout id, so an instance made without them
        // cannot be inflated.
        if (getArguments() == null) {
            throw new RuntimeException("Use Builder to create a new dialog instance!");
        }
        
        // The layout id always comes from the Builder, because create() throws when it is missing.
        View view = inflater.inflate(getArguments().getInt(ARGUMENT_LAYOUT_RES_ID), container);
        
        // Must run first: every later step reads the view fields that this call fills.
        findViewsById(view);
        setTextValues();
        setImageFromUrl();
        setDialogCancelable();
        setListeners();
        setupDialogAppearance();
        // Pairs with restoreTargetFragmentVisibility in onDestroyView, so the target stays hidden
        // only while this dialog's view exists.
        setupTargetFragmentVisibility();
        
        return view;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Done here rather than in onCreateView, and repeated on every resume, so the width is
        // taken from the display metrics that are current at that moment.
        setupDialogSize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Makes the target fragment's root view visible again when the dialog's view is torn down;
        // this has no effect when hiding was not requested.
        restoreTargetFragmentVisibility();
    }

    /**
     * Any id missing from the chosen layout simply leaves the field null; nothing here fails on a
     * sparse layout.
     */
    private void findViewsById(View view) {
        mTitleTextView = view.findViewById(R.id.text_title);
        mMessageTextView = view.findViewById(R.id.text_message);
        mAbbreviationTextView = view.findViewById(R.id.text_abbr_name);
        mImageView = view.findViewById(R.id.image_avatar_popup);

        mEditTextView1 = view.findViewById(R.id.edit_text_1);
        mEditTextView2 = view.findViewById(R.id.edit_text_2);
        mEditTextView3 = view.findViewById(R.id.edit_text_3);

        mButton1 = view.findViewById(R.id.button_1);
        mButton2 = view.findViewById(R.id.button_2);
        mButton3 = view.findViewById(R.id.button_3);
        mButton4 = view.findViewById(R.id.button_4);
        mButton5 = view.findViewById(R.id.button_5);

        mCheckBox  = view.findViewById(R.id.checkbox);
    }

    private void setImageFromUrl() {
        if (getArguments() != null && mImageView != null
                && getArguments().containsKey(ARGUMENT_IMAGE_RES) && getContext() != null) {

            // The argument holds the string given to Builder.setImage; PictureUtil loads it into
            // the circular avatar view.
            PictureUtil.loadAvatarImage(getArguments().getString(ARGUMENT_IMAGE_RES),getContext(), mImageView);
        }
    }

    private void setDialogCancelable() {
        // Only the key's presence is tested, and Builder.setNotCancelableDialog is the sole
        // writer, so any stored value makes the dialog non-cancelable; without the key the
        // fragment keeps its default cancelable state.
        if (getArguments() != null && getArguments().containsKey(ARGUMENT_IS_CANCELABLE)) {
            setCancelable(false);
        }
    }

    /**
     * Each view gets a value only when both the view and its key are present, so a layout and a
     * set of arguments that do not match leave the extra keys unused.
     */
    private void setTextValues() {
        if (getArguments() != null) {
            if (mTitleTextView != null && getArguments().containsKey(ARGUMENT_TITLE)) {
                mTitleTextView.setText(getArguments().getString(ARGUMENT_TITLE));
            }

            if (mMessageTextView != null && getArguments().containsKey(ARGUMENT_MESSAGE)) {
                mMessageTextView.setText(getArguments().getString(ARGUMENT_MESSAGE));
            }

            if (mAbbreviationTextView != null && getArguments().containsKey(ARGUMENT_ABBREVIATION)) {
                mAbbreviationTextView.setText(getArguments().getString(ARGUMENT_ABBREVIATION));
            }


            if (mEditTextView1 != null && getArguments().containsKey(ARGUMENT_HINT_1)) {
                mEditTextView1.setHint(getArguments().getString(ARGUMENT_HINT_1));
            }

            if (mEditTextView1 != null && getArguments().containsKey(ARGUMENT_INPUT_TYPE_1)) {
                mEditTextView1.setInputType(getArguments().getInt(ARGUMENT_INPUT_TYPE_1));
            }

            if (mEditTextView1 != null && getArguments().containsKey(ARGUMENT_INPUT_FILTER_PATTERN_1)) {
                // The Pattern is stored as a Serializable in the Bundle; the instanceof check
                // skips the filter when the stored value is not a Pattern.
                final Serializable inputFilterPattern = getArguments().getSerializable(ARGUMENT_INPUT_FILTER_PATTERN_1);
                if (inputFilterPattern instanceof Pattern) {
                    mEditTextView1.setFilters(getInputFilters((Pattern)inputFilterPattern));
                }
            }

            if (mEditTextView2 != null && getArguments().containsKey(ARGUMENT_HINT_2)) {
                mEditTextView2.setHint(getArguments().getString(ARGUMENT_HINT_2));
            }

            if (mEditTextView2 != null && getArguments().containsKey(ARGUMENT_INPUT_TYPE_2)) {
                mEditTextView2.setInputType(getArguments().getInt(ARGUMENT_INPUT_TYPE_2));
            }

            if (mEditTextView2 != null && getArguments().containsKey(ARGUMENT_INPUT_FILTER_PATTERN_2)) {
                final Serializable inputFilterPattern = getArguments().getSerializable(ARGUMENT_INPUT_FILTER_PATTERN_2);
                if (inputFilterPattern instanceof Pattern) {
                    mEditTextView2.setFilters(getInputFilters((Pattern)inputFilterPattern));
                }
            }

            if (mEditTextView3 != null && getArguments().containsKey(ARGUMENT_HINT_3)) {
                mEditTextView3.setHint(getArguments().getString(ARGUMENT_HINT_3));
            }

            if (mEditTextView3 != null && getArguments().containsKey(ARGUMENT_INPUT_TYPE_3)) {
                mEditTextView3.setInputType(getArguments().getInt(ARGUMENT_INPUT_TYPE_3));
            }

            if (mEditTextView3 != null && getArguments().containsKey(ARGUMENT_INPUT_FILTER_PATTERN_3)) {
                final Serializable inputFilterPattern = getArguments().getSerializable(ARGUMENT_INPUT_FILTER_PATTERN_3);
                if (inputFilterPattern instanceof Pattern) {
                    mEditTextView3.setFilters(getInputFilters((Pattern)inputFilterPattern));
                }
            }


            if (mButton1 != null && getArguments().containsKey(ARGUMENT_BUTTON_1_TEXT)) {
                mButton1.setText(getArguments().getString(ARGUMENT_BUTTON_1_TEXT));
            }

            if (mButton2 != null && getArguments().containsKey(ARGUMENT_BUTTON_2_TEXT)) {
                mButton2.setText(getArguments().getString(ARGUMENT_BUTTON_2_TEXT));
            }

            if (mButton3 != null && getArguments().containsKey(ARGUMENT_BUTTON_3_TEXT)) {
                mButton3.setText(getArguments().getString(ARGUMENT_BUTTON_3_TEXT));
            }

            if (mButton4 != null && getArguments().containsKey(ARGUMENT_BUTTON_4_TEXT)) {
                mButton4.setText(getArguments().getString(ARGUMENT_BUTTON_4_TEXT));
            }

            if (mButton5 != null && getArguments().containsKey(ARGUMENT_BUTTON_5_TEXT)) {
                mButton5.setText(getArguments().getString(ARGUMENT_BUTTON_5_TEXT));
            }

            if (mCheckBox != null && getArguments().containsKey(ARGUMENT_CHECK_BOX)) {
                mCheckBox.setText(getArguments().getString(ARGUMENT_CHECK_BOX));
            }
        }
    }

    /**
     * Builds one filter that checks only the inserted text, not the whole resulting field: with
     * pattern [0-9]+, typing "7" is kept, typing "a" is dropped, and pasting "12a" is dropped in
     * full.
     */
    private InputFilter[] getInputFilters(final Pattern pattern) {
        return  new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    if (!pattern.matcher(source).matches()) {
                        // An empty replacement throws away the entire inserted chunk; the existing
                        // text stays unchanged.
                        return "";
                    }

                    // Null tells the framework to accept the source text as it is.
                    return null;
                }
        };
    }

    /**
     * All five buttons behave the same way and differ only in the listener method and result code
     * used; buttons missing from the layout get no handler.
     */
    private void setListeners() {
        if (mButton1 != null) {
            mButton1.setOnClickListener(view -> {
                // The dialog is dismissed before the result is sent; the text and checkbox values
                // are read afterwards from the view fields, which still refer to the views.
                dismiss();
                // The listener takes priority; the target fragment is used only when no listener
                // is set, and with neither set the click just closes the dialog.
                if (mOnClickListener != null) {
                    mOnClickListener.onButton1Clicked(createDataIntent());
                } else if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_CODE_BUTTON_1, createDataIntent());
                }
            });
        }

        if (mButton2 != null) {
            mButton2.setOnClickListener(view -> {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onButton2Clicked(createDataIntent());
                } else if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_CODE_BUTTON_2, createDataIntent());
                }
            });
        }

        if (mButton3 != null) {
            mButton3.setOnClickListener(view -> {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onButton3Clicked(createDataIntent());
                } else if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_CODE_BUTTON_3, createDataIntent());
                }
            });
        }

        if (mButton4 != null) {
            mButton4.setOnClickListener(view -> {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onButton4Clicked(createDataIntent());
                } else if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_CODE_BUTTON_4, createDataIntent());
                }
            });
        }

        if (mButton5 != null) {
            mButton5.setOnClickListener(view -> {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onButton5Clicked(createDataIntent());
                } else if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_CODE_BUTTON_5, createDataIntent());
                }
            });
        }
    }

    /**
     * Creates the Intent lazily on the first view that exists, so the result is null when the
     * layout has none of the three edit texts and no checkbox, and receivers must handle a null
     * Intent.
     */
    private Intent createDataIntent() {
        Intent intent = null;

        if (mEditTextView1 != null) {
            intent = new Intent();
            // An empty field is sent as an empty string, never as a missing extra.
            intent.putExtra(EXTRA_DIALOG_EDIT_VIEW_1_TEXT, mEditTextView1.getText().toString());
        }

        if (mEditTextView2 != null) {
            if (intent == null) {
                intent = new Intent();
            }

            intent.putExtra(EXTRA_DIALOG_EDIT_VIEW_2_TEXT, mEditTextView2.getText().toString());
        }

        if (mEditTextView3 != null) {
            if (intent == null) {
                intent = new Intent();
            }

            intent.putExtra(EXTRA_DIALOG_EDIT_VIEW_3_TEXT, mEditTextView3.getText().toString());
        }

        if (mCheckBox != null) {
            if (intent == null) {
                intent = new Intent();
            }

            // Stored as a boolean extra; it is present whenever the layout has a checkbox, whether
            // or not it is ticked.
            intent.putExtra(EXTRA_DIALOG_CHECK_BOX, mCheckBox.isChecked());
        }

        return intent;
    }

    private void setupDialogAppearance() {
        if (getDialog() != null) {
            // Called from onCreateView because a window feature has to be requested before the
            // dialog's content is set.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            final Window window = getDialog().getWindow();
            
            if (window != null) {
                // A transparent window background lets the inflated layout's own background and
                // shape show as the visible dialog.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                if (getArguments() != null && getArguments().containsKey(ARGUMENT_WINDOW_GRAVITY)) {
                    window.setGravity(getArguments().getInt(ARGUMENT_WINDOW_GRAVITY));
                }

                // Any single edit text in the layout is enough to request that the soft keyboard
                // be shown when the dialog appears.
                if (mEditTextView1 != null || mEditTextView2 != null || mEditTextView3 != null ) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        }
    }

    /**
     * Sizing is attempted only when a width or a minimum margin was given; otherwise the window
     * keeps the layout the dialog already has.
     */
    private void setupDialogSize() {
        Window window = null;
        if (getDialog() != null) {
            window = getDialog().getWindow();
        }

        final boolean useNonDefaultSize =
                getArguments() != null && (getArguments().containsKey(ARGUMENT_WINDOW_WIDTH)
                                        || getArguments().containsKey(ARGUMENT_WINDOW_MIN_MARGIN_HORIZONTAL));

        if (window != null && useNonDefaultSize) {
            // Uses the system display width in pixels as the screen width, and the margin is
            // subtracted from this figure.
            final int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            int customWidth = -1;
            int minMarginHorizontalWidth = -1;

            if (getArguments().containsKey(ARGUMENT_WINDOW_WIDTH)) {
                // The stored int is a dimension resource id rather than a pixel count; it is
                // converted to pixels here.
                customWidth = getResources().getDimensionPixelSize(getArguments().getInt(ARGUMENT_WINDOW_WIDTH));
            }

            if (getArguments().containsKey(ARGUMENT_WINDOW_MIN_MARGIN_HORIZONTAL)) {
                final int horizontalMargin = getResources().getDimensionPixelSize(getArguments().getInt(ARGUMENT_WINDOW_MIN_MARGIN_HORIZONTAL));
                // The margin applies on both sides: with a 1080 px display and a 48 px margin the
                // widest allowed window is 1080 - 96 = 984 px.
                minMarginHorizontalWidth = width - horizontalMargin * 2;
            }

            final int finalWidth;

            // Example: custom width 1200 px and margin-limited width 984 px gives 984 px, so the
            // margin rule can narrow a custom width.
            if (customWidth > 0 && minMarginHorizontalWidth > 0) {
                // Window can have both specified custom width and required min. horizontal margin.
                finalWidth = Math.min(customWidth, minMarginHorizontalWidth);
            } else if (customWidth > 0) {
                // A custom width wider than the display is not applied on its own: 1200 px on a
                // 1080 px display gives -1, and the layout is left unchanged.
                finalWidth = customWidth <= width ? customWidth : -1;
            } else if (minMarginHorizontalWidth > 0) {
                // A margin larger than half the display makes this value zero or negative, which
                // falls through to -1 and no resize.
                finalWidth = minMarginHorizontalWidth;
            } else {
                finalWidth = -1;
            }

            if (finalWidth > 0) {
                // The height wraps the content; the window layout is left alone when no positive
                // width results.
                window.setLayout(finalWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    private void setupTargetFragmentVisibility() {
        // Any value under the key turns hiding on; only Builder.hideTargetFragment writes it.
        if (getArguments() != null && getArguments().containsKey(ARGUMENT_HIDE_TARGET_FRAGMENT)) {
            setTargetFragmentRootViewVisibility(View.INVISIBLE);
        }
    }

    private void restoreTargetFragmentVisibility() {
        if (getArguments() != null && getArguments().containsKey(ARGUMENT_HIDE_TARGET_FRAGMENT)) {
            setTargetFragmentRootViewVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when there is no target fragment or its view has not been created or has
     * already been destroyed.
     */
    private void setTargetFragmentRootViewVisibility(final int visibility) {
        if (getTargetFragment() != null && getTargetFragment().getView() != null) {
            getTargetFragment().getView().setVisibility(visibility);
        }
    }

    /**
     * Every method has an empty default body, so an implementation overrides only the buttons it
     * handles and the others are ignored silently.
     */
    public interface OnClickListener {

        default void onButton1Clicked(Intent data) {}
        
        default void onButton2Clicked(Intent data) {}
        
        default void onButton3Clicked(Intent data) {}
        
        default void onButton4Clicked(Intent data) {}
        
        default void onButton5Clicked(Intent data) {}

    }
    
    /**
     * Collects settings into a Bundle; nothing is checked until create(), which requires only the
     * layout id.
     */
    public static class Builder {

        /**
         * Becomes the dialog's arguments as it stands, so these keys are exactly what onCreateView
         * and the other callbacks read.
         */
        protected Bundle mArgs = new Bundle();
        
        /**
         * Not part of the Bundle; create() hands it straight to the new dialog instance.
         */
        protected OnClickListener mOnClickListener;
        
        public Builder setLayoutRes(@LayoutRes final int layoutResId) {
            mArgs.putInt(ARGUMENT_LAYOUT_RES_ID, layoutResId);
            return this;
        }

        public Builder setTitleText(final int textId) {
            // Resource-id overloads resolve the string right away through the application context,
            // so the Bundle stores resolved text, not the id.
            return setTitleText(getString(textId));
        }

        public Builder setTitleText(final String text) {
            mArgs.putString(ARGUMENT_TITLE, text);
            return this;
        }

        public Builder setMessageText(final int textId) {
            return setMessageText(getString(textId));
        }

        public Builder setMessageText(final String text) {
            mArgs.putString(ARGUMENT_MESSAGE, text);
            return this;
        }

        public Builder setAbbrText(final String text) {
            mArgs.putString(ARGUMENT_ABBREVIATION, text);
            return this;
        }

        public Builder setImage(final String imageUrl) {
            mArgs.putString(ARGUMENT_IMAGE_RES, imageUrl);
            return this;
        }

        /**
         * Stores true, but the dialog checks only whether the key exists, so calling this is the
         * one way to make the dialog non-cancelable.
         */
        public Builder setNotCancelableDialog() {
            mArgs.putBoolean(ARGUMENT_IS_CANCELABLE, true);
            return this;
        }

        public Builder setEditText1Hint(final int hintId) {
            return setEditText1Hint(getString(hintId));
        }

        public Builder setEditText1Hint(final String hint) {
            mArgs.putString(ARGUMENT_HINT_1, hint);
            return this;
        }

        public Builder setEditText2Hint(final int hintId) {
            return setEditText2Hint(getString(hintId));
        }

        public Builder setEditText2Hint(final String hint) {
            mArgs.putString(ARGUMENT_HINT_2, hint);
            return this;
        }

        public Builder setEditText3Hint(final int hintId) {
            return setEditText3Hint(getString(hintId));
        }

        public Builder setEditText3Hint(final String hint) {
            mArgs.putString(ARGUMENT_HINT_3, hint);
            return this;
        }
        
        public Builder setEditText1InputType(int inputType) {
            mArgs.putInt(ARGUMENT_INPUT_TYPE_1, inputType);
            return this;
        }

        public Builder setEditText2InputType(int inputType) {
            mArgs.putInt(ARGUMENT_INPUT_TYPE_2, inputType);
            return this;
        }

        public Builder setEditText3InputType(int inputType) {
            mArgs.putInt(ARGUMENT_INPUT_TYPE_3, inputType);
            return this;
        }

        public Builder setEditText1InputFilterPattern(final Pattern pattern) {
            mArgs.putSerializable(ARGUMENT_INPUT_FILTER_PATTERN_1, pattern);
            return this;
        }

        public Builder setEditText2InputFilterPattern(final Pattern pattern) {
            mArgs.putSerializable(ARGUMENT_INPUT_FILTER_PATTERN_2, pattern);
            return this;
        }

        public Builder setEditText3InputFilterPattern(final Pattern pattern) {
            mArgs.putSerializable(ARGUMENT_INPUT_FILTER_PATTERN_3, pattern);
            return this;
        }

        public Builder setButton1Text(final int textId) {
            return setButton1Text(getString(textId));
        }

        public Builder setButton1Text(final String text) {
            mArgs.putString(ARGUMENT_BUTTON_1_TEXT, text);
            return this;
        }

        public Builder setButton2Text(final int textId) {
            return setButton2Text(getString(textId));
        }

        public Builder setButton2Text(final String text) {
            mArgs.putString(ARGUMENT_BUTTON_2_TEXT, text);
            return this;
        }

        public Builder setButton3Text(final int textId) {
            return setButton3Text(getString(textId));
        }

        public Builder setButton3Text(final String text) {
            mArgs.putString(ARGUMENT_BUTTON_3_TEXT, text);
            return this;
        }

        public Builder setButton4Text(final int textId) {
            return setButton4Text(getString(textId));
        }

        public Builder setButton4Text(final String text) {
            mArgs.putString(ARGUMENT_BUTTON_4_TEXT, text);
            return this;
        }

        public Builder setButton5Text(final int textId) {
            return setButton5Text(getString(textId));
        }

        public Builder setButton5Text(final String text) {
            mArgs.putString(ARGUMENT_BUTTON_5_TEXT, text);
            return this;
        }

        public Builder setCheckBoxText(final int textId) {
            mArgs.putString(ARGUMENT_CHECK_BOX, getString(textId));
            return this;
        }

        public Builder setCheckBoxText(final String text) {
            mArgs.putString(ARGUMENT_CHECK_BOX, text);
            return this;
        }

        public Builder hideTargetFragment() {
            mArgs.putBoolean(ARGUMENT_HIDE_TARGET_FRAGMENT, true);
            return this;
        }

        /**
         * Takes a dimension resource id, not pixels; setupDialogSize turns it into pixels with
         * getDimensionPixelSize.
         */
        public Builder setDialogWindowWidth(final int width) {
            mArgs.putInt(ARGUMENT_WINDOW_WIDTH, width);
            return this;
        }

        /**
         * Also a dimension resource id; it is applied on the left and the right, so twice its
         * pixel size is removed from the display width.
         */
        public Builder setDialogWindowMinMarginHorizontal(final int marginDimenRes) {
            mArgs.putInt(ARGUMENT_WINDOW_MIN_MARGIN_HORIZONTAL, marginDimenRes);
            return this;
        }

        /**
         * Passed directly to Window.setGravity, so it takes Gravity constants or a combination of
         * them.
         */
        public Builder setDialogWindowGravity(final int gravity) {
            mArgs.putInt(ARGUMENT_WINDOW_GRAVITY, gravity);
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            mOnClickListener = listener;
            return this;
        }

        public CommonDialog create() {
            // Checked here so a missing layout fails when the dialog is built rather than when it
            // is shown.
            if (!mArgs.containsKey(ARGUMENT_LAYOUT_RES_ID)) {
                throw new IllegalArgumentException("LayoutResId not specified!");
            }
            
            CommonDialog dialog = new CommonDialog();
            // Attaches the Builder's own Bundle as the arguments; the listener is set separately
            // because it is not stored in the Bundle.
            dialog.setArguments(mArgs);
            dialog.setOnClickListener(mOnClickListener);

            return dialog;
        }

        private String getString(final int textId) {
            // Resolves through the application context, so strings follow that context's
            // configuration rather than any Activity's.
            return App.getAppContext().getString(textId);
        }

    }
}
