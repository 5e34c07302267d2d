/*
 * Declares the three view fields of dnd_device_item_layout and the static entry points that
 * inflate that layout or bind an existing view of it. The root RelativeLayout is exposed as
 * rootLayout alongside the chooseImage and deviceName views. Every entry point passes
 * R.layout.dnd_device_item_layout to ViewDataBinding, which returns the concrete binding that
 * calls this constructor.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

/**
 * Generated holder for dnd_device_item_layout; one final field for each view with an id in the layout.
 */
public abstract class DndDeviceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chooseImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Sets each final field once; the parameter order is what DndDeviceItemLayoutBindingImpl
   * follows, passing bindings[2] as chooseImage, bindings[1] as deviceName and the root,
   * bindings[0], as rootLayout.
   */
  public DndDeviceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chooseImage, TextView deviceName, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseImage = chooseImage;
    this.deviceName = deviceName;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DndDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DndDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DndDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, if any, provides layout parameters, and with attachToRoot true the new view is
    // added to it.
    return ViewDataBinding.<DndDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.dnd_device_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DndDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DndDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.dnd_device_item_layout, null, false, component);
  }

  /**
   * Behaves exactly like the three-argument inflate, which it calls with the same parameters.
   */
  @NonNull
  public static DndDeviceItemLayoutBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of an inflated dnd_device_item_layout; the result is cast
   * to this type.
   */
  public static DndDeviceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DndDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DndDeviceItemLayoutBinding)bind(component, view, R.layout.dnd_device_item_layout);
  }
}
