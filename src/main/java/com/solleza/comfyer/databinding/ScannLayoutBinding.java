/*
 * Declares the binding for the scann_layout layout and exposes five final views: a back ImageView,
 * a title TextView, a SurfaceView named previewView, a status TextView and a ViewfinderView from
 * the app's own widget.zxing package. A concrete subclass supplies them through the protected
 * constructor. The static inflate and bind overloads all resolve to scann_layout, and the shorter
 * ones use DataBindingUtil's default component.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.comfyer.widget.zxing.ViewfinderView;

public abstract class ScannLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNaviBack;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView tvNaviTitle;

  /**
   * Typed as the app's ViewfinderView rather than a plain View, so callers can use its own methods
   * without a cast.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Views arrive in alphabetical order of field names; statusView and tvNaviTitle share the
   * TextView type, so swapping them compiles but wires the wrong view.
   */
  protected ScannLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNaviBack, SurfaceView previewView, TextView statusView, TextView tvNaviTitle,
      ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNaviBack = ivNaviBack;
    this.previewView = previewView;
    this.statusView = statusView;
    this.tvNaviTitle = tvNaviTitle;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static ScannLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ScannLayoutBinding>inflateInternal(inflater, R.layout.scann_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScannLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the returned root view.
    return ViewDataBinding.<ScannLayoutBinding>inflateInternal(inflater, R.layout.scann_layout, null, false, component);
  }

  public static ScannLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScannLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is scann_layout.
    return (ScannLayoutBinding)bind(component, view, R.layout.scann_layout);
  }
}
