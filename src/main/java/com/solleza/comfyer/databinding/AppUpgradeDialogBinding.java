/*
 * Abstract holder for the app_upgrade_dialog layout, exposing its four TextViews as public final
 * fields. Inflation funnels into ViewDataBinding.inflateInternal with R.layout.app_upgrade_dialog.
 * Binding to an existing view goes through the inherited bind with that id. DataBindingUtil's
 * default component is used whenever the caller omits one. inflateWithParent is one more entry
 * point onto the same three-argument path.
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

/**
 * Generated holder for app_upgrade_dialog; one final field for each view with an id in the layout.
 */
public abstract class AppUpgradeDialogBinding extends ViewDataBinding {
  /**
   * AppUpgradeDialogBindingImpl fills this from slot 3, the iv_app_version_cancel id, so the field
   * name does not match the layout id.
   */
  @NonNull
  public final TextView cancelIcon;

  @NonNull
  public final TextView currentVersionText;

  @NonNull
  public final TextView lastVersionText;

  /**
   * Filled from slot 4, the iv_app_version_sure id, even though the view is a TextView.
   */
  @NonNull
  public final TextView sureIcon;

  /**
   * Views are positional and all four are TextViews, so a subclass that swaps two of them still
   * compiles but fills the wrong fields.
   */
  public AppUpgradeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelIcon, TextView currentVersionText, TextView lastVersionText, TextView sureIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIcon = cancelIcon;
    this.currentVersionText = currentVersionText;
    this.lastVersionText = lastVersionText;
    this.sureIcon = sureIcon;
  }

  @NonNull
  public static AppUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters to the
    // inflated view.
    return ViewDataBinding.<AppUpgradeDialogBinding>inflateInternal(inflater, R.layout.app_upgrade_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<AppUpgradeDialogBinding>inflateInternal(inflater, R.layout.app_upgrade_dialog, null, false, component);
  }

  /**
   * Behaves exactly like the three-argument inflate: it forwards the same arguments with the
   * default component.
   */
  @NonNull
  public static AppUpgradeDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AppUpgradeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUpgradeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view already inflated from app_upgrade_dialog. The cast assumes that
    // layout.
    return (AppUpgradeDialogBinding)bind(component, view, R.layout.app_upgrade_dialog);
  }
}
