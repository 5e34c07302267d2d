/*
 * Connects main_x_layout's views to the typed fields of MainXLayoutBinding and binds no data. The
 * constructor maps twelve id-tagged views plus the root into a thirteen-slot array. It passes
 * twelve of them to the parent in its declared field order and keeps the root as its own field.
 * With no variables or observed fields, executeBindings only clears a dirty flag that
 * invalidateAll sets and hasPendingBindings reads. All of these steps take a lock on the instance.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class MainXLayoutBindingImpl extends MainXLayoutBinding {

    /**
     * No included layouts exist, so no nested binding is built during mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // frg_container takes slot 1 and the other ids follow up to 12. Slot 0 stays free for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frg_container, 1);
        sViewsWithIds.put(R.id.cl_bottom_tabs, 2);
        sViewsWithIds.put(R.id.rl_main_tab_connect, 3);
        sViewsWithIds.put(R.id.iv_main_tab_connect, 4);
        sViewsWithIds.put(R.id.rl_main_tab_store, 5);
        sViewsWithIds.put(R.id.iv_main_tab_store, 6);
        sViewsWithIds.put(R.id.rl_main_tab_about, 7);
        sViewsWithIds.put(R.id.iv_main_tab_about, 8);
        sViewsWithIds.put(R.id.iv_main_tab_about_dot, 9);
        sViewsWithIds.put(R.id.tv_main_tab_connect, 10);
        sViewsWithIds.put(R.id.tv_main_tab_store, 11);
        sViewsWithIds.put(R.id.tv_main_tab_about, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainXLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root plus twelve mapped ids. This number, the map above and
        // the casts below must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainXLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the slot order. For example,
        // bindings[9] is iv_main_tab_about_dot and goes to the ivMainTabAboutDot parameter, fourth
        // among the views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapping read from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initializer left the flag as all ones, and this call narrows it to 0x1 and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that executeBindings uses to clear it, so a
            // check does not see a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is reported as set even though nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed object never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the only work done, since no expressions are bound to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
