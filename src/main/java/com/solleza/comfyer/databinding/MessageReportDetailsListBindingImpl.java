/*
 * Creates the binding for message_report_details_list: mapBindings gathers the root and eight
 * id-mapped views into a nine-slot array, the constructor passes the eight views to the parent,
 * and it keeps the root as a LinearLayout. A dirty flag is the only state. invalidateAll sets it
 * and requests a rebind, and executeBindings clears it without writing any view, because nothing
 * is bound to variables or observable fields.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class MessageReportDetailsListBindingImpl extends MessageReportDetailsListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 through 8, and slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_app_top, 1);
        sViewsWithIds.put(R.id.iv_del_close, 2);
        sViewsWithIds.put(R.id.tv_del_select_all, 3);
        sViewsWithIds.put(R.id.tcv_view_video, 4);
        sViewsWithIds.put(R.id.srl_message_details_list, 5);
        sViewsWithIds.put(R.id.rv_message_details_list, 6);
        sViewsWithIds.put(R.id.ll_no_data, 7);
        sViewsWithIds.put(R.id.ll_del_view, 8);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public MessageReportDetailsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus eight mapped ids, so every index in sViewsWithIds is inside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MessageReportDetailsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. For example, slot 8, ll_del_view, becomes
        // deleteLayout as a FrameLayout, slot 7, ll_no_data, becomes noDataLayout, and slot 3,
        // tv_del_select_all, becomes selectAllText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.calverex.smart.camera.middleware.widget.ThingCameraView) bindings[4]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The cast requires the layout's root to be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so that binding the same view again can return it.
        setRootTag(root);
        // Called last, so the rebind request comes from a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a pending rebind.
                mDirtyFlags = 0x1L;
        }
        // Issued outside the lock; executeBindings later takes the same lock to clear the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the all-ones initial value, and again after invalidateAll, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing for any variableId or value passed in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to handle here.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag under the lock shared with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
