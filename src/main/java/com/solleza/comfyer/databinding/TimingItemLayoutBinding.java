/*
 * Offers typed references to seven views of the timing_item_layout layout (two ImageViews, a
 * LinearLayout and four TextViews) and provides static factories that inflate that layout or bind
 * a view already inflated from it. The shorter overloads get the default binding component from
 * DataBindingUtil and forward to the overloads that take a component, which pass
 * R.layout.timing_item_layout to ViewDataBinding. The constructor only stores what it is given, so
 * the argument order in a subclass decides which view each field holds.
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

public abstract class TimingItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTimingFirst;

  @NonNull
  public final ImageView ivTimingSecond;

  @NonNull
  public final LinearLayout llTimingContainer;

  @NonNull
  public final TextView tvTimingFirst;

  @NonNull
  public final TextView tvTimingSecond;

  @NonNull
  public final TextView tvTimingThird;

  @NonNull
  public final TextView tvTimingFourth;

  /**
   * Parameters run in the order the fields are declared; because the two ImageViews and the four
   * TextViews share types, a swapped argument would still compile.
   */
  public TimingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTimingFirst, ImageView ivTimingSecond, LinearLayout llTimingContainer,
      TextView tvTimingFirst, TextView tvTimingSecond, TextView tvTimingThird,
      TextView tvTimingFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTimingFirst = ivTimingFirst;
    this.ivTimingSecond = ivTimingSecond;
    this.llTimingContainer = llTimingContainer;
    this.tvTimingFirst = tvTimingFirst;
    this.tvTimingSecond = tvTimingSecond;
    this.tvTimingThird = tvTimingThird;
    this.tvTimingFourth = tvTimingFourth;
  }

  @NonNull
  public static TimingItemLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimingItemLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimingItemLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root; with false, a non-null root
    // supplies only layout parameters.
    return ViewDataBinding.<TimingItemLayoutBinding>inflateInternal(inflater, R.layout.timing_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TimingItemLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<TimingItemLayoutBinding>inflateInternal(inflater, R.layout.timing_item_layout, null, false, component);
  }

  public static TimingItemLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimingItemLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
    // Reuses the view's existing binding or builds one for timing_item_layout, then casts it to
    // this type.
    return (TimingItemLayoutBinding)bind(component, view, R.layout.timing_item_layout);
  }
}
