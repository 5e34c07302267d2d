/*
 * Gives typed access to four views of the image_choose_dialog layout: a RelativeLayout, two
 * TextViews and a plain divider View. A binding is created by binding an inflated root or by
 * inflating the layout. Each overload without a component supplies DataBindingUtil's default
 * component and forwards to a form that calls ViewDataBinding's bind or inflateInternal with this
 * layout id and casts the result to this type.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class ImageChooseDialogBinding extends ViewDataBinding {
  /**
   * Typed as RelativeLayout, so layout changes through it use RelativeLayout's params.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Typed only as View, so it is reached through View methods alone.
   */
  @NonNull
  public final View dividerView;

  /**
   * A concrete subclass passes the located views in this order; the int is passed to the base
   * class as the count of observable local fields.
   */
  public ImageChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView firstTextView, TextView secondTextView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.dividerView = dividerView;
  }

  /**
   * Uses the default component; the view is expected to come from image_choose_dialog.
   */
  public static ImageChooseDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageChooseDialogBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ImageChooseDialogBinding)bind(component, view, R.layout.image_choose_dialog);
  }

  @NonNull
  public static ImageChooseDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    // Picks the (LayoutInflater, Object) overload, so inflation uses a null parent and
    // attachToParent false.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageChooseDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageChooseDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent gives layout params; the view is added to it only when attachToParent is true.
    return (ImageChooseDialogBinding)inflateInternal(inflater, R.layout.image_choose_dialog, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ImageChooseDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params in the XML are not applied against any container until
    // the view is added somewhere.
    return (ImageChooseDialogBinding)inflateInternal(inflater, R.layout.image_choose_dialog, null, false, component);
  }
}
