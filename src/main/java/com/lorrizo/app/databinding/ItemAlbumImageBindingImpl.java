/*
 * Holds the views of one album image row in typed fields. The constructor has mapBindings collect
 * the root and thirteen id'd views into a 14-slot array, casts them into the superclass fields,
 * tags the root and marks the binding dirty. After that, mDirtyFlags is the only state that
 * changes: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. No variables or observable fields are bound,
 * so a rebind leaves the views as the layout made them.
 */
package com.lorrizo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrizo.app.R;

public class ItemAlbumImageBindingImpl extends ItemAlbumImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 13 in layout order.
        sViewsWithIds = new SparseIntArray();
        // Each number is the index where mapBindings stores that view, so image_picture lands at
        // bindings[1] and checkbox_like at bindings[5].
        sViewsWithIds.put(R.id.image_picture, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.icon_hidden_pic, 3);
        sViewsWithIds.put(R.id.image_bitmoji, 4);
        sViewsWithIds.put(R.id.checkbox_like, 5);
        sViewsWithIds.put(R.id.view_like_count, 6);
        sViewsWithIds.put(R.id.text_like_count, 7);
        sViewsWithIds.put(R.id.checkbox_dislike, 8);
        sViewsWithIds.put(R.id.view_dislike_count, 9);
        sViewsWithIds.put(R.id.text_dislike_count, 10);
        sViewsWithIds.put(R.id.view_comment, 11);
        sViewsWithIds.put(R.id.text_comment_count, 12);
        sViewsWithIds.put(R.id.view_share, 13);
    }
    /**
     * The field starts at -1L, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAlbumImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are the root plus the id'd views. Keep this in step with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The casts run in alphabetical order of the id names. checkbox_dislike from slot 8 is passed
     * first, and view_share from slot 13 is passed last.
     */
    private ItemAlbumImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, once every field and the root tag are in place, so the first rebind it
        // requests finds a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also use under
        // this same monitor. requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending: -1L before the constructor finishes, and 0x1L
            // after invalidateAll. The value is 0 only after executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the method returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is clearing the flags, and no view is written. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
