/*
 * Concrete binding for milk_feedback_act that maps its root and seven id'd views, passes them to
 * the parent and has no expressions to evaluate. The dirty flag is set by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings, each under a lock on this instance.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class MilkFeedbackActBindingImpl extends MilkFeedbackActBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots index the bindings array. For example, R.id.et_feedback_barcode goes to slot 4, which
    // the constructor passes as barcodeInput.
    sViewsWithIds.put(R.id.ttv_app_top, 1);
    sViewsWithIds.put(R.id.et_feedback_brand, 2);
    sViewsWithIds.put(R.id.et_feedback_series, 3);
    sViewsWithIds.put(R.id.et_feedback_barcode, 4);
    sViewsWithIds.put(R.id.et_feedback_issues, 5);
    sViewsWithIds.put(R.id.et_feedback_email, 6);
    sViewsWithIds.put(R.id.rl_feedback_submmit, 7);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MilkFeedbackActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 8 slots: the root at 0 plus seven ids at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public MilkFeedbackActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order (barcode, brand, email, issues, series,
    // submit, title), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[6]
        , (com.solleza.hw.core.support.edit.HwEdittextView) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
        );
    // Slot 0 is the root, which must be a ConstraintLayout for this cast to succeed.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    // No field receives the value, and every id is reported as set.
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
        // Only clears the flag; no view is updated.
        mDirtyFlags = 0;
    }
  }
  /**
   * All bits stay set until invalidateAll in the constructor replaces the value with 0x1L.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
