/*
 * Binds the remove-family dialog's title, message and two image buttons by id and passes them to
 * the parent. The RelativeLayout root is kept in mboundView0. The table puts the title at slot 1,
 * the message at 2, back at 3 and submit at 4, and the constructor reorders these for the parent.
 * With nothing bound, the dirty flag alone tracks whether executeBindings has run since
 * construction or invalidateAll.
 */
package com.solleza.comfyer.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.family.R;

public class RemoveFamilyDialogBindingImpl extends RemoveFamilyDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_remove_dev_title, 1);
        sViewsWithIds.put(R.id.tv_remove_dev_msg, 2);
        sViewsWithIds.put(R.id.img_remove_back, 3);
        sViewsWithIds.put(R.id.img_remove_submit, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public RemoveFamilyDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RemoveFamilyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes back, submit, message, title, so slots 3 and 4 come before 2 and 1.
        // Swapping the two text slots would show the title text in the message field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag once the views are mapped; setRootTag then ties this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag starts with every bit set from the initializer and ends at 1 with a rebind
        // requested.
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
            // Pending from construction until executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set, and no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, nothing is registered that could report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag only, so the dialog's texts stay as the layout set them unless callers
        // change them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
