/*
 * Declares typed references to the twelve views of the QR-code screen: images, a FrameLayout
 * wrapper, two NestedScrollView step panels, a top title bar and four text views. Static inflate
 * and bind overloads create or attach a binding for the create_qr_code_act layout. The short
 * overloads supply DataBindingUtil's default component and forward to the deprecated ones, which
 * call ViewDataBinding. The views are handed in through the constructor by the concrete subclass.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class CreateQrCodeActBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDevSet;

  @NonNull
  public final ImageView imgDevTip;

  @NonNull
  public final ImageView ivCreateQrCode;

  /**
   * The FrameLayout that the subclass reads from the slot after iv_create_qr_code_flayout. It
   * holds ivCreateQrCode, which sits one slot later.
   */
  @NonNull
  public final FrameLayout ivCreateQrCodeFlayout;

  @NonNull
  public final ImageView ivCreateQrDemo;

  /**
   * layoutStepOne and layoutStepTwo are separate scroll panels. Which one is shown is not set by
   * this binding.
   */
  @NonNull
  public final NestedScrollView layoutStepOne;

  @NonNull
  public final NestedScrollView layoutStepTwo;

  @NonNull
  public final TopTitleView ttvCreateQrTop;

  @NonNull
  public final TextView tvCodeFail;

  @NonNull
  public final TextView tvCreateQrHelp;

  @NonNull
  public final TextView tvCreateQrNext;

  @NonNull
  public final TextView tvCreateQrTip;

  /**
   * The twelve views must keep this parameter order. The concrete subclass passes slots 3, 4, 7,
   * 6, 10, 2, 5, 1, 8, 12, 11 and 9. Several parameters share a type, so a swapped argument would
   * still compile.
   */
  public CreateQrCodeActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDevSet, ImageView imgDevTip, ImageView ivCreateQrCode,
      FrameLayout ivCreateQrCodeFlayout, ImageView ivCreateQrDemo, NestedScrollView layoutStepOne,
      NestedScrollView layoutStepTwo, TopTitleView ttvCreateQrTop, TextView tvCodeFail,
      TextView tvCreateQrHelp, TextView tvCreateQrNext, TextView tvCreateQrTip) {
    // The parent receives the component, root view and observed-field count before the view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDevSet = imgDevSet;
    this.imgDevTip = imgDevTip;
    this.ivCreateQrCode = ivCreateQrCode;
    this.ivCreateQrCodeFlayout = ivCreateQrCodeFlayout;
    this.ivCreateQrDemo = ivCreateQrDemo;
    this.layoutStepOne = layoutStepOne;
    this.layoutStepTwo = layoutStepTwo;
    this.ttvCreateQrTop = ttvCreateQrTop;
    this.tvCodeFail = tvCodeFail;
    this.tvCreateQrHelp = tvCreateQrHelp;
    this.tvCreateQrNext = tvCreateQrNext;
    this.tvCreateQrTip = tvCreateQrTip;
  }

  @NonNull
  public static CreateQrCodeActBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, leaving the caller to
    // attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateQrCodeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params. The view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateQrCodeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class from the create_qr_code_act layout id and returns it
    // typed as this class.
    return ViewDataBinding.<CreateQrCodeActBinding>inflateInternal(inflater, R.layout.create_qr_code_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreateQrCodeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateQrCodeActBinding>inflateInternal(inflater, R.layout.create_qr_code_act, null, false, component);
  }

  public static CreateQrCodeActBinding bind(@NonNull View view) {
    // Forwards with the default component. The view must be the root of a create_qr_code_act
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateQrCodeActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from create_qr_code_act.
    return (CreateQrCodeActBinding)bind(component, view, R.layout.create_qr_code_act);
  }
}
