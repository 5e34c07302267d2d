/*
 * Holds the views of the picture_adjustment_act layout: a top title bar, plus a title text and a
 * seek bar for each of the picture and contrast adjustments. It offers static ways to inflate that
 * layout or to attach to a view already inflated from it. Calls without a component argument pass
 * DataBindingUtil's default component on to the matching deprecated variant. Every path ends in
 * ViewDataBinding with R.layout.picture_adjustment_act, which returns the subclass that fills the
 * fields.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class PictureAdjustmentActBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar contrastSeekBar;

  @NonNull
  public final SeekBar pictureSeekBar;

  @NonNull
  public final TopTitleView topTitle;

  @NonNull
  public final TextView contrastTitle;

  @NonNull
  public final TextView pictureTitle;

  /**
   * Parameter order is contrast bar, picture bar, title bar, contrast title, picture title. The
   * subclass passes its view slots in exactly this order, so reordering here without changing it
   * there would put views into the wrong fields.
   */
  public PictureAdjustmentActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar contrastSeekBar, SeekBar pictureSeekBar, TopTitleView topTitle,
      TextView contrastTitle, TextView pictureTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contrastSeekBar = contrastSeekBar;
    this.pictureSeekBar = pictureSeekBar;
    this.topTitle = topTitle;
    this.contrastTitle = contrastTitle;
    this.pictureTitle = pictureTitle;
  }

  @NonNull
  public static PictureAdjustmentActBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and any layout params on its root
    // element are not applied.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PictureAdjustmentActBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the given parent.
    return inflateLayoutIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PictureAdjustmentActBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (PictureAdjustmentActBinding)ViewDataBinding.<PictureAdjustmentActBinding>inflateInternal(inflater, R.layout.picture_adjustment_act, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PictureAdjustmentActBinding inflateLayoutIntoWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PictureAdjustmentActBinding)ViewDataBinding.<PictureAdjustmentActBinding>inflateInternal(inflater, R.layout.picture_adjustment_act, root, attachToRoot, bindingComponent);
  }

  public static PictureAdjustmentActBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PictureAdjustmentActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PictureAdjustmentActBinding)bind(bindingComponent, view, R.layout.picture_adjustment_act);
  }
}
