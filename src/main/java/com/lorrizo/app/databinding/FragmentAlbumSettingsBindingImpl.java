/*
 * Binds the album settings layout to an AlbumSettingsViewModel and turns seven clickable views
 * into calls on that view model. The constructor collects the layout's views into an array and
 * wraps each of the seven click targets in a com.lorrizo.app.generated.callback.OnClickListener
 * that carries a source number. It then calls invalidateAll so that the first executeBindings pass
 * attaches those listeners. Each click lands in _internalCallbackOnClick, which reads mViewModel
 * at that moment and calls the matching handler; while no view model is set, the click does
 * nothing. mDirtyFlags is guarded by synchronized(this) and records what changed between
 * setViewModel or invalidateAll and the next executeBindings.
 */
package com.lorrizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrizo.app.R;

public class FragmentAlbumSettingsBindingImpl extends FragmentAlbumSettingsBinding implements com.lorrizo.app.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no nested bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 18 of the bindings array, so mapBindings can place views
        // that have an id but no binding tag; slots 0 to 7 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_top_bar, 8);
        sViewsWithIds.put(R.id.imageAlbumCover, 9);
        sViewsWithIds.put(R.id.text_album_title, 10);
        sViewsWithIds.put(R.id.edit_album_title, 11);
        sViewsWithIds.put(R.id.linear_notification, 12);
        sViewsWithIds.put(R.id.label_send_notifications_option, 13);
        sViewsWithIds.put(R.id.text_comments_notification_state, 14);
        sViewsWithIds.put(R.id.relativeLayout2, 15);
        sViewsWithIds.put(R.id.recycler_album_users, 16);
        sViewsWithIds.put(R.id.action_btns_container, 17);
        sViewsWithIds.put(R.id.bottom_view_divider, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each listener is created once in the constructor and reused on every rebind. The number in a
     * field's name does not match its source number; for example, mCallback65 carries source 4,
     * the notification switch.
     */
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback63;

    /**
     * mapBindings walks the root view tree and returns 19 slots, indices 0 to 18, which the
     * private constructor casts into the typed view fields.
     */
    public FragmentAlbumSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no local fields, which is why
        // onFieldChange never has a case.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The tags only served to locate these views during mapBindings, so they are cleared once
        // the views are captured. setRootTag then lets the binding be found from the root view.
        this.linearBack.setTag(null);
        this.linearInviteToAlbum.setTag(null);
        this.linearOptions.setTag(null);
        this.linearUpdateAlbum.setTag(null);
        // The root LinearLayout at slot 0 is kept privately here rather than exposed as a public
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchNotification.setTag(null);
        this.textDeleteAlbum.setTag(null);
        this.textLeaveAlbum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.lorrizo.app.generated.callback.OnClickListener(this, 6);
        // Source numbers 1 to 7 must match the cases in _internalCallbackOnClick; changing one
        // side without the other sends a click to the wrong handler.
        mCallback65 = new com.lorrizo.app.generated.callback.OnClickListener(this, 4);
        mCallback64 = new com.lorrizo.app.generated.callback.OnClickListener(this, 3);
        mCallback62 = new com.lorrizo.app.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.lorrizo.app.generated.callback.OnClickListener(this, 7);
        mCallback66 = new com.lorrizo.app.generated.callback.OnClickListener(this, 5);
        mCallback63 = new com.lorrizo.app.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh flag and requests a rebind so the listeners get attached; without
        // this call no click would reach the view model.
        invalidateAll();
    }

    /**
     * Replaces every pending flag with 0x2 rather than ORing it in. 0x2 is the full-refresh bit
     * and the only bit executeBindings acts on; requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. This includes 0x1 from setViewModel, even
     * though that bit alone makes executeBindings do nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 2, the same id that setViewModel passes to notifyPropertyChanged;
     * any other id returns false and changes nothing. A value of the wrong type fails with a
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.lorrizo.app.presentation.viewmodel.home.AlbumSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks bit 0x1, notifies observers of property 2 and requests a
     * rebind. Click handlers read mViewModel when they run, so a new view model takes effect on
     * the next click. Null is accepted and turns every click into a no-op.
     */
    public void setViewModel(@Nullable com.lorrizo.app.presentation.viewmodel.home.AlbumSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always returns false, because with zero local fields no observed field can report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a change that arrives during the pass is kept
     * for the next one. Listeners are attached only when bit 0x2 is set, for example after
     * invalidateAll. A pass triggered only by setViewModel (flags 0x1) attaches nothing, since the
     * listeners already in place read the view model themselves.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrizo.app.presentation.viewmodel.home.AlbumSettingsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.linearBack.setOnClickListener(mCallback62);
            this.linearInviteToAlbum.setOnClickListener(mCallback66);
            this.linearOptions.setOnClickListener(mCallback63);
            this.linearUpdateAlbum.setOnClickListener(mCallback64);
            this.switchNotification.setOnClickListener(mCallback65);
            this.textDeleteAlbum.setOnClickListener(mCallback68);
            this.textLeaveAlbum.setOnClickListener(mCallback67);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener in the constructor; for example, 4 comes
        // from switchNotification and calls onSwitchNotificationClicked. A number outside 1 to 7
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Checking the local copy rather than the field means a view model cleared by
                // another thread after the check cannot turn the call into a NullPointerException.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClicked();
                }
                break;
            }
            // Source 2 comes from linearOptions and source 3 from linearUpdateAlbum.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onOptionsClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onUpdateAlbumClicked();
                }
                break;
            }
            // Only the click is forwarded to the view model; the switch's checked state is not
            // passed along with it.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSwitchNotificationClicked();
                }
                break;
            }
            // Source 5 comes from linearInviteToAlbum.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInviteToAlbumClicked();
                }
                break;
            }
            // Sources 6 and 7 come from textLeaveAlbum and textDeleteAlbum.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLeaveAlbumClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.lorrizo.app.presentation.viewmodel.home.AlbumSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDeleteAlbumClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
