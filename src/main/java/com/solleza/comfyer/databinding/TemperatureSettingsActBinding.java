/*
 * Exposes typed references to twelve views of the temperature_settings_act layout: three layouts,
 * a radio button, a seek bar, a top title view and six text views. The static factories either
 * inflate that layout or bind a view already inflated from it. The shorter overloads fetch the
 * default binding component from DataBindingUtil and delegate to the component-taking overloads,
 * which pass R.layout.temperature_settings_act to ViewDataBinding. Which view ends up in which
 * field depends only on the argument order a subclass uses when it calls the constructor.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class TemperatureSettingsActBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTemperatureSettingContent;

  @NonNull
  public final LinearLayout llTemperatureSettingHigh;

  @NonNull
  public final LinearLayout llTemperatureSettingLow;

  @NonNull
  public final RadioButton rbTemperatureSettingSwitch;

  @NonNull
  public final SeekBar sbTemperatureSettingValue;

  /**
   * Field names need not match the layout ids; the subclass fills topControl with the view whose
   * id is ttv_temperature_setting_top.
   */
  @NonNull
  public final TopTitleView topControl;

  @NonNull
  public final TextView tvTemperatureAdd;

  @NonNull
  public final TextView tvTemperatureReduce;

  @NonNull
  public final TextView tvTemperatureSettingHighSwitch;

  @NonNull
  public final TextView tvTemperatureSettingLowSwitch;

  @NonNull
  public final TextView tvTemperatureSettingTitle;

  @NonNull
  public final TextView tvTemperatureSettingValue;

  /**
   * The twelve view parameters are stored in declaration order; swapping two arguments of the same
   * type would still compile but would put the wrong view in a field.
   */
  public TemperatureSettingsActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTemperatureSettingContent,
      LinearLayout llTemperatureSettingHigh, LinearLayout llTemperatureSettingLow,
      RadioButton rbTemperatureSettingSwitch, SeekBar sbTemperatureSettingValue,
      TopTitleView topControl, TextView tvTemperatureAdd,
      TextView tvTemperatureReduce, TextView tvTemperatureSettingHighSwitch,
      TextView tvTemperatureSettingLowSwitch, TextView tvTemperatureSettingTitle,
      TextView tvTemperatureSettingValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTemperatureSettingContent = llTemperatureSettingContent;
    this.llTemperatureSettingHigh = llTemperatureSettingHigh;
    this.llTemperatureSettingLow = llTemperatureSettingLow;
    this.rbTemperatureSettingSwitch = rbTemperatureSettingSwitch;
    this.sbTemperatureSettingValue = sbTemperatureSettingValue;
    this.topControl = topControl;
    this.tvTemperatureAdd = tvTemperatureAdd;
    this.tvTemperatureReduce = tvTemperatureReduce;
    this.tvTemperatureSettingHighSwitch = tvTemperatureSettingHighSwitch;
    this.tvTemperatureSettingLowSwitch = tvTemperatureSettingLowSwitch;
    this.tvTemperatureSettingTitle = tvTemperatureSettingTitle;
    this.tvTemperatureSettingValue = tvTemperatureSettingValue;
  }

  @NonNull
  public static TemperatureSettingsActBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemperatureSettingsActBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any DataBindingComponent set as the default on
    // DataBindingUtil applies here.
    return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemperatureSettingsActBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root is
    // used only for layout parameters.
    return ViewDataBinding.<TemperatureSettingsActBinding>inflateInternal(inflater, R.layout.temperature_settings_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TemperatureSettingsActBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result stands alone until the caller
    // adds it somewhere.
    return ViewDataBinding.<TemperatureSettingsActBinding>inflateInternal(inflater, R.layout.temperature_settings_act, null, false, component);
  }

  public static TemperatureSettingsActBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemperatureSettingsActBinding bindView(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tied to this view, or makes a new one for
    // temperature_settings_act, and casts it to this type.
    return (TemperatureSettingsActBinding)bind(component, view, R.layout.temperature_settings_act);
  }
}
