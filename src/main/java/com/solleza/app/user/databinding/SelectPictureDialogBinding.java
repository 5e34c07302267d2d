/*
 * Holds typed references to the views of the select_picture_dialog layout and offers static
 * factories that either inflate that layout or bind an existing view tree to it. Every factory
 * ends in ViewDataBinding.bind or inflateInternal, keyed by R.layout.select_picture_dialog. The
 * concrete subclass those helpers return passes the found views into the constructor, which only
 * stores them in the final fields.
 */
package com.solleza.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.app.user.R;

public abstract class SelectPictureDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imgSelectPictureBack;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references it is given, so the subclass must pass the views in this exact
   * parameter order. line1 and line2 share a type, as do the four TextViews, so swapping two of
   * them still compiles but wires the wrong view.
   */
  public SelectPictureDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imgSelectPictureBack, View line1, View line2, TextView tvContent1,
      TextView tvContent2, TextView tvContent3, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectPictureBack = imgSelectPictureBack;
    this.line1 = line1;
    this.line2 = line2;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses DataBindingUtil's default component, so it behaves the same as passing that component to
   * the overload below.
   */
  public static SelectPictureDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectPictureDialogBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated select_picture_dialog. The cast relies on bind
    // resolving that layout id to a SelectPictureDialogBinding subclass.
    return (SelectPictureDialogBinding)bind(component, view, R.layout.select_picture_dialog);
  }

  @NonNull
  public static SelectPictureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectPictureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root is only used to
    // build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectPictureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SelectPictureDialogBinding)inflateInternal(inflater, R.layout.select_picture_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectPictureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root unattached and with no parent-derived layout
    // params, so the caller must add the view itself.
    return (SelectPictureDialogBinding)inflateInternal(inflater, R.layout.select_picture_dialog, null, false, component);
  }
}
