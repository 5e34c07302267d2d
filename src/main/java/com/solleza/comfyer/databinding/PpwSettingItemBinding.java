/*
 * Holds the single TextView of the ppw_setting_item layout and offers static ways to inflate that
 * layout or attach to a view already inflated from it. Calls without a component argument pass
 * DataBindingUtil's default component on to the matching deprecated variant. Each path ends in
 * ViewDataBinding with R.layout.ppw_setting_item, which returns the subclass that sets the field.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class PpwSettingItemBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself; the subclass passes slot 0 of its view array here.
   */
  @NonNull
  public final TextView itemText;

  public PpwSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  @NonNull
  public static PpwSettingItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument form here is named inflate, not inflateLayoutInto as in several other
   * bindings. With attachToRoot false, the parent only supplies layout params.
   */
  @NonNull
  public static PpwSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PpwSettingItemBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (PpwSettingItemBinding)ViewDataBinding.<PpwSettingItemBinding>inflateInternal(inflater, R.layout.ppw_setting_item, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PpwSettingItemBinding inflateLayoutIntoWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PpwSettingItemBinding)ViewDataBinding.<PpwSettingItemBinding>inflateInternal(inflater, R.layout.ppw_setting_item, root, attachToRoot, bindingComponent);
  }

  public static PpwSettingItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PpwSettingItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PpwSettingItemBinding)bind(bindingComponent, view, R.layout.ppw_setting_item);
  }
}
