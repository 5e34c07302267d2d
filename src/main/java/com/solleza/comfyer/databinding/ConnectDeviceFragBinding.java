/*
 * Exposes the connect_device_frag resource as a typed data binding over eight views: three
 * ConstraintLayouts, a Guideline, an ImageView, a RecyclerView, a TextView and the app's own
 * WaveView. Instances come from inflate, which builds the tree, or from bind, which wraps an
 * existing root. Either way, a subclass constructor assigns every final field once. Overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated
 * overload that carries one.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;
import com.solleza.comfyer.widget.view.WaveView;

public abstract class ConnectDeviceFragBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clConnectDeviceFirst;

  @NonNull
  public final ConstraintLayout clConnectDeviceSecond;

  @NonNull
  public final ConstraintLayout clNaviTopContainer;

  @NonNull
  public final Guideline gLine1;

  @NonNull
  public final ImageView ivConnectDeviceAdd;

  @NonNull
  public final RecyclerView rvConnectDeviceSelect;

  @NonNull
  public final TextView tvNaviTitle;

  /**
   * WaveView comes from the app's widget package; this binding only holds the reference and calls
   * nothing on it.
   */
  @NonNull
  public final WaveView wvConnectDevice;

  /**
   * Parameters follow the field names alphabetically. The three ConstraintLayouts share a type, so
   * a subclass passing them in another order compiles and fills the wrong fields.
   */
  protected ConnectDeviceFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clConnectDeviceFirst, ConstraintLayout clConnectDeviceSecond,
      ConstraintLayout clNaviTopContainer, Guideline gLine1, ImageView ivConnectDeviceAdd,
      RecyclerView rvConnectDeviceSelect, TextView tvNaviTitle, WaveView wvConnectDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clConnectDeviceFirst = clConnectDeviceFirst;
    this.clConnectDeviceSecond = clConnectDeviceSecond;
    this.clNaviTopContainer = clNaviTopContainer;
    this.gLine1 = gLine1;
    this.ivConnectDeviceAdd = ivConnectDeviceAdd;
    this.rvConnectDeviceSelect = rvConnectDeviceSelect;
    this.tvNaviTitle = tvNaviTitle;
    this.wvConnectDevice = wvConnectDevice;
  }

  @NonNull
  public static ConnectDeviceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectDeviceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree stays
    // detached.
    return ViewDataBinding.<ConnectDeviceFragBinding>inflateInternal(inflater, R.layout.connect_device_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectDeviceFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectDeviceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree without container-derived
    // layout parameters.
    return ViewDataBinding.<ConnectDeviceFragBinding>inflateInternal(inflater, R.layout.connect_device_frag, null, false, component);
  }

  @NonNull
  public static ConnectDeviceFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectDeviceFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the connect_device_frag layout id and casts the result down to this type.
    return (ConnectDeviceFragBinding)bind(component, view, R.layout.connect_device_frag);
  }
}
