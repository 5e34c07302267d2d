/*
 * Declares the views of remove_device_dialog that callers address directly: a FrameLayout, three
 * TextViews and a plain View. Every bind and inflate overload passes R.layout.remove_device_dialog
 * to a base-class helper. DataBindingUtil's default component is filled in when the caller omits
 * one, and the fields are filled by a concrete subclass.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class RemoveDeviceDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final TextView deviceDataText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so any view class in that position of the layout satisfies the subclass
   * cast.
   */
  @NonNull
  public final View centerLine;

  /**
   * Parameters are positional, and the three TextViews share a type, so passing them in the wrong
   * order compiles but mislabels the fields.
   */
  public RemoveDeviceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backLayout, TextView deviceText, TextView deviceDataText, TextView titleText,
      View centerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.deviceText = deviceText;
    this.deviceDataText = deviceDataText;
    this.titleText = titleText;
    this.centerLine = centerLine;
  }

  public static RemoveDeviceDialogBinding bind(@NonNull View view) {
    // Binds a view already inflated from remove_device_dialog, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoveDeviceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemoveDeviceDialogBinding)bind(component, view, R.layout.remove_device_dialog);
  }

  @NonNull
  public static RemoveDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoveDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the deprecated overload then inflates the layout under
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoveDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RemoveDeviceDialogBinding)inflateInternal(inflater, R.layout.remove_device_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RemoveDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Used by the single-argument inflate; root is null, so the view is returned unattached.
    return (RemoveDeviceDialogBinding)inflateInternal(inflater, R.layout.remove_device_dialog, null, false, component);
  }
}
