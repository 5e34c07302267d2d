/*
 * Concrete binding for the region selection screen. Twelve ids map to slots 1 to 12. mapBindings
 * returns a thirteen-slot array whose slot 0 is the root ConstraintLayout, and the constructor
 * passes the other slots to the abstract binding in its parameter order. mDirtyFlags only records
 * a pending rebind, since the screen binds no variables and a pass changes no view.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public class RegionListActBindingImpl extends RegionListActBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array. Adding a view takes slot 13 and
        // requires raising the count given to mapBindings.
        sViewsWithIds.put(R.id.ttv_select_region_top, 1);
        sViewsWithIds.put(R.id.btn_select_region_cancel, 2);
        sViewsWithIds.put(R.id.btn_select_region_sure, 3);
        sViewsWithIds.put(R.id.b_line_1, 4);
        sViewsWithIds.put(R.id.hsv_region_list, 5);
        sViewsWithIds.put(R.id.ll_region_tab_container, 6);
        sViewsWithIds.put(R.id.tv_region_tab_americas, 7);
        sViewsWithIds.put(R.id.tv_region_tab_asia, 8);
        sViewsWithIds.put(R.id.tv_region_tab_europe, 9);
        sViewsWithIds.put(R.id.tv_region_tab_africa, 10);
        sViewsWithIds.put(R.id.rv_region_list, 11);
        sViewsWithIds.put(R.id.rv_char_list, 12);
    }

    /**
     * Every bit starts set. The constructor's invalidateAll lowers the value to 1.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public RegionListActBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public RegionListActBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot-to-field example: slot 4 (b_line_1) is cast to Barrier, slots 2 and 3 become the
        // cancel and confirm buttons, and the tabs take slot 10 for Africa and slots 7, 8 and 9
        // for the Americas, Asia and Europe.
        super(bindingComponent, root, 0, (Barrier) bindings[4], (Button) bindings[2],
            (Button) bindings[3], (HorizontalScrollView) bindings[5],
            (LinearLayout) bindings[6], (RecyclerView) bindings[12], (RecyclerView) bindings[11],
            (TopTitleView) bindings[1], (TextView) bindings[10], (TextView) bindings[7],
            (TextView) bindings[8], (TextView) bindings[9]);
        // The root here is a ConstraintLayout, unlike the LinearLayout roots of the other screens.
        // Its layout tag is cleared, and setRootTag then records this binding on root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag used. Any non-zero value makes hasPendingBindings report true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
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
            // With nothing to bind, a pass only clears the flag until invalidateAll is called
            // again.
            mDirtyFlags = 0;
        }
    }
}
