/*
 * Gives typed, final access to the ten views of the comment item layout, so callers never look
 * them up by id. Instances come only through the static inflate and bind methods, which pass
 * R.layout.item_comment to the data binding library. The library builds the concrete subclass,
 * which casts each mapped view and hands them to the protected constructor. The overloads without
 * a component argument fill it in with DataBindingUtil.getDefaultComponent() and then call the
 * deprecated overloads that take one.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for the views of R.layout.item_comment. recyclerAnswers holds the replies to
 * the comment, each bound through ItemAnswerBinding.
 */
public abstract class ItemCommentBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView imageAvatar;

    @NonNull
    public final LinearLayout linearCommentBody;

    @NonNull
    public final RecyclerView recyclerAnswers;

    @NonNull
    public final TextView textAbbrName;

    @NonNull
    public final TextView textAnswer;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textLikes;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textTimeAgo;

    @NonNull
    public final CheckBox viewCommentLike;

    /**
     * Parameter order must match the order in which the Impl constructor passes its cast views.
     */
    protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView imageAvatar, LinearLayout linearCommentBody, RecyclerView recyclerAnswers,
        TextView textAbbrName, TextView textAnswer, TextView textContent, TextView textLikes,
        TextView textName, TextView textTimeAgo, CheckBox viewCommentLike) {
        // The superclass keeps the component and root view, and _localFieldCount is the number of
        // observable fields the binding watches, which the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final and set only here, so each stays tied to the views that were mapped
        // when the binding was made.
        this.imageAvatar = imageAvatar;
        this.linearCommentBody = linearCommentBody;
        this.recyclerAnswers = recyclerAnswers;
        this.textAbbrName = textAbbrName;
        this.textAnswer = textAnswer;
        this.textContent = textContent;
        this.textLikes = textLikes;
        this.textName = textName;
        this.textTimeAgo = textTimeAgo;
        this.viewCommentLike = viewCommentLike;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for its root, cast
        // to this type.
        return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the layout_ attributes on the layout's root are not turned into layout
        // params, so the caller must set params when it adds the view.
        return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
    }

    /**
     * The view must be the root of this layout, because the binding is looked up or created by
     * this layout id.
     */
    @NonNull
    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a ViewDataBinding found by this layout id, so the cast narrows it
        // back to this type.
        return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
    }
}
