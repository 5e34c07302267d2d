/*
 * Exposes the two views of R.layout.family_role_manage_info_activity, a RecyclerView and a
 * TopTitleView, as final public fields and offers static factories to inflate that layout or bind
 * a tree already inflated from it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind. A subclass supplies the two views through the
 * constructor.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class FamilyRoleManageInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView manageInfoList;

  @NonNull
  public final TopTitleView topTitle;

  /**
   * The RecyclerView comes first and the title view second; a subclass's super call must keep that
   * order.
   */
  public FamilyRoleManageInfoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView manageInfoList, TopTitleView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manageInfoList = manageInfoList;
    this.topTitle = topTitle;
  }

  /**
   * attachToParent true adds the new root to parent; false uses parent only for layout parameters.
   */
  @NonNull
  public static FamilyRoleManageInfoActivityBinding inflateFamilyRoleManageInfoView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateFamilyRoleManageInfoView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

  /**
   * Uses a null parent without attaching, so the root has no layout parameters until it is placed
   * in a container.
   */
  @NonNull
  public static FamilyRoleManageInfoActivityBinding inflateFamilyRoleManageInfoView(
      @NonNull LayoutInflater inflater) {
    return inflateFamilyRoleManageInfoView(inflater, DataBindingUtil.getDefaultComponent());
	}

  /**
   * view must be the root of a tree inflated from R.layout.family_role_manage_info_activity.
   */
  public static FamilyRoleManageInfoActivityBinding bindFamilyRoleManageInfoView(
      @NonNull View view) {
    return bindFamilyRoleManageInfoView(view, DataBindingUtil.getDefaultComponent());
	}

  @NonNull
  @Deprecated
  public static FamilyRoleManageInfoActivityBinding inflateFamilyRoleManageInfoView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Every inflate overload ends here or in the next method with the same layout id, so both
    // places must name the same layout.
    return ViewDataBinding
    .<FamilyRoleManageInfoActivityBinding>inflateInternal(inflater, R.layout.family_role_manage_info_activity, parent,attachToParent, bindingComponent);
	}

  @NonNull
  @Deprecated
  public static FamilyRoleManageInfoActivityBinding inflateFamilyRoleManageInfoView(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding
    .<FamilyRoleManageInfoActivityBinding>inflateInternal(inflater, R.layout.family_role_manage_info_activity, null, false, bindingComponent);
	}

  @Deprecated
  public static FamilyRoleManageInfoActivityBinding bindFamilyRoleManageInfoView(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FamilyRoleManageInfoActivityBinding) bind(bindingComponent, view, R.layout.family_role_manage_info_activity);
	}
}
