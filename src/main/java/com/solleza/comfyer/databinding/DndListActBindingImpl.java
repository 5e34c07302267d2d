/*
 * Concrete binding for dnd_list_act. mapBindings collects the root and six id-tagged views into an
 * array, and the constructor casts each slot to its parameter type and passes it up. The
 * constructor then tags the root and invalidates. One dirty-flag word tracks pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class DndListActBindingImpl extends DndListActBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 follow the put order; slot 0 is the root, found without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ttv_timing_list_top, 1);
        sViewsWithIds.put(R.id.iv_message_dnd_schedule, 2);
        sViewsWithIds.put(R.id.srl_timing_list_refresh, 3);
        sViewsWithIds.put(R.id.srv_timing_list, 4);
        sViewsWithIds.put(R.id.btn_add_timing, 5);
        sViewsWithIds.put(R.id.ll_timing_list_nodata, 6);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DndListActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = the largest slot, 6, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DndListActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot to parameter: 5 button, 2 icon, 6 no-data layout, 3 refresh layout, 4 list, 1
        // title. A changed put above needs the matching index changed here, or a cast fails at
        // construction.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
                , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
                , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can attach this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass is scheduled here, so hasPendingBindings returns true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, since executeBindings may clear it on another thread.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts any id without storing it and always returns true.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The bind pass has no view updates; it only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
