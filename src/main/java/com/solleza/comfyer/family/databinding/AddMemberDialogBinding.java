/*
 * Base binding for the add_member_dialog layout, exposing seven views as final fields. Static
 * helpers either inflate the layout or attach to a root that is already inflated. Each helper ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by R.layout.add_member_dialog,
 * which selects the concrete subclass. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public abstract class AddMemberDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final LinearLayout layoutAddMembersSelect;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView tvAddMemberPpTitle;

  /**
   * Stores the views the subclass has already cast from its bindings array; every field is final,
   * so a binding's view references cannot change after construction.
   */
  public AddMemberDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backLayout, ImageView appIcon, ImageView copyIcon,
      ImageView msgIcon, LinearLayout layoutAddMembersSelect, TextView roleText,
      TextView tvAddMemberPpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.appIcon = appIcon;
    this.copyIcon = copyIcon;
    this.msgIcon = msgIcon;
    this.layoutAddMembersSelect = layoutAddMembersSelect;
    this.roleText = roleText;
    this.tvAddMemberPpTitle = tvAddMemberPpTitle;
  }

  @NonNull
  @Deprecated
  public static AddMemberDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates add_member_dialog against parent; with attachToParent false the returned root is
    // not added to parent.
    return ViewDataBinding.<AddMemberDialogBinding>inflateInternal(inflater, R.layout.add_member_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static AddMemberDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToParent
    // false.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddMemberDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddMemberDialogBinding>inflateInternal(inflater, R.layout.add_member_dialog, null, false, component);
  }

  @NonNull
  public static AddMemberDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used for a root already inflated from add_member_dialog, filling in the default component.
   */
  public static AddMemberDialogBinding bindView(@NonNull View root) {
    return bindView(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddMemberDialogBinding bindView(@NonNull View root, @Nullable Object component) {
    // bind looks up the binding for add_member_dialog, and the cast narrows its result to this
    // type.
    return (AddMemberDialogBinding) ViewDataBinding.<AddMemberDialogBinding>bind(component, root, R.layout.add_member_dialog);
  }
}
