package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

/**
 * Typed holder for the views of R.layout.item_select_image_to_album, one gallery picture of the
 * picker. viewBorder lies under the picture and shows around it when selected.
 */
public abstract class ItemSelectImageToAlbumBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageFromGallery;

    @NonNull
    public final View viewBorder;

    @NonNull
    public final View viewIndicatorSelected;

    /**
     * Parameter order must match the order in which the Impl constructor passes its cast views.
     */
    protected ItemSelectImageToAlbumBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageFromGallery, View viewBorder,
        View viewIndicatorSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFromGallery = imageFromGallery;
        this.viewBorder = viewBorder;
        this.viewIndicatorSelected = viewIndicatorSelected;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemSelectImageToAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectImageToAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSelectImageToAlbumBinding>inflateInternal(inflater, R.layout.item_select_image_to_album, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSelectImageToAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectImageToAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemSelectImageToAlbumBinding>inflateInternal(inflater, R.layout.item_select_image_to_album, null, false, component);
    }

    /**
     * The view must be the root of this layout, because the binding is looked up or created by
     * this layout id.
     */
    @NonNull
    public static ItemSelectImageToAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectImageToAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSelectImageToAlbumBinding)bind(component, view, R.layout.item_select_image_to_album);
    }
}
