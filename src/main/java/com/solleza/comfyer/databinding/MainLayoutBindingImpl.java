/*
 * Binds the main layout to typed view references without binding any data. The constructor walks
 * the inflated tree once and collects the root plus ten id-mapped views into an eleven-slot array.
 * It then hands ten of those views to the parent constructor in its parameter order. The layout
 * has no variables or observed fields, so the binding cycle only moves a dirty flag: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is set. Every read and write of the flag happens under a lock on the instance.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class MainLayoutBindingImpl extends MainLayoutBinding {

    /**
     * No layout is included, so mapBindings receives null here and creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these ids take slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bottom_tabs, 1);
        sViewsWithIds.put(R.id.rl_main_tab_connect, 2);
        sViewsWithIds.put(R.id.iv_main_tab_connect, 3);
        sViewsWithIds.put(R.id.rl_main_tab_store, 4);
        sViewsWithIds.put(R.id.iv_main_tab_store, 5);
        sViewsWithIds.put(R.id.rl_main_tab_about, 6);
        sViewsWithIds.put(R.id.iv_main_tab_about, 7);
        sViewsWithIds.put(R.id.tv_main_tab_connect, 8);
        sViewsWithIds.put(R.id.tv_main_tab_store, 9);
        sViewsWithIds.put(R.id.tv_main_tab_about, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root's slot 0 plus the ten mapped ids. Adding a view means
        // raising this number, adding an entry above and adding a cast below, all together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent that no local fields are observed. Each cast index must equal the
        // slot given in sViewsWithIds; for example, slot 7 is iv_main_tab_about, so it is passed
        // as an ImageView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root of the layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set the flag to all ones, so the flag ends the
        // constructor as the single bit 0x1 with a rebind requested.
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
        // Stores nothing and returns true for any id, because this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the flag is the whole effect and makes
        // hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
