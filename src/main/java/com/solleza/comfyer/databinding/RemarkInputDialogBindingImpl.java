/*
 * Concrete binding for remark_input_dialog that finds the dialog's views once and assigns them to
 * the parent's fields. Five layout ids get fixed slots 1 to 5 in a six-slot array filled by
 * mapBindings, while the root LinearLayout occupies slot 0. After construction, a single dirty bit
 * records whether the empty binding pass has run.
 */
package com.solleza.comfyer.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class RemarkInputDialogBindingImpl extends RemarkInputDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order follows this map, not the parent's field order: slot 1 is the title, and
        // slots 4 and 5 are the two buttons.
        sViewsWithIds.put(R.id.tv_ppw_title, 1);
        sViewsWithIds.put(R.id.et_ppw_content, 2);
        sViewsWithIds.put(R.id.layout_btm, 3);
        sViewsWithIds.put(R.id.btn_ppw_cancel, 4);
        sViewsWithIds.put(R.id.btn_ppw_sure, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public RemarkInputDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots hold the five mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RemarkInputDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // bindings[4] and bindings[5] become cancelButton and sureButton, from btn_ppw_cancel and
        // btn_ppw_sure; swapping these indices would wire the two buttons the wrong way round.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has placed it at slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so a first executeBindings pass is pending
        // right after construction.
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
        // No variables are held; any id is reported as set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
