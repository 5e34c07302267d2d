/*
 * Binds the setting_list_dialog layout. It holds a title, a RecyclerView list and a button row
 * with cancel and confirm buttons, each in a final field that the subclass constructor sets once.
 * All inflate and bind overloads route to ViewDataBinding with R.layout.setting_list_dialog. Where
 * no component is given, they add DataBindingUtil's default component.
 */
package com.solleza.hw.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.hw.core.R;

/**
 * Generated holder for setting_list_dialog; one final field for each view with an id in the layout.
 */
public abstract class SettingListDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Filled from the view with id btn_ppw_cancel, so the field name does not match its id.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView listView;

  /**
   * Filled from the view with id btn_ppw_sure.
   */
  @NonNull
  public final TextView sureButton;

  @NonNull
  public final TextView titleView;

  /**
   * The five views arrive already found in the inflated tree. The order of these parameters must
   * match the order in which the subclass passes its slots, or a view lands in the wrong field and
   * the cast fails.
   */
  public SettingListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout buttonLayout, TextView cancelButton, RecyclerView listView, TextView sureButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.listView = listView;
    this.sureButton = sureButton;
    this.titleView = titleView;
  }

  @NonNull
  public static SettingListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so the result can be typed as this
    // class.
    return ViewDataBinding.<SettingListDialogBinding>inflateInternal(inflater, R.layout.setting_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingListDialogBinding>inflateInternal(inflater, R.layout.setting_list_dialog, null, false, component);
  }

  /**
   * Gives the same result as the three-argument inflate; root and attachToRoot decide whether the
   * inflated dialog view is added to root.
   */
  @NonNull
  public static SettingListDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SettingListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view inflated from setting_list_dialog, because the layout id selects
    // the binding that is built.
    return (SettingListDialogBinding)bind(component, view, R.layout.setting_list_dialog);
  }
}
