/*
 * Holds typed references to the views of the family_setting_activity layout and offers static
 * entry points that either inflate that layout or wrap a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.family_setting_activity,
 * and both bind overloads end in ViewDataBinding.bind with the same id. The layout id decides
 * which concrete binding is created, and that binding hands the located views to the constructor.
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

public abstract class FamilySettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listMembersView;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Receives views already located by the concrete subclass; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public FamilySettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listMembersView, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listMembersView = listMembersView;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static FamilySettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FamilySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FamilySettingActivityBinding>inflateInternal(inflater, R.layout.family_setting_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FamilySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FamilySettingActivityBinding>inflateInternal(inflater, R.layout.family_setting_activity, null, false, component);
  }

  public static FamilySettingActivityBinding bind(@NonNull View view) {
    // Uses the default component, then casts the binding found for this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilySettingActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FamilySettingActivityBinding)bind(component, view, R.layout.family_setting_activity);
  }
}
