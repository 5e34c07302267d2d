/*
 * Holds final references to the seventeen views of the timing-repeat layout: two buttons, a
 * TopTitleView, and seven LinearLayout and ImageView pairs whose names end in the suffixes sun,
 * mon, tue, web, thu, fri and sat. Static methods inflate the layout or bind an existing view. The
 * short forms use DataBindingUtil.getDefaultComponent() and forward to component-taking variants,
 * which pass R.layout.add_timing_repeat_act to ViewDataBinding and cast the result. The subclass
 * constructor decides which view lands in which field through its argument order.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class AddTimingRepeatActBinding extends ViewDataBinding {
  /**
   * Both buttons come first in the constructor, cancel before sure.
   */
  @NonNull
  public final Button addTimingCancel;

  @NonNull
  public final Button addTimingSure;

  /**
   * The seven ImageView fields are ordered alphabetically by suffix (fri, mon, sat, sun, thu, tue,
   * web), not by the order of the rows in the layout.
   */
  @NonNull
  public final ImageView ivAddTimingRepeatFri;

  @NonNull
  public final ImageView ivAddTimingRepeatMon;

  @NonNull
  public final ImageView ivAddTimingRepeatSat;

  @NonNull
  public final ImageView ivAddTimingRepeatSun;

  @NonNull
  public final ImageView ivAddTimingRepeatThu;

  @NonNull
  public final ImageView ivAddTimingRepeatTue;

  @NonNull
  public final ImageView ivAddTimingRepeatWeb;

  /**
   * The LinearLayout fields use the same alphabetical suffix order as the ImageView fields. Each
   * one pairs with the ImageView of the same suffix.
   */
  @NonNull
  public final LinearLayout llAddTimingRepeatFri;

  @NonNull
  public final LinearLayout llAddTimingRepeatMon;

  @NonNull
  public final LinearLayout llAddTimingRepeatSat;

  @NonNull
  public final LinearLayout llAddTimingRepeatSun;

  @NonNull
  public final LinearLayout llAddTimingRepeatThu;

  @NonNull
  public final LinearLayout llAddTimingRepeatTue;

  @NonNull
  public final LinearLayout llAddTimingRepeatWeb;

  /**
   * This field is the last constructor parameter, so the subclass passes the title bar at the end
   * of its list.
   */
  @NonNull
  public final TopTitleView ttvAddTimingTop;

  /**
   * Takes seventeen views and stores each in its field without checks. Because every parameter of
   * a kind shares one type, swapping two days would compile and run, and would attach listeners or
   * images to the wrong row.
   */
  public AddTimingRepeatActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addTimingCancel, Button addTimingSure, ImageView ivAddTimingRepeatFri,
      ImageView ivAddTimingRepeatMon, ImageView ivAddTimingRepeatSat, ImageView ivAddTimingRepeatSun,
      ImageView ivAddTimingRepeatThu, ImageView ivAddTimingRepeatTue, ImageView ivAddTimingRepeatWeb,
      LinearLayout llAddTimingRepeatFri, LinearLayout llAddTimingRepeatMon,
      LinearLayout llAddTimingRepeatSat, LinearLayout llAddTimingRepeatSun,
      LinearLayout llAddTimingRepeatThu, LinearLayout llAddTimingRepeatTue,
      LinearLayout llAddTimingRepeatWeb, TopTitleView ttvAddTimingTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTimingCancel = addTimingCancel;
    this.addTimingSure = addTimingSure;
    this.ivAddTimingRepeatFri = ivAddTimingRepeatFri;
    this.ivAddTimingRepeatMon = ivAddTimingRepeatMon;
    this.ivAddTimingRepeatSat = ivAddTimingRepeatSat;
    this.ivAddTimingRepeatSun = ivAddTimingRepeatSun;
    this.ivAddTimingRepeatThu = ivAddTimingRepeatThu;
    this.ivAddTimingRepeatTue = ivAddTimingRepeatTue;
    this.ivAddTimingRepeatWeb = ivAddTimingRepeatWeb;
    this.llAddTimingRepeatFri = llAddTimingRepeatFri;
    this.llAddTimingRepeatMon = llAddTimingRepeatMon;
    this.llAddTimingRepeatSat = llAddTimingRepeatSat;
    this.llAddTimingRepeatSun = llAddTimingRepeatSun;
    this.llAddTimingRepeatThu = llAddTimingRepeatThu;
    this.llAddTimingRepeatTue = llAddTimingRepeatTue;
    this.llAddTimingRepeatWeb = llAddTimingRepeatWeb;
    this.ttvAddTimingTop = ttvAddTimingTop;
  }

  @NonNull
  public static AddTimingRepeatActBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller still has to set getRoot() as content or add it to a
    // parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddTimingRepeatActBinding inflateIntoParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent and attachToParent through unchanged, with the default component added.
    return inflateIntoParentWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddTimingRepeatActBinding inflateIntoParentWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The result is cast to this type, which needs R.layout.add_timing_repeat_act to map to a
    // subclass of it.
    return (AddTimingRepeatActBinding)inflateInternal(inflater, R.layout.add_timing_repeat_act, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AddTimingRepeatActBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the parent-taking variant with a null parent and no attaching.
    return (AddTimingRepeatActBinding)inflateInternal(inflater, R.layout.add_timing_repeat_act, null, false, bindingComponent);
  }

  public static AddTimingRepeatActBinding bindView(@NonNull View view) {
    // Use this for a view already inflated from this layout; it creates no new views.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddTimingRepeatActBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind picks the binding class by the layout id given here, then the cast narrows it to this
    // type.
    return (AddTimingRepeatActBinding)bind(bindingComponent, view, R.layout.add_timing_repeat_act);
  }
}
