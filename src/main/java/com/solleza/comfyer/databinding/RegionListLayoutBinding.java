/*
 * Declares the binding for the region_list_layout layout, holding final references to a
 * LinearLayout tab container, four TextView tabs (Africa, Americas, Asia, Europe), two
 * RelativeLayouts for cancel and confirm, and a ViewPager2. A concrete subclass supplies the views
 * through the protected constructor. The static inflate and bind overloads all resolve to this
 * layout id, and the shorter ones use DataBindingUtil's default component.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solleza.comfyer.R;

public abstract class RegionListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRegionTabContainer;

  @NonNull
  public final RelativeLayout rlStoreRegionCancel;

  @NonNull
  public final RelativeLayout rlStoreRegionSure;

  @NonNull
  public final TextView tvRegionTabAfrica;

  @NonNull
  public final TextView tvRegionTabAmericas;

  @NonNull
  public final TextView tvRegionTabAsia;

  @NonNull
  public final TextView tvRegionTabEurope;

  @NonNull
  public final ViewPager2 vpStoreRegionList;

  /**
   * Views arrive in alphabetical order of the field names. The four tab TextViews share one type,
   * so passing two in the wrong order still compiles but wires a field to the wrong tab.
   */
  protected RegionListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRegionTabContainer, RelativeLayout rlStoreRegionCancel,
      RelativeLayout rlStoreRegionSure, TextView tvRegionTabAfrica, TextView tvRegionTabAmericas,
      TextView tvRegionTabAsia, TextView tvRegionTabEurope, ViewPager2 vpStoreRegionList) {
    // The base class keeps the component, root view and observed field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.llRegionTabContainer = llRegionTabContainer;
    this.rlStoreRegionCancel = rlStoreRegionCancel;
    this.rlStoreRegionSure = rlStoreRegionSure;
    this.tvRegionTabAfrica = tvRegionTabAfrica;
    this.tvRegionTabAmericas = tvRegionTabAmericas;
    this.tvRegionTabAsia = tvRegionTabAsia;
    this.tvRegionTabEurope = tvRegionTabEurope;
    this.vpStoreRegionList = vpStoreRegionList;
  }

  @NonNull
  public static RegionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RegionListLayoutBinding>inflateInternal(inflater, R.layout.region_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RegionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view must be added to a container by the caller.
    return ViewDataBinding.<RegionListLayoutBinding>inflateInternal(inflater, R.layout.region_list_layout, null, false, component);
  }

  public static RegionListLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegionListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is region_list_layout.
    return (RegionListLayoutBinding)bind(component, view, R.layout.region_list_layout);
  }
}
