/*
 * Holds typed references to the views of the ppw_tip_setting_win layout: a title text, a content
 * text, two buttons, the bottom container that holds them and the root RelativeLayout. Callers get
 * an instance in one of two ways: inflate builds the tree from the layout, and bind wraps a tree
 * that already exists. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those pass the fixed
 * layout id to the ViewDataBinding helpers and cast the result. The fields are final and set once,
 * so a binding stays tied to the one tree it was made for.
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

import com.solleza.comfyer.R;

public abstract class PpwTipSettingWinBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout layoutBtm;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views already located by the subclass and stores each one in its final field.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public PpwTipSettingWinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSure, LinearLayout layoutBtm, RelativeLayout rootLayout,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.layoutBtm = layoutBtm;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public static PpwTipSettingWinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PpwTipSettingWinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding helper which layout the wrapped view is expected to hold.
    return (PpwTipSettingWinBinding)bind(component, view, R.layout.ppw_tip_setting_win);
  }

  @NonNull
  public static PpwTipSettingWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PpwTipSettingWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PpwTipSettingWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PpwTipSettingWinBinding)inflateInternal(inflater, R.layout.ppw_tip_setting_win, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PpwTipSettingWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new tree stands alone, so the caller must add
    // getRoot() to a container itself.
    return (PpwTipSettingWinBinding)inflateInternal(inflater, R.layout.ppw_tip_setting_win, null, false, component);
  }
}
