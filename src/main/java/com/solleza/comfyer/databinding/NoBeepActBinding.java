/*
 * Holds the views of the no_beep_act layout (a top title bar and two text views) and offers static
 * ways to get them, either by inflating that layout or by attaching to a view already inflated
 * from it. Each variant without a component argument passes DataBindingUtil's default component on
 * to the matching deprecated variant. That variant calls into ViewDataBinding with
 * R.layout.no_beep_act, which returns the subclass that fills the fields.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class NoBeepActBinding extends ViewDataBinding {
  @NonNull
  public final TopTitleView topTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * The fields are final and set once here, from the views the concrete subclass found.
   * _localFieldCount is the number of observed fields passed on to ViewDataBinding.
   */
  public NoBeepActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopTitleView topTitle, TextView titleText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topTitle = topTitle;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @NonNull
  public static NoBeepActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere, and any layout params on its
    // root element are not applied.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoBeepActBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoBeepActBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (NoBeepActBinding)ViewDataBinding.<NoBeepActBinding>inflateInternal(inflater, R.layout.no_beep_act, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static NoBeepActBinding inflateLayoutIntoWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (NoBeepActBinding)ViewDataBinding.<NoBeepActBinding>inflateInternal(inflater, R.layout.no_beep_act, root, attachToRoot, bindingComponent);
  }

  public static NoBeepActBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoBeepActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a tree inflated from no_beep_act. The layout id tells
    // ViewDataBinding which binding to build for it.
    return (NoBeepActBinding)bind(bindingComponent, view, R.layout.no_beep_act);
  }
}
