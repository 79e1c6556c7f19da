/*
 * Gives typed access to the thirteen views of the picture header. These are the picture with its
 * progress bar and hidden-picture icon, the bitmoji avatar, the like and dislike check boxes with
 * their counts, and the comment and share controls. The inflate overloads create it from
 * R.layout.item_album_image, bind wraps a view already inflated from it, and all routes return the
 * concrete subclass through the ViewDataBinding helpers. That subclass fills the final fields
 * through the protected constructor. With no bindable variables, the views change only through
 * these fields.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for the views of R.layout.item_album_image, the picture header above the
 * comments. The like and dislike check boxes are read and toggled by the fragment as well as by
 * the adapter.
 */
public abstract class ItemAlbumImageBinding extends ViewDataBinding {

    /**
     * Every view field is final and is set once in the constructor, so a binding always refers to
     * the same views.
     */
    @NonNull
    public final CheckBox checkboxDislike;

    @NonNull
    public final CheckBox checkboxLike;

    @NonNull
    public final ImageView iconHiddenPic;

    @NonNull
    public final CircleImageView imageBitmoji;

    @NonNull
    public final ImageView imagePicture;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textCommentCount;

    @NonNull
    public final TextView textDislikeCount;

    @NonNull
    public final TextView textLikeCount;

    /**
     * viewComment and viewShare are ImageViews, while viewLikeCount and viewDislikeCount are plain
     * Views, so only View methods apply to the latter two.
     */
    @NonNull
    public final ImageView viewComment;

    @NonNull
    public final View viewDislikeCount;

    @NonNull
    public final View viewLikeCount;

    @NonNull
    public final ImageView viewShare;

    /**
     * Parameter order must match the order in which the Impl constructor passes its cast views.
     */
    protected ItemAlbumImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkboxDislike, CheckBox checkboxLike, ImageView iconHiddenPic,
        CircleImageView imageBitmoji, ImageView imagePicture, ProgressBar progressBar,
        TextView textCommentCount, TextView textDislikeCount, TextView textLikeCount,
        ImageView viewComment, View viewDislikeCount, View viewLikeCount, ImageView viewShare) {
        // Passing _localFieldCount to the base sizes its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxDislike = checkboxDislike;
        this.checkboxLike = checkboxLike;
        this.iconHiddenPic = iconHiddenPic;
        this.imageBitmoji = imageBitmoji;
        this.imagePicture = imagePicture;
        this.progressBar = progressBar;
        this.textCommentCount = textCommentCount;
        this.textDislikeCount = textDislikeCount;
        this.textLikeCount = textLikeCount;
        this.viewComment = viewComment;
        this.viewDislikeCount = viewDislikeCount;
        this.viewLikeCount = viewLikeCount;
        this.viewShare = viewShare;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which is null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAlbumImageBinding>inflateInternal(inflater, R.layout.item_album_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAlbumImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Like the three-argument form but with no parent at all, delegating to the deprecated
        // component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the root's layout_ attributes have nothing to resolve against, so
        // the caller must give the root layout params when adding it.
        return ViewDataBinding.<ItemAlbumImageBinding>inflateInternal(inflater, R.layout.item_album_image, null, false, component);
    }

    @NonNull
    public static ItemAlbumImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is of this type only for a view inflated from item_album_image, because bind
        // picks the binding class by that layout id.
        return (ItemAlbumImageBinding)bind(component, view, R.layout.item_album_image);
    }
}
