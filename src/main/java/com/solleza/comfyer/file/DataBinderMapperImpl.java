/*
 * Turns layout resource ids and root-view tags for this module's seven data-binding layouts into
 * concrete binding objects. The static table maps an R.layout id to a small local constant. The
 * switch in getDataBinder then checks the root view's tag against the expected string and builds
 * the matching Impl class. InnerLayoutIdLookup answers the reverse question of which layout a tag
 * belongs to. collectDependencies returns the mappers of three other modules so their layouts
 * resolve through the same entry point.
 */
package com.solleza.comfyer.file;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.file.databinding.DeleteFileConfirmDialogBindingImpl;
import com.solleza.comfyer.file.databinding.PhotoAlbumActBindingImpl;
import com.solleza.comfyer.file.databinding.PhotoAlbumDateItemBindingImpl;
import com.solleza.comfyer.file.databinding.PhotoAlbumFilesItemBindingImpl;
import com.solleza.comfyer.file.databinding.ViewImageActBindingImpl;
import com.solleza.comfyer.file.databinding.ViewImageListActBindingImpl;
import com.solleza.comfyer.file.databinding.ViewVideoActBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_DELETEFILECONFIRMDIALOG = 1;

  public static final int LAYOUT_PHOTOALBUMACT = 2;

  public static final int LAYOUT_PHOTOALBUMDATEITEM = 3;

  public static final int LAYOUT_PHOTOALBUMFILESITEM = 4;

  public static final int LAYOUT_VIEWIMAGEACT = 5;

  public static final int LAYOUT_VIEWIMAGELISTACT = 6;

  public static final int LAYOUT_VIEWVIDEOACT = 7;

  /**
   * Keys are R.layout ids and values the local constants 1 to 7; SparseIntArray.get yields 0 for a
   * missing key, and the > 0 checks below treat that 0 as an unknown layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.file.R.layout.delete_file_confirm_dialog, LAYOUT_DELETEFILECONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.file.R.layout.photo_album_act, LAYOUT_PHOTOALBUMACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.file.R.layout.photo_album_date_item, LAYOUT_PHOTOALBUMDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.file.R.layout.photo_album_files_item, LAYOUT_PHOTOALBUMFILESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.file.R.layout.view_image_act, LAYOUT_VIEWIMAGEACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.file.R.layout.view_image_list_act, LAYOUT_VIEWIMAGELISTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.file.R.layout.view_video_act, LAYOUT_VIEWVIDEOACT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.photo_album_act (0x7f0d0119) maps to 2 and reaches the
    // LAYOUT_PHOTOALBUMACT case, while R.layout.item_image_preview is absent, gives 0 and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout is identified by the tag string on its root, so a root without a tag cannot
      // be checked and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DELETEFILECONFIRMDIALOG: {
          // Each case accepts only the one tag ending in _0; any other tag for a known layout
          // throws IllegalArgumentException naming the received value.
          if("layout/delete_file_confirm_dialog_0".equals(tag)) {
            return new DeleteFileConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_file_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOALBUMACT: {
          if("layout/photo_album_act_0".equals(tag)) {
            return new PhotoAlbumActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_album_act is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOALBUMDATEITEM: {
          if("layout/photo_album_date_item_0".equals(tag)) {
            return new PhotoAlbumDateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_album_date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOALBUMFILESITEM: {
          if("layout/photo_album_files_item_0".equals(tag)) {
            return new PhotoAlbumFilesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_album_files_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMAGEACT: {
          if("layout/view_image_act_0".equals(tag)) {
            return new ViewImageActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_image_act is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMAGELISTACT: {
          if("layout/view_image_list_act_0".equals(tag)) {
            return new ViewImageListActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_image_list_act is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOACT: {
          if("layout/view_video_act_0".equals(tag)) {
            return new ViewVideoActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_act is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not listed in INTERNAL_LAYOUT_ID_LOOKUP, since every listed
    // constant has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root overload returns null for every input; for a known layout it first requires
    // a tag on views[0] and throws without one.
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
    // Reverse of INTERNAL_LAYOUT_ID_LOOKUP: a tag such as "layout/view_video_act_0" yields
    // R.layout.view_video_act, while a null or unlisted tag yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so this returns "_all" for 0 and null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list per call holding new instances of the base adapters mapper and the
    // mappers of the core and data modules, in that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solleza.hw.core.DataBinderMapperImpl());
    result.add(new com.solleza.hw.data.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the exact tag strings checked in getDataBinder and values the R.layout ids, so this
   * table and INTERNAL_LAYOUT_ID_LOOKUP must list the same seven layouts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/delete_file_confirm_dialog_0", com.solleza.comfyer.file.R.layout.delete_file_confirm_dialog);
      sKeys.put("layout/photo_album_act_0", com.solleza.comfyer.file.R.layout.photo_album_act);
      sKeys.put("layout/photo_album_date_item_0", com.solleza.comfyer.file.R.layout.photo_album_date_item);
      sKeys.put("layout/photo_album_files_item_0", com.solleza.comfyer.file.R.layout.photo_album_files_item);
      sKeys.put("layout/view_image_act_0", com.solleza.comfyer.file.R.layout.view_image_act);
      sKeys.put("layout/view_image_list_act_0", com.solleza.comfyer.file.R.layout.view_image_list_act);
      sKeys.put("layout/view_video_act_0", com.solleza.comfyer.file.R.layout.view_video_act);
    }
  }
}
