/*
 * Concrete binding for account_safe_act with no variables, so its work is finding views and
 * tracking one dirty flag. The first constructor has mapBindings fill a 10-slot array, with the
 * root at 0 and the nine ids from sViewsWithIds at slots 1 to 9. The second constructor casts
 * those slots into the parent's fields. invalidateAll marks the binding dirty and requests a
 * rebind, and executeBindings just resets the flag.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class AccountSafeActBindingImpl extends AccountSafeActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here decide where each view lands in the bindings array read by the second
        // constructor; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_account_safe_top, 1);
        sViewsWithIds.put(R.id.tv_account_safe_location, 2);
        sViewsWithIds.put(R.id.ll_change_login_email, 3);
        sViewsWithIds.put(R.id.tv_account_safe_rebind_email, 4);
        sViewsWithIds.put(R.id.tv_account_safe_email, 5);
        sViewsWithIds.put(R.id.ll_update_login_password, 6);
        sViewsWithIds.put(R.id.ll_account_safe_user_code, 7);
        sViewsWithIds.put(R.id.tv_account_safe_user_code, 8);
        sViewsWithIds.put(R.id.ll_account_safe_remove, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public AccountSafeActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root slot plus nine id slots; this size must grow along with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AccountSafeActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters are in field order, so slots are picked out of sequence; for example
        // tvAccountSafeLocation takes slot 2, because R.id.tv_account_safe_location maps to 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can hold this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit that exists, since the layout has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending; only executeBindings sets it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every id without storing anything, because the layout defines no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
