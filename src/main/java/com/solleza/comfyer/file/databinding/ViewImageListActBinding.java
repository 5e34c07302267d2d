/*
 * Holds typed references to the status bar, title bar, view pager and download button of the
 * view_image_list_act layout and gives static ways to obtain it. inflate builds the layout
 * together with its binding, and bind wraps a view already inflated from it. Overloads without a
 * component fetch DataBindingUtil's default component and delegate, so every path reaches
 * inflateInternal or ViewDataBinding.bind with R.layout.view_image_list_act.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solleza.comfyer.file.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for view_image_list_act; one final field for each view with an id in the layout.
 */
public abstract class ViewImageListActBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TopTitleView titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments come in field-name order, with viewPager last. The subclass must pass its looked-up
   * views in that same order.
   */
  public ViewImageListActBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView downloadButton, View statusBar, TopTitleView titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ViewImageListActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewImageListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewImageListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root still supplies
    // the layout params.
    return ViewDataBinding.<ViewImageListActBinding>inflateInternal(inflater, R.layout.view_image_list_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewImageListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewImageListActBinding>inflateInternal(inflater, R.layout.view_image_list_act, null, false, component);
  }

  public static ViewImageListActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewImageListActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a view_image_list_act layout.
    return (ViewImageListActBinding)bind(component, view, R.layout.view_image_list_act);
  }
}
