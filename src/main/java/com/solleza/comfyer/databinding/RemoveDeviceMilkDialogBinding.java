/*
 * Declares the views of remove_device_milk_dialog that callers address directly: two
 * AppCompatImageViews and two TextViews. The bind and inflate overloads all hand
 * R.layout.remove_device_milk_dialog to the base class, using DataBindingUtil's default component
 * when none is passed. Which inflated view fills each field is decided by a concrete subclass.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class RemoveDeviceMilkDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Parameters are positional and paired by type, so swapping the two images or the two texts
   * compiles but mislabels the fields.
   */
  public RemoveDeviceMilkDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView leftImage, AppCompatImageView rightImage,
      TextView firstText, TextView secondText) {
    // _localFieldCount sets how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public static RemoveDeviceMilkDialogBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoveDeviceMilkDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemoveDeviceMilkDialogBinding)bind(component, view, R.layout.remove_device_milk_dialog);
  }

  @NonNull
  public static RemoveDeviceMilkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoveDeviceMilkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoveDeviceMilkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches there when attachToRoot is true; the cast assumes the base
    // class produced a binding for this layout.
    return (RemoveDeviceMilkDialogBinding)inflateInternal(inflater, R.layout.remove_device_milk_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RemoveDeviceMilkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attaching is off, so the returned view has no parent.
    return (RemoveDeviceMilkDialogBinding)inflateInternal(inflater, R.layout.remove_device_milk_dialog, null, false, component);
  }
}
