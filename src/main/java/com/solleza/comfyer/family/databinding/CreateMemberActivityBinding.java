/*
 * Exposes the seven views of create_member_activity as typed final fields, and provides static
 * factories that inflate that layout or bind to an already inflated view. The two-argument inflate
 * and the one-argument bind add DataBindingUtil.getDefaultComponent(). From there, control reaches
 * inflateInternal or ViewDataBinding.bind with R.layout.create_member_activity. The subclass for
 * that layout then fills the fields through the constructor.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class CreateMemberActivityBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView okButton;

  /**
   * Comes from ed_add_member_nick_name. familyAccountInput is the other EditText and comes from
   * ed_family_account.
   */
  @NonNull
  public final EditText nickNameInput;

  @NonNull
  public final EditText familyAccountInput;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Comes from tv_add_member_country_region. roleText comes from tv_add_members_role.
   */
  @NonNull
  public final TextView countryRegionText;

  @NonNull
  public final TextView roleText;

  /**
   * nickNameInput and familyAccountInput share a type, as do countryRegionText and roleText.
   * Swapping either pair of arguments still compiles but crosses the fields.
   */
  public CreateMemberActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelButton, ImageView okButton, EditText nickNameInput,
      EditText familyAccountInput, TopTitleView topTitleView, TextView countryRegionText,
      TextView roleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.nickNameInput = nickNameInput;
    this.familyAccountInput = familyAccountInput;
    this.topTitleView = topTitleView;
    this.countryRegionText = countryRegionText;
    this.roleText = roleText;
  }

  @NonNull
  public static CreateMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which passes a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateMemberActivityBinding>inflateInternal(inflater, R.layout.create_member_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreateMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateMemberActivityBinding>inflateInternal(inflater, R.layout.create_member_activity, null, false, component);
  }

  public static CreateMemberActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateMemberActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from create_member_activity, so the base bind produces this
    // binding type.
    return (CreateMemberActivityBinding)bind(component, view, R.layout.create_member_activity);
  }
}
