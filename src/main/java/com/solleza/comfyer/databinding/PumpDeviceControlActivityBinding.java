/*
 * Gives typed access to the controls of the pump_device_control_activity layout. These are a title
 * view, two Switch toggles, power and lock images, a TickSeekBar, two mode-type texts, two
 * mode-description texts and a time text. Callers get it through inflate, which builds the tree
 * from R.layout.pump_device_control_activity, or through bind, which wraps a tree already
 * inflated. The overloads without a component argument use DataBindingUtil.getDefaultComponent()
 * and hand off to deprecated overloads, which call the ViewDataBinding helpers and cast the
 * result. All eleven fields are final and assigned once in the constructor.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.comfyer.utils.TickSeekBar;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class PumpDeviceControlActivityBinding extends ViewDataBinding {
  @NonNull
  public final Switch pumpOnOffHot;

  @NonNull
  public final ImageView pumpPow;

  @NonNull
  public final ImageView pumpLock;

  @NonNull
  public final TextView pumpModeType1;

  @NonNull
  public final TextView pumpModeType2;

  @NonNull
  public final Switch pumpOnOff;

  @NonNull
  public final TickSeekBar pumpSeekBar;

  @NonNull
  public final TopTitleView titleView;

  @NonNull
  public final TextView pumpModeDesc;

  @NonNull
  public final TextView pumpModeDesc1;

  @NonNull
  public final TextView pumpTime;

  /**
   * Parameters arrive in a fixed order, and several share a type: two Switch, two ImageView and
   * five TextView. The caller must keep each one in its place, or the fields would point at the
   * wrong controls.
   */
  public PumpDeviceControlActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch pumpOnOffHot, ImageView pumpPow, ImageView pumpLock,
      TextView pumpModeType1, TextView pumpModeType2, Switch pumpOnOff, TickSeekBar pumpSeekBar,
      TopTitleView titleView, TextView pumpModeDesc, TextView pumpModeDesc1, TextView pumpTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pumpOnOffHot = pumpOnOffHot;
    this.pumpPow = pumpPow;
    this.pumpLock = pumpLock;
    this.pumpModeType1 = pumpModeType1;
    this.pumpModeType2 = pumpModeType2;
    this.pumpOnOff = pumpOnOff;
    this.pumpSeekBar = pumpSeekBar;
    this.titleView = titleView;
    this.pumpModeDesc = pumpModeDesc;
    this.pumpModeDesc1 = pumpModeDesc1;
    this.pumpTime = pumpTime;
  }

  public static PumpDeviceControlActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PumpDeviceControlActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding helper which layout the wrapped view is expected to hold.
    return (PumpDeviceControlActivityBinding)bind(component, view, R.layout.pump_device_control_activity);
  }

  @NonNull
  public static PumpDeviceControlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PumpDeviceControlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, the tree stays detached and root is
    // used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PumpDeviceControlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PumpDeviceControlActivityBinding)inflateInternal(inflater, R.layout.pump_device_control_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PumpDeviceControlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as a null parent with attachToRoot false, so the caller attaches getRoot() itself.
    return (PumpDeviceControlActivityBinding)inflateInternal(inflater, R.layout.pump_device_control_activity, null, false, component);
  }
}
