/*
 * Shows one album picture with its comments in a single RecyclerView and handles the actions on
 * both. newInstance packs the album's pictures, the index of the picture to show and the album id
 * into the arguments. onActivityCreated reads them back, picks the current picture, wires the row
 * click callbacks and the comment observers, and builds the adapter on the first pre-draw. Dialog
 * buttons are looked up by tag in mListenerRestorer and act on mAlbumImage and mComment, which the
 * click handlers set before opening a dialog. The send button's action depends on mIndicator,
 * which the edit, reply and close-reply actions switch, and view model results update the shared
 * view model, rebuild the adapter or show toasts.
 */
package com.lorrizo.app.presentation.fragment.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrizo.app.R;
import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.data.model.remote.GetCommentsResponse;
import com.lorrizo.app.databinding.FragmentAlbumImageBinding;
import com.lorrizo.app.databinding.ItemAlbumImageBinding;
import com.lorrizo.app.databinding.ViewOverlayFullScreenPictureBinding;
import com.lorrizo.app.domain.usecase.CheckIfAuthorUseCase;
import com.lorrizo.app.presentation.App;
import com.lorrizo.app.presentation.adapter.AlbumImageAdapter;
import com.lorrizo.app.presentation.dialog.CommonDialogFactory;
import com.lorrizo.app.presentation.util.CacheImagesUtil;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.presentation.util.TimeFormatUtil;
import com.lorrizo.app.presentation.view.GridSpacingItemDecoration;
import com.lorrizo.app.presentation.viewmodel.home.AlbumImageViewModel;
import com.lorrizo.app.presentation.viewmodel.home.HomeSharedViewModel;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.GetAbbrUtil;
import com.lorrizo.app.toolchain.KeyboardUtil;
import com.lorrizo.app.toolchain.MeasureUtil;
import com.lorrizo.app.toolchain.StylingUtil;
import com.lorrizo.app.toolchain.Triple;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.lorrizo.app.toolchain.dialog.CommonDialogListenerRestorer;
import com.lorrizo.app.toolchain.mvvmbase.BaseFragment;
import com.stfalcon.imageviewer.StfalconImageViewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumImageFragment
        extends BaseFragment<AlbumImageViewModel, HomeSharedViewModel, FragmentAlbumImageBinding> {
    /**
     * Bundle keys written by newInstance and read back in onActivityCreated.
     */
    private static final String ARGUMENT_ALBUM_IMAGE_POSITION = "ARGUMENT_ALBUM_IMAGE_POSITION";
    private static final String ARGUMENT_ALBUM_ID = "ARGUMENT_ALBUM_ID";
    private static final String ARGUMENT_ALBUM_IMAGES = "ARGUMENT_ALBUM_IMAGES";
    /**
     * Dialog tags; each tag is also the key under which mListenerRestorer holds that dialog's
     * button listener.
     */
    private static final String TAG_DIALOG_ALBUM_IMAGE_OPTIONS = "TAG_DIALOG_ALBUM_IMAGE_OPTIONS";
    private static final String TAG_DIALOG_REPORT_PICTURE_ALBUM = "TAG_DIALOG_REPORT_PICTURE_ALBUM";
    private static final String TAG_DIALOG_REMOVE_PICTURE_FROM_ALBUM = "TAG_DIALOG_REMOVE_PICTURE_FROM_ALBUM";
    private static final String TAG_DIALOG_SHARE_PICTURE_OPTIONS = "TAG_DIALOG_SHARE_PICTURE_OPTIONS";
    private static final String TAG_DIALOG_COMMENT_MENU_OPTIONS = "TAG_DIALOG_COMMENT_MENU_OPTIONS";

    /**
     * The album pictures from this fragment's arguments, set in onActivityCreated.
     */
    private final MutableLiveData<List<GetAlbumResponse.Data.Picture>> mAlbumImages = new MutableLiveData<>();
    /**
     * Album id from the arguments, passed to the cover, remove, like and dislike requests.
     */
    private String mAlbumId;
    /**
     * Index of the shown picture inside mAlbumImages, also used as the start page of the
     * full-screen viewer.
     */
    private int mAlbumImagePosition;
    /**
     * The picture this page shows, taken from mAlbumImages at mAlbumImagePosition; the like,
     * dislike, hide and dialog actions read it and change its counts and hidden flag in place.
     */
    private GetAlbumResponse.Data.Picture mAlbumImage;
    /**
     * Selects what the send button does; starts as NEW_COMMENT and is switched by the edit, reply
     * and close-reply actions.
     */
    private SendIndicator mIndicator = SendIndicator.NEW_COMMENT;
    /**
     * Comment last picked by a comment click or a reply tap; the comment menu listeners, sendReply
     * and sendEditedComment act on it, and the comments observer uses its id to rebind one row.
     */
    private GetCommentsResponse.Data.Comment mComment;
    /**
     * Parent passed to onCreateView; only when it is a ViewPager does a tap on the picture open
     * the full-screen viewer.
     */
    private ViewGroup mContainer;
    /**
     * Time in ms of the last tap that opened the viewer; taps within 2000 ms of it are ignored.
     */
    private long mLastImageClickTimeMs;

    /**
     * Each put binds a dialog tag to its button listener; every show call below fetches the
     * listener back with the same tag, so a tag and its listener must stay paired.
     */
    private CommonDialogListenerRestorer mListenerRestorer = new CommonDialogListenerRestorer(this)
            .put(TAG_DIALOG_ALBUM_IMAGE_OPTIONS, new CommonDialog.OnClickListener() {
                @Override
                public void onButton1Clicked(Intent intent) {
                    // Button 1 asks for this picture to become the album cover; the result arrives
                    // through getMakePictureAlbumCoverMessage.
                    mViewModel.makePictureAlbumCover(mAlbumId, mAlbumImage.getPictureId());
                }

                @Override
                public void onButton2Clicked(Intent intent) {
                    // Button 2 doesn't remove anything yet; it opens a confirmation dialog whose
                    // own listener does the removal.
                    CommonDialogFactory.showRemovePictureFromAlbumDialog(AlbumImageFragment.this,
                            TAG_DIALOG_REMOVE_PICTURE_FROM_ALBUM,
                            mListenerRestorer.getOnClickListener(TAG_DIALOG_REMOVE_PICTURE_FROM_ALBUM));
                }

                @Override
                public void onButton3Clicked(Intent intent) {
                    CommonDialogFactory.showReportPictureDialog(AlbumImageFragment.this,
                            TAG_DIALOG_REPORT_PICTURE_ALBUM,
                            mListenerRestorer.getOnClickListener(TAG_DIALOG_REPORT_PICTURE_ALBUM));
                }

                @Override
                public void onButton5Clicked(Intent intent) {
                    // Button 5 flips visibility for others: a hidden picture is shown, any other
                    // is hidden. The local flag changes only in the hide and show observers, after
                    // the request succeeds.
                    if (mAlbumImage.getIsHidden()) {
                        mViewModel.showPictureForOther(mAlbumImage.getPictureId());
                    } else {
                        mViewModel.hidePictureForOther(mAlbumImage.getPictureId());
                    }
                }
            })
            .put(TAG_DIALOG_REPORT_PICTURE_ALBUM, new CommonDialog.OnClickListener() {
                @Override
                public void onButton2Clicked(Intent intent) {
                    // The report request identifies the picture by its URL, not by its id.
                    mViewModel.reportPicture(mAlbumImage.getPictureUrl());
                }
            })
            .put(TAG_DIALOG_REMOVE_PICTURE_FROM_ALBUM, new CommonDialog.OnClickListener() {
                @Override
                public void onButton2Clicked(Intent intent) {
                    // The picture leaves the shared list at once, while navigating back waits for
                    // getRemoveImageFromAlbumMessage.
                    mViewModel.removePictureFromAlbum(mAlbumImage.getPictureId(), mAlbumId);
                    mSharedViewModel.removeItemFromList(mAlbumImage);
                }
            })
            .put(TAG_DIALOG_SHARE_PICTURE_OPTIONS, new CommonDialog.OnClickListener() {
                @Override
                public void onButton1Clicked(Intent intent) {
                    // Saving to the gallery is handed to the shared view model with the picture
                    // URL.
                    mSharedViewModel.navigateToSaveGalleryImage(mAlbumImage.getPictureUrl());
                }

                @Override
                public void onButton2Clicked(Intent intent) {
                    // Sharing first downloads the picture as a Bitmap through Glide with the
                    // application context, then writes it to a temporary file that the share step
                    // receives.
                    Glide.with(App.getAppContext()).asBitmap().load(mAlbumImage.getPictureUrl())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource,
                                                            @Nullable Transition<? super Bitmap> transition) {
                                    File file = CacheImagesUtil.createTempPicForShare(resource);
                                    // When no file comes back, nothing is shared and no message is
                                    // shown.
                                    if (file != null) {
                                        mSharedViewModel.navigateToShareSingleAlbumPicture(file);
                                    }
                                }
                            });
                }
            })
            .put(TAG_DIALOG_COMMENT_MENU_OPTIONS, new CommonDialog.OnClickListener() {
                @Override
                public void onButton1Clicked(Intent intent) {
                    // The edit box is filled first; EDIT is then set so that the next send press
                    // edits mComment instead of posting a new one.
                    editComment(mComment);
                    mIndicator = SendIndicator.EDIT;
                }

                @Override
                public void onButton2Clicked(Intent intent) {
                    // Deleting updates the adapter locally first, then sends the delete request.
                    AlbumImageAdapter adapter = ((AlbumImageAdapter)
                            mBinding.recyclerAlbumImage.getAdapter());

                    if (adapter != null) {
                        // A comment whose isReply is "1" lives inside its parent's replies list,
                        // so it is removed through changeReplyItem; any other comment is removed
                        // as its own row.
                        if (mComment.isReply().equals("1")) {
                            changeReplyItem(adapter, mComment, true);
                        } else {
                            adapter.removeComment(mComment);
                        }
                    }
                    // A comment with a null id is only removed from the list, and no delete
                    // request is sent.
                    if (mComment.getCommentId() != null) {
                        mViewModel.deleteComment(mComment.getCommentId());
                    }
                    KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
                }

                @Override
                public void onButton3Clicked(Intent intent) {
                    // Copies the comment text to the clipboard; getActivity() is dereferenced, so
                    // the fragment must be attached.
                    ClipboardManager clipboard = (ClipboardManager)
                            getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("LORRIZO_COPIED_COMMENT", mComment.getContent());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(App.getAppContext(),
                            getString(R.string.fragment_album_image_comment_copied_toast_text),
                            Toast.LENGTH_SHORT).show();
                }
            });

    /**
     * The arguments are: first, the album pictures; second, the index of the picture to show;
     * third, the album id. All three go into the Bundle, so the page can be rebuilt from it.
     */
    public static AlbumImageFragment newInstance(Triple<List<GetAlbumResponse.Data.Picture>, Integer, String> images) {
        // The list is copied into an ArrayList because putParcelableArrayList takes only that
        // type.
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARGUMENT_ALBUM_IMAGES, new ArrayList<>(images.first));
        args.putInt(ARGUMENT_ALBUM_IMAGE_POSITION, images.second);
        args.putString(ARGUMENT_ALBUM_ID, images.third);

        AlbumImageFragment fragment = new AlbumImageFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void setViewModelVariableInBinding() {
        // Gives the layout's data binding access to the view model, whose click events are
        // observed below.
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Kept for onImageClick, which opens the viewer only inside a ViewPager.
        mContainer = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() is dereferenced without a check, so the fragment must be created through
        // newInstance.
        mAlbumId = getArguments().getString(ARGUMENT_ALBUM_ID);
        mAlbumImagePosition = getArguments().getInt(ARGUMENT_ALBUM_IMAGE_POSITION);
        // The list is held in LiveData so the full-screen viewer can page through all pictures of
        // the album.
        mAlbumImages.setValue(getArguments().getParcelableArrayList(ARGUMENT_ALBUM_IMAGES));
        // The stored position must be below the list size, or get() throws.
        mAlbumImage = mAlbumImages.getValue().get(mAlbumImagePosition);

        // Callbacks from the adapter's rows: the picture row and each comment row.
        AlbumImageAdapter.OnClickListener onClickListener = new AlbumImageAdapter.OnClickListener() {
            @Override
            public void onImageClick(ItemAlbumImageBinding itemBinding) {
                if (mContainer instanceof ViewPager) {
                    // nanoTime is turned into ms by multiplying by 0.000001; 5,000,000,000 ns
                    // gives 5000 ms. With the last open at 4000 ms, a tap at 5000 is only 1000 ms
                    // later and is ignored, while one at 6500 opens the viewer.
                    long currentTimeMs = (long) (System.nanoTime() * 0.000001);
                    if (currentTimeMs - mLastImageClickTimeMs > 2000) {
                        mLastImageClickTimeMs = currentTimeMs;

                        // The overlay is inflated without a parent; the viewer shows it over the
                        // images, and its exit button dismisses the viewer.
                        ViewOverlayFullScreenPictureBinding overlayPictureBinding =
                                DataBindingUtil.inflate(getLayoutInflater(),
                                        R.layout.view_overlay_full_screen_picture, null, false);
                        // The viewer pages over the whole album, starting at this page's index;
                        // each page loads its picture through PictureUtil with that picture's own
                        // hidden flag.
                        StfalconImageViewer<GetAlbumResponse.Data.Picture> imageViewer = new StfalconImageViewer
                                .Builder<>(getContext(), mAlbumImages.getValue(),
                                (view, image) -> PictureUtil.loadTempImageWithProgress(image.getPictureUrl(),
                                        App.getAppContext(), view, null, image.getPictureId(), true,
                                        true, image.getIsHidden()))
                                .withStartPosition(mAlbumImagePosition)
                                .withTransitionFrom(itemBinding.imagePicture)
                                .withOverlayView(overlayPictureBinding.getRoot())
                                .withDismissListener(() -> mSharedViewModel.setDefaultStatusBarColor())
                                .withImageChangeListener(position -> ((ViewPager) mContainer)
                                        .setCurrentItem(position, false))
                                .show();

                        // The lambda captures imageViewer, which exists by now because show() has
                        // already returned it.
                        overlayPictureBinding.linearExit.setOnClickListener(view -> imageViewer.dismiss());
                        StylingUtil.setStatusBarColorRes(getActivity(), R.color.black);
                        Analytics.logEvent("picture_fullscreen_display", null);
                    }
                }
            }

            @Override
            public void onCommentsClick() {
                // Scrolls to the last row and forces the send bar visible and opaque, whatever the
                // scroll listener last set, before showing the keyboard.
                scrollToBottom();
                mBinding.constraintSendComment.setVisibility(View.VISIBLE);
                mBinding.constraintSendComment.setAlpha(1.0f);
                KeyboardUtil.showKeyboard(getContext(), mBinding.editComment);
            }

            @Override
            public void onShareClick() {
                Analytics.logEvent("picture_share_clicked", null);
                CommonDialogFactory.showSaveOrShareDialog(AlbumImageFragment.this,
                        TAG_DIALOG_SHARE_PICTURE_OPTIONS,
                        mListenerRestorer.getOnClickListener(TAG_DIALOG_SHARE_PICTURE_OPTIONS));
            }

            @Override
            public void onReactionClick() {
                // Reactions are opened for this picture by its id.
                mSharedViewModel.navigateToReactions(mAlbumImage.getPictureId());
            }

            @Override
            public void onBitmojiClick() {
            }

            @Override
            public void onPicLikeClick(ItemAlbumImageBinding itemBinding) {
                // The checkbox has already toggled when this runs, so checked means a like was
                // just added and the count goes up by one, and unchecked takes one away; "7" shown
                // with the box now checked becomes 8. The label must hold an integer, or parseInt
                // throws.
                int likesCount = Integer.parseInt(itemBinding.textLikeCount.getText().toString()) +
                        (itemBinding.checkboxLike.isChecked() ? 1 : -1);

                itemBinding.textLikeCount.setText(String.valueOf(likesCount));
                mAlbumImage.setLikeCount(String.valueOf(likesCount));

                // A like and a dislike can't both stand: a checked dislike is undone, its count
                // lowered by one and its box cleared.
                if (itemBinding.checkboxDislike.isChecked()) {
                    int dislikesCount =
                            Integer.parseInt(itemBinding.textDislikeCount.getText().toString()) - 1;

                    itemBinding.textDislikeCount.setText(String.valueOf(dislikesCount));
                    mAlbumImage.setDislikeCount(String.valueOf(dislikesCount));
                    itemBinding.checkboxDislike.setChecked(false);
                }

                // The last argument is the negation of the new checked state, so it is true when
                // the like was just removed.
                mViewModel.likePicture(mAlbumImage.getPictureId(),
                        mAlbumImage.getPictureUrl(),
                        mAlbumId,
                        mAlbumImage.getPictureAuthorId(),
                        !itemBinding.checkboxLike.isChecked());
            }

            @Override
            public void onPicDislikeClick(ItemAlbumImageBinding itemBinding) {
                // Mirrors onPicLikeClick: the dislike count follows the already toggled box, e.g.
                // "2" shown with the box now unchecked becomes 1.
                int dislikesCount = Integer.parseInt(itemBinding.textDislikeCount.getText().toString()) +
                        (itemBinding.checkboxDislike.isChecked() ? 1 : -1);

                itemBinding.textDislikeCount.setText(String.valueOf(dislikesCount));
                mAlbumImage.setDislikeCount(String.valueOf(dislikesCount));

                // A checked like is undone here, just as a checked dislike is undone on a like.
                if (itemBinding.checkboxLike.isChecked()) {
                    int likesCount =
                            Integer.parseInt(itemBinding.textLikeCount.getText().toString()) - 1;

                    itemBinding.textLikeCount.setText(String.valueOf(likesCount));
                    mAlbumImage.setLikeCount(String.valueOf(likesCount));
                    itemBinding.checkboxLike.setChecked(false);
                }

                // As with likes, the last argument is true when the dislike was just removed.
                mViewModel.dislikePicture(mAlbumImage.getPictureId(),
                        mAlbumImage.getPictureUrl(),
                        mAlbumId,
                        mAlbumImage.getPictureAuthorId(),
                        !itemBinding.checkboxDislike.isChecked());
            }

            @Override
            public void onCommentItemClick(GetCommentsResponse.Data.Comment comment) {
                // Stored for the comment menu listeners, which run after the dialog returns.
                mComment = comment;

                // The author check picks the menu; both menus use the same tag, so button presses
                // land in the same listener.
                if (new CheckIfAuthorUseCase().execute(mComment.getAuthorId())) {
                    CommonDialogFactory.showCommentContextMenu(AlbumImageFragment.this,
                            TAG_DIALOG_COMMENT_MENU_OPTIONS,
                            mListenerRestorer.getOnClickListener(TAG_DIALOG_COMMENT_MENU_OPTIONS));
                } else {
                    CommonDialogFactory.showShortCommentContextMenu(AlbumImageFragment.this,
                            TAG_DIALOG_COMMENT_MENU_OPTIONS,
                            mListenerRestorer.getOnClickListener(TAG_DIALOG_COMMENT_MENU_OPTIONS));
                }
            }

            @Override
            public void onCommentLikeClick(GetCommentsResponse.Data.Comment comment, String liked) {
                AlbumImageAdapter adapter = ((AlbumImageAdapter)
                        mBinding.recyclerAlbumImage.getAdapter());

                // The like count changes locally before the request: "1" adds one and any other
                // value takes one away, so a count of "3" with liked "1" becomes "4".
                comment.setLiked(liked);
                int likes = Integer.parseInt(comment.getLikeCount());
                if (liked.equals("1")) {
                    likes++;
                } else {
                    likes--;
                }
                comment.setLikeCount(String.valueOf(likes));

                // changeCommentItem matches only against top-level rows by id.
                changeCommentItem(adapter, comment);
                mViewModel.likeComment(comment.getCommentId());
            }

            @Override
            public void onLikesCountClicked(GetCommentsResponse.Data.Comment comment) {
                mSharedViewModel.navigateToWhoLikedComment(comment.getCommentId());
            }

            @Override
            public void onAnswerClicked(GetCommentsResponse.Data.Comment comment) {
                // The target comment is kept, its text shown in the reply banner, and REPLY set so
                // that the next send posts a reply with this comment's id as parent.
                mComment = comment;
                KeyboardUtil.showKeyboard(requireContext(), mBinding.editComment);
                showReplyView(mComment);
                mIndicator = SendIndicator.REPLY;
            }
        };

        // Runs before the adapter exists; comments delivered before it is set are ignored, because
        // the comments observer acts only when an adapter is present.
        setupComments();

        // The adapter is built on the first pre-draw, after the RecyclerView has been measured,
        // because the picture row's height is set to the RecyclerView's height.
        mBinding.recyclerAlbumImage.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the setup runs only once; returning true lets this
                        // frame draw.
                        mBinding.recyclerAlbumImage.getViewTreeObserver().removeOnPreDrawListener(this);

                        int spacingItem = App.getAppContext().getResources().
                                getDimensionPixelSize(R.dimen.spacing_item_comment);

                        // A one-column grid, so every row spans the full width.
                        mBinding.recyclerAlbumImage.setLayoutManager(
                                new GridLayoutManager(getContext(), 1));
                        // The decoration receives the comment spacing as its first value and zero
                        // for the other three.
                        mBinding.recyclerAlbumImage.addItemDecoration(
                                new GridSpacingItemDecoration(spacingItem, 0, 0, 0));

                        AlbumImageAdapter adapter =
                                new AlbumImageAdapter(getContext(), mAlbumImage, onClickListener);
                        adapter.setImageItemViewHolderHeight(mBinding.recyclerAlbumImage.getHeight());
                        mBinding.recyclerAlbumImage.setAdapter(adapter);
                        return true;
                    }
                });

        // The send bar appears and fades in only after the list has scrolled past the height of
        // the send layout.
        mBinding.recyclerAlbumImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Offset is how far the scroll has gone beyond the send layout's height: a scroll
                // of 300 px with a 200 px layout gives 100 px. After pxToDp, alpha is 0.08 per dp,
                // so 10 dp gives 0.8 and anything from 12.5 dp on is capped at 1.
                int offset = mBinding.recyclerAlbumImage.computeVerticalScrollOffset() -
                        getResources().getDimensionPixelSize(
                                R.dimen.height_fragment_album_image_send_comment_layout);

                if (offset > 0) {
                    mBinding.constraintSendComment.setVisibility(View.VISIBLE);
                    float alpha = Math.min(1.0f, MeasureUtil.pxToDp(offset) * 0.08f);
                    mBinding.constraintSendComment.setAlpha(alpha);
                } else {
                    // At or before the threshold the bar is removed from the layout altogether.
                    mBinding.constraintSendComment.setVisibility(View.GONE);
                }
            }
        });

        // The header shows the author's first and last names joined by a space.
        String userName = mAlbumImage.getPictureAuthorFirstname() + " " + mAlbumImage.getPictureAuthorLastname();
        mBinding.textTitle.setText(userName);
        mBinding.textDate.setText(
                TimeFormatUtil.getPrettyDateFromFormattedString(mAlbumImage.getCreationPictureDate()));

        // A non-empty avatar URL loads the avatar and hides the initials; an empty one shows
        // initials from the names. The URL must not be null.
        if (!mAlbumImage.getPictureAuthorAvatarUrl().isEmpty()) {
            PictureUtil.loadAvatarImage(mAlbumImage.getPictureAuthorAvatarUrl(),
                    getContext(), mBinding.imageAvatarAuthor);
            mBinding.textAbbrName.setVisibility(View.GONE);
        } else {
            mBinding.textAbbrName.setText(GetAbbrUtil.setAbbr(mAlbumImage.getPictureAuthorFirstname(),
                    mAlbumImage.getPictureAuthorLastname()));
        }

        // Authors get the author options dialog with a show or hide label matching the current
        // flag; others get the plain dialog. Both share TAG_DIALOG_ALBUM_IMAGE_OPTIONS and so the
        // same button listener.
        mViewModel.getOnOptionsClicked().observe(getViewLifecycleOwner(), unused -> {
            if (new CheckIfAuthorUseCase().execute(mAlbumImage.getPictureAuthorId())) {
                CommonDialogFactory.showAlbumImageAuthorOptionsDialog(AlbumImageFragment.this,
                        TAG_DIALOG_ALBUM_IMAGE_OPTIONS,
                        mListenerRestorer.getOnClickListener(TAG_DIALOG_ALBUM_IMAGE_OPTIONS),
                        getOptionNameHide(mAlbumImage.getIsHidden()));
            } else {
                CommonDialogFactory.showAlbumImageOptionsDialog(AlbumImageFragment.this,
                        TAG_DIALOG_ALBUM_IMAGE_OPTIONS,
                        mListenerRestorer.getOnClickListener(TAG_DIALOG_ALBUM_IMAGE_OPTIONS));
            }
        });

        mViewModel.getMakePictureAlbumCoverMessage().observe(getViewLifecycleOwner(), message -> {
            // Only a result without error refreshes the shared album lists; a failure is dropped
            // silently.
            if (message.isCompleteWithoutError()) {
                mSharedViewModel.updateAllAlbumList();
            }
        });

        mViewModel.getRemoveImageFromAlbumMessage().observe(getViewLifecycleOwner(), message -> {
            // The fragment navigates back and the album lists are refreshed once the removal is
            // complete. Leaving earlier clears this view model, which cancels the request.
            if (message.isComplete()) {
                mSharedViewModel.onBackClicked();
                mSharedViewModel.updateAllAlbumList();
            }
        });

        mViewModel.getHidePictureMessage().observe(getViewLifecycleOwner(), message -> {
            // After a successful hide, the shared model gets the picture and the comments are
            // requested again; the flag is then set to "1", and a fresh adapter replaces the old
            // one so the picture row is drawn in its hidden state.
            if (message.isCompleteWithoutError()) {
                mSharedViewModel.updatePicture(mAlbumImage);
                mViewModel.updateCommentsData(mAlbumImage.getPictureId());

                mAlbumImage.setIsHidden("1");
                // The new adapter gets the same row height as the first one, taken from the
                // already measured RecyclerView.
                AlbumImageAdapter adapter = new AlbumImageAdapter(getContext(), mAlbumImage, onClickListener);
                adapter.setImageItemViewHolderHeight(mBinding.recyclerAlbumImage.getHeight());
                mBinding.recyclerAlbumImage.setAdapter(adapter);

                Toast.makeText(getContext(), getString(R.string.hide_pic_toast_message),
                        Toast.LENGTH_SHORT).show();
            }
        });

        mViewModel.getShowPictureMessage().observe(getViewLifecycleOwner(), message -> {
            // Mirror of the hide observer: after a successful show, the flag becomes "0" and the
            // adapter is rebuilt.
            if (message.isCompleteWithoutError()) {
                mSharedViewModel.updatePicture(mAlbumImage);
                mViewModel.updateCommentsData(mAlbumImage.getPictureId());

                mAlbumImage.setIsHidden("0");
                AlbumImageAdapter adapter = new AlbumImageAdapter(getContext(), mAlbumImage, onClickListener);
                adapter.setImageItemViewHolderHeight(mBinding.recyclerAlbumImage.getHeight());
                mBinding.recyclerAlbumImage.setAdapter(adapter);

                Toast.makeText(getContext(), getString(R.string.unmask_pic_toast_message),
                        Toast.LENGTH_SHORT).show();
            }
        });

        // Closing the reply banner drops the pending reply, so the next send posts a new comment.
        mViewModel.getOnCloseReplyingClicked().observe(getViewLifecycleOwner(), unused -> {
            showReplyView(null);
            mIndicator = SendIndicator.NEW_COMMENT;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume with this picture's id.
        mViewModel.hideFcmOnPicture(mAlbumImage.getPictureId());

        // Any touch on the list hides the keyboard; returning false lets the RecyclerView still
        // handle the touch, so scrolling keeps working.
        mBinding.recyclerAlbumImage.setOnTouchListener((v, event) -> {
            KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
            return false;
        });
        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
    }

    @Override
    public void onPause() {
        super.onPause();

        // The keyboard is hidden whenever the page stops being in the foreground.
        KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_album_image;
    }

    /**
     * Called once from onActivityCreated; wires sending, loading and the send button state for
     * comments.
     */
    private void setupComments() {
        KeyboardUtil.setKeyboardVisible(getActivity(), true);
        // Tapping the input scrolls to the last row, so the newest comments stay in view above the
        // keyboard.
        mBinding.editComment.setOnClickListener(v -> scrollToBottom());

        mViewModel.getOnSendCommentClicked().observe(getViewLifecycleOwner(), unused -> {
            // mIndicator selects what the send button does. It is reset to NEW_COMMENT after every
            // press with non-empty text.
            boolean isTextEmpty = mBinding.editComment.getText().toString().isEmpty();
            switch (mIndicator) {
                case REPLY:
                    // The reply's parent is whichever comment mComment holds at this moment.
                    sendReply(mComment.getCommentId());
                    break;

                case NEW_COMMENT:
                    sendComment();
                    break;

                case EDIT:
                    sendEditedComment();
                    break;
            }
            KeyboardUtil.hideKeyboard(getContext(), mBinding.getRoot());
            if (!isTextEmpty) {
                mIndicator = SendIndicator.NEW_COMMENT;
            }
        });

        // Requests the comments for this picture; the results arrive through getCommentsData
        // below.
        mViewModel.updateCommentsData(mAlbumImage.getPictureId());
        mViewModel.getCommentsData().observe(getViewLifecycleOwner(), comments -> {
            AlbumImageAdapter adapter =
                    ((AlbumImageAdapter) mBinding.recyclerAlbumImage.getAdapter());

            if (adapter != null) {
                List<GetCommentsResponse.Data.Comment> newComments = comments.getComments();
                List<GetCommentsResponse.Data.Comment> oldComments = adapter.getComments();

                // A longer list appends only the tail past the old count, so existing rows keep
                // their state; with 5 shown and 7 received, items 5 and 6 are added.
                if (newComments.size() > oldComments.size()) {
                    // An empty adapter means this is the first load, which doesn't scroll; later
                    // growth, such as a just-posted comment, scrolls to the end.
                    boolean withoutScrollingToFirstAndNewCommentAdded = oldComments.size() > 0;

                    adapter.addAll(newComments.subList(oldComments.size(), newComments.size()));

                    if (withoutScrollingToFirstAndNewCommentAdded) {
                        scrollToBottom();
                    }
                } else if (newComments.size() == oldComments.size()) {
                    // An equal count is treated as an edit of mComment, and only that row is
                    // rebound; with mComment null or not found, nothing changes.
                    for (int i = 0; i < newComments.size(); i++) {
                        // Ids are matched by equality. The first matching row is
                        // updated, and the loop stops there.
                        if (mComment != null
                                && newComments.get(i).getCommentId().equals(mComment.getCommentId())) {
                            adapter.editComment(newComments.get(i), i);
                            return;
                        }
                    }
                } else {
                    // A shorter list, such as after a deletion, replaces the whole list.
                    adapter.setComments(newComments);
                }
            }
        });

        mViewModel.getSendCommentMessage().observe(getViewLifecycleOwner(), message -> {
            // The send button is disabled while a send is in progress and re-enabled once it
            // completes.
            if (message.isStart()) {
                mBinding.viewSendComment.setEnabled(false);
            } else if (message.isComplete()) {
                mBinding.viewSendComment.setEnabled(true);
            }
        });
    }

    /**
     * Shows the send bar fully, fills it with the comment and puts the cursor at the end; the
     * caller sets EDIT afterwards.
     */
    private void editComment(GetCommentsResponse.Data.Comment comment) {
        mBinding.constraintSendComment.setVisibility(View.VISIBLE);
        mBinding.constraintSendComment.setAlpha(1.0f);

        mBinding.editComment.setText(comment.getContent());
        mBinding.editComment.setSelection(comment.getContent().length());
        KeyboardUtil.showKeyboardForced(getContext(), mBinding.editComment);
    }

    private void sendEditedComment() {
        // The request gets the trimmed text, while the local copy of the comment keeps the text as
        // typed.
        String newComment = String.valueOf(mBinding.editComment.getText());

        if (!newComment.isEmpty()) {
            mViewModel.editComment(mComment.getCommentId(), newComment.trim());
            mBinding.editComment.getText().clear();

            // A reply is changed inside its parent through changeReplyItem; a top-level comment is
            // rebound as its own row.
            if (mComment.isReply().equals("1")) {
                mComment.setContent(newComment);
                changeReplyItem(((AlbumImageAdapter) mBinding.recyclerAlbumImage.getAdapter()),
                        mComment, false);
            } else {
                mComment.setContent(newComment);
                changeCommentItem(((AlbumImageAdapter) mBinding.recyclerAlbumImage.getAdapter()),
                        mComment);
            }
        }
    }

    /**
     * Empty text sends nothing; sendReply makes the same request with the parent's id as the third
     * argument.
     */
    private void sendComment() {
        if (!mBinding.editComment.getText().toString().isEmpty()) {
            mViewModel.sendComment(mAlbumImage.getPictureId(),
                    mBinding.editComment.getText().toString(), "");
            mBinding.editComment.getText().clear();
        }
    }

    private void sendReply(String parentCommentId) {
        if (!mBinding.editComment.getText().toString().isEmpty()) {
            mViewModel.sendComment(mAlbumImage.getPictureId(),
                    mBinding.editComment.getText().toString(), parentCommentId);
            mBinding.editComment.getText().clear();
            // The reply banner is closed only when a reply was actually sent.
            showReplyView(null);
        }
    }

    private void scrollToBottom() {
        AlbumImageAdapter adapter =
                ((AlbumImageAdapter) mBinding.recyclerAlbumImage.getAdapter());

        // The check on the item count keeps the scroll target from becoming -1 on an empty list.
        if (adapter != null && adapter.getItemCount() > 0) {
            mBinding.recyclerAlbumImage.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Label for the hide option: a hidden picture offers show, any other offers mask.
     */
    private String getOptionNameHide(boolean isHidden) {
        if (isHidden) {
            return getString(R.string.dialog_album_image_option_button_show);
        } else {
            return getString(R.string.dialog_album_image_option_button_mask);
        }
    }

    /**
     * Linear search of the top-level rows by id; the first match is rebound, and a null adapter or
     * no match changes nothing.
     */
    private void changeCommentItem(AlbumImageAdapter adapter, GetCommentsResponse.Data.Comment comment) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getComments().size(); i++) {
                if (adapter.getComments().get(i).getCommentId().equals(comment.getCommentId())) {
                    adapter.editComment(comment, i);
                    return;
                }
            }
        }
    }

    /**
     * Walks the replies of every top-level comment; a null adapter or no match leaves the adapter
     * unchanged.
     */
    private void changeReplyItem(AlbumImageAdapter adapter, GetCommentsResponse.Data.Comment comment, boolean isDelete) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getComments().size(); i++) {
                for (int j = 0; j < adapter.getComments().get(i).getReplies().size(); j++) {
                    // The first reply whose id equals the target id is removed or given new
                    // content. The whole parent row is then rebound at index i.
                    if (adapter.getComments().get(i).getReplies().get(j).getCommentId().equals(comment.getCommentId())) {
                        GetCommentsResponse.Data.Comment parentComment = adapter.getComments().get(i);
                        if (isDelete) {
                            // The loop returns right after this, so removing index j doesn't
                            // disturb the iteration.
                            parentComment.getReplies().remove(j);
                        } else {
                            parentComment.getReplies().get(j).setContent(comment.getContent());
                        }
                        adapter.editComment(parentComment, i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * A null parent hides the reply banner; otherwise the banner shows the parent's text.
     */
    private void showReplyView(GetCommentsResponse.Data.Comment parentComment) {
        if (parentComment != null) {
            mBinding.constraintAnswerContainer.setVisibility(View.VISIBLE);
            mBinding.textOfReply.setText(parentComment.getContent());
        } else {
            mBinding.constraintAnswerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Values of mIndicator, one for each action of the send button.
     */
    public enum SendIndicator {
        NEW_COMMENT, EDIT, REPLY
    }
}
