/*
 * Holds typed references to four views of the item_family_list_layout layout (an ImageView, a
 * RelativeLayout and two TextViews) and provides static entry points that inflate the layout or
 * bind an existing view. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_family_list_layout, and the bind overloads end in ViewDataBinding.bind with the
 * same id. DataBindingUtil.getDefaultComponent() is passed when no component is given. The
 * concrete binding created for the layout locates the views and passes them to the constructor.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public abstract class ItemFamilyListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textName;

  /**
   * The two TextView parameters are adjacent, textCount before textName, so swapped arguments
   * still compile but cross the views.
   */
  public ItemFamilyListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout layoutItem, TextView textCount, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layoutItem = layoutItem;
    this.textCount = textCount;
    this.textName = textName;
  }

  @NonNull
  public static ItemFamilyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the concrete binding that fills the four fields.
    return ViewDataBinding.<ItemFamilyListLayoutBinding>inflateInternal(inflater, R.layout.item_family_list_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFamilyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFamilyListLayoutBinding>inflateInternal(inflater, R.layout.item_family_list_layout, null, false, component);
  }

  public static ItemFamilyListLayoutBinding bind(@NonNull View view) {
    // Uses the default component, then casts the binding found for this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFamilyListLayoutBinding)bind(component, view, R.layout.item_family_list_layout);
  }
}
