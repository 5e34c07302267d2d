/*
 * Concrete binding for app_about_frag that locates its id-carrying views once and hands them to
 * AppAboutFragBinding. The public constructor walks the root with mapBindings using the static
 * id-to-slot table. The private constructor then casts each slot into place, clears the root
 * ConstraintLayout's tag, attaches this binding to root and marks it dirty. Because the class
 * binds no variables or observed fields, the dirty flag is only set by invalidateAll and cleared
 * by executeBindings.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class AppAboutFragBindingImpl extends AppAboutFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_about_title, 1);
        sViewsWithIds.put(R.id.cl_about_account_info, 2);
        sViewsWithIds.put(R.id.tv_about_account_name, 3);
        sViewsWithIds.put(R.id.cl_about_app_version, 4);
        sViewsWithIds.put(R.id.tv_about_app_version, 5);
        sViewsWithIds.put(R.id.iv_about_version_icon, 6);
        sViewsWithIds.put(R.id.iv_about_version_dot, 7);
        sViewsWithIds.put(R.id.cl_about_app_description, 8);
        sViewsWithIds.put(R.id.cl_about_clear_cache, 9);
        sViewsWithIds.put(R.id.cl_about_qa, 10);
        sViewsWithIds.put(R.id.ll_about_email, 11);
        sViewsWithIds.put(R.id.ll_about_facebook, 12);
        sViewsWithIds.put(R.id.ll_about_twitter, 13);
        sViewsWithIds.put(R.id.ll_about_instagram, 14);
        sViewsWithIds.put(R.id.ll_about_reddit, 15);
        sViewsWithIds.put(R.id.ll_about_youtube, 16);
    }

    public AppAboutFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 covers slot 0 plus the sixteen mapped ids; a new id mapped to slot 17
        // would not fit until this count grows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AppAboutFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which matches onFieldChange never reporting a change.
        // Arguments follow the parent's alphabetical parameter order, so bindings[13] (twitter) is
        // passed after bindings[15] (reddit).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root ConstraintLayout; setRootTag then attaches this binding
        // to root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so flag writes and the reads in hasPendingBindings are seen across threads;
        // 0x1 is the only bit this class uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there are no expressions to write into views.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field initializer runs after super returns, setting all ones; invalidateAll in the
     * constructor then lowers the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
