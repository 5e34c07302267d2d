/*
 * Concrete binding for camera_alarm_detection_item that fills the parent's fields from the
 * inflated tree. sViewsWithIds gives five child IDs slots 1 to 5, mapBindings puts the root in
 * slot 0, and the constructor casts each slot to its field. The only state is mDirtyFlags, set by
 * invalidateAll and cleared by executeBindings under the object's lock.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class CameraAlarmDetectionItemBindingImpl extends CameraAlarmDetectionItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgType, 1);
        sViewsWithIds.put(R.id.tv_alarm_detection_description, 2);
        sViewsWithIds.put(R.id.tv_alarm_detection_content, 3);
        sViewsWithIds.put(R.id.tv_time_range_start_time, 4);
        sViewsWithIds.put(R.id.iv_time_range_snapshot, 5);
    }

    public CameraAlarmDetectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 is the root slot plus the five mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CameraAlarmDetectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root RelativeLayout, becomes the parent's root field, so this class
        // needs no separate field for the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.calverex.drawee.view.DecryptImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the root's tag and then storing this binding with setRootTag lets the binding
        // be found again from the view.
        this.root.setTag(null);
        setRootTag(root);
        // mDirtyFlags is all ones at this point. invalidateAll sets it to 0x1 and requests the
        // first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables, executing bindings only clears the flag, so hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
