/*
 * Declares the typed view fields for device_upgrade_act and the static ways to get a binding,
 * either by inflating that layout or by binding a view that is already inflated. Every path ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.device_upgrade_act, which return the
 * concrete binding for that layout. That binding fills these final fields through the constructor,
 * so each field is set once and never changes.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for device_upgrade_act; one final field for each view with an id in the layout.
 */
public abstract class DeviceUpgradeActBinding extends ViewDataBinding {
  @NonNull
  public final TextView alreadyLatestText;

  @NonNull
  public final ImageView autoSwitchImage;

  @NonNull
  public final TextView mainNetworkModuleText;

  @NonNull
  public final TextView mcuModuleText;

  @NonNull
  public final TextView otaAutoUpdateTitle;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * The order of the view parameters is the contract a subclass must follow;
   * DeviceUpgradeActBindingImpl, for example, passes the view mapped from R.id.already_latest_text
   * first, so it lands in alreadyLatestText.
   */
  public DeviceUpgradeActBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView alreadyLatestText, ImageView autoSwitchImage, TextView mainNetworkModuleText, TextView mcuModuleText, TextView otaAutoUpdateTitle, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyLatestText = alreadyLatestText;
    this.autoSwitchImage = autoSwitchImage;
    this.mainNetworkModuleText = mainNetworkModuleText;
    this.mcuModuleText = mcuModuleText;
    this.otaAutoUpdateTitle = otaAutoUpdateTitle;
    this.topTitleView = topTitleView;
  }

  /**
   * Inflates with the default DataBindingComponent and no parent, so nothing is attached.
   */
  @NonNull
  public static DeviceUpgradeActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the parent and the attach choice through unchanged, with the default component; a
   * non-null root also supplies layout parameters when attachToRoot is false.
   */
  @NonNull
  public static DeviceUpgradeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceUpgradeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceUpgradeActBinding>inflateInternal(inflater, R.layout.device_upgrade_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceUpgradeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the new root gets no layout parameters from any container.
    return ViewDataBinding.<DeviceUpgradeActBinding>inflateInternal(inflater, R.layout.device_upgrade_act, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated device_upgrade_act.
   */
  public static DeviceUpgradeActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceUpgradeActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id resolves to this binding type.
    return (DeviceUpgradeActBinding)bind(component, view, R.layout.device_upgrade_act);
  }
}
