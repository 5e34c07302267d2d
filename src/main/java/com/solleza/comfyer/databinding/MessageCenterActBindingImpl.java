/*
 * Creates the message_center_act binding: it collects the views by id into an array, passes seven
 * of them to the parent constructor, and keeps the root as a LinearLayout. A dirty flag records
 * whether a rebind is pending. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it without writing any view, because nothing is bound to variables or
 * observable fields.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class MessageCenterActBindingImpl extends MessageCenterActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are assigned to ids, and slot 0 is left for the root.
        sViewsWithIds.put(R.id.ttv_app_top, 1);
        sViewsWithIds.put(R.id.iv_clear_un_red_msg, 2);
        sViewsWithIds.put(R.id.iv_message_setting, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.ll_btm_msg_layout, 6);
        sViewsWithIds.put(R.id.iv_close_msg_open, 7);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public MessageCenterActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven mapped ids, so every index in sViewsWithIds falls inside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MessageCenterActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts follows the parent's parameter list, not the slot numbers. For
        // example, slot 7, iv_close_msg_open, becomes closeMsgIcon, and slot 6, ll_btm_msg_layout,
        // becomes bottomMsgLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // The cast requires the layout's root to be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so that binding the same view again can return it.
        setRootTag(root);
        // Marks the binding dirty only after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone signals a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until the first executeBindings clears the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing, whatever variableId or value is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields and false leaves the binding
        // clean.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only effect is resetting the flag, under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
