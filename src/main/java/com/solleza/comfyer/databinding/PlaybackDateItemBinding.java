/*
 * Holds the views of the playback_date_item layout (a RelativeLayout root with a big and a small
 * date text) and offers static ways to inflate that layout or attach to a view already inflated
 * from it. Calls without a component argument pass DataBindingUtil's default component on to the
 * matching deprecated variant. Each path ends in ViewDataBinding with R.layout.playback_date_item,
 * which returns the subclass that fills the fields.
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

public abstract class PlaybackDateItemBinding extends ViewDataBinding {
  /**
   * Unlike the other fields, this is the layout's root view itself, handed in from slot 0 of the
   * subclass's view array.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView bigDateText;

  @NonNull
  public final TextView smallDateText;

  public PlaybackDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView bigDateText, TextView smallDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bigDateText = bigDateText;
    this.smallDateText = smallDateText;
  }

  @NonNull
  public static PlaybackDateItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaybackDateItemBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets the parent's layout params be applied to the
    // root without adding the root to the parent.
    return inflateLayoutIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaybackDateItemBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (PlaybackDateItemBinding)ViewDataBinding.<PlaybackDateItemBinding>inflateInternal(inflater, R.layout.playback_date_item, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PlaybackDateItemBinding inflateLayoutIntoWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PlaybackDateItemBinding)ViewDataBinding.<PlaybackDateItemBinding>inflateInternal(inflater, R.layout.playback_date_item, root, attachToRoot, bindingComponent);
  }

  public static PlaybackDateItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackDateItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a tree inflated from playback_date_item.
    return (PlaybackDateItemBinding)bind(bindingComponent, view, R.layout.playback_date_item);
  }
}
