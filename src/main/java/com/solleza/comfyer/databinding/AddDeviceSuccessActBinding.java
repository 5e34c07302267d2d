/*
 * Offers typed access to the add_device_success_act views: an ImageView, a title TextView and a
 * RelativeLayout held as finishLayout. The static inflate methods build the layout and its binding
 * in one step. bind wraps a tree that is already inflated. Overloads that take no component fall
 * back to DataBindingUtil's default component before reaching ViewDataBinding.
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

public abstract class AddDeviceSuccessActBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout finishLayout;
  @NonNull
  public final ImageView successIcon;
  @NonNull
  public final TextView titleText;

  /**
   * The order is icon, finish layout, then title. All three parameters have distinct types, so a
   * wrong order fails to compile rather than mixing up the fields.
   */
  public AddDeviceSuccessActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView successIcon, RelativeLayout finishLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.successIcon = successIcon;
    this.finishLayout = finishLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static AddDeviceSuccessActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent ViewGroup gives the root its layout params, and when attachToRoot is true the
    // root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceSuccessActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<AddDeviceSuccessActBinding>inflateInternal(inflater, R.layout.add_device_success_act, root, attachToRoot,
            component);
  }

  @NonNull
  public static AddDeviceSuccessActBinding inflateView(@NonNull LayoutInflater inflater) {
    // Differs only in name from a plain one-argument inflate. It forwards the default component
    // with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceSuccessActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding
        .<AddDeviceSuccessActBinding>inflateInternal(inflater, R.layout.add_device_success_act, null, false, component);
  }

  public static AddDeviceSuccessActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceSuccessActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from add_device_success_act, since that layout id
    // chooses the binding class.
    return (AddDeviceSuccessActBinding)bind(component, view, R.layout.add_device_success_act);
  }
}
