/*
 * Gives typed references to the views of the item_album_user layout: an avatar, four text views
 * and a ConstraintLayout. Static inflate overloads build the layout from its resource, and bind
 * overloads attach to a view that is already inflated. Variants without a component supply
 * DataBindingUtil.getDefaultComponent(). The subclass ItemAlbumUserBindingImpl passes the matched
 * views to the protected constructor.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemAlbumUserBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView imageAlbumUserAvatar;

    /**
     * In ItemAlbumUserBindingImpl this field receives bindings[0], the root view, so it refers to
     * the whole item rather than to a nested view.
     */
    @NonNull
    public final ConstraintLayout linearLayout3;

    @NonNull
    public final TextView textAbbrName;

    @NonNull
    public final TextView textAlbumUserName;

    @NonNull
    public final TextView textAuthor;

    @NonNull
    public final TextView textPending;

    /**
     * The subclass must pass the views in this alphabetical parameter order.
     */
    protected ItemAlbumUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView imageAlbumUserAvatar, ConstraintLayout linearLayout3, TextView textAbbrName,
        TextView textAlbumUserName, TextView textAuthor, TextView textPending) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAlbumUserAvatar = imageAlbumUserAvatar;
        this.linearLayout3 = linearLayout3;
        this.textAbbrName = textAbbrName;
        this.textAlbumUserName = textAlbumUserName;
        this.textAuthor = textAuthor;
        this.textPending = textPending;
    }

    @NonNull
    public static ItemAlbumUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_album_user and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.<ItemAlbumUserBinding>inflateInternal(inflater, R.layout.item_album_user, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAlbumUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the returned view is not attached and its root layout attributes are not
        // resolved.
        return ViewDataBinding.<ItemAlbumUserBinding>inflateInternal(inflater, R.layout.item_album_user, null, false, component);
    }

    @NonNull
    public static ItemAlbumUserBinding bind(@NonNull View view) {
        // Binds an item view that has already been inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The ViewDataBinding.bind result for this layout id is cast to this type.
        return (ItemAlbumUserBinding)bind(component, view, R.layout.item_album_user);
    }
}
