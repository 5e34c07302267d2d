/*
 * Holds the views of the ppw_setting_win layout and offers static ways to inflate that layout or
 * attach to a view already inflated from it. The views are a RelativeLayout root, a title text, a
 * RecyclerView list, and a bottom LinearLayout with two buttons, cancelButton and sureButton.
 * Calls without a component argument pass DataBindingUtil's default component on to the matching
 * deprecated variant. Each path ends in ViewDataBinding with R.layout.ppw_setting_win, which
 * returns the subclass that fills the fields.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;

public abstract class PpwSettingWinBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This is the layout's root view, supplied from slot 0 of the subclass's view array.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView ppwList;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes its slots in this parameter order: 4, 5, 3, 0, 2, 1. Keep both in step
   * when adding or moving a view.
   */
  public PpwSettingWinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button sureButton, LinearLayout bottomLayout, RelativeLayout rootLayout,
      RecyclerView ppwList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.ppwList = ppwList;
    this.titleText = titleText;
  }

  @NonNull
  public static PpwSettingWinBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PpwSettingWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false applies that parent's layout params without adding
    // the view to it.
    return inflateLayoutIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PpwSettingWinBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (PpwSettingWinBinding)ViewDataBinding.<PpwSettingWinBinding>inflateInternal(inflater, R.layout.ppw_setting_win, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PpwSettingWinBinding inflateLayoutIntoWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PpwSettingWinBinding)ViewDataBinding.<PpwSettingWinBinding>inflateInternal(inflater, R.layout.ppw_setting_win, root, attachToRoot, bindingComponent);
  }

  public static PpwSettingWinBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PpwSettingWinBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PpwSettingWinBinding)bind(bindingComponent, view, R.layout.ppw_setting_win);
  }
}
