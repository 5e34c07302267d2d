/*
 * Gives typed access to five views of the find_bluetooth_devices layout and produces that binding
 * either from a view that is already inflated or by inflating the layout. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to an overload that
 * takes the component explicitly. That overload calls ViewDataBinding's bind or inflateInternal
 * with this layout id and casts the result to this type. The view fields are final and set only in
 * the constructor, so a binding keeps the views it was built with.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class FindBluetoothDevicesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView pumpDeviceIcon;

  @NonNull
  public final AppCompatImageButton rightCloseButton;

  @NonNull
  public final TextView addDeviceText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView pumpDeviceNumText;

  /**
   * A concrete subclass finds the views and passes them in; the int is the number of observable
   * local fields the base class tracks, and FindBluetoothDevicesBindingImpl passes 0.
   */
  public FindBluetoothDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView pumpDeviceIcon, AppCompatImageButton rightCloseButton,
      TextView addDeviceText, TextView deviceNameText, TextView pumpDeviceNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pumpDeviceIcon = pumpDeviceIcon;
    this.rightCloseButton = rightCloseButton;
    this.addDeviceText = addDeviceText;
    this.deviceNameText = deviceNameText;
    this.pumpDeviceNumText = pumpDeviceNumText;
  }

  /**
   * Wraps an existing root view using the default component; the view is expected to be inflated
   * from find_bluetooth_devices.
   */
  public static FindBluetoothDevicesBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindBluetoothDevicesBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (FindBluetoothDevicesBinding)bind(component, view, R.layout.find_bluetooth_devices);
  }

  @NonNull
  public static FindBluetoothDevicesBinding inflateView(@NonNull LayoutInflater inflater) {
    // Overload resolution picks the (LayoutInflater, Object) form, so the layout is inflated with
    // no parent and is not attached to anything.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FindBluetoothDevicesBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindBluetoothDevicesBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent and attachToParent false, the inflater uses the parent's layout params without
    // adding the view; with true the new view is also added to the parent.
    return (FindBluetoothDevicesBinding)inflateInternal(inflater, R.layout.find_bluetooth_devices, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FindBluetoothDevicesBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FindBluetoothDevicesBinding)inflateInternal(inflater, R.layout.find_bluetooth_devices, null, false, component);
  }
}
