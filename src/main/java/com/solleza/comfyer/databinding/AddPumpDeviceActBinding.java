/*
 * Holds final references to the five views of the add-pump-device layout and provides static entry
 * points to inflate that layout or bind an existing view to it. Each short form passes
 * DataBindingUtil.getDefaultComponent() to a component-taking variant. That variant calls
 * inflateInternal or bind with R.layout.add_pump_device_act and casts the result to this type. The
 * concrete subclass supplies the views through the constructor in its fixed parameter order.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class AddPumpDeviceActBinding extends ViewDataBinding {
  /**
   * The view fields are final and are set once by the constructor, so they always point at views
   * from the same inflated tree.
   */
  @NonNull
  public final ProgressBar pbScanDeviceOne;

  @NonNull
  public final RecyclerView rvDevicePumpList;

  @NonNull
  public final LinearLayout scanDeviceLayout;

  @NonNull
  public final TextView tvAddPumpFinish;

  @NonNull
  public final TopTitleView ttvAddPumpTop;

  /**
   * The views arrive already cast by the subclass, and _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  public AddPumpDeviceActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbScanDeviceOne, RecyclerView rvDevicePumpList, LinearLayout scanDeviceLayout,
      TextView tvAddPumpFinish, TopTitleView ttvAddPumpTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbScanDeviceOne = pbScanDeviceOne;
    this.rvDevicePumpList = rvDevicePumpList;
    this.scanDeviceLayout = scanDeviceLayout;
    this.tvAddPumpFinish = tvAddPumpFinish;
    this.ttvAddPumpTop = ttvAddPumpTop;
  }

  @NonNull
  public static AddPumpDeviceActBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddPumpDeviceActBinding inflateIntoParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the new root is added to parent, and parent's layout params are
    // used when parent is non-null.
    return inflateIntoParentWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddPumpDeviceActBinding inflateIntoParentWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding produced for R.layout.add_pump_device_act is a
    // subclass of this type.
    return (AddPumpDeviceActBinding)inflateInternal(inflater, R.layout.add_pump_device_act, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AddPumpDeviceActBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AddPumpDeviceActBinding)inflateInternal(inflater, R.layout.add_pump_device_act, null, false, bindingComponent);
  }

  public static AddPumpDeviceActBinding bindView(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new tree.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPumpDeviceActBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AddPumpDeviceActBinding)bind(bindingComponent, view, R.layout.add_pump_device_act);
  }
}
