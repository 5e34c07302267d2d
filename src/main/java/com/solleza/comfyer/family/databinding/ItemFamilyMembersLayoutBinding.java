/*
 * Holds typed references to the five views of the family-member item. Static factories build an
 * instance either by inflating item_family_members_layout or by attaching to a view that is
 * already inflated. Every factory ends in the library's inflateInternal or bind with that layout
 * id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass locates the views and hands them to the constructor, which stores each one
 * once in a final field.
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

/**
 * Generated holder for item_family_members_layout; one final field for each view with an id in the layout.
 */
public abstract class ItemFamilyMembersLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMembers;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvMemberManage;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvRightInto;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments must arrive in this
   * exact order because subclasses pass them by position.
   */
  public ItemFamilyMembersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageMembers, RelativeLayout rootLayout, TextView tvMemberManage, TextView tvMemberName, TextView tvRightInto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMembers = imageMembers;
    this.rootLayout = rootLayout;
    this.tvMemberManage = tvMemberManage;
    this.tvMemberName = tvMemberName;
    this.tvRightInto = tvRightInto;
  }

  @NonNull
  public static ItemFamilyMembersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyMembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyMembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating overloads that take a root end here, with the layout id fixed to the member
    // item.
    return ViewDataBinding.<ItemFamilyMembersLayoutBinding>inflateInternal(inflater, R.layout.item_family_members_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFamilyMembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the returned view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemFamilyMembersLayoutBinding>inflateInternal(inflater, R.layout.item_family_members_layout, null, false, component);
  }

  @NonNull
  public static ItemFamilyMembersLayoutBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the same path as the three-argument inflate, so the two names behave identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFamilyMembersLayoutBinding bind(@NonNull View view) {
    // Used for a view inflated elsewhere. It wraps that view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyMembersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id, and the result is cast to this type.
    return (ItemFamilyMembersLayoutBinding)bind(component, view, R.layout.item_family_members_layout);
  }
}
