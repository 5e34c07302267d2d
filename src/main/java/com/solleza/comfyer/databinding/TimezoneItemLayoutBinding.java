/*
 * Holds typed references to the three views of the timezone_item_layout layout (an ImageView, the
 * LinearLayout root and a TextView) and provides static factories that inflate that layout or bind
 * a view already inflated from it. The short overloads fetch the default binding component and
 * forward to the component-taking overloads, which pass R.layout.timezone_item_layout to
 * ViewDataBinding.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class TimezoneItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTimezoneChoose;

  /**
   * Filled by the subclass from slot 0, so this is the same view as the binding's root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTimezoneName;

  public TimezoneItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTimezoneChoose, LinearLayout rootLayout, TextView tvTimezoneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTimezoneChoose = ivTimezoneChoose;
    this.rootLayout = rootLayout;
    this.tvTimezoneName = tvTimezoneName;
  }

  @NonNull
  public static TimezoneItemLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimezoneItemLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimezoneItemLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root immediately; with false, root only
    // provides layout parameters.
    return ViewDataBinding.<TimezoneItemLayoutBinding>inflateInternal(inflater, R.layout.timezone_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TimezoneItemLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no parent layout parameters are applied to the inflated root.
    return ViewDataBinding.<TimezoneItemLayoutBinding>inflateInternal(inflater, R.layout.timezone_item_layout, null, false, component);
  }

  public static TimezoneItemLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimezoneItemLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
    // Returns the view's existing binding or creates one for timezone_item_layout, cast to this
    // type.
    return (TimezoneItemLayoutBinding)bind(component, view, R.layout.timezone_item_layout);
  }
}
