/*
 * Holds typed references to the four views with ids in the view_image_act layout and offers static
 * ways to obtain it. The inflate overloads build the layout together with its binding, and the
 * bind overloads wrap a view already inflated from that layout. Overloads without a component
 * fetch DataBindingUtil's default component and delegate, so every path ends in inflateInternal or
 * ViewDataBinding.bind with R.layout.view_image_act.
 */
package com.solleza.comfyer.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.file.R;
import com.solleza.comfyer.file.ui.FixedCustomImageViewTouch;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for view_image_act; one final field for each view with an id in the layout.
 */
public abstract class ViewImageActBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final FixedCustomImageViewTouch photoView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TopTitleView titleBar;

  /**
   * Parameters follow the field names in alphabetical order, not the views' order in the layout. A
   * subclass must pass each view from its own lookup in exactly this order.
   */
  public ViewImageActBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView downloadButton, FixedCustomImageViewTouch photoView, View statusBar, TopTitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.photoView = photoView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ViewImageActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewImageActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewImageActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewImageActBinding>inflateInternal(inflater, R.layout.view_image_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewImageActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ViewImageActBinding>inflateInternal(inflater, R.layout.view_image_act, null, false, component);
  }

  public static ViewImageActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewImageActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a view_image_act layout.
    return (ViewImageActBinding)bind(component, view, R.layout.view_image_act);
  }
}
