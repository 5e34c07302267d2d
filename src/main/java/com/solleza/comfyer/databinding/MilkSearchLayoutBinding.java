/*
 * Holds eighteen non-null views of the milk_search_layout layout: five Guidelines, a
 * ConstraintLayout, an EditText, three ImageViews, four TextViews, two LinearLayouts, a
 * RecyclerView and a plain View. The static inflate methods end in ViewDataBinding.inflateInternal
 * and the bind methods end in bind, both with R.layout.milk_search_layout. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() before forwarding to the deprecated
 * Object-typed forms. The concrete binding finds the views and passes them positionally to the
 * constructor, which only stores them.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;

public abstract class MilkSearchLayoutBinding extends ViewDataBinding {
  /**
   * A Guideline is a ConstraintLayout helper that is not drawn. Moving it in code, for example
   * with setGuidelinePercent, shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView inputIcon;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceDescribe;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final View sureView;

  /**
   * The order here matches neither the field declarations nor the slot numbers. The Guidelines
   * arrive as guideline1 to guideline5 in turn, and because there are three ImageView and four
   * TextView parameters, a swap of like types compiles but wires the wrong view.
   */
  public MilkSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout searchContainer, EditText searchInput, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      ImageView inputIcon, ImageView scanIcon, TextView deviceDescribe, ImageView deviceImage,
      LinearLayout resultContainer, LinearLayout titleContainer, RecyclerView searchList,
      TextView searchHint, TextView noDataText, TextView deviceName, View sureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.inputIcon = inputIcon;
    this.scanIcon = scanIcon;
    this.deviceDescribe = deviceDescribe;
    this.deviceImage = deviceImage;
    this.resultContainer = resultContainer;
    this.titleContainer = titleContainer;
    this.searchList = searchList;
    this.searchHint = searchHint;
    this.noDataText = noDataText;
    this.deviceName = deviceName;
    this.sureView = sureView;
  }

  @NonNull
  public static MilkSearchLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent layout params.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MilkSearchLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated view to
    // it.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MilkSearchLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument is not checked against the layout id, so the two must match.
    return ViewDataBinding.<MilkSearchLayoutBinding>inflateInternal(inflater, R.layout.milk_search_layout, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MilkSearchLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<MilkSearchLayoutBinding>inflateInternal(inflater, R.layout.milk_search_layout, null, false, component);
  }

  public static MilkSearchLayoutBinding bindView(@NonNull View view) {
    // Wraps an already inflated tree rather than inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static MilkSearchLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from milk_search_layout.
    return (MilkSearchLayoutBinding)bind(component, view, R.layout.milk_search_layout);
  }
}
