/*
 * Exposes the six views of the dialog_family_join_tips layout as typed final fields. Its static
 * factories, named inflateLayoutWithAttach, inflate that layout, and bind wraps a view already
 * inflated from it. The short overloads add DataBindingUtil.getDefaultComponent(); the long ones
 * pass R.layout.dialog_family_join_tips to ViewDataBinding.inflateInternal or bind. The concrete
 * subclass supplies the views through the constructor.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public abstract class DialogFamilyJoinTipsBinding extends ViewDataBinding {

  /**
   * Comes from btn_ppw_cancel, and sureButton comes from btn_ppw_sure, both inside bottomLayout's
   * id layout_btm.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The layout's root view itself, filled from slot 0 of the mapped bindings.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final TextView contentText;

  /**
   * Comes from tv_ppw_title, and contentText comes from tv_ppw_content.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The two Buttons and the two TextViews share types, so the argument order alone keeps each
   * field on the right view.
   */
  public DialogFamilyJoinTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button sureButton, LinearLayout bottomLayout,
      RelativeLayout dialogLayout, TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.bottomLayout = bottomLayout;
    this.dialogLayout = dialogLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogFamilyJoinTipsBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and
    // attachToRoot false.
    return inflateLayoutWithAttach(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFamilyJoinTipsBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return inflateLayoutWithAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFamilyJoinTipsBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFamilyJoinTipsBinding>inflateInternal(inflater, R.layout.dialog_family_join_tips, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFamilyJoinTipsBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFamilyJoinTipsBinding>inflateInternal(inflater, R.layout.dialog_family_join_tips, null, false, component);
  }

  public static DialogFamilyJoinTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFamilyJoinTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from dialog_family_join_tips.
    return (DialogFamilyJoinTipsBinding)bind(component, view, R.layout.dialog_family_join_tips);
  }
}
