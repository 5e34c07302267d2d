/*
 * Exposes the eight views of R.layout.family_role_manage_activity, two of them RelativeLayout
 * containers, as final public fields, plus static factories that inflate that layout or bind an
 * existing tree from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. Every factory returns the binding
 * cast to this type, so callers reach the views only through these fields.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class FamilyRoleManageActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView familyRoleManageDes;

  @NonNull
  public final ImageView familyRoleManageInto;

  @NonNull
  public final RelativeLayout roleManageLayout;

  @NonNull
  public final TextView familyRoleManageName;

  @NonNull
  public final TextView familyRoleMembersDes;

  @NonNull
  public final RelativeLayout roleMembersLayout;

  @NonNull
  public final TextView familyRoleMembersName;

  @NonNull
  public final TopTitleView topTitle;

  /**
   * Assigns each view once; the fields are final, so a binding never points at a different view
   * after construction, and a subclass must pass the views in exactly this order.
   */
  public FamilyRoleManageActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView familyRoleManageDes, ImageView familyRoleManageInto,
      RelativeLayout roleManageLayout, TextView familyRoleManageName,
      TextView familyRoleMembersDes, RelativeLayout roleMembersLayout,
      TextView familyRoleMembersName, TopTitleView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.familyRoleManageDes = familyRoleManageDes;
    this.familyRoleManageInto = familyRoleManageInto;
    this.roleManageLayout = roleManageLayout;
    this.familyRoleManageName = familyRoleManageName;
    this.familyRoleMembersDes = familyRoleMembersDes;
    this.roleMembersLayout = roleMembersLayout;
    this.familyRoleMembersName = familyRoleMembersName;
    this.topTitle = topTitle;
  }

  /**
   * attachToParent true adds the inflated root to parent and false only borrows parent's layout
   * parameters; parent may be null, in which case no parameters are applied.
   */
  @NonNull
  public static FamilyRoleManageActivityBinding inflateFamilyRoleManageView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateFamilyRoleManageView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

  /**
   * Same as passing a null parent and false, then using the default component.
   */
  @NonNull
  public static FamilyRoleManageActivityBinding inflateFamilyRoleManageView(
      @NonNull LayoutInflater inflater) {
    return inflateFamilyRoleManageView(inflater, DataBindingUtil.getDefaultComponent());
	}

  /**
   * The view must be the root of a tree inflated from R.layout.family_role_manage_activity;
   * binding the wrong tree yields views that do not belong to this layout.
   */
  public static FamilyRoleManageActivityBinding bindFamilyRoleManageView(@NonNull View view) {
    return bindFamilyRoleManageView(view, DataBindingUtil.getDefaultComponent());
	}

  @NonNull
  @Deprecated
  public static FamilyRoleManageActivityBinding inflateFamilyRoleManageView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // All inflate overloads end here or in the next method, each naming
    // R.layout.family_role_manage_activity; keeping the id identical in both keeps the overloads
    // building the same tree.
    return ViewDataBinding
    .<FamilyRoleManageActivityBinding>inflateInternal(inflater, R.layout.family_role_manage_activity, parent,attachToParent, bindingComponent);
	}

  @NonNull
  @Deprecated
  public static FamilyRoleManageActivityBinding inflateFamilyRoleManageView(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding
    .<FamilyRoleManageActivityBinding>inflateInternal(inflater, R.layout.family_role_manage_activity, null, false, bindingComponent);
	}

  @Deprecated
  public static FamilyRoleManageActivityBinding bindFamilyRoleManageView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the ViewDataBinding that bind returns for this layout id.
    return (FamilyRoleManageActivityBinding) bind(bindingComponent, view, R.layout.family_role_manage_activity);
	}
}
