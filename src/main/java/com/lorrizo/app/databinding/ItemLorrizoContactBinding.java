/*
 * Exposes five id'd views of the item_lorrizo_contact layout as final typed fields: a say-hi
 * button, an avatar, a said-hi image and two text views. Instances come from the static inflate
 * overloads, which build a tree from R.layout.item_lorrizo_contact, or from bind, which wraps a
 * tree that already exists. Every overload without a component calls its partner with
 * DataBindingUtil.getDefaultComponent(), and the partner hands the layout id and component to
 * ViewDataBinding.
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
 * Typed holder for the views of R.layout.item_lorrizo_contact. imageSaidHi takes the place of
 * buttonSayHi once a greeting has been sent.
 */
public abstract class ItemLorrizoContactBinding extends ViewDataBinding {

    /**
     * Each field is filled once by the constructor and keeps the same view for as long as the
     * binding lives.
     */
    @NonNull
    public final Button buttonSayHi;

    @NonNull
    public final CircleImageView imageContactAvatar;

    @NonNull
    public final ImageView imageSaidHi;

    @NonNull
    public final TextView textAbbrName;

    @NonNull
    public final TextView textName;

    /**
     * Parameter order must match the order in which the Impl constructor passes its cast views.
     */
    protected ItemLorrizoContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonSayHi, CircleImageView imageContactAvatar, ImageView imageSaidHi,
        TextView textAbbrName, TextView textName) {
        // The superclass records the component and root view. _localFieldCount tells it how many
        // observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSayHi = buttonSayHi;
        this.imageContactAvatar = imageContactAvatar;
        this.imageSaidHi = imageSaidHi;
        this.textAbbrName = textAbbrName;
        this.textName = textName;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemLorrizoContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was set on DataBindingUtil, and it is passed
        // along unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLorrizoContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated tree joins root only when attachToRoot is true; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<ItemLorrizoContactBinding>inflateInternal(inflater, R.layout.item_lorrizo_contact, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLorrizoContactBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout_ attributes are not turned into layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLorrizoContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This is the parent-less inflation with an explicit component; the null root and false
        // flag mean nothing is attached.
        return ViewDataBinding.<ItemLorrizoContactBinding>inflateInternal(inflater, R.layout.item_lorrizo_contact, null, false, component);
    }

    @NonNull
    public static ItemLorrizoContactBinding bind(@NonNull View view) {
        // The view must already be the root of an inflated item_lorrizo_contact tree, because bind
        // does not inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLorrizoContactBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned for R.layout.item_lorrizo_contact to
        // ItemLorrizoContactBinding.
        return (ItemLorrizoContactBinding)bind(component, view, R.layout.item_lorrizo_contact);
    }
}
