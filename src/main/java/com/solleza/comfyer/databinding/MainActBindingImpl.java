/*
 * Concrete binding for the main screen. A static table maps ten view ids to slots 1 to 10,
 * mapBindings fills an 11-slot array from the tree, and the constructor casts each slot into the
 * superclass fields. A dirty-flag word guarded by the instance lock records pending rebinds. Since
 * there are no variables or observable fields, executeBindings only resets that word.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class MainActBindingImpl extends MainActBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this put order, not field order: rlMainFragContainer is slot 1 and
        // clBottomContainer is slot 2.
        sViewsWithIds.put(R.id.rl_main_frag_container, 1);
        sViewsWithIds.put(R.id.cl_bottom_container, 2);
        sViewsWithIds.put(R.id.rl_main_bottom_product, 3);
        sViewsWithIds.put(R.id.ll_bottom_main_product, 4);
        sViewsWithIds.put(R.id.iv_main_tab_home, 5);
        sViewsWithIds.put(R.id.tv_main_tab_home, 6);
        sViewsWithIds.put(R.id.rl_main_bottom_mime, 7);
        sViewsWithIds.put(R.id.ll_bottom_main_mime, 8);
        sViewsWithIds.put(R.id.iv_main_tab_mime, 9);
        sViewsWithIds.put(R.id.tv_main_tab_mime, 10);
    }
    /**
     * Root view from slot 0; the layout root must be a LinearLayout or this cast throws.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, with every bit set, until invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public MainActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MainActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts map slots to parameters by hand; for example, llBottomMainMime comes from slot
        // 8 and llBottomMainProduct from slot 4. Reordering the id table means updating these
        // indices.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock, after the flag is set.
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
            // Reports success for any id, although nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; _localFieldCount is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
