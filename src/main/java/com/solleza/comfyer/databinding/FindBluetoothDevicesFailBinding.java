/*
 * Gives typed access to the single image view of the find_bluetooth_devices_fail layout and
 * creates the binding by binding an existing view or by inflating the layout. Overloads without a
 * component take DataBindingUtil's default component and forward to the forms that call
 * ViewDataBinding's bind or inflateInternal with this layout id, casting the result to this type.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class FindBluetoothDevicesFailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView okImage;

  /**
   * The concrete subclass supplies the located image view; the int is passed to the base class as
   * the count of observable local fields.
   */
  public FindBluetoothDevicesFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView okImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okImage = okImage;
  }

  public static FindBluetoothDevicesFailBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindBluetoothDevicesFailBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (FindBluetoothDevicesFailBinding)bind(component, view, R.layout.find_bluetooth_devices_fail);
  }

  @NonNull
  public static FindBluetoothDevicesFailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Overload resolution picks the (LayoutInflater, Object) form, so the view is inflated with no
    // parent and not attached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This three-argument factory is named inflate rather than inflateView; it forwards to the
   * four-argument inflateView with the default component.
   */
  @NonNull
  public static FindBluetoothDevicesFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindBluetoothDevicesFailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, the parent only supplies layout params; when it is true, the
    // inflated view is also added to it.
    return (FindBluetoothDevicesFailBinding)inflateInternal(inflater, R.layout.find_bluetooth_devices_fail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FindBluetoothDevicesFailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FindBluetoothDevicesFailBinding)inflateInternal(inflater, R.layout.find_bluetooth_devices_fail, null, false, component);
  }
}
