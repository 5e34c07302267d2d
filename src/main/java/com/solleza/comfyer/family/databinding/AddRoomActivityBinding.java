/*
 * Base binding for the add_room_activity layout, exposing five views as final fields: a
 * TopTitleView, an EditText, a RecyclerView and two ImageViews. Static helpers either inflate the
 * layout or bind an existing root. All of them go through ViewDataBinding.inflateInternal or bind
 * keyed by R.layout.add_room_activity. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class AddRoomActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView okButton;

  @NonNull
  public final EditText roomNameInput;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TopTitleView titleView;

  /**
   * The subclass supplies the views already cast from its bindings array; the fields are final and
   * set only here.
   */
  public AddRoomActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelButton, ImageView okButton, EditText roomNameInput,
      RecyclerView recommendList, TopTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.roomNameInput = roomNameInput;
    this.recommendList = recommendList;
    this.titleView = titleView;
  }

  @NonNull
  @Deprecated
  public static AddRoomActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; otherwise parent only
    // supplies layout parameters.
    return ViewDataBinding.<AddRoomActivityBinding>inflateInternal(inflater, R.layout.add_room_activity, parent, attachToParent, component);
  }

  @NonNull
  public static AddRoomActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which passes a null parent and false.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRoomActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddRoomActivityBinding>inflateInternal(inflater, R.layout.add_room_activity, null, false, component);
  }

  @NonNull
  public static AddRoomActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default component filled in.
    return inflateView(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static AddRoomActivityBinding bindView(@NonNull View root) {
    return bindView(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddRoomActivityBinding bindView(@NonNull View root, @Nullable Object component) {
    // bind resolves the binding for add_room_activity, and the cast narrows it to this class.
    return (AddRoomActivityBinding) ViewDataBinding.<AddRoomActivityBinding>bind(component, root, R.layout.add_room_activity);
  }
}
