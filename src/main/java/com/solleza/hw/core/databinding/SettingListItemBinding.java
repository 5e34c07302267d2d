/*
 * Binds the setting_list_item layout, which exposes no views by id, so only the root is reachable,
 * through getRoot. The inflate and bind overloads all reach ViewDataBinding with
 * R.layout.setting_list_item. They use DataBindingUtil's default component when none is passed.
 */
package com.solleza.hw.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.hw.core.R;

/**
 * Generated holder for setting_list_item; one final field for each view with an id in the layout.
 */
public abstract class SettingListItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  public SettingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets inflation use its layout params; with attachToRoot true the row is
    // also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingListItemBinding>inflateInternal(inflater, R.layout.setting_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingListItemBinding>inflateInternal(inflater, R.layout.setting_list_item, null, false, component);
  }

  public static SettingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Use on the root view of a setting_list_item inflation; the layout id selects the binding
    // created for it.
    return (SettingListItemBinding)bind(component, view, R.layout.setting_list_item);
  }
}
