/*
 * Gives typed references to the six views of the item_album_picture_selection_mode layout: the
 * picture, the hidden-picture icon, the progress bar, a border and two indicator views. The static
 * inflate overloads build the layout from its resource, and the bind overloads attach to a view
 * that is already inflated. Variants that take no component forward
 * DataBindingUtil.getDefaultComponent(). The subclass ItemAlbumPictureSelectionModeBindingImpl
 * locates the views and passes them to the protected constructor.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

public abstract class ItemAlbumPictureSelectionModeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconHiddenPic;

    @NonNull
    public final ImageView imagePicture;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View viewBorder;

    /**
     * viewIndicatorNotSelected and viewIndicatorSelected are separate views, so any toggling
     * between the two states is done by changing their visibility from outside.
     */
    @NonNull
    public final View viewIndicatorNotSelected;

    @NonNull
    public final View viewIndicatorSelected;

    /**
     * The views arrive in alphabetical parameter order, and the subclass must match that order
     * when casting from its array.
     */
    protected ItemAlbumPictureSelectionModeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView iconHiddenPic, ImageView imagePicture, ProgressBar progressBar,
        View viewBorder, View viewIndicatorNotSelected, View viewIndicatorSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconHiddenPic = iconHiddenPic;
        this.imagePicture = imagePicture;
        this.progressBar = progressBar;
        this.viewBorder = viewBorder;
        this.viewIndicatorNotSelected = viewIndicatorNotSelected;
        this.viewIndicatorSelected = viewIndicatorSelected;
    }

    @NonNull
    public static ItemAlbumPictureSelectionModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumPictureSelectionModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the resource and returns the binding that is created for it.
        return ViewDataBinding.<ItemAlbumPictureSelectionModeBinding>inflateInternal(inflater, R.layout.item_album_picture_selection_mode, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAlbumPictureSelectionModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumPictureSelectionModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the result is detached and its root layout parameters are
        // not resolved.
        return ViewDataBinding.<ItemAlbumPictureSelectionModeBinding>inflateInternal(inflater, R.layout.item_album_picture_selection_mode, null, false, component);
    }

    @NonNull
    public static ItemAlbumPictureSelectionModeBinding bind(@NonNull View view) {
        // Wraps an existing item view in its binding, which avoids inflating it a second time.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumPictureSelectionModeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast narrows the static ViewDataBinding.bind result, which is looked up by this
        // layout's resource id.
        return (ItemAlbumPictureSelectionModeBinding)bind(component, view, R.layout.item_album_picture_selection_mode);
    }
}
