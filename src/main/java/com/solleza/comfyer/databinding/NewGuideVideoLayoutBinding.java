/*
 * Gives typed access to the views of new_guide_video_layout: a top bar holding a back ImageView
 * and a title TextView, a RecyclerView list and another ConstraintLayout. The protected
 * constructor only keeps the five views handed in by a subclass. Callers obtain instances through
 * the static inflate and bind helpers. Those helpers give R.layout.new_guide_video_layout to the
 * data binding library, adding DataBindingUtil's default component when none is passed.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;

public abstract class NewGuideVideoLayoutBinding extends ViewDataBinding {
  /**
   * Public and final fields are assigned once in the constructor and read directly, without an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clGuideVideoHorizontal;

  @NonNull
  public final ConstraintLayout clTopNaviContainer;

  @NonNull
  public final ImageView ivNaviBack;

  /**
   * The list view is exposed as-is; setting its adapter or layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvGuideVideoList;

  @NonNull
  public final TextView tvNaviTitle;

  /**
   * The two ConstraintLayout parameters are next to each other and share a type, so their order
   * must match the subclass's call exactly.
   */
  protected NewGuideVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGuideVideoHorizontal, ConstraintLayout clTopNaviContainer,
      ImageView ivNaviBack, RecyclerView rvGuideVideoList, TextView tvNaviTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGuideVideoHorizontal = clGuideVideoHorizontal;
    this.clTopNaviContainer = clTopNaviContainer;
    this.ivNaviBack = ivNaviBack;
    this.rvGuideVideoList = rvGuideVideoList;
    this.tvNaviTitle = tvNaviTitle;
  }

  @NonNull
  public static NewGuideVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewGuideVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the binding that belongs to this layout id, and the result is typed
    // through the generic argument.
    return ViewDataBinding.<NewGuideVideoLayoutBinding>inflateInternal(inflater, R.layout.new_guide_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewGuideVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewGuideVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewGuideVideoLayoutBinding>inflateInternal(inflater, R.layout.new_guide_video_layout, null, false, component);
  }

  @NonNull
  public static NewGuideVideoLayoutBinding bind(@NonNull View view) {
    // The view should be the root of a new_guide_video_layout tree for the lookup by layout id to
    // match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewGuideVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library found the binding registered for this layout.
    return (NewGuideVideoLayoutBinding)bind(component, view, R.layout.new_guide_video_layout);
  }
}
