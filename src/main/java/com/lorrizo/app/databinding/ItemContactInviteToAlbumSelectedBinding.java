/*
 * Exposes an avatar and a name view from the item_contact_invite_to_album_selected layout as final
 * typed fields. Callers get an instance from one of the static inflate overloads, which build a
 * new tree, or from bind, which wraps an existing one. Each shorter overload fills in
 * DataBindingUtil.getDefaultComponent() and then calls its partner that takes a component, so both
 * routes end in ViewDataBinding with R.layout.item_contact_invite_to_album_selected.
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
 * Typed holder for the views of R.layout.item_contact_invite_to_album_selected, one chip of
 * the row of contacts already picked for the invitation.
 */
public abstract class ItemContactInviteToAlbumSelectedBinding extends ViewDataBinding {

    /**
     * Both fields are assigned once in the constructor and never change afterwards.
     */
    @NonNull
    public final CircleImageView imageContactAvatar;

    @NonNull
    public final TextView textName;

    /**
     * Parameter order must match the order in which the Impl constructor passes its cast views.
     */
    protected ItemContactInviteToAlbumSelectedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CircleImageView imageContactAvatar, TextView textName) {
        // The subclass for this layout passes 0 for _localFieldCount, because it tracks no
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContactAvatar = imageContactAvatar;
        this.textName = textName;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemContactInviteToAlbumSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null; it is forwarded as is.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContactInviteToAlbumSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, adding the tree to root
        // only when attachToRoot is true.
        return ViewDataBinding.<ItemContactInviteToAlbumSelectedBinding>inflateInternal(inflater, R.layout.item_contact_invite_to_album_selected, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContactInviteToAlbumSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied, so the caller must set
        // layout params or add the view to a parent later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContactInviteToAlbumSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent and false attach flag make this the parent-less form, using the caller's
        // component.
        return ViewDataBinding.<ItemContactInviteToAlbumSelectedBinding>inflateInternal(inflater, R.layout.item_contact_invite_to_album_selected, null, false, component);
    }

    @NonNull
    public static ItemContactInviteToAlbumSelectedBinding bind(@NonNull View view) {
        // This inflates nothing; it works on a view that already came from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContactInviteToAlbumSelectedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned for
        // R.layout.item_contact_invite_to_album_selected to this type.
        return (ItemContactInviteToAlbumSelectedBinding)bind(component, view, R.layout.item_contact_invite_to_album_selected);
    }
}
