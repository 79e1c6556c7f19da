/*
 * Binds album pictures into list rows with author name, avatar or initials, creation date,
 * thumbnail, comment count, like and dislike counts, and a badge counting FCM records for that
 * picture. Each bind starts an asynchronous fetch of the current user's reaction on an IO thread.
 * The result is delivered on the main thread and written into that row's binding. Like and dislike
 * taps update the shown counts at once, keep the two boxes mutually exclusive, and then report to
 * the listener. The FCM list given to setFcmOnPictures is shared by all rows and counted per
 * picture on each bind.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.databinding.ItemAlbumPictureListModeBinding;
import com.lorrizo.app.domain.model.PictureReactionsInfo;
import com.lorrizo.app.domain.usecase.GetPictureReactionForCurrentUserUseCase;
import com.lorrizo.app.presentation.model.ModelConstants;
import com.lorrizo.app.presentation.util.PictureUtil;
import com.lorrizo.app.presentation.util.TimeFormatUtil;
import com.lorrizo.app.toolchain.GetAbbrUtil;
import com.lorrizo.app.toolchain.recycleradapterbase.BaseAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

///////////////////////////////////////////////////////////////////////////
// ALBUM PICTURES LIST MODE ADAPTER                                      //
///////////////////////////////////////////////////////////////////////////

/**
 * Adapter for Picture items in List mode. CONTENT = Picture
 */
public class AlbumPicturesListModeAdapter extends BaseAdapter<GetAlbumResponse.Data.Picture, ItemAlbumPictureListModeBinding> {

    /**
     * FCM records for the whole album, refilled in place by setFcmOnPictures; onBindData counts
     * those whose picture id matches the bound item.
     */
    private final List<Fcm> mFcmOnPictures = new ArrayList<>();

    /**
     * One pending reaction request per row binding, so a recycled row can cancel the fetch it
     * started for the picture it showed before.
     */
    private final Map<ItemAlbumPictureListModeBinding, Disposable> mReactionRequests = new HashMap<>();

    private OnItemClickListener mOnItemClickListener;

    public AlbumPicturesListModeAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Stores the FCM list for the current album and refreshes the list.
     *
     * @param fcmList Fcm list for current album.
     */
    public void setFcmOnPictures(List<Fcm> fcmList) {
        // A null list is ignored and leaves the old records and badges in place, while an empty
        // list clears them; the full refresh is needed because any row's badge may change.
        if (fcmList != null) {
            mFcmOnPictures.clear();
            mFcmOnPictures.addAll(fcmList);

            notifyDataSetChanged();
        }
    }

    @Override
    protected void onViewHolderCreated(final BaseAdapter<GetAlbumResponse.Data.Picture, ItemAlbumPictureListModeBinding>.ViewHolderItem viewHolderItem) {
        // mItem is read at click time, not at creation, so the listener gets whichever picture the
        // recycled holder currently shows.
        viewHolderItem.mBinding.imagePicture.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onImageClick(viewHolderItem.mItem);
            }
        });

        viewHolderItem.mBinding.checkboxLike.setOnClickListener(v -> {
            // The checkbox has already toggled when this runs, so checked means a like was just
            // added: text "5" becomes "6", or "4" if the box was turned off. The text must parse
            // as a plain integer, and the reaction callback writes it that way; both boxes are
            // disabled while that fetch runs.
            int likeCount = Integer.parseInt(viewHolderItem.mBinding.textLikeCount.getText().toString());
            int step = (viewHolderItem.mBinding.checkboxLike.isChecked() ? +1 : -1);

            String newCount = String.valueOf(likeCount + step);
            viewHolderItem.mBinding.textLikeCount.setText(newCount);

            // A checked dislike means the like was off and has just been turned on, so the dislike
            // is withdrawn locally: "2" becomes "1" and the box clears. setChecked does not fire
            // the dislike's click listener, so no dislike event is reported.
            if (viewHolderItem.mBinding.checkboxDislike.isChecked()) {
                int dislikeCount = Integer.parseInt(viewHolderItem.mBinding.textDislikeCount.getText().toString());
                String dislikeCountNew = String.valueOf((dislikeCount - 1));

                viewHolderItem.mBinding.textDislikeCount.setText(dislikeCountNew);
                viewHolderItem.mBinding.checkboxDislike.setChecked(false);
            }

            if (mOnItemClickListener != null) {
                // cancel is true when this tap removed the like. Only the like is reported, even
                // if a dislike was cleared above.
                mOnItemClickListener.onLikeClick(viewHolderItem.mItem, !viewHolderItem.mBinding.checkboxLike.isChecked());
            }

            updateStatisticsVisibility(viewHolderItem.mBinding);
        });

        viewHolderItem.mBinding.checkboxDislike.setOnClickListener(v -> {
            // This mirrors the like handler with the roles swapped. The dislike count moves one
            // step toward the new checked state, and a checked like is decremented and cleared.
            int dislikeCount = Integer.parseInt(viewHolderItem.mBinding.textDislikeCount.getText().toString());
            int step = (viewHolderItem.mBinding.checkboxDislike.isChecked() ? +1 : -1);

            String newCount = String.valueOf(dislikeCount + step);
            viewHolderItem.mBinding.textDislikeCount.setText(newCount);

            if (viewHolderItem.mBinding.checkboxLike.isChecked()) {
                int likeCount = Integer.parseInt(viewHolderItem.mBinding.textLikeCount.getText().toString());
                String likeCountNew = String.valueOf((likeCount - 1));

                viewHolderItem.mBinding.textLikeCount.setText(likeCountNew);
                viewHolderItem.mBinding.checkboxLike.setChecked(false);
            }

            if (mOnItemClickListener != null) {
                mOnItemClickListener.onDislikeClick(viewHolderItem.mItem, !viewHolderItem.mBinding.checkboxDislike.isChecked());
            }

            updateStatisticsVisibility(viewHolderItem.mBinding);
        });
    }

    @Override
    protected void onBindData(GetAlbumResponse.Data.Picture item, int position, ItemAlbumPictureListModeBinding binding) {
        // Replace the checkbox button drawables with empty ones
        binding.checkboxLike.setButtonDrawable(new StateListDrawable());
        binding.checkboxDislike.setButtonDrawable(new StateListDrawable());

        String fullName = item.getPictureAuthorFirstname() + " " + item.getPictureAuthorLastname();
        binding.textNameAuthor.setText(fullName);

        // Only a date that parses is shown. The pattern prints the abbreviated month, day, year,
        // "at", then 12-hour time with an AM/PM marker, always in English.
        Date pictureDate = TimeFormatUtil.getDateFromFormattedString(item.getCreationPictureDate());
        if (pictureDate != null) {
            DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy 'at' h:mm a", Locale.ENGLISH);
            binding.textDate.setText(dateFormat.format(pictureDate));
        }

        // The group stays hidden until the reaction fetch completes, so counts left in a recycled
        // row from another picture are not shown meanwhile. INVISIBLE keeps its space, so the row
        // does not resize.
        binding.groupStatistics.setVisibility(View.INVISIBLE);
        binding.textCommentCount.setText(item.getCommentCount());
        PictureUtil.loadTempImageWithProgress(item.getThumbUrl(), mContext, binding.imagePicture, binding.progressBar, item.getPictureId(), false, true, item.getIsHidden());

        if (item.getIsHidden() == true) {
            binding.iconHiddenPic.setVisibility(View.VISIBLE);
        } else {
            binding.iconHiddenPic.setVisibility(View.GONE);
        }

        // Without an avatar URL the image is cleared and the author's initials are shown instead.
        // With one, the initials view is hidden so a recycled row never shows both.
        if (item.getPictureAuthorAvatarUrl().isEmpty()) {
            binding.imageAvatarAuthor.setImageDrawable(null);
            binding.textAbbrName.setVisibility(View.VISIBLE);
            binding.textAbbrName.setText(GetAbbrUtil.setAbbr(item.getPictureAuthorFirstname(), item.getPictureAuthorLastname()));
        } else {
            PictureUtil.loadAvatarImage(item.getPictureAuthorAvatarUrl(), mContext, binding.imageAvatarAuthor);
            binding.textAbbrName.setVisibility(View.GONE);
        }

        // A new request is made on every bind, and the earlier request for the same binding is
        // disposed. Its callback writes into the binding it was given.
        Disposable previousRequest = mReactionRequests.remove(binding);
        if (previousRequest != null) {
            previousRequest.dispose();
        }
        // Subscribing on IO and observing on the main thread keeps the fetch off the UI thread,
        // while all view changes below run on it. The Disposable is stored under this binding for
        // the next bind to cancel.
        mReactionRequests.put(binding, new GetPictureReactionForCurrentUserUseCase().execute(item.getPictureId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    // A start event disables both boxes, so no tap can adjust counts that are
                    // about to be overwritten.
                    if (response.isStart()) {
                        binding.checkboxLike.setEnabled(false);
                        binding.checkboxDislike.setEnabled(false);
                    } else if (response.isComplete()) {
                        if (response.getError() == null) {
                            binding.checkboxLike.setEnabled(true);
                            binding.checkboxDislike.setEnabled(true);

                            PictureReactionsInfo pictureInfo = response.getResult();

                            // A successful response with no result re-enables the boxes but leaves
                            // the counts and checks untouched.
                            if (pictureInfo != null) {
                                binding.textLikeCount.setText(String.valueOf(pictureInfo.getLikeCount()));
                                binding.textDislikeCount.setText(String.valueOf(pictureInfo.getDislikeCount()));

                                // 2 = like, 3 = dislike
                                if (pictureInfo.getCurrentUserReaction() == ModelConstants.LIKE) {
                                    binding.checkboxLike.setChecked(true);
                                    binding.checkboxDislike.setChecked(false);
                                } else if (pictureInfo.getCurrentUserReaction() == ModelConstants.DISLIKE) {
                                    binding.checkboxLike.setChecked(false);
                                    binding.checkboxDislike.setChecked(true);
                                } else {
                                    binding.checkboxLike.setChecked(false);
                                    binding.checkboxDislike.setChecked(false);
                                }
                            }

                        } else {

                            // Reset reactions on a response error
                            binding.checkboxLike.setEnabled(true);
                            binding.checkboxDislike.setEnabled(true);
                            binding.textLikeCount.setText("0");
                            binding.textDislikeCount.setText("0");
                            binding.checkboxLike.setChecked(false);
                            binding.checkboxDislike.setChecked(false);
                        }

                        // Runs for every completed response, errors included, so visibility
                        // follows whatever counts are shown.
                        updateStatisticsVisibility(binding);
                    }
                }));

        // FCM
        // Show count of FCMs on picture. Hide it, if count is 0.
        int countFcm = 0;
        // This scans every album FCM record on each bind, and records with a null picture id never
        // count. For example, three records with two matching this picture give "2"; no match
        // gives "0" and the badge is GONE.
        for (Fcm fcm : mFcmOnPictures) {
            if (fcm.getPictureId() != null) {
                if (fcm.getPictureId().equals(item.getPictureId())) {
                    countFcm++;
                }
            }
        }

        binding.textFcmBadge.setText(String.valueOf(countFcm));
        binding.textFcmBadge.setVisibility(countFcm > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The group is hidden only when like, dislike and comment texts all read exactly "0". For
     * example, "0", "0", "3" keeps it visible.
     */
    private void updateStatisticsVisibility(ItemAlbumPictureListModeBinding binding) {
        if (binding.textLikeCount.getText().toString().equals("0") && binding.textDislikeCount.getText().toString().equals("0") && binding.textCommentCount.getText().toString().equals("0")) {
            binding.groupStatistics.setVisibility(View.INVISIBLE);
        } else {
            binding.groupStatistics.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_album_picture_list_mode;
    }

    /**
     * Receives row actions; the boolean in the reaction callbacks is true when the tap undid the
     * user's reaction.
     */
    public interface OnItemClickListener {

        void onImageClick(GetAlbumResponse.Data.Picture picture);

        void onLikeClick(GetAlbumResponse.Data.Picture picture, boolean cancel);

        void onDislikeClick(GetAlbumResponse.Data.Picture picture, boolean cancel);
    }
}
