/*
 * Declares the views of R.layout.family_member_activity as final public fields and offers static
 * ways to obtain them, either by inflating that layout or by binding a view tree already inflated
 * from it. Each overload without a binding component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one
 * explicitly. Those overloads do the work, through ViewDataBinding.inflateInternal or bind with
 * the same layout id. A subclass supplies the concrete views through the constructor in a fixed
 * parameter order.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class FamilyMemberActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutInvitation;

  @NonNull
  public final TopTitleView topTitle;

  @NonNull
  public final TextView memberDelete;

  @NonNull
  public final TextView infoUser;

  @NonNull
  public final TextView invitationAgain;

  @NonNull
  public final TextView invitationRemove;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView photo;

  /**
   * Views arrive already cast by the caller; _localFieldCount goes to ViewDataBinding to size its
   * tracking of observed fields, and the parameter order must match the subclass's super call
   * exactly.
   */
  public FamilyMemberActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutInvitation, TopTitleView topTitle, TextView memberDelete,
      TextView infoUser, TextView invitationAgain,
      TextView invitationRemove, TextView role,
      TextView nickName, ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInvitation = layoutInvitation;
    this.topTitle = topTitle;
    this.memberDelete = memberDelete;
    this.infoUser = infoUser;
    this.invitationAgain = invitationAgain;
    this.invitationRemove = invitationRemove;
    this.role = role;
    this.nickName = nickName;
    this.photo = photo;
  }

  /**
   * With attachToParent true the inflated root is added to parent; with false, parent only
   * supplies the layout parameters for the root.
   */
  @NonNull
  public static FamilyMemberActivityBinding inflateFamilyMemberView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateFamilyMemberView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

  @NonNull
  public static FamilyMemberActivityBinding inflateFamilyMemberView(@NonNull LayoutInflater inflater) {
    return inflateFamilyMemberView(inflater, DataBindingUtil.getDefaultComponent());
	}

  /**
   * The view should be the root of a tree inflated from R.layout.family_member_activity; the
   * result is cast to this type.
   */
  public static FamilyMemberActivityBinding bindFamilyMemberView(@NonNull View view) {
    return bindFamilyMemberView(view, DataBindingUtil.getDefaultComponent());
	}

  @NonNull
  @Deprecated
  public static FamilyMemberActivityBinding inflateFamilyMemberView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
    // Both inflate paths end in this overload or the next one, so the layout id must stay the same
    // in both places or the overloads build different trees.
    return ViewDataBinding
    .<FamilyMemberActivityBinding>inflateInternal(inflater, R.layout.family_member_activity, parent,attachToParent, bindingComponent);
	}

  @NonNull
  @Deprecated
  public static FamilyMemberActivityBinding inflateFamilyMemberView(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
    return ViewDataBinding
    .<FamilyMemberActivityBinding>inflateInternal(inflater, R.layout.family_member_activity, null, false, bindingComponent);
	}

  @Deprecated
  public static FamilyMemberActivityBinding bindFamilyMemberView(@NonNull View view,
        @Nullable Object bindingComponent) {
    return (FamilyMemberActivityBinding) bind(bindingComponent, view, R.layout.family_member_activity);
	}
}
