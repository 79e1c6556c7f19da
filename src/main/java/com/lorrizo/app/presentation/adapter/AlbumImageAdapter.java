/*
 * Feeds a RecyclerView that shows one album picture as a header row, followed by its comments or,
 * when there are none, by a single placeholder row. Adapter position 0 is always the picture and
 * position n maps to comment n - 1; getItemCount, getItemViewType, getItem and the notify calls in
 * the mutators all rely on that offset. The picture model is shared: the mutators write the
 * comment count into it, and the header's reaction request writes like and dislike counts back
 * into it. Clicks from the picture row, the comment rows and their nested reply lists all go to
 * one OnClickListener.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.data.model.remote.GetCommentsResponse;
import com.lorrizo.app.databinding.ItemAlbumImageBinding;
import com.lorrizo.app.databinding.ItemCommentBinding;
import com.lorrizo.app.databinding.ItemNoCommentsBinding;
import com.lorrizo.app.domain.model.PictureReactionsInfo;
import com.lorrizo.app.domain.usecase.GetPictureReactionForCurrentUserUseCase;
import com.lorrizo.app.presentation.model.ModelConstants;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.presentation.util.TimeFormatUtil;
import com.lorrizo.app.toolchain.GetAbbrUtil;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AlbumImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = AlbumImageAdapter.class.getSimpleName();

    /**
     * View types. getItemViewType picks one from the position and whether mComments is empty, and
     * onCreateViewHolder inflates the matching layout.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_NO_COMMENTS = 2;

    private Context mContext;
    /**
     * Header picture. It is stored as given, so the count updates made here and in ViewHolderImage
     * change the caller's object too.
     */
    private GetAlbumResponse.Data.Picture mAlbumImage;
    private OnClickListener mOnClickListener;
    private final List<GetCommentsResponse.Data.Comment> mComments = new ArrayList<>();

    /**
     * Target height for the picture row, applied when that row is inflated; zero or less keeps the
     * layout's own height.
     */
    private int mImageItemViewHolderHeight;

    public AlbumImageAdapter(Context context,
                             GetAlbumResponse.Data.Picture albumImage,
                             OnClickListener onClickListener) {

        mContext = context;
        mAlbumImage = albumImage;
        mOnClickListener = onClickListener;
    }

    /**
     * Replaces every comment and sets the picture's comment count to the new size, so a list of 3
     * gives "3". Null changes nothing; an empty list clears the comments and brings back the
     * placeholder row.
     */
    public void setComments(List<GetCommentsResponse.Data.Comment> data) {
        if (data != null) {
            mComments.clear();
            mComments.addAll(data);
            mAlbumImage.setCommentCount(String.valueOf(data.size()));
            notifyDataSetChanged();
        }
    }

    /**
     * Appends comments without touching the picture's comment count. Null data throws on isEmpty.
     * Example with 5 comments and 3 added: the size becomes 8, so the insert starts at 8 - 3 + 1 =
     * 6 and covers adapter positions 6 to 8.
     */
    public void addAll(List<GetCommentsResponse.Data.Comment> data) {
        if (!data.isEmpty()) {
            // Read before the add, because afterwards the list can no longer be empty.
            final boolean wasEmpty = mComments.isEmpty();
            mComments.addAll(data);
            if (wasEmpty) {
                // The placeholder row gives way to the comments, so the row types change.
                notifyDataSetChanged();
            } else {
                // The header shifts list index n to adapter position n + 1.
                notifyItemRangeInserted(mComments.size() - data.size() + 1, data.size());
            }
        }
    }

    /**
     * Removes by equals. If the comment isn't found, nothing is removed, but the count is still
     * rewritten and the whole list redrawn. A full redraw also covers removing the last comment,
     * where that row turns into the placeholder.
     */
    public void removeComment(GetCommentsResponse.Data.Comment comment) {
        mComments.remove(comment);
        mAlbumImage.setCommentCount(String.valueOf(mComments.size()));
        notifyDataSetChanged();
    }

    /**
     * position is the index in mComments, not the adapter position; the + 1 skips the header.
     * Removing and re-adding at the same index keeps the order. An index out of range throws
     * IndexOutOfBoundsException.
     */
    public void editComment(GetCommentsResponse.Data.Comment comment, int position) {
        mComments.remove(position);
        mComments.add(position, comment);
        notifyItemChanged(position + 1);
    }

    /**
     * Returns the backing list itself, so changes made through it skip both the notify calls and
     * the comment count.
     */
    public List<GetCommentsResponse.Data.Comment> getComments() {
        return mComments;
    }

    /**
     * Takes effect only for picture rows created after the call, since the height is applied in
     * onCreateViewHolder and not on bind.
     */
    public void setImageItemViewHolderHeight(int height) {
        mImageItemViewHolderHeight = height;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_IMAGE: {
                final ItemAlbumImageBinding binding = DataBindingUtil.inflate(
                        inflater, R.layout.item_album_image, parent, false);
                // Height is set once at inflation; the picture row's holder keeps it for its
                // lifetime.
                setItemViewHeight(binding.getRoot(), mImageItemViewHolderHeight);
                return new ViewHolderImage(binding);
            }
            case TYPE_COMMENT: {
                final ItemCommentBinding binding = DataBindingUtil.inflate(
                        inflater, R.layout.item_comment, parent, false);
                return new ViewHolderComment(binding);
            }
            case TYPE_NO_COMMENTS: {
                final ItemNoCommentsBinding binding = DataBindingUtil.inflate(
                        inflater, R.layout.item_no_comments, parent, false);
                return new ViewHolderNoComments(binding);
            }
        }

        // Reached only for a type not handled above, which getItemViewType never returns.
        throw new RuntimeException("there is no type that matches the type " + viewType +
                " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class. Only comment rows need the position; the other two rows read
        // adapter-level state.
        if (holder instanceof ViewHolderImage) {
            ((ViewHolderImage) holder).bind();

        } else if (holder instanceof ViewHolderComment) {
            ((ViewHolderComment) holder).bind(position);

        } else if (holder instanceof ViewHolderNoComments) {
            ((ViewHolderNoComments) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // With no comments there are two rows, header and placeholder; otherwise there is the
        // header plus one row per comment, so 4 comments give 5 rows.
        return mComments.isEmpty() ? 2 : mComments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_IMAGE;
        } else {
            // Any non-zero position is a comment, or the single placeholder at position 1 when the
            // list is empty.
            return mComments.isEmpty() ? TYPE_NO_COMMENTS : TYPE_COMMENT;
        }
    }

    /**
     * Converts an adapter position to a list index by skipping the header; position 0 would give
     * index -1 and throw.
     */
    private GetCommentsResponse.Data.Comment getItem(int position) {
        return mComments.get(position - 1);
    }

    /**
     * Subtracts the vertical margins so the row plus its margins fills the given height. For
     * example, 1000 with margins 20 and 30 gives 950, and margins larger than the height give 0.
     * Inflating against the RecyclerView parent yields RecyclerView.LayoutParams, which extends
     * MarginLayoutParams, so the cast holds.
     */
    private void setItemViewHeight(View view, int height) {
        if (height > 0) {
            final ViewGroup.MarginLayoutParams layoutParams
                    = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

            final int h = height - layoutParams.topMargin - layoutParams.bottomMargin;
            layoutParams.height = h > 0 ? h : 0;
        }
    }

    /**
     * Callbacks for the hosting screen. The picture callbacks that take the binding let the
     * receiver update the header views directly.
     */
    public interface OnClickListener {
        void onImageClick(ItemAlbumImageBinding binding);

        void onBitmojiClick();

        void onCommentsClick();

        void onShareClick();

        void onCommentItemClick(GetCommentsResponse.Data.Comment item);

        /**
         * isLiked is "1" or "0", built from the like checkbox state after the tap.
         */
        void onCommentLikeClick(GetCommentsResponse.Data.Comment comment, String isLiked);

        void onAnswerClicked(GetCommentsResponse.Data.Comment comment);

        void onReactionClick();

        void onLikesCountClicked(GetCommentsResponse.Data.Comment comment);

        void onPicLikeClick(ItemAlbumImageBinding binding);

        void onPicDislikeClick(ItemAlbumImageBinding binding);
    }

    /**
     * Header row. Its listeners are set once here and read the adapter's mOnClickListener at click
     * time.
     */
    public class ViewHolderImage extends RecyclerView.ViewHolder {
        private final ItemAlbumImageBinding mBinding;
        private GetAlbumResponse.Data.Picture mItem;

        private ViewHolderImage(ItemAlbumImageBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
            // An empty StateListDrawable has no states, so the checkboxes draw no default button
            // graphic.
            mBinding.checkboxLike.setButtonDrawable(new StateListDrawable());
            mBinding.checkboxDislike.setButtonDrawable(new StateListDrawable());

            mBinding.imagePicture.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onImageClick(mBinding);
                }
            });

            mBinding.viewComment.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onCommentsClick();
                }
            });

            mBinding.viewShare.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onShareClick();
                }
            });

            mBinding.imageBitmoji.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onBitmojiClick();
                }
            });

            mBinding.checkboxLike.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onPicLikeClick(mBinding);
                }
            });

            mBinding.checkboxDislike.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onPicDislikeClick(mBinding);
                }
            });

            // Compares the displayed like-count text with "0" before asking for the reaction list.
            mBinding.viewLikeCount.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    if (!mBinding.textLikeCount.getText().equals("0")) {
                        if (!mBinding.textLikeCount.getText().equals("0")) {
                            mOnClickListener.onReactionClick();
                        }
                    }
                }
            });

            // Uses the same check and callback as the like-count view.
            mBinding.viewDislikeCount.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    if (!mBinding.textLikeCount.getText().equals("0")) {
                        if (!mBinding.textLikeCount.getText().equals("0")) {
                            mOnClickListener.onReactionClick();
                        }
                    }
                }
            });

            mBinding.textDislikeCount.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    if (!mBinding.textLikeCount.getText().equals("0")) {
                        if (!mBinding.textLikeCount.getText().equals("0")) {
                            mOnClickListener.onReactionClick();
                        }
                    }
                }
            });

            mBinding.textLikeCount.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    if (!mBinding.textLikeCount.getText().equals("0")) {
                        if (!mBinding.textLikeCount.getText().equals("0")) {
                            mOnClickListener.onReactionClick();
                        }
                    }
                }
            });


        }

        /**
         * Image loading and the reaction request run only when the picture id differs from the one
         * bound last. Every bind uses mAlbumImage, so they run on a holder's first bind and again
         * only if that picture's id changes. Rebinds from notifyDataSetChanged, such as after
         * comments arrive, only refresh the three counts.
         */
        public void bind() {
            final GetAlbumResponse.Data.Picture previousItem = mItem;
            mItem = mAlbumImage;

            // The counts are reset from mAlbumImage on every bind. The request below writes the
            // fetched reaction counts back to it, so a later rebind shows them again.
            mBinding.textLikeCount.setText(mAlbumImage.getLikeCount());
            mBinding.textDislikeCount.setText(mAlbumImage.getDislikeCount());
            mBinding.textCommentCount.setText(mAlbumImage.getCommentCount());

            if (previousItem == null || !mItem.getPictureId().equals(previousItem.getPictureId())) {

                // Hidden pictures load through the progress variant and show the hidden icon;
                // visible ones also pass the thumbnail URL.
                if (mItem.getIsHidden()) {

                    PictureUtil.loadTempImageWithProgress(
                            mAlbumImage.getPictureUrl(), mContext, mBinding.imagePicture,
                            mBinding.progressBar, mItem.getPictureId(), true, false,
                            mItem.getIsHidden());

                    mBinding.iconHiddenPic.setVisibility(View.VISIBLE);
                } else {
                    PictureUtil.loadTempImage(
                            mAlbumImage.getPictureUrl(), mContext, mBinding.imagePicture,
                            mItem.getPictureId(), true, false,
                            mItem.getThumbUrl(), mBinding.progressBar, mItem.getIsHidden());
                }

                // User reaction
                new GetPictureReactionForCurrentUserUseCase()
                        .execute(mAlbumImage.getPictureId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(rxMessage -> {
                            // The checkboxes stay disabled from the start of the request until it
                            // completes, so they can't be toggled before the current reaction
                            // arrives.
                            if (rxMessage.isStart()) {
                                mBinding.checkboxLike.setEnabled(false);
                                mBinding.checkboxDislike.setEnabled(false);
                            } else if (rxMessage.isComplete()) {
                                if (rxMessage.getError() == null) {
                                    mBinding.checkboxLike.setEnabled(true);
                                    mBinding.checkboxDislike.setEnabled(true);

                                    PictureReactionsInfo reaction = rxMessage.getResult();
                                    // A null result re-enables the checkboxes but leaves the
                                    // counts and check states as they were.
                                    if (reaction != null) {
                                        mAlbumImage.setLikeCount(String.valueOf(reaction.getLikeCount()));
                                        mAlbumImage.setDislikeCount(String.valueOf(reaction.getDislikeCount()));
                                        mBinding.textLikeCount.setText(mAlbumImage.getLikeCount());
                                        mBinding.textDislikeCount.setText(mAlbumImage.getDislikeCount());

                                        // Any other reaction value leaves both checkboxes as they
                                        // were.
                                        if (reaction.getCurrentUserReaction() == ModelConstants.LIKE) {
                                            mBinding.checkboxLike.setChecked(true);
                                            mBinding.checkboxDislike.setChecked(false);
                                        } else if (reaction.getCurrentUserReaction() == ModelConstants.DISLIKE) {
                                            mBinding.checkboxLike.setChecked(false);
                                            mBinding.checkboxDislike.setChecked(true);
                                        }

                                    }

                                } else if (rxMessage.getError() instanceof RxResponseException) {
                                    // On an RxResponseException the row falls back to zero counts
                                    // and no reaction, without writing to mAlbumImage. Other
                                    // errors leave the checkboxes disabled.
                                    mBinding.checkboxLike.setEnabled(true);
                                    mBinding.checkboxDislike.setEnabled(true);

                                    mBinding.textLikeCount.setText("0");
                                    mBinding.textDislikeCount.setText("0");

                                    mBinding.checkboxLike.setChecked(false);
                                    mBinding.checkboxDislike.setChecked(false);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Comment row. mItem is reassigned on each bind, so the listeners created once in the
     * constructor report the comment currently shown.
     */
    public class ViewHolderComment extends RecyclerView.ViewHolder {
        private final ItemCommentBinding mBinding;
        private GetCommentsResponse.Data.Comment mItem;

        private ViewHolderComment(ItemCommentBinding binding) {
            super(binding.getRoot());
            mBinding = binding;

            // Long press reports the comment; returning true consumes the event so no click
            // follows.
            mBinding.linearCommentBody.setOnLongClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onCommentItemClick(mItem);
                }
                return true;
            });

            mBinding.viewCommentLike.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    // Read inside the click callback, after the checkbox has already toggled, so
                    // "1" means the comment is now liked.
                    final String isLiked = mBinding.viewCommentLike.isChecked() ? "1" : "0";
                    mOnClickListener.onCommentLikeClick(mItem, isLiked);
                }
            });

            mBinding.textLikes.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onLikesCountClicked(mItem);
                }
            });

            mBinding.textAnswer.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onAnswerClicked(mItem);
                }
            });
        }

        /**
         * Fills the row from the comment at position - 1 and builds a fresh reply list each time.
         */
        public void bind(int position) {
            mItem = getItem(position);
            String name = mItem.getAuthorFirstName() + " " + mItem.getAuthorLastName();

            mBinding.textName.setText(name);
            mBinding.textTimeAgo.setText(TimeFormatUtil.getTimeDifference(mItem.getCreated()));
            mBinding.textContent.setText(mItem.getContent());
            // Treats any isLiked text containing "1" as liked.
            mBinding.viewCommentLike.setChecked(mItem.isLiked().contains("1"));

            // Zero likes hides the label. Other values are parsed as an int to pick the plural
            // form, so "1" gives the singular and "5" the plural. Non-numeric text throws
            // NumberFormatException.
            if (mItem.getLikeCount().equals("0")) {
                mBinding.textLikes.setVisibility(View.GONE);
            } else {
                mBinding.textLikes.setVisibility(View.VISIBLE);
                mBinding.textLikes.setText(mContext.getResources().getQuantityString(
                        R.plurals.item_comment_like_count,
                        Integer.parseInt(mItem.getLikeCount()),
                        mItem.getLikeCount()));
            }

            PictureUtil.loadAvatarImage(mItem.getAuthorAvatarUrl(), mContext, mBinding.imageAvatar);

            // Reset to GONE on every bind because holders are reused. The initials are shown only
            // when the avatar URL is empty.
            mBinding.textAbbrName.setVisibility(View.GONE);

            if (mItem.getAuthorAvatarUrl().isEmpty()) {
                mBinding.textAbbrName.setVisibility(View.VISIBLE);
                mBinding.textAbbrName.setText(GetAbbrUtil.setAbbr(mItem.getAuthorFirstName(),  mItem.getAuthorLastName()));
            }

            // A new layout manager and AnswersAdapter are created on every bind, replacing
            // whatever reply list the reused holder showed.
            mBinding.recyclerAnswers.setLayoutManager(new LinearLayoutManager(mContext));
            final AnswersAdapter answersAdapter = new AnswersAdapter(mContext, new AnswersAdapter.OnClickListener() {
                @Override
                public void onCommentItemClick(GetCommentsResponse.Data.Comment item) {
                    mOnClickListener.onCommentItemClick(item);
                }

                @Override
                public void onCommentLikeClick(GetCommentsResponse.Data.Comment comment, String isLiked) {
                    mOnClickListener.onCommentLikeClick(comment, isLiked);
                    // After forwarding the like, the whole reply list is redrawn so the changed
                    // state shows.
                    final AnswersAdapter adapter = (AnswersAdapter) mBinding.recyclerAnswers.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onLikesCountClicked(GetCommentsResponse.Data.Comment comment) {
                    mOnClickListener.onLikesCountClicked(comment);
                }
            });
            // With null replies the reply adapter stays empty.
            if (mItem.getReplies() != null) {
                answersAdapter.setItems(mItem.getReplies());
            }
            mBinding.recyclerAnswers.setAdapter(answersAdapter);

        }
    }

    /**
     * Placeholder row shown at position 1 when there are no comments; it binds no data.
     */
    public class ViewHolderNoComments extends RecyclerView.ViewHolder {
        private final ItemNoCommentsBinding mBinding;

        private ViewHolderNoComments(ItemNoCommentsBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bind() {
        }

    }
}
