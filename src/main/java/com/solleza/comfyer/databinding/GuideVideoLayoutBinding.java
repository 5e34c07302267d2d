/*
 * Gives typed access to eleven views of the guide_video_layout layout, among them a WebView, two
 * navigation bars, each with a back icon and a title, a mask layout over the web view, and a plain
 * View named statusBarView. A binding is produced from an already inflated root or by inflating
 * the layout. Overloads without a component take DataBindingUtil's default component and forward
 * to the forms that call ViewDataBinding's bind or inflateInternal with this layout id and cast
 * the result to this type.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class GuideVideoLayoutBinding extends ViewDataBinding {
  /**
   * naviBar and naviBar2 are separate ConstraintLayouts, each with its own back icon and title
   * fields.
   */
  @NonNull
  public final ConstraintLayout naviBar;

  @NonNull
  public final ConstraintLayout naviBar2;

  @NonNull
  public final RelativeLayout videoRootLayout;

  /**
   * This field holds the layout's root view itself, not one of its children.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView naviBackIcon;

  @NonNull
  public final ImageView naviBackIcon2;

  @NonNull
  public final RelativeLayout webviewMask;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleText2;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final WebView videoWebView;

  /**
   * The parameter order here decides which mapped slot each field receives in the concrete
   * subclass.
   */
  public GuideVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout naviBar, ConstraintLayout naviBar2, RelativeLayout videoRootLayout,
      LinearLayout rootLayout, ImageView naviBackIcon, ImageView naviBackIcon2,
      RelativeLayout webviewMask, TextView titleText, TextView titleText2, View statusBarView,
      WebView videoWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.naviBar = naviBar;
    this.naviBar2 = naviBar2;
    this.videoRootLayout = videoRootLayout;
    this.rootLayout = rootLayout;
    this.naviBackIcon = naviBackIcon;
    this.naviBackIcon2 = naviBackIcon2;
    this.webviewMask = webviewMask;
    this.titleText = titleText;
    this.titleText2 = titleText2;
    this.statusBarView = statusBarView;
    this.videoWebView = videoWebView;
  }

  /**
   * Binds an existing root view with the default component.
   */
  public static GuideVideoLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideVideoLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
    return (GuideVideoLayoutBinding)bind(component, view, R.layout.guide_video_layout);
  }

  @NonNull
  public static GuideVideoLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, which inflates with no parent and without
    // attaching.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideVideoLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideVideoLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout params, and the new view is added to it only when attachToParent
    // is true.
    return (GuideVideoLayoutBinding)inflateInternal(inflater, R.layout.guide_video_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static GuideVideoLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return (GuideVideoLayoutBinding)inflateInternal(inflater, R.layout.guide_video_layout, null, false, component);
  }
}
