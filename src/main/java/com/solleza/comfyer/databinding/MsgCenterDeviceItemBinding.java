/*
 * Declares the three view fields of msg_center_device_item and the static factories that build the
 * holder. Each overload without a component argument adds DataBindingUtil's default component and
 * forwards to its counterpart. The component forms pass this layout's id to
 * ViewDataBinding.inflateInternal, or to the base bind for a view that is already inflated, and
 * cast the result. The constructor only stores the views a subclass passes in. Their order is
 * contentText, rootLayout, typeText, and the subclass must match it.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

/**
 * Generated holder for msg_center_device_item; one final field for each view with an id in the layout.
 */
public abstract class MsgCenterDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView typeText;

  public MsgCenterDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, RelativeLayout rootLayout, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.rootLayout = rootLayout;
    this.typeText = typeText;
  }

  @NonNull
  public static MsgCenterDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MsgCenterDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgCenterDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The object returned is the binding that the data binding library maps to this layout id,
    // cast to this type.
    return ViewDataBinding.<MsgCenterDeviceItemBinding>inflateInternal(inflater, R.layout.msg_center_device_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MsgCenterDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached because the parent is null and attachToRoot is false.
    return ViewDataBinding.<MsgCenterDeviceItemBinding>inflateInternal(inflater, R.layout.msg_center_device_item, null, false, component);
  }

  public static MsgCenterDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgCenterDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup builds this layout's binding for the given view; the
    // cast depends on that match.
    return (MsgCenterDeviceItemBinding)bind(component, view, R.layout.msg_center_device_item);
  }
}
