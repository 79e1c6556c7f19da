/*
 * Declares typed fields for the five id'd views of a reaction row, plus static factories that
 * inflate R.layout.item_reaction or bind to a root already inflated from it. The constructor only
 * stores the views it receives. The subclass looks them up by id and passes them in field-name
 * order, which differs from layout slot order. Overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated overloads that do the
 * inflation or binding.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for the views of R.layout.item_reaction, one person's reaction to a picture.
 */
public abstract class ItemReactionBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView imageAvatarAuthor;

    @NonNull
    public final CircleImageView imageBitmoji;

    @NonNull
    public final ImageView imageReaction;

    @NonNull
    public final TextView textAbbrName;

    @NonNull
    public final TextView textNameAuthor;

    /**
     * Parameter order must match the order in which the Impl constructor passes its cast views.
     */
    protected ItemReactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView imageAvatarAuthor, CircleImageView imageBitmoji, ImageView imageReaction,
        TextView textAbbrName, TextView textNameAuthor) {
        // The field count sizes ViewDataBinding's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAvatarAuthor = imageAvatarAuthor;
        // As an example, the subclass hands slot 5 (image_bitmoji) to this second parameter, while
        // slot 4 (image_reaction) goes third.
        this.imageBitmoji = imageBitmoji;
        this.imageReaction = imageReaction;
        this.textAbbrName = textAbbrName;
        this.textNameAuthor = textNameAuthor;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil.setDefaultComponent, or null if none
        // is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReactionBinding>inflateInternal(inflater, R.layout.item_reaction, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root detached and without parent layout
        // params.
        return ViewDataBinding.<ItemReactionBinding>inflateInternal(inflater, R.layout.item_reaction, null, false, component);
    }

    @NonNull
    public static ItemReactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReactionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an item_reaction root, or the cast to this type does not hold.
        return (ItemReactionBinding)bind(component, view, R.layout.item_reaction);
    }
}
