/*
 * Concrete binding for set_family_name_dialog: it maps four view ids to array slots 1 to 4, with
 * slot 0 holding the root LinearLayout, and passes the typed views to the parent constructor. The
 * constructor then invalidates the binding to request a rebind. There is no bound data:
 * setVariable always returns true, onFieldChange always returns false, and executeBindings just
 * clears mDirtyFlags. Access to that flag is synchronized on the instance.
 */
package com.solleza.comfyer.family.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public class SetFamilyNameDialogBindingImpl extends SetFamilyNameDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // For example btn_ppw_cancel maps to slot 3, which the constructor passes in as
        // cancelButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ppw_title, 1);
        sViewsWithIds.put(R.id.et_ppw_content, 2);
        sViewsWithIds.put(R.id.btn_ppw_cancel, 3);
        sViewsWithIds.put(R.id.btn_ppw_sure, 4);
    }

    /**
     * Any non-zero value counts as pending in hasPendingBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public SetFamilyNameDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slot 0 for the root and slots 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SetFamilyNameDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order 3, 4, 2, 1 matches the parent's parameter order of cancel button, confirm
        // button, edit field and title.
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[4], (EditText) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run last, after every field is assigned, because it requests a rebind of the fully
        // built binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole rebind.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }
}
