/*
 * Gives typed references to the twelve views of the item_album_picture_spanned_mode layout,
 * including two ConstraintLayout Groups for the likes and comments statistics. Static inflate
 * overloads build the layout from its resource, and bind overloads attach to a view that is
 * already inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones that do the work. The subclass ItemAlbumPictureSpannedModeBindingImpl finds
 * the views and hands them to the protected constructor.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemAlbumPictureSpannedModeBinding extends ViewDataBinding {

    /**
     * Visibility set on a Group is applied to every widget it references, so hiding this group
     * hides the comment views together.
     */
    @NonNull
    public final Group groupCommentsStatistic;

    /**
     * The likes group works like the comments group, which lets the like statistics and the
     * comment statistics be shown or hidden independently.
     */
    @NonNull
    public final Group groupLikesStatistic;

    @NonNull
    public final ImageView iconHiddenPic;

    @NonNull
    public final CircleImageView imageAvatarAuthor;

    @NonNull
    public final ImageView imagePicture;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textAbbrName;

    @NonNull
    public final TextView textCommentCount;

    @NonNull
    public final TextView textFcmBadge;

    @NonNull
    public final TextView textLikeCount;

    @NonNull
    public final View viewCommentCount;

    @NonNull
    public final View viewLikeCount;

    /**
     * The twelve views arrive in alphabetical order by name, and the subclass's array casts must
     * follow that same order.
     */
    protected ItemAlbumPictureSpannedModeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Group groupCommentsStatistic, Group groupLikesStatistic,
        ImageView iconHiddenPic, CircleImageView imageAvatarAuthor, ImageView imagePicture,
        ProgressBar progressBar, TextView textAbbrName, TextView textCommentCount,
        TextView textFcmBadge, TextView textLikeCount, View viewCommentCount, View viewLikeCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupCommentsStatistic = groupCommentsStatistic;
        this.groupLikesStatistic = groupLikesStatistic;
        this.iconHiddenPic = iconHiddenPic;
        this.imageAvatarAuthor = imageAvatarAuthor;
        this.imagePicture = imagePicture;
        this.progressBar = progressBar;
        this.textAbbrName = textAbbrName;
        this.textCommentCount = textCommentCount;
        this.textFcmBadge = textFcmBadge;
        this.textLikeCount = textLikeCount;
        this.viewCommentCount = viewCommentCount;
        this.viewLikeCount = viewLikeCount;
    }

    @NonNull
    public static ItemAlbumPictureSpannedModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the overload below with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumPictureSpannedModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id chooses which binding class the library returns from
        // inflateInternal.
        return ViewDataBinding.<ItemAlbumPictureSpannedModeBinding>inflateInternal(inflater, R.layout.item_album_picture_spanned_mode, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAlbumPictureSpannedModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumPictureSpannedModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent gives a detached view whose root layout attributes have no parent
        // to resolve against.
        return ViewDataBinding.<ItemAlbumPictureSpannedModeBinding>inflateInternal(inflater, R.layout.item_album_picture_spanned_mode, null, false, component);
    }

    @NonNull
    public static ItemAlbumPictureSpannedModeBinding bind(@NonNull View view) {
        // Use this for an item view that is already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumPictureSpannedModeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the binding for item_album_picture_spanned_mode and narrows it to this type.
        return (ItemAlbumPictureSpannedModeBinding)bind(component, view, R.layout.item_album_picture_spanned_mode);
    }
}
