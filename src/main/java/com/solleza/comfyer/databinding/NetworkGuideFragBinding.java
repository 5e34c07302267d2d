/*
 * Exposes the image view and two text views of the network_guide_frag layout as final fields, with
 * static ways to inflate that layout or attach to a view already inflated from it. Every inflate
 * or bind path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.network_guide_frag. The library then builds the concrete subclass, which maps the views
 * and passes them to the constructor below. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

//绑定类
public abstract class NetworkGuideFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuideImage;

  @NonNull
  public final TextView tvGuideDescribe;

  @NonNull
  public final TextView tvGuideTitle;

  /**
   * Called from subclasses.
   *
   * @param _bindingComponent The binding component to use with this binding.
   * @param _root             The root view.
   * @param _localFieldCount  The count of @Bindable variables and included layouts.
   */

  public NetworkGuideFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuideImage, TextView tvGuideDescribe, TextView tvGuideTitle) {
    // The super constructor must run before the fields are set. Each view field is final, so it is
    // assigned exactly once here and stays fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuideImage = ivGuideImage;
    this.tvGuideDescribe = tvGuideDescribe;
    this.tvGuideTitle = tvGuideTitle;
  }

  public static NetworkGuideFragBinding bindView(@NonNull View view) {
    // The default component is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkGuideFragBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast only holds when view is the root of a network_guide_frag layout, because the
    // binding is created from that layout id.
    return (NetworkGuideFragBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.network_guide_frag);
  }

  @NonNull
  public static NetworkGuideFragBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NetworkGuideFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // root and attachToParent act as in LayoutInflater. root supplies layout params, and the new
    // view is added to root only when attachToParent is true.
    return inflateWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetworkGuideFragBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    return (NetworkGuideFragBinding)ViewDataBinding.inflateInternal(inflater, R.layout.network_guide_frag, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static NetworkGuideFragBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent with attachToParent false leaves the inflated root detached, so its
    // XML layout params are not resolved against any parent.
    return (NetworkGuideFragBinding)ViewDataBinding.inflateInternal(inflater, R.layout.network_guide_frag, null, false, bindingComponent);
  }
}
