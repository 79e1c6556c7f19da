/*
 * Binds the spanned-mode picture item. A single pass over the tree fills a 13-slot array (the root
 * plus twelve views by id), and the constructor forwards those slots to the parent. With no
 * variables bound, a rebind does nothing except clear mDirtyFlags. The constructor calls
 * invalidateAll last, so the binding starts with one rebind pending.
 */
package com.lorrizo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

public class ItemAlbumPictureSpannedModeBindingImpl extends ItemAlbumPictureSpannedModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to an array slot from 1 to 12, and slot 0 is kept for the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_picture, 1);
        sViewsWithIds.put(R.id.text_fcm_badge, 2);
        sViewsWithIds.put(R.id.image_avatar_author, 3);
        sViewsWithIds.put(R.id.text_abbr_name, 4);
        sViewsWithIds.put(R.id.view_like_count, 5);
        sViewsWithIds.put(R.id.text_like_count, 6);
        sViewsWithIds.put(R.id.view_comment_count, 7);
        sViewsWithIds.put(R.id.text_comment_count, 8);
        sViewsWithIds.put(R.id.group_likes_statistic, 9);
        sViewsWithIds.put(R.id.group_comments_statistic, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.icon_hidden_pic, 12);
    }
    /**
     * Starts fully dirty (-1) until the constructor's invalidateAll narrows it to the single bit
     * 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemAlbumPictureSpannedModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemAlbumPictureSpannedModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are reordered to fit the parent's parameters. groupCommentsStatistic is
        // bindings[10], and groupLikesStatistic is bindings[9].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is made under the same lock that executeBindings uses to reset the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and discards the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
