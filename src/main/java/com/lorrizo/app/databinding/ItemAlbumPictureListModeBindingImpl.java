/*
 * Binds the list-mode picture item. It walks the inflated tree once to collect 19 views (the root
 * plus 18 views found by id) into an array, then hands them to the parent constructor. No binding
 * variables or observed fields are handled: setVariable ignores its input, onFieldChange reports
 * no change, and executeBindings only clears the dirty flag. Rebind state is a single long,
 * mDirtyFlags, which is guarded by the object's monitor. Construction ends with invalidateAll,
 * which marks the binding dirty and schedules one rebind.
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

public class ItemAlbumPictureListModeBindingImpl extends ItemAlbumPictureListModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_picture, 1);
        sViewsWithIds.put(R.id.text_fcm_badge, 2);
        sViewsWithIds.put(R.id.view_like_count, 3);
        sViewsWithIds.put(R.id.text_like_count, 4);
        sViewsWithIds.put(R.id.view_dislike_count, 5);
        sViewsWithIds.put(R.id.text_dislike_count, 6);
        sViewsWithIds.put(R.id.view_comment_count, 7);
        sViewsWithIds.put(R.id.text_comment_count, 8);
        sViewsWithIds.put(R.id.group_statistics, 9);
        sViewsWithIds.put(R.id.image_avatar_author, 10);
        sViewsWithIds.put(R.id.text_abbr_name, 11);
        sViewsWithIds.put(R.id.text_name_author, 12);
        sViewsWithIds.put(R.id.text_date, 13);
        sViewsWithIds.put(R.id.checkbox_like, 14);
        sViewsWithIds.put(R.id.checkbox_dislike, 15);
        sViewsWithIds.put(R.id.image_bitmoji, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.icon_hidden_pic, 18);
    }
    /**
     * Starts as -1 (all bits set), so the binding counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemAlbumPictureListModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: 18 ids plus the root slot. A new id given index 19 would need this
        // count raised to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemAlbumPictureListModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's alphabetical parameter list. For example,
        // checkboxDislike comes from bindings[15] and checkboxLike from bindings[14].
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag then attaches this binding to the root view
        // itself.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock, so a flag set here is not
        // lost to a concurrent reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing the value, so callers cannot tell
        // that nothing was bound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed field never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings turns false and no view is touched.
            mDirtyFlags = 0;
        }
    }
}
