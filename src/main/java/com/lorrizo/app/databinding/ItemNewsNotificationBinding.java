/*
 * Declares typed fields for the six id'd views of the news notification row, plus static entry
 * points that inflate R.layout.item_news_notification or bind to a view already inflated from it.
 * The constructor stores the views in the order it receives them, and that order is field-name
 * order, not layout slot order. The subclass must look up, cast and pass the views in that same
 * order. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the deprecated overloads, which do the work.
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
 * Typed holder for the views of R.layout.item_news_notification. viewAlbumBorder frames
 * imageRight for the album notifications.
 */
public abstract class ItemNewsNotificationBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView imageFromAvatar;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final TextView textAbbrName;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textTimeAgo;

    @NonNull
    public final View viewAlbumBorder;

    /**
     * Parameter order must match the order in which the Impl constructor passes its cast views.
     */
    protected ItemNewsNotificationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CircleImageView imageFromAvatar, ImageView imageRight,
        TextView textAbbrName, TextView textMessage, TextView textTimeAgo, View viewAlbumBorder) {
        // The field count sizes ViewDataBinding's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFromAvatar = imageFromAvatar;
        // As an example, the subclass hands slot 6 (image_right) to this parameter, and slot 5
        // (view_album_border) to the last one.
        this.imageRight = imageRight;
        this.textAbbrName = textAbbrName;
        this.textMessage = textMessage;
        this.textTimeAgo = textTimeAgo;
        this.viewAlbumBorder = viewAlbumBorder;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemNewsNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component registered with
        // DataBindingUtil.setDefaultComponent, or null if none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through DataBindingUtil, which creates the binding registered for this layout
        // id.
        return ViewDataBinding.<ItemNewsNotificationBinding>inflateInternal(inflater, R.layout.item_news_notification, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root with no parent layout
        // params.
        return ViewDataBinding.<ItemNewsNotificationBinding>inflateInternal(inflater, R.layout.item_news_notification, null, false, component);
    }

    @NonNull
    public static ItemNewsNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_news_notification, or the cast to this type does not
        // hold.
        return (ItemNewsNotificationBinding)bind(component, view, R.layout.item_news_notification);
    }
}
