/*
 * Declares typed fields for the five id'd views of the phone contact row, plus static entry points
 * that inflate R.layout.item_phone_contact or bind to a view already inflated from it. The
 * constructor stores the views in the order it receives them. The subclass must cast and pass them
 * in that same order, which follows the field names, not the layout slots. Overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which do the work.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for the views of R.layout.item_phone_contact. imageInvited takes the place of
 * buttonInviteToLorrizo once the contact has been invited.
 */
public abstract class ItemPhoneContactBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonInviteToLorrizo;

    @NonNull
    public final CircleImageView imageContactAvatar;

    @NonNull
    public final ImageView imageInvited;

    @NonNull
    public final TextView textAdditionalInfo;

    @NonNull
    public final TextView textName;

    /**
     * Parameter order must match the order in which the Impl constructor passes its cast views.
     */
    protected ItemPhoneContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonInviteToLorrizo, CircleImageView imageContactAvatar, ImageView imageInvited,
        TextView textAdditionalInfo, TextView textName) {
        // The field count sizes ViewDataBinding's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // As an example, the subclass passes slot 4 (button_invite_to_lorrizo) first and slot 2
        // (text_name) last, so reordering these parameters would mistype the views.
        this.buttonInviteToLorrizo = buttonInviteToLorrizo;
        this.imageContactAvatar = imageContactAvatar;
        this.imageInvited = imageInvited;
        this.textAdditionalInfo = textAdditionalInfo;
        this.textName = textName;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component set with DataBindingUtil.setDefaultComponent,
        // or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPhoneContactBinding>inflateInternal(inflater, R.layout.item_phone_contact, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPhoneContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root without parent layout
        // params.
        return ViewDataBinding.<ItemPhoneContactBinding>inflateInternal(inflater, R.layout.item_phone_contact, null, false, component);
    }

    @NonNull
    public static ItemPhoneContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPhoneContactBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an item_phone_contact root, or the cast to this type does not hold.
        return (ItemPhoneContactBinding)bind(component, view, R.layout.item_phone_contact);
    }
}
