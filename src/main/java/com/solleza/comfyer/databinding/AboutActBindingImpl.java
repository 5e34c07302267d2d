/*
 * Concrete binding for about_act. Since the layout declares no variables or expressions, it only
 * finds its views and keeps one dirty flag. The two-argument constructor has mapBindings walk the
 * view tree into a 10-slot array, with the root at index 0 and each id in sViewsWithIds at its
 * mapped slot. The second constructor hands those slots to the parent as typed views.
 * invalidateAll sets the single dirty bit and schedules a rebind, and executeBindings only clears
 * it again.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class AboutActBindingImpl extends AboutActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // nine ids use slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_about_top, 1);
        sViewsWithIds.put(R.id.ll_upload_log, 2);
        sViewsWithIds.put(R.id.tv_about_version_name, 3);
        sViewsWithIds.put(R.id.ll_app_upgrade, 4);
        sViewsWithIds.put(R.id.tv_check_update, 5);
        sViewsWithIds.put(R.id.ll_about_confyer, 6);
        sViewsWithIds.put(R.id.tv_about_comfyer, 7);
        sViewsWithIds.put(R.id.ll_about_contact, 8);
        sViewsWithIds.put(R.id.tv_about_contact, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public AboutActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one root slot plus the nine id slots; an added id needs both a map entry and a
        // larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AboutActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order; for example llAboutConfyer
        // comes from slot 6 because R.id.ll_about_confyer maps to 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit, since there are no variables to track separately.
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
            // Reports every id as accepted but stores nothing, because the layout has no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only marks the binding clean, so hasPendingBindings
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
