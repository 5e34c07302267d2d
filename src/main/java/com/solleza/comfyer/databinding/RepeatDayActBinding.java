/*
 * Abstract binding for the repeat_day_act layout, holding one icon and one row layout for each of
 * the seven weekdays plus a TopTitleView header. A subclass builds it from a mapped view array and
 * passes the views through the constructor. Callers get an instance from the inflate overloads,
 * which inflate R.layout.repeat_day_act, or from the bind overloads, which wrap a view already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated ones.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class RepeatDayActBinding extends ViewDataBinding {
  /**
   * Each ImageView field pairs with the LinearLayout field of the same weekday; the Impl supplies
   * the two from separate slots, for example sundayLayout from slot 2 and sundayIcon from slot 3.
   */
  @NonNull
  public final ImageView fridayIcon;

  @NonNull
  public final ImageView mondayIcon;

  @NonNull
  public final ImageView saturdayIcon;

  @NonNull
  public final ImageView sundayIcon;

  @NonNull
  public final ImageView thursdayIcon;

  @NonNull
  public final ImageView tuesdayIcon;

  @NonNull
  public final ImageView wednesdayIcon;

  @NonNull
  public final LinearLayout fridayLayout;

  @NonNull
  public final LinearLayout mondayLayout;

  @NonNull
  public final LinearLayout saturdayLayout;

  @NonNull
  public final LinearLayout sundayLayout;

  @NonNull
  public final LinearLayout thursdayLayout;

  @NonNull
  public final LinearLayout tuesdayLayout;

  @NonNull
  public final LinearLayout wednesdayLayout;

  @NonNull
  public final TopTitleView topView;

  /**
   * Parameters come in a fixed order: seven icons, then seven layouts, then the header, each group
   * alphabetical by weekday. A subclass that passes views in another order assigns them to the
   * wrong fields without any compile error, because the types match.
   */
  public RepeatDayActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fridayIcon, ImageView mondayIcon, ImageView saturdayIcon, ImageView sundayIcon,
      ImageView thursdayIcon, ImageView tuesdayIcon, ImageView wednesdayIcon,
      LinearLayout fridayLayout, LinearLayout mondayLayout, LinearLayout saturdayLayout,
      LinearLayout sundayLayout, LinearLayout thursdayLayout, LinearLayout tuesdayLayout,
      LinearLayout wednesdayLayout, TopTitleView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fridayIcon = fridayIcon;
    this.mondayIcon = mondayIcon;
    this.saturdayIcon = saturdayIcon;
    this.sundayIcon = sundayIcon;
    this.thursdayIcon = thursdayIcon;
    this.tuesdayIcon = tuesdayIcon;
    this.wednesdayIcon = wednesdayIcon;
    this.fridayLayout = fridayLayout;
    this.mondayLayout = mondayLayout;
    this.saturdayLayout = saturdayLayout;
    this.sundayLayout = sundayLayout;
    this.thursdayLayout = thursdayLayout;
    this.tuesdayLayout = tuesdayLayout;
    this.wednesdayLayout = wednesdayLayout;
    this.topView = topView;
  }

  @NonNull
  public static RepeatDayActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; root, when given, also supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepeatDayActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RepeatDayActBinding>inflateInternal(inflater, R.layout.repeat_day_act, root, attachToRoot, component);
  }

  @NonNull
  public static RepeatDayActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepeatDayActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RepeatDayActBinding>inflateInternal(inflater, R.layout.repeat_day_act, null, false, component);
  }

  public static RepeatDayActBinding bind(@NonNull View view) {
    // Wraps a view already inflated from repeat_day_act instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepeatDayActBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from repeat_day_act.
    return (RepeatDayActBinding)bind(component, view, R.layout.repeat_day_act);
  }
}
