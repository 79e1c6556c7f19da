/*
 * Gives typed access to the ten views of one album tile and declares no bindable variables. The
 * inflate overloads create the layout and its binding together, while bind wraps a tile view that
 * was already inflated. Both routes resolve R.layout.item_album through the ViewDataBinding
 * helpers and return the concrete subclass, which fills the final fields through the protected
 * constructor. With no view model, anything shown on the tile has to be set through these fields.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

/**
 * Typed holder for the views of R.layout.item_album, one album tile of the album grids. The
 * statistics and the selection marks each sit in a Group, so an adapter can hide either set
 * with one call.
 */
public abstract class ItemAlbumBinding extends ViewDataBinding {

    /**
     * Hiding this ConstraintLayout Group hides every view it references at once; the layout
     * decides which views those are.
     */
    @NonNull
    public final Group groupSelection;

    @NonNull
    public final Group groupStatistics;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textFcmBadge;

    @NonNull
    public final TextView textPeopleCount;

    @NonNull
    public final TextView textPictureCount;

    @NonNull
    public final TextView textTitle;

    /**
     * This and viewIndicatorSelected are plain Views, so only View methods such as visibility and
     * background apply to them.
     */
    @NonNull
    public final View viewBorder;

    @NonNull
    public final View viewIndicatorSelected;

    /**
     * Parameter order must match the order in which the Impl constructor passes its cast views.
     */
    protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group groupSelection, Group groupStatistics, ImageView image, ProgressBar progressBar,
        TextView textFcmBadge, TextView textPeopleCount, TextView textPictureCount,
        TextView textTitle, View viewBorder, View viewIndicatorSelected) {
        // _localFieldCount passes straight to the base, which sizes its observed-field table from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupSelection = groupSelection;
        this.groupStatistics = groupStatistics;
        this.image = image;
        this.progressBar = progressBar;
        this.textFcmBadge = textFcmBadge;
        this.textPeopleCount = textPeopleCount;
        this.textPictureCount = textPictureCount;
        this.textTitle = textTitle;
        this.viewBorder = viewBorder;
        this.viewIndicatorSelected = viewIndicatorSelected;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves to the deprecated four-argument form with the default DataBindingComponent,
        // which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the parent-taking form but with no container, so the result still has to be
        // added to a parent by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, LayoutInflater drops the root's layout_ attributes, so the caller
        // must supply layout params when it adds the root.
        return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, null, false, component);
    }

    @NonNull
    public static ItemAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // A binding of this type is returned only for a view inflated from item_album, because
        // bind resolves the class by that layout id.
        return (ItemAlbumBinding)bind(component, view, R.layout.item_album);
    }
}
