/*
 * Maps this module's eleven data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString names binding variable ids through InnerBrLookup. Layouts and ids missing
 * from these tables give null or 0, and collectDependencies supplies two further mappers.
 */
package com.solleza.hw.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.hw.core.databinding.AppAlertDialogBindingImpl;
import com.solleza.hw.core.databinding.DefaultTipDialogBindingImpl;
import com.solleza.hw.core.databinding.LayoutCancelBindingImpl;
import com.solleza.hw.core.databinding.LayoutCancelPositionTextBindingImpl;
import com.solleza.hw.core.databinding.LayoutCancelPositiveBindingImpl;
import com.solleza.hw.core.databinding.LayoutPositiveBindingImpl;
import com.solleza.hw.core.databinding.LoadingLayoutBindingImpl;
import com.solleza.hw.core.databinding.RequestPermissionsLayoutBindingImpl;
import com.solleza.hw.core.databinding.ScannLayoutBindingImpl;
import com.solleza.hw.core.databinding.SettingListDialogBindingImpl;
import com.solleza.hw.core.databinding.SettingListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 11, one per layout; all are positive, so 0, the SparseIntArray miss
   * value, means the layout does not belong to this mapper.
   */
  public static final int LAYOUT_APPALERTDIALOG = 1;

  public static final int LAYOUT_DEFAULTTIPDIALOG = 2;

  public static final int LAYOUT_LAYOUTCANCEL = 3;

  public static final int LAYOUT_LAYOUTCANCELPOSITIONTEXT = 4;

  public static final int LAYOUT_LAYOUTCANCELPOSITIVE = 5;

  public static final int LAYOUT_LAYOUTPOSITIVE = 6;

  public static final int LAYOUT_LOADINGLAYOUT = 7;

  public static final int LAYOUT_REQUESTPERMISSIONSLAYOUT = 8;

  public static final int LAYOUT_SCANNLAYOUT = 9;

  public static final int LAYOUT_SETTINGLISTDIALOG = 10;

  public static final int LAYOUT_SETTINGLISTITEM = 11;

  /**
   * Capacity 11 matches the eleven put calls below; the keys are R.layout resource ids, read when
   * this class is initialized.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_alert_dialog, LAYOUT_APPALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_tip_dialog, LAYOUT_DEFAULTTIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cancel, LAYOUT_LAYOUTCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cancel_position_text, LAYOUT_LAYOUTCANCELPOSITIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cancel_positive, LAYOUT_LAYOUTCANCELPOSITIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_positive, LAYOUT_LAYOUTPOSITIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_permissions_layout, LAYOUT_REQUESTPERMISSIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scann_layout, LAYOUT_SCANNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_list_dialog, LAYOUT_SETTINGLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_list_item, LAYOUT_SETTINGLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.loading_layout maps to 7, and a root view tagged "layout/loading_layout_0"
    // then yields a LoadingLayoutBindingImpl; an id not in the table gives 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPALERTDIALOG: {
          // Only the _0 tag is accepted; any other tag, including one from a different layout,
          // raises IllegalArgumentException naming the received tag, and each case below follows
          // the same pattern.
          if ("layout/app_alert_dialog_0".equals(tag)) {
            return new AppAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTTIPDIALOG: {
          if ("layout/default_tip_dialog_0".equals(tag)) {
            return new DefaultTipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_tip_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCANCEL: {
          if ("layout/layout_cancel_0".equals(tag)) {
            return new LayoutCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCANCELPOSITIONTEXT: {
          if ("layout/layout_cancel_position_text_0".equals(tag)) {
            return new LayoutCancelPositionTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cancel_position_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCANCELPOSITIVE: {
          if ("layout/layout_cancel_positive_0".equals(tag)) {
            return new LayoutCancelPositiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cancel_positive is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSITIVE: {
          if ("layout/layout_positive_0".equals(tag)) {
            return new LayoutPositiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_positive is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTPERMISSIONSLAYOUT: {
          if ("layout/request_permissions_layout_0".equals(tag)) {
            return new RequestPermissionsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_permissions_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANNLAYOUT: {
          if ("layout/scann_layout_0".equals(tag)) {
            return new ScannLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scann_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGLISTDIALOG: {
          if ("layout/setting_list_dialog_0".equals(tag)) {
            return new SettingListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGLISTITEM: {
          if ("layout/setting_list_item_0".equals(tag)) {
            return new SettingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form rejects null or empty input with null, and for an owned layout only requires
    // a tag on the first view; it builds no binding and returns null whenever it does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 instead of throwing.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/scann_layout_0" returns R.layout.scann_layout; an unknown tag returns 0.
    Integer tmpVal =  InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for unknown ids; only id 0 is known, named "_all" to match
    // BR._all.
    String tmpVal =  InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // New mapper instances are built on every call: the base-adapters mapper and the
    // com.solleza.hw.data mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solleza.hw.data.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table for binding variable ids, from id to variable name.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the exact tag strings getDataBinder compares against; adding a layout means keeping
   * this table, INTERNAL_LAYOUT_ID_LOOKUP, a new constant and a new switch case in step.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/app_alert_dialog_0", R.layout.app_alert_dialog);
      sKeys.put("layout/default_tip_dialog_0", R.layout.default_tip_dialog);
      sKeys.put("layout/layout_cancel_0", R.layout.layout_cancel);
      sKeys.put("layout/layout_cancel_position_text_0", R.layout.layout_cancel_position_text);
      sKeys.put("layout/layout_cancel_positive_0", R.layout.layout_cancel_positive);
      sKeys.put("layout/layout_positive_0", R.layout.layout_positive);
      sKeys.put("layout/loading_layout_0", R.layout.loading_layout);
      sKeys.put("layout/request_permissions_layout_0", R.layout.request_permissions_layout);
      sKeys.put("layout/scann_layout_0", R.layout.scann_layout);
      sKeys.put("layout/setting_list_dialog_0", R.layout.setting_list_dialog);
      sKeys.put("layout/setting_list_item_0", R.layout.setting_list_item);
    }
  }
}
