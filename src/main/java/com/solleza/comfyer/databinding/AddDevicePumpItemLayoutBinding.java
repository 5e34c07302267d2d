/*
 * Exposes the eight views of one add_device_pump_item_layout item as final fields. These are three
 * MaterialTextViews, an image button, an image view, a ProgressBar, a RelativeLayout and a plain
 * View. Callers read and change these views directly, since no values are bound here. The inflate
 * overloads build the item from the layout resource, and bind attaches to an item view that
 * already exists. Overloads lacking a component forward DataBindingUtil's default one.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solleza.comfyer.R;

public abstract class AddDevicePumpItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView addPumpName;
  @NonNull
  public final MaterialTextView addPumpTitle;
  @NonNull
  public final AppCompatImageButton editPumpInfoButton;
  @NonNull
  public final AppCompatImageView pumpIcon;
  @NonNull
  public final RelativeLayout pumpInfoLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final MaterialTextView pumpStatus;
  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View pumpStatusPosition;

  /**
   * addPumpName, addPumpTitle and pumpStatus share a type. Passing them in the wrong order still
   * compiles, but each text would then sit in the other's field. The differently typed arguments,
   * such as progressBar before pumpInfoLayout, are checked by the compiler.
   */
  public AddDevicePumpItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView addPumpName, MaterialTextView addPumpTitle,
      AppCompatImageButton editPumpInfoButton, AppCompatImageView pumpIcon,
      ProgressBar progressBar, RelativeLayout pumpInfoLayout, MaterialTextView pumpStatus,
      View pumpStatusPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPumpName = addPumpName;
    this.addPumpTitle = addPumpTitle;
    this.editPumpInfoButton = editPumpInfoButton;
    this.pumpIcon = pumpIcon;
    this.progressBar = progressBar;
    this.pumpInfoLayout = pumpInfoLayout;
    this.pumpStatus = pumpStatus;
    this.pumpStatusPosition = pumpStatusPosition;
  }

  @NonNull
  public static AddDevicePumpItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // LayoutInflater uses the ViewGroup to resolve the root's layout params. Only when
    // attachToRoot is true does it also add the item to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDevicePumpItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<AddDevicePumpItemLayoutBinding>inflateInternal(inflater, R.layout.add_device_pump_item_layout, root, attachToRoot,
            component);
  }

  @NonNull
  public static AddDevicePumpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped, and the item comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDevicePumpItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding
        .<AddDevicePumpItemLayoutBinding>inflateInternal(inflater, R.layout.add_device_pump_item_layout, null, false, component);
  }

  public static AddDevicePumpItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDevicePumpItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an add_device_pump_item_layout tree, because the layout id
    // passed here decides which binding class is built.
    return (AddDevicePumpItemLayoutBinding)bind(component, view, R.layout.add_device_pump_item_layout);
  }
}
