/*
 * Exposes the views of the create_family_activity layout as typed final fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.create_family_activity. The concrete subclass for that layout then passes the views in
 * through the constructor. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so callers normally use the short forms.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class CreateFamilyActivityBinding extends ViewDataBinding {

  /**
   * Filled by the implementing subclass from the view with id create_family_cancel.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView okButton;

  @NonNull
  public final EditText familyNameInput;

  /**
   * Comes from layout_add_room, while roomListView comes from list_room_view.
   */
  @NonNull
  public final LinearLayout addRoomLayout;

  @NonNull
  public final RecyclerView roomListView;

  /**
   * Comes from the view with id ttv_family_create_top, slot 1 of the mapped bindings.
   */
  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Each view arrives already cast and is assigned once. _localFieldCount goes to the base class
   * as the number of observed local fields.
   */
  public CreateFamilyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelButton, ImageView okButton, EditText familyNameInput,
      LinearLayout addRoomLayout, RecyclerView roomListView, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.familyNameInput = familyNameInput;
    this.addRoomLayout = addRoomLayout;
    this.roomListView = roomListView;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static CreateFamilyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload further down, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateFamilyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateFamilyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding that the data binding runtime creates for this
    // layout id.
    return ViewDataBinding.<CreateFamilyActivityBinding>inflateInternal(inflater, R.layout.create_family_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreateFamilyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateFamilyActivityBinding>inflateInternal(inflater, R.layout.create_family_activity, null, false, component);
  }

  /**
   * Expects a view inflated from create_family_activity; the overload below casts whatever the
   * base bind returns for that layout id.
   */
  public static CreateFamilyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateFamilyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreateFamilyActivityBinding)bind(component, view, R.layout.create_family_activity);
  }
}
