/*
 * Declares typed fields for the product list image layout and the static entry points that create
 * them through the data binding runtime. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_product_list_image_layout. Every bind
 * overload ends in ViewDataBinding.bind with the same layout id. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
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
import com.solleza.hw.core.support.image.RoundedCornerImageView;

public abstract class ItemProductListImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedCornerImageView roundImage;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView timeText;

  /**
   * Called by a subclass with views it has already located; _localFieldCount passes straight to
   * ViewDataBinding as the number of observable fields tracked.
   */
  public ItemProductListImageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedCornerImageView roundImage, ImageView videoImage, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundImage = roundImage;
    this.videoImage = videoImage;
    this.timeText = timeText;
  }

  @NonNull
  public static ItemProductListImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, so the root is neither parented nor attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductListImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductListImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true the tree
    // is added to root.
    return ViewDataBinding.<ItemProductListImageLayoutBinding>inflateInternal(inflater, R.layout.item_product_list_image_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemProductListImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductListImageLayoutBinding>inflateInternal(inflater, R.layout.item_product_list_image_layout, null, false, component);
  }

  public static ItemProductListImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductListImageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout id has this type; a view from another
    // layout fails here with ClassCastException.
    return (ItemProductListImageLayoutBinding)bind(component, view, R.layout.item_product_list_image_layout);
  }
}
