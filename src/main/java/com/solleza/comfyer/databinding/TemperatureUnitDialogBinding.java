/*
 * Gives typed access to four views of the temperature_unit_dialog layout (a RelativeLayout, two
 * TextViews and a plain View) and provides static factories to inflate that layout or bind an
 * existing view from it. The short overloads obtain the default binding component and delegate to
 * the component-taking ones, which pass R.layout.temperature_unit_dialog to ViewDataBinding.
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

public abstract class TemperatureUnitDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTemperatureUnitCancel;

  @NonNull
  public final TextView tvTemperatureUnitCelsius;

  @NonNull
  public final TextView tvTemperatureUnitFahrenheit;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine1;

  /**
   * The parameter order decides which view goes in which field: rlTemperatureUnitCancel, then
   * tvTemperatureUnitCelsius, then tvTemperatureUnitFahrenheit, then vLine1.
   */
  public TemperatureUnitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTemperatureUnitCancel, TextView tvTemperatureUnitCelsius,
      TextView tvTemperatureUnitFahrenheit, View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTemperatureUnitCancel = rlTemperatureUnitCancel;
    this.tvTemperatureUnitCelsius = tvTemperatureUnitCelsius;
    this.tvTemperatureUnitFahrenheit = tvTemperatureUnitFahrenheit;
    this.vLine1 = vLine1;
  }

  @NonNull
  public static TemperatureUnitDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemperatureUnitDialogBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemperatureUnitDialogBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout parameters for the
    // inflated root view.
    return ViewDataBinding.<TemperatureUnitDialogBinding>inflateInternal(inflater, R.layout.temperature_unit_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TemperatureUnitDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemperatureUnitDialogBinding>inflateInternal(inflater, R.layout.temperature_unit_dialog, null, false, component);
  }

  public static TemperatureUnitDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemperatureUnitDialogBinding bindView(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already tied to the view if there is one, otherwise creates one for
    // temperature_unit_dialog, and casts the result.
    return (TemperatureUnitDialogBinding)bind(component, view, R.layout.temperature_unit_dialog);
  }
}
