/*
 * Holds the back image and the title text of one layout resource as final fields, and offers
 * static ways to obtain an instance. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * deprecated form that takes one.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

/**
 * Generated holder for top_navi_layout; one final field for each view with an id in the layout.
 */
public abstract class TopNaviLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNaviBack;

  @NonNull
  public final TextView tvNaviTitle;

  /**
   * Each field is set once here and never reassigned. _localFieldCount sizes the base class's
   * observer slots, and a subclass with no observed fields passes 0.
   */
  public TopNaviLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivNaviBack, TextView tvNaviTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNaviBack = ivNaviBack;
    this.tvNaviTitle = tvNaviTitle;
  }

  @NonNull
  public static TopNaviLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload, so the result has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopNaviLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopNaviLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.top_navi_layout and returns the binding class the library registers for
    // that resource, cast to this type.
    return ViewDataBinding.<TopNaviLayoutBinding>inflateInternal(inflater, R.layout.top_navi_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TopNaviLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes unresolved, so prefer the three-argument
    // form when a parent is known.
    return ViewDataBinding.<TopNaviLayoutBinding>inflateInternal(inflater, R.layout.top_navi_layout, null, false, component);
  }

  public static TopNaviLayoutBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds at call time, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopNaviLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id tells the library which binding class to build for the view. The cast
    // assumes the view's tree came from top_navi_layout.
    return (TopNaviLayoutBinding)bind(component, view, R.layout.top_navi_layout);
  }
}
