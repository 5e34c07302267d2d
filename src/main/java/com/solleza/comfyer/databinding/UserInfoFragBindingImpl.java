/*
 * Wires the user_info_frag layout to its generated binding. The public constructor has mapBindings
 * walk the inflated tree and fill a 21-slot array: slot 0 holds the root, and slots 1 to 20 hold
 * the ids listed in sViewsWithIds. The private constructor then hands those slots to the
 * superclass fields. There are no variables and no observable fields, so rebinding only moves
 * mDirtyFlags. invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, each under a lock on this binding.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

/**
 * Binding for user_info_frag; 20 views with ids, no variables.
 */
public class UserInfoFragBindingImpl extends UserInfoFragBinding {

    /**
     * No included layouts need a binding of their own, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot numbers must stay
        // unique and below the count of 21 passed to mapBindings, and slot 0 is reserved for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.cl_user_info_container, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.user_info_name, 5);
        sViewsWithIds.put(R.id.tv_user_info_login, 6);
        sViewsWithIds.put(R.id.tv_main_family_manger, 7);
        sViewsWithIds.put(R.id.album_title, 8);
        sViewsWithIds.put(R.id.iv_photo_album_all, 9);
        sViewsWithIds.put(R.id.photo_album_list, 10);
        sViewsWithIds.put(R.id.photo_album_none_text, 11);
        sViewsWithIds.put(R.id.rl_msg_center_container, 12);
        sViewsWithIds.put(R.id.msg_center_title, 13);
        sViewsWithIds.put(R.id.msg_new_badge, 14);
        sViewsWithIds.put(R.id.ll_help_center_container, 15);
        sViewsWithIds.put(R.id.help_center_title, 16);
        sViewsWithIds.put(R.id.ll_representation_container, 17);
        sViewsWithIds.put(R.id.representation_title, 18);
        sViewsWithIds.put(R.id.ll_upload_log_container, 19);
        sViewsWithIds.put(R.id.tv_user_info_logout, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserInfoFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 is the 20 id slots plus the root slot, so adding an id to sViewsWithIds
        // means raising this number too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private UserInfoFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. For
        // example, R.id.avatar is slot 4, so bindings[4] goes in as the second argument, an
        // ImageView. Reordering either side hands views to the wrong fields or fails a cast. The
        // leading 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once the layout has been identified, and setRootTag then links
        // the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag bit marks a full rebind as pending; requestRebind
                // schedules executeBindings, which resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the value is not stored and true is returned for any
            // id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no case exists and false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so an invalidateAll arriving from
            // another thread cannot slip in between the two steps and be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
