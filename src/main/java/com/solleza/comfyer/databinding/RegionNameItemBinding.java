/*
 * Exposes the single TextView of the region_name_item layout, and offers static methods that
 * either inflate that layout or wrap a view already inflated from it. Every bind and inflate
 * overload ends in one of two base-class calls with R.layout.region_name_item. When the caller
 * passes no component, DataBindingUtil's default component is filled in.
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

public abstract class RegionNameItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the concrete subclass decides which inflated view is passed
   * in.
   */
  @NonNull
  public final TextView regionNameText;

  public RegionNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView regionNameText) {
    // _localFieldCount is the number of observable fields the base class must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.regionNameText = regionNameText;
  }

  /**
   * Wraps a view already inflated from region_name_item, using the default component.
   */
  public static RegionNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegionNameItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RegionNameItemBinding)bind(component, view, R.layout.region_name_item);
  }

  @NonNull
  public static RegionNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegionNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegionNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RegionNameItemBinding)inflateInternal(inflater, R.layout.region_name_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegionNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and its root layout params are not
    // resolved against a container.
    return (RegionNameItemBinding)inflateInternal(inflater, R.layout.region_name_item, null, false, component);
  }
}
