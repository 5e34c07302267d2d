/*
 * Holds the six views of timing_list_act that have ids, among them a SmartRefreshLayout, a
 * SwipeRecyclerView and a TopTitleView, and provides static factories that create the holder. Each
 * inflate or bind overload without a component adds DataBindingUtil's default component. The
 * component forms give this layout's id to ViewDataBinding.inflateInternal, or to the base bind
 * for a view that is already inflated, and cast the result. The fields are assigned once, from the
 * views a subclass passes to the constructor in alphabetical field order.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Generated holder for timing_list_act; one final field for each view with an id in the layout.
 */
public abstract class TimingListActBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTimingButton;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView timingListView;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Parameters follow the fields' alphabetical order, and addTimingButton and tipsText are both
   * TextViews, so swapping them would compile but expose the wrong view.
   */
  public TimingListActBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addTimingButton, LinearLayout noDataLayout, SmartRefreshLayout refreshLayout, SwipeRecyclerView timingListView, TextView tipsText, TopTitleView topTitleView) {
    // The local field count is the number of observable fields the subclass watches, passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTimingButton = addTimingButton;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.timingListView = timingListView;
    this.tipsText = tipsText;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static TimingListActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimingListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflater adds the view to root; the fields still refer to views
    // of the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimingListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is the binding the data binding library associates with timing_list_act, cast to
    // this type.
    return ViewDataBinding.<TimingListActBinding>inflateInternal(inflater, R.layout.timing_list_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TimingListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TimingListActBinding>inflateInternal(inflater, R.layout.timing_list_act, null, false, component);
  }

  public static TimingListActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimingListActBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view. A view from another layout
    // makes this cast fail.
    return (TimingListActBinding)bind(component, view, R.layout.timing_list_act);
  }
}
