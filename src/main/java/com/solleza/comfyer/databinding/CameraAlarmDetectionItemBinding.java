/*
 * Declares typed references to the views of the camera_alarm_detection_item layout: an ImageView,
 * a DecryptImageView, three TextViews and the RelativeLayout root. Each static inflate and bind
 * overload passes this layout ID to the data binding library, using DataBindingUtil's default
 * component unless one is given. The library returns the concrete subclass, which supplies the
 * views through the constructor. No state is kept beyond these references.
 */
package com.solleza.comfyer.databinding;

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

import com.solleza.comfyer.R;
import com.calverex.drawee.view.DecryptImageView;

public abstract class CameraAlarmDetectionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgType;

  /**
   * root is the layout's top-level view itself, taken from slot 0 by the subclass, not a child of
   * it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final DecryptImageView snapshot;

  /**
   * Views arrive in this positional order, which differs from the field order, so subclasses must
   * match the parameter list exactly.
   */
  public CameraAlarmDetectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgType, DecryptImageView snapshot, RelativeLayout root,
      TextView content, TextView description, TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgType = imgType;
    this.snapshot = snapshot;
    this.root = root;
    this.content = content;
    this.description = description;
    this.startTime = startTime;
  }

  @NonNull
  public static CameraAlarmDetectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraAlarmDetectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraAlarmDetectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the caller adds the returned root to a parent itself, as list
    // item layouts usually require.
    return ViewDataBinding.<CameraAlarmDetectionItemBinding>inflateInternal(inflater, R.layout.camera_alarm_detection_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraAlarmDetectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraAlarmDetectionItemBinding>inflateInternal(inflater, R.layout.camera_alarm_detection_item, null, false, component);
  }

  /**
   * Expects a view already inflated from camera_alarm_detection_item. The library's generic
   * binding is cast to this type.
   */
  public static CameraAlarmDetectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraAlarmDetectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CameraAlarmDetectionItemBinding)bind(component, view, R.layout.camera_alarm_detection_item);
  }
}
