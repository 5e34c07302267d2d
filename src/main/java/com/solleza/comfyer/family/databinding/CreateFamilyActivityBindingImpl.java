/*
 * Concrete binding for create_family_activity. A static table maps six view ids to slots 1 through
 * 6 of the array that mapBindings fills; slot 0 holds the root LinearLayout. The constructor hands
 * those slots to the parent as typed fields. The class holds no variables and no observed fields,
 * so the dirty flag only records whether a first bind is pending. executeBindings clears that flag
 * without touching any view.
 */
package com.solleza.comfyer.family.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public class CreateFamilyActivityBindingImpl extends CreateFamilyActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot number decides which constructor argument a view becomes. For example,
        // ttv_family_create_top is slot 1, and bindings[1] is passed as the TopTitleView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_family_create_top, 1);
        sViewsWithIds.put(R.id.ed_input_family_name, 2);
        sViewsWithIds.put(R.id.list_room_view, 3);
        sViewsWithIds.put(R.id.layout_add_room, 4);
        sViewsWithIds.put(R.id.create_family_cancel, 5);
        sViewsWithIds.put(R.id.create_family_ok, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CreateFamilyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CreateFamilyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried while mapBindings located it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Runs after every field is set; it marks the binding dirty and asks the base class for a
        // rebind.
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
        // The class has no variable fields, so nothing is stored, and true is returned for every
        // id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent received zero local fields, so no observable is registered and no change is
        // ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 1. Zero
     * means no bind is pending, and all access goes through synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
