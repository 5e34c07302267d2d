/*
 * Declares the binding for the region_list_frag layout and exposes its two RecyclerViews as final
 * fields that a concrete subclass supplies through the protected constructor. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with this one layout id, and
 * the shorter overloads fill in DataBindingUtil's default component.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;

public abstract class RegionListFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCharList;

  @NonNull
  public final RecyclerView rvRegionList;

  protected RegionListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCharList, RecyclerView rvRegionList) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCharList = rvCharList;
    this.rvRegionList = rvRegionList;
  }

  @NonNull
  public static RegionListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegionListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RegionListFragBinding>inflateInternal(inflater, R.layout.region_list_frag, root, attachToRoot, component);
  }

  @NonNull
  public static RegionListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegionListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<RegionListFragBinding>inflateInternal(inflater, R.layout.region_list_frag, null, false, component);
  }

  public static RegionListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegionListFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from region_list_frag.
    return (RegionListFragBinding)bind(component, view, R.layout.region_list_frag);
  }
}
