/*
 * Gives typed, non-null references to the views of the item_album_picture_list_mode layout, so
 * callers can reach them without findViewById. It also provides static inflate and bind entry
 * points. Each entry point either inflates that layout resource through
 * ViewDataBinding.inflateInternal or attaches to a view that is already inflated. The concrete
 * subclass ItemAlbumPictureListModeBindingImpl receives the matched views through the protected
 * constructor. The overloads that take no component delegate to the ones that take
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemAlbumPictureListModeBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkboxDislike;

    @NonNull
    public final CheckBox checkboxLike;

    /**
     * A ConstraintLayout Group applies its visibility to every widget it references, so one call
     * on this field shows or hides the whole set of statistics views.
     */
    @NonNull
    public final Group groupStatistics;

    @NonNull
    public final ImageView iconHiddenPic;

    @NonNull
    public final CircleImageView imageAvatarAuthor;

    @NonNull
    public final CircleImageView imageBitmoji;

    @NonNull
    public final ImageView imagePicture;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textAbbrName;

    @NonNull
    public final TextView textCommentCount;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textDislikeCount;

    @NonNull
    public final TextView textFcmBadge;

    @NonNull
    public final TextView textLikeCount;

    @NonNull
    public final TextView textNameAuthor;

    @NonNull
    public final View viewCommentCount;

    @NonNull
    public final View viewDislikeCount;

    @NonNull
    public final View viewLikeCount;

    /**
     * The parameters are in alphabetical order, not layout order, and the subclass must pass the
     * views in exactly this order. _localFieldCount sizes the superclass's table of observed
     * fields.
     */
    protected ItemAlbumPictureListModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkboxDislike, CheckBox checkboxLike, Group groupStatistics, ImageView iconHiddenPic,
        CircleImageView imageAvatarAuthor, CircleImageView imageBitmoji, ImageView imagePicture,
        ProgressBar progressBar, TextView textAbbrName, TextView textCommentCount, TextView textDate,
        TextView textDislikeCount, TextView textFcmBadge, TextView textLikeCount, TextView textNameAuthor,
        View viewCommentCount, View viewDislikeCount, View viewLikeCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxDislike = checkboxDislike;
        this.checkboxLike = checkboxLike;
        this.groupStatistics = groupStatistics;
        this.iconHiddenPic = iconHiddenPic;
        this.imageAvatarAuthor = imageAvatarAuthor;
        this.imageBitmoji = imageBitmoji;
        this.imagePicture = imagePicture;
        this.progressBar = progressBar;
        this.textAbbrName = textAbbrName;
        this.textCommentCount = textCommentCount;
        this.textDate = textDate;
        this.textDislikeCount = textDislikeCount;
        this.textFcmBadge = textFcmBadge;
        this.textLikeCount = textLikeCount;
        this.textNameAuthor = textNameAuthor;
        this.viewCommentCount = viewCommentCount;
        this.viewDislikeCount = viewDislikeCount;
        this.viewLikeCount = viewLikeCount;
    }

    @NonNull
    public static ItemAlbumPictureListModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so that the deprecated overload below does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumPictureListModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false, root only
        // supplies layout parameters for the layout's top view.
        return ViewDataBinding.<ItemAlbumPictureListModeBinding>inflateInternal(inflater, R.layout.item_album_picture_list_mode, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAlbumPictureListModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and without a parent, so the result is never
        // attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumPictureListModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the layout's top-level layout_ attributes have
        // no parent to resolve against, so the caller must set parameters when adding the view.
        return ViewDataBinding.<ItemAlbumPictureListModeBinding>inflateInternal(inflater, R.layout.item_album_picture_list_mode, null, false, component);
    }

    @NonNull
    public static ItemAlbumPictureListModeBinding bind(@NonNull View view) {
        // Use this overload for a view that has already been inflated from
        // item_album_picture_list_mode, for example in a recycled item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumPictureListModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind looks up the binding for this layout id, and the cast
        // narrows the result to this type.
        return (ItemAlbumPictureListModeBinding)bind(component, view, R.layout.item_album_picture_list_mode);
    }
}
