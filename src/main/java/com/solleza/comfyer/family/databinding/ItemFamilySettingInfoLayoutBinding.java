/*
 * Abstract holder for item_family_setting_info_layout that exposes three LinearLayouts and four
 * TextViews and provides static inflate and bind entry points. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload goes through
 * ViewDataBinding.bind. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views through the
 * constructor.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

/**
 * Generated holder for item_family_setting_info_layout; one final field for each view with an id in the layout.
 */
public abstract class ItemFamilySettingInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPrimary;

  @NonNull
  public final LinearLayout layoutTertiary;

  @NonNull
  public final LinearLayout layoutSecondary;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * The views arrive in this parameter order, and the subclass must cast its bindings array slots
   * in the same order. _localFieldCount is the number of observable fields the subclass tracks.
   */
  public ItemFamilySettingInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutPrimary, LinearLayout layoutTertiary, LinearLayout layoutSecondary, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPrimary = layoutPrimary;
    this.layoutTertiary = layoutTertiary;
    this.layoutSecondary = layoutSecondary;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @NonNull
  public static ItemFamilySettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the (inflater, component) overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilySettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilySettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout params, or none if root is null.
    return ViewDataBinding.<ItemFamilySettingInfoLayoutBinding>inflateInternal(inflater, R.layout.item_family_setting_info_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFamilySettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFamilySettingInfoLayoutBinding>inflateInternal(inflater, R.layout.item_family_setting_info_layout, null, false, component);
  }

  @NonNull
  public static ItemFamilySettingInfoLayoutBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Does exactly what the three-argument inflate does, because both forward the same arguments
    // to the same overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFamilySettingInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilySettingInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_family_setting_info_layout.
    return (ItemFamilySettingInfoLayoutBinding)bind(component, view, R.layout.item_family_setting_info_layout);
  }
}
