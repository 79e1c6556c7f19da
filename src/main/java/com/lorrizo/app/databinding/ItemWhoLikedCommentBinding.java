/*
 * Holds the three views of one row so callers reach them without findViewById. Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.item_who_liked_comment.
 * ItemWhoLikedCommentBindingImpl then fills the final fields from the slots that mapBindings finds
 * by view id. The layout declares no variables, so after construction the binding only hands out
 * these views and never rebinds them.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for the views of R.layout.item_who_liked_comment, one person who liked a
 * comment.
 */
public abstract class ItemWhoLikedCommentBinding extends ViewDataBinding {

    /**
     * Typed as the library's CircleImageView because the Impl casts slot 1 to that class, so the
     * image_avatar_author view in the layout must be declared with that same class.
     */
    @NonNull
    public final CircleImageView imageAvatarAuthor;

    @NonNull
    public final TextView textAbbrName;

    @NonNull
    public final TextView textNameAuthor;

    /**
     * Parameter order must match the order in which the Impl constructor passes its cast views.
     */
    protected ItemWhoLikedCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView imageAvatarAuthor, TextView textAbbrName, TextView textNameAuthor) {
        // These fields are final, so each is set once here and refers to the same view for the
        // whole life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAvatarAuthor = imageAvatarAuthor;
        this.textAbbrName = textAbbrName;
        this.textNameAuthor = textNameAuthor;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemWhoLikedCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWhoLikedCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWhoLikedCommentBinding>inflateInternal(inflater, R.layout.item_who_liked_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWhoLikedCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes a null root and attachToRoot false, so the layout_ attributes on the root
        // are not applied until the caller adds the returned view to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWhoLikedCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemWhoLikedCommentBinding>inflateInternal(inflater, R.layout.item_who_liked_comment, null, false, component);
    }

    @NonNull
    public static ItemWhoLikedCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWhoLikedCommentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemWhoLikedCommentBinding)bind(component, view, R.layout.item_who_liked_comment);
    }
}
