/*
 * Wires the share-device screen's views into the typed fields of ShareDeviceActBinding. The static
 * id table tells mapBindings which array slot each view with an id fills, and the three-argument
 * constructor casts those slots into the parent's fields. The root LinearLayout is kept in a field
 * of its own. The class holds no variables or observable fields, so its rebind cycle only sets and
 * clears mDirtyFlags: invalidateAll marks it dirty and requests a rebind, hasPendingBindings
 * reports that state, and executeBindings clears it.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class ShareDeviceActBindingImpl extends ShareDeviceActBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot in the bindings array, starting at 1 because slot 0 holds
        // the root. For example, btn_share_device_start goes to slot 4, which the constructor
        // below casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ttv_share_device_top, 1);
        sViewsWithIds.put(R.id.et_share_device_total_staff, 2);
        sViewsWithIds.put(R.id.et_share_device_email, 3);
        sViewsWithIds.put(R.id.btn_share_device_start, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ShareDeviceActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root plus the four mapped ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ShareDeviceActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the table order: the
        // button from slot 4 comes first, then the two edit texts from slots 3 and 2, and the
        // title view from slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it, and setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; this call narrows
        // it to the single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because hasPendingBindings treats any nonzero value as
                // pending.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No variable feeds any view, so clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
