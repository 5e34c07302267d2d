/*
 * Holds the fifteen non-null views of motion_area_setting_act in single-letter final fields: three
 * Buttons, a ThingCameraView, a ConstraintLayout, a DrawArea, two ImageViews, a LinearLayout,
 * three RelativeLayouts, a TopTitleView, a TextView and a plain View. Inflate paths end in
 * ViewDataBinding.inflateInternal and bind paths end in bind, both with
 * R.layout.motion_area_setting_act. DataBindingUtil.getDefaultComponent() is filled in when no
 * component is given. The constructor takes its views a to o in that order and only stores them.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.area.DrawArea;
import com.solleza.hw.core.support.topview.TopTitleView;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;

public abstract class MotionAreaSettingActBinding extends ViewDataBinding {
  /**
   * Fields are declared in the order a to g, i to l, h, m, o, n. That order has no effect, because
   * wiring follows the constructor's a to o order.
   */
  @NonNull
  public final Button a;

  @NonNull
  public final Button b;

  @NonNull
  public final Button c;

  @NonNull
  public final ThingCameraView d;

  @NonNull
  public final ConstraintLayout e;

  @NonNull
  public final DrawArea f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final RelativeLayout j;

  @NonNull
  public final RelativeLayout k;

  @NonNull
  public final RelativeLayout l;

  @NonNull
  public final ImageView h;

  @NonNull
  public final TopTitleView m;

  @NonNull
  public final View o;

  @NonNull
  public final TextView n;

  /**
   * Three Button and three RelativeLayout parameters sit side by side, so swapping two within a
   * group compiles but fills the wrong field.
   */
  public MotionAreaSettingActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button a, Button b, Button c, ThingCameraView d,
      ConstraintLayout e, DrawArea f, ImageView g,
      ImageView h, LinearLayout i, RelativeLayout j,
      RelativeLayout k, RelativeLayout l,
      TopTitleView m, TextView n, View o) {
    // The local field count sets how many observable fields the base class tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
  }

  @NonNull
  public static MotionAreaSettingActBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MotionAreaSettingActBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated view to
    // it.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MotionAreaSettingActBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument is not checked against the layout id, so the two must stay paired.
    return ViewDataBinding.<MotionAreaSettingActBinding>inflateInternal(inflater, R.layout.motion_area_setting_act, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MotionAreaSettingActBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<MotionAreaSettingActBinding>inflateInternal(inflater, R.layout.motion_area_setting_act, null, false, component);
  }

  public static MotionAreaSettingActBinding bindView(@NonNull View view) {
    // Binds an existing tree instead of inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static MotionAreaSettingActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from motion_area_setting_act.
    return (MotionAreaSettingActBinding)bind(component, view, R.layout.motion_area_setting_act);
  }
}
