/*
 * Declares typed references to the views of the album image layout, a bindable AlbumImageViewModel
 * slot, and static factories that inflate or bind that layout and return the binding. A concrete
 * subclass locates the views, passes them to the protected constructor, which stores each one in a
 * final field, and implements setViewModel. Callers obtain an instance through inflate or bind and
 * then set a view model so the layout's handlers have a target.
 */
package com.lorrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.view.EditTextWithErrorState;
import com.lorrizo.app.presentation.view.NoAnimationRecyclerView;
import com.lorrizo.app.presentation.viewmodel.home.AlbumImageViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class FragmentAlbumImageBinding extends ViewDataBinding {
  /**
   * Every view reference is fixed at construction and marked non-null. Which of these views
   * respond to clicks is decided by the subclass.
   */
  @NonNull
  public final Button closeReplyContainer;

  @NonNull
  public final ConstraintLayout constraintAnswerContainer;

  @NonNull
  public final ConstraintLayout constraintSendComment;

  @NonNull
  public final EditTextWithErrorState editComment;

  @NonNull
  public final CircleImageView imageAvatarAuthor;

  @NonNull
  public final TextView lblReplying;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearOptions;

  @NonNull
  public final NoAnimationRecyclerView recyclerAlbumImage;

  @NonNull
  public final RelativeLayout relativeTopBar;

  @NonNull
  public final TextView textAbbrName;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textOfReply;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewSendComment;

  @Bindable
  protected AlbumImageViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
   * subclass tracks, and the view arguments are stored in the order they are given.
   */
  protected FragmentAlbumImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeReplyContainer, ConstraintLayout constraintAnswerContainer,
      ConstraintLayout constraintSendComment, EditTextWithErrorState editComment,
      CircleImageView imageAvatarAuthor, TextView lblReplying, LinearLayout linearBack,
      LinearLayout linearOptions, NoAnimationRecyclerView recyclerAlbumImage,
      RelativeLayout relativeTopBar, TextView textAbbrName, TextView textDate,
      TextView textOfReply, TextView textTitle, View verticalLine, View viewBackground,
      View viewSendComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeReplyContainer = closeReplyContainer;
    this.constraintAnswerContainer = constraintAnswerContainer;
    this.constraintSendComment = constraintSendComment;
    this.editComment = editComment;
    this.imageAvatarAuthor = imageAvatarAuthor;
    this.lblReplying = lblReplying;
    this.linearBack = linearBack;
    this.linearOptions = linearOptions;
    this.recyclerAlbumImage = recyclerAlbumImage;
    this.relativeTopBar = relativeTopBar;
    this.textAbbrName = textAbbrName;
    this.textDate = textDate;
    this.textOfReply = textOfReply;
    this.textTitle = textTitle;
    this.verticalLine = verticalLine;
    this.viewBackground = viewBackground;
    this.viewSendComment = viewSendComment;
  }

  /**
   * Implementations store the model and schedule a rebind, and they accept null.
   */
  public abstract void setViewModel(@Nullable AlbumImageViewModel viewModel);

  /**
   * Returns the model from the last setViewModel call, or null if it was never set.
   */
  @Nullable
  public AlbumImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. When attachToRoot is false, root only
    // supplies layout parameters and does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_album_image and returns the binding wrapped around the inflated view.
    return ViewDataBinding.<FragmentAlbumImageBinding>inflateInternal(inflater, R.layout.fragment_album_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumImageBinding>inflateInternal(inflater, R.layout.fragment_album_image, null, false, component);
  }

  @NonNull
  public static FragmentAlbumImageBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_album_image instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast down to this type.
    return (FragmentAlbumImageBinding)bind(component, view, R.layout.fragment_album_image);
  }
}
