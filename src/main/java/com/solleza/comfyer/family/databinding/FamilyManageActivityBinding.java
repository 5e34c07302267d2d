/*
 * Exposes five views of the family_manage_activity layout as typed final fields. These are a
 * create button, a RecyclerView, a SmartRefreshLayout from the SmartRefreshLayout library, a
 * TopTitleView and a join text. The static inflate overloads and bind all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.family_manage_activity.
 * That call yields the binding for that layout, which fills these fields through the constructor.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.topview.TopTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FamilyManageActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnCreateFamily;

  @NonNull
  public final RecyclerView rvFamily;

  /**
   * Typed as the library's SmartRefreshLayout, so the layout must declare that class for the cast
   * in the implementing subclass to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TopTitleView topControl;

  @NonNull
  public final TextView tvJoinFamily;

  /**
   * Each view is stored once, in parameter order; _localFieldCount goes to the base class as the
   * number of observed local fields.
   */
  public FamilyManageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCreateFamily, RecyclerView rvFamily,
      SmartRefreshLayout smartRefreshLayout, TopTitleView topControl, TextView tvJoinFamily) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateFamily = btnCreateFamily;
    this.rvFamily = rvFamily;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topControl = topControl;
    this.tvJoinFamily = tvJoinFamily;
  }

  @NonNull
  public static FamilyManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FamilyManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated view to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FamilyManageActivityBinding>inflateInternal(inflater, R.layout.family_manage_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FamilyManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FamilyManageActivityBinding>inflateInternal(inflater, R.layout.family_manage_activity, null, false, component);
  }

  public static FamilyManageActivityBinding bind(@NonNull View view) {
    // Expects a view inflated from family_manage_activity; the overload below casts the base bind
    // result for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyManageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FamilyManageActivityBinding)bind(component, view, R.layout.family_manage_activity);
  }
}
