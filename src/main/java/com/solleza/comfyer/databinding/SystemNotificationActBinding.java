/*
 * Declares the typed view fields of the system notification screen: an image for adding a timed
 * notice, a title view and two WheelView pickers for start hours and minutes. It also provides the
 * static ways to obtain a binding for that layout. The non-deprecated helpers pass
 * DataBindingUtil's default component to the deprecated ones, which give the
 * system_notification_act layout id to ViewDataBinding so the library can build the concrete
 * subclass.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class SystemNotificationActBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addTimingNoticeImage;

  @NonNull
  public final TopTitleView topTitle;

  @NonNull
  public final WheelView startHoursWheel;

  @NonNull
  public final WheelView startMinutesWheel;

  /**
   * The two WheelView parameters share a type, so swapping the hours and minutes views would still
   * compile but would fill the wrong fields.
   */
  public SystemNotificationActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addTimingNoticeImage, TopTitleView topTitle, WheelView startHoursWheel,
      WheelView startMinutesWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTimingNoticeImage = addTimingNoticeImage;
    this.topTitle = topTitle;
    this.startHoursWheel = startHoursWheel;
    this.startMinutesWheel = startMinutesWheel;
  }

  @NonNull
  public static SystemNotificationActBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SystemNotificationActBinding inflateLayoutWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the root to the parent; with it false, the
    // parent only supplies layout params.
    return inflateLayoutWithGroupAndComponent(inflater, root, /* attachToRoot */ attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated; the cast in bindViewWithComponent expects it to come
   * from system_notification_act.
   */
  public static SystemNotificationActBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the binding component as an {@link Object};
   * {@link #inflateLayout(LayoutInflater)} uses the default component instead.
   */
  @Deprecated
  @NonNull
  public static SystemNotificationActBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and a false attach flag, giving the same detached result as
    // inflateLayout.
    return (SystemNotificationActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.system_notification_act, null, false, component);
  }

  /**
   * Deprecated variant that takes the binding component as an {@link Object};
   * {@link #inflateLayoutWithGroup(LayoutInflater, ViewGroup, boolean)} uses the default component instead.
   */
  @Deprecated
  @NonNull
  public static SystemNotificationActBinding inflateLayoutWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, 
      boolean attachToRoot, @Nullable Object component) {
    return (SystemNotificationActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.system_notification_act, root, attachToRoot, component);
  }

  /**
   * Deprecated variant that takes the binding component as an {@link Object};
   * {@link #bindView(View)} uses the default component instead.
   */
  @Deprecated
  public static SystemNotificationActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the layout id to a binding instance, and the result is cast to this abstract
    // type.
    return (SystemNotificationActBinding)bind(component, view, R.layout.system_notification_act);
  }
}
