/*
 * Exposes three views of R.layout.family_select_ppw, a plain View, a LinearLayout and a
 * MaxHeightRecyclerView, as final public fields, with static factories that inflate that layout or
 * bind a tree already inflated from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind. A subclass passes the three views to the constructor in
 * declared order.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;
import com.solleza.comfyer.family.ui.view.MaxHeightRecyclerView;

public abstract class FamilySelectPpwBinding extends ViewDataBinding {
  @NonNull
  public final View btmLine;

  @NonNull
  public final LinearLayout familyManageLayout;

  @NonNull
  public final MaxHeightRecyclerView familyRecycleView;

  /**
   * btmLine is typed as a plain View, so any widget class in that slot is accepted; the list must
   * be a MaxHeightRecyclerView.
   */
  public FamilySelectPpwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btmLine, LinearLayout familyManageLayout,
      MaxHeightRecyclerView familyRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btmLine = btmLine;
    this.familyManageLayout = familyManageLayout;
    this.familyRecycleView = familyRecycleView;
  }

  /**
   * attachToParent true adds the inflated root to parent; false only takes layout parameters from
   * parent.
   */
  @NonNull
  public static FamilySelectPpwBinding inflateFamilySelectPpwView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateFamilySelectPpwView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

  /**
   * Inflates with a null parent and no attachment, so the root has no layout parameters until it
   * is added to a container.
   */
  @NonNull
  public static FamilySelectPpwBinding inflateFamilySelectPpwView(@NonNull LayoutInflater inflater) {
    return inflateFamilySelectPpwView(inflater, DataBindingUtil.getDefaultComponent());
	}

  /**
   * view must be the root of a tree inflated from R.layout.family_select_ppw.
   */
  public static FamilySelectPpwBinding bindFamilySelectPpwView(@NonNull View view) {
    return bindFamilySelectPpwView(view, DataBindingUtil.getDefaultComponent());
	}

  @NonNull
  @Deprecated
  public static FamilySelectPpwBinding inflateFamilySelectPpwView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
    // All inflate overloads end here or in the next method with R.layout.family_select_ppw; both
    // must keep the same id.
    return ViewDataBinding
    .<FamilySelectPpwBinding>inflateInternal(inflater, R.layout.family_select_ppw, parent,attachToParent, bindingComponent);
	}

  @NonNull
  @Deprecated
  public static FamilySelectPpwBinding inflateFamilySelectPpwView(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
    return ViewDataBinding
    .<FamilySelectPpwBinding>inflateInternal(inflater, R.layout.family_select_ppw, null, false, bindingComponent);
	}

  @Deprecated
  public static FamilySelectPpwBinding bindFamilySelectPpwView(@NonNull View view,
        @Nullable Object bindingComponent) {
    return (FamilySelectPpwBinding) bind(bindingComponent, view, R.layout.family_select_ppw);
	}
}
