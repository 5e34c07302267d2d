/*
 * Concrete binding for guide_video_layout that finds ten child views by id and uses the root
 * LinearLayout as the rootLayout field. Unlike bindings that keep a separate mboundView0 field,
 * this one has no such field. There are no expressions or variables, so its dirty flag only
 * records a pending rebind, and executeBindings clears it.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class GuideVideoLayoutBindingImpl extends GuideVideoLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the put order: v_statusbar_top is slot 1 and becomes statusBarView,
        // wv_guide_video is slot 6 and becomes videoWebView, and tv_navi_title2 is slot 10 and
        // becomes titleText2.
        sViewsWithIds.put(R.id.v_statusbar_top, 1);
        sViewsWithIds.put(R.id.cl_guide_video_root, 2);
        sViewsWithIds.put(R.id.cl_guide_video_navi, 3);
        sViewsWithIds.put(R.id.iv_navi_back, 4);
        sViewsWithIds.put(R.id.tv_navi_title, 5);
        sViewsWithIds.put(R.id.wv_guide_video, 6);
        sViewsWithIds.put(R.id.ll_webview_mask, 7);
        sViewsWithIds.put(R.id.cl_guide_video_navi2, 8);
        sViewsWithIds.put(R.id.iv_navi_back2, 9);
        sViewsWithIds.put(R.id.tv_navi_title2, 10);
    }

    public GuideVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the root in slot 0 plus ten ids in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public GuideVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameters: slot 3 is naviBar, slot 8 is
        // naviBar2, slot 0 is rootLayout, and slot 1 is statusBarView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.webkit.WebView) bindings[6]
            );
        // The root is reached through rootLayout; its layout tag is cleared after mapping, and
        // setRootTag then attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is replaced by 0x1 here, and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so clearing the flag completes the pass.
            mDirtyFlags = 0L;
        }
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so nothing changes here.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
