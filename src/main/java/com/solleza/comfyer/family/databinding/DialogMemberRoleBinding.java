/*
 * Exposes the nine views of the dialog_member_role layout as typed final fields. They form a title
 * plus two parallel groups, admin and member, each holding a selectable RelativeLayout, a title
 * text, a description text and a selected icon. The static factories, named
 * inflateLayoutWithAttach, inflate that layout, and bind wraps an existing view. Each short
 * overload adds DataBindingUtil.getDefaultComponent() and delegates until
 * R.layout.dialog_member_role reaches ViewDataBinding.inflateInternal or bind.
 */
package com.solleza.comfyer.family.databinding;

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

import com.solleza.comfyer.family.R;

public abstract class DialogMemberRoleBinding extends ViewDataBinding {

  /**
   * Comes from iv_admin_selected; memberSelectedIcon comes from iv_member_selected.
   */
  @NonNull
  public final ImageView adminSelectedIcon;

  @NonNull
  public final ImageView memberSelectedIcon;

  /**
   * Comes from relayout_admin_select; memberSelectLayout comes from relayout_member_select.
   */
  @NonNull
  public final RelativeLayout adminSelectLayout;

  @NonNull
  public final RelativeLayout memberSelectLayout;

  /**
   * Comes from tv_member_role_admin, and adminDescText from tv_member_role_admin_des.
   */
  @NonNull
  public final TextView adminTitleText;

  @NonNull
  public final TextView adminDescText;

  /**
   * Comes from tv_member_role_setting_member, and memberDescText from
   * tv_member_role_setting_member_des.
   */
  @NonNull
  public final TextView memberTitleText;

  @NonNull
  public final TextView memberDescText;

  /**
   * Comes from tv_member_role_title, slot 1 of the mapped bindings.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Five TextViews and two ImageViews share types, so only the argument order keeps admin and
   * member views apart.
   */
  public DialogMemberRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adminSelectedIcon, ImageView memberSelectedIcon, RelativeLayout adminSelectLayout,
      RelativeLayout memberSelectLayout, TextView adminTitleText, TextView adminDescText,
      TextView memberTitleText, TextView memberDescText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminSelectedIcon = adminSelectedIcon;
    this.memberSelectedIcon = memberSelectedIcon;
    this.adminSelectLayout = adminSelectLayout;
    this.memberSelectLayout = memberSelectLayout;
    this.adminTitleText = adminTitleText;
    this.adminDescText = adminDescText;
    this.memberTitleText = memberTitleText;
    this.memberDescText = memberDescText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogMemberRoleBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates without a parent or attachment.
    return inflateLayoutWithAttach(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMemberRoleBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated view to root only when attachToRoot is true.
    return inflateLayoutWithAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemberRoleBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMemberRoleBinding>inflateInternal(inflater, R.layout.dialog_member_role, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMemberRoleBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMemberRoleBinding>inflateInternal(inflater, R.layout.dialog_member_role, null, false, component);
  }

  public static DialogMemberRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_member_role.
    return (DialogMemberRoleBinding)bind(component, view, R.layout.dialog_member_role);
  }
}
