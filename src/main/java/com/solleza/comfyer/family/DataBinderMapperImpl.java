/*
 * Routes data binding requests for the family module. A view's layout resource id is translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 28. The switch in
 * getDataBinder then checks the view's tag string for that layout and builds the matching binding
 * class. Ids not in the table give null, and collectDependencies lists the three mappers that
 * handle layouts outside this module. getLayoutId and convertBrIdToString answer reverse lookups
 * from the nested InnerLayoutIdLookup and InnerBrLookup tables, and the layout table there must
 * list the same 28 layouts as the main table and the switch.
 */
package com.solleza.comfyer.family;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.databinding.AddMemberDialogBindingImpl;
import com.solleza.comfyer.family.databinding.AddRoomActivityBindingImpl;
import com.solleza.comfyer.family.databinding.CreateFamilyActivityBindingImpl;
import com.solleza.comfyer.family.databinding.CreateMemberActivityBindingImpl;
import com.solleza.comfyer.family.databinding.DialogFamilyJoinTipsBindingImpl;
import com.solleza.comfyer.family.databinding.DialogMemberRoleBindingImpl;
import com.solleza.comfyer.family.databinding.FamilyManageActivityBindingImpl;
import com.solleza.comfyer.family.databinding.FamilyMemberActivityBindingImpl;
import com.solleza.comfyer.family.databinding.FamilyRoleManageActivityBindingImpl;
import com.solleza.comfyer.family.databinding.FamilyRoleManageInfoActivityBindingImpl;
import com.solleza.comfyer.family.databinding.FamilySelectPpwBindingImpl;
import com.solleza.comfyer.family.databinding.FamilySettingActivityBindingImpl;
import com.solleza.comfyer.family.databinding.ItemAddRoomLayoutBindingImpl;
import com.solleza.comfyer.family.databinding.ItemDragRoomLayoutBindingImpl;
import com.solleza.comfyer.family.databinding.ItemDragRoomSettingBindingImpl;
import com.solleza.comfyer.family.databinding.ItemFamilyListLayoutBindingImpl;
import com.solleza.comfyer.family.databinding.ItemFamilyMembersLayoutBindingImpl;
import com.solleza.comfyer.family.databinding.ItemFamilyRoomLayoutBindingImpl;
import com.solleza.comfyer.family.databinding.ItemFamilySelectBindingImpl;
import com.solleza.comfyer.family.databinding.ItemFamilySettingInfoBtmLayoutBindingImpl;
import com.solleza.comfyer.family.databinding.ItemFamilySettingInfoLayoutBindingImpl;
import com.solleza.comfyer.family.databinding.ItemRoleManageInfoBindingImpl;
import com.solleza.comfyer.family.databinding.JoinFamilyCodeActivityBindingImpl;
import com.solleza.comfyer.family.databinding.RemoveFamilyDialogBindingImpl;
import com.solleza.comfyer.family.databinding.RoomManageActivityBindingImpl;
import com.solleza.comfyer.family.databinding.RoomSettingActivityBindingImpl;
import com.solleza.comfyer.family.databinding.RoomSortActivityBindingImpl;
import com.solleza.comfyer.family.databinding.SetFamilyNameDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the family module's layout ids to their binding classes; other layouts go to the mappers
 * from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not belonging to this module. Each value must be unique and match
   * exactly one case label.
   */
  public static final int LAYOUT_ADDMEMBERDIALOG = 1;

  public static final int LAYOUT_ADDROOMACTIVITY = 2;

  public static final int LAYOUT_CREATEFAMILYACTIVITY = 3;

  public static final int LAYOUT_CREATEMEMBERACTIVITY = 4;

  public static final int LAYOUT_DIALOGFAMILYJOINTIPS = 5;

  public static final int LAYOUT_DIALOGMEMBERROLE = 6;

  public static final int LAYOUT_FAMILYMANAGEACTIVITY = 7;

  public static final int LAYOUT_FAMILYMEMBERACTIVITY = 8;

  public static final int LAYOUT_FAMILYROLEMANAGEACTIVITY = 9;

  public static final int LAYOUT_FAMILYROLEMANAGEINFOACTIVITY = 10;

  public static final int LAYOUT_FAMILYSELECTPPW = 11;

  public static final int LAYOUT_FAMILYSETTINGACTIVITY = 12;

  public static final int LAYOUT_ITEMADDROOMLAYOUT = 13;

  public static final int LAYOUT_ITEMDRAGROOMLAYOUT = 14;

  public static final int LAYOUT_ITEMDRAGROOMSETTING = 15;

  public static final int LAYOUT_ITEMFAMILYMEMBERSLAYOUT = 16;

  public static final int LAYOUT_ITEMFAMILYROOMLAYOUT = 17;

  public static final int LAYOUT_ITEMFAMILYSELECT = 18;

  public static final int LAYOUT_ITEMFAMILYSETTINGINFOBTMLAYOUT = 19;

  public static final int LAYOUT_ITEMFAMILYSETTINGINFOLAYOUT = 20;

  public static final int LAYOUT_ITEMROLEMANAGEINFO = 21;

  public static final int LAYOUT_JOINFAMILYCODEACTIVITY = 22;

  public static final int LAYOUT_REMOVEFAMILYDIALOG = 23;

  public static final int LAYOUT_ROOMMANAGEACTIVITY = 24;

  public static final int LAYOUT_ROOMSETTINGACTIVITY = 25;

  public static final int LAYOUT_ROOMSORTACTIVITY = 26;

  public static final int LAYOUT_SETFAMILYNAMEDIALOG = 27;

  /**
   * Value 28 comes after the alphabetical run, although item_family_list_layout would sort among
   * the other item_family entries. Only uniqueness and the matching case label matter, not the
   * order.
   */
  public static final int LAYOUT_ITEMFAMILYLISTLAYOUT = 28;

  /**
   * The capacity of 28 fits every entry, so the static block never grows the array. A layout added
   * here also needs a case in getDataBinder and a key in InnerLayoutIdLookup, or the two lookup
   * directions disagree.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Keys come from com.solleza.comfyer.family.R, so only this module's layout ids are matched.
    // For example, R.layout.room_sort_activity maps to 26.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.add_member_dialog, LAYOUT_ADDMEMBERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.add_room_activity, LAYOUT_ADDROOMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.create_family_activity, LAYOUT_CREATEFAMILYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.create_member_activity, LAYOUT_CREATEMEMBERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.dialog_family_join_tips, LAYOUT_DIALOGFAMILYJOINTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.dialog_member_role, LAYOUT_DIALOGMEMBERROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.family_manage_activity, LAYOUT_FAMILYMANAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.family_member_activity, LAYOUT_FAMILYMEMBERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.family_role_manage_activity, LAYOUT_FAMILYROLEMANAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.family_role_manage_info_activity, LAYOUT_FAMILYROLEMANAGEINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.family_select_ppw, LAYOUT_FAMILYSELECTPPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.family_setting_activity, LAYOUT_FAMILYSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.item_add_room_layout, LAYOUT_ITEMADDROOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.item_drag_room_layout, LAYOUT_ITEMDRAGROOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.item_drag_room_setting, LAYOUT_ITEMDRAGROOMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.item_family_members_layout, LAYOUT_ITEMFAMILYMEMBERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.item_family_room_layout, LAYOUT_ITEMFAMILYROOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.item_family_select, LAYOUT_ITEMFAMILYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.item_family_setting_info_btm_layout, LAYOUT_ITEMFAMILYSETTINGINFOBTMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.item_family_setting_info_layout, LAYOUT_ITEMFAMILYSETTINGINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.item_role_manage_info, LAYOUT_ITEMROLEMANAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.join_family_code_activity, LAYOUT_JOINFAMILYCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.remove_family_dialog, LAYOUT_REMOVEFAMILYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.room_manage_activity, LAYOUT_ROOMMANAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.room_setting_activity, LAYOUT_ROOMSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.room_sort_activity, LAYOUT_ROOMSORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.set_family_name_dialog, LAYOUT_SETFAMILYNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solleza.comfyer.family.R.layout.item_family_list_layout, LAYOUT_ITEMFAMILYLISTLAYOUT);
  }

  /**
   * Builds the binding for a single root view, or returns null when the layout id is not one of
   * this module's. For example, a view from room_sort_activity looks up to 26, its tag must equal
   * "layout/room_sort_activity_0", and a RoomSortActivityBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is absent from the table, and control skips straight to the null return
    // without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so this fails
      // loudly instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDMEMBERDIALOG: {
          // The string literal is the receiver of equals, so any tag object can be compared; a tag
          // of another type or text falls through to the throw.
          if("layout/add_member_dialog_0".equals(tag)) {
            return new AddMemberDialogBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the inflated view and
          // this table can be traced.
          throw new IllegalArgumentException("The tag for add_member_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDROOMACTIVITY: {
          if("layout/add_room_activity_0".equals(tag)) {
            return new AddRoomActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_room_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEFAMILYACTIVITY: {
          if("layout/create_family_activity_0".equals(tag)) {
            return new CreateFamilyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_family_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEMEMBERACTIVITY: {
          if("layout/create_member_activity_0".equals(tag)) {
            return new CreateMemberActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_member_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAMILYJOINTIPS: {
          if("layout/dialog_family_join_tips_0".equals(tag)) {
            return new DialogFamilyJoinTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_family_join_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERROLE: {
          if("layout/dialog_member_role_0".equals(tag)) {
            return new DialogMemberRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_role is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYMANAGEACTIVITY: {
          if("layout/family_manage_activity_0".equals(tag)) {
            return new FamilyManageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_manage_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYMEMBERACTIVITY: {
          if("layout/family_member_activity_0".equals(tag)) {
            return new FamilyMemberActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_member_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYROLEMANAGEACTIVITY: {
          if("layout/family_role_manage_activity_0".equals(tag)) {
            return new FamilyRoleManageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_role_manage_activity is invalid. Received: " + tag);
        }
        // The tag check guards against a layout id and a view that do not belong together. A view
        // from family_role_manage_info_activity tagged for family_role_manage_activity throws here
        // instead of receiving the wrong binding.
        case  LAYOUT_FAMILYROLEMANAGEINFOACTIVITY: {
          if("layout/family_role_manage_info_activity_0".equals(tag)) {
            return new FamilyRoleManageInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_role_manage_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSELECTPPW: {
          if("layout/family_select_ppw_0".equals(tag)) {
            return new FamilySelectPpwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_select_ppw is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSETTINGACTIVITY: {
          if("layout/family_setting_activity_0".equals(tag)) {
            return new FamilySettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDROOMLAYOUT: {
          if("layout/item_add_room_layout_0".equals(tag)) {
            return new ItemAddRoomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_room_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAGROOMLAYOUT: {
          if("layout/item_drag_room_layout_0".equals(tag)) {
            return new ItemDragRoomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drag_room_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAGROOMSETTING: {
          if("layout/item_drag_room_setting_0".equals(tag)) {
            return new ItemDragRoomSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drag_room_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYMEMBERSLAYOUT: {
          if("layout/item_family_members_layout_0".equals(tag)) {
            return new ItemFamilyMembersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_members_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYROOMLAYOUT: {
          if("layout/item_family_room_layout_0".equals(tag)) {
            return new ItemFamilyRoomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_room_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYSELECT: {
          if("layout/item_family_select_0".equals(tag)) {
            return new ItemFamilySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYSETTINGINFOBTMLAYOUT: {
          if("layout/item_family_setting_info_btm_layout_0".equals(tag)) {
            return new ItemFamilySettingInfoBtmLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_setting_info_btm_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYSETTINGINFOLAYOUT: {
          if("layout/item_family_setting_info_layout_0".equals(tag)) {
            return new ItemFamilySettingInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_setting_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLEMANAGEINFO: {
          if("layout/item_role_manage_info_0".equals(tag)) {
            return new ItemRoleManageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_role_manage_info is invalid. Received: " + tag);
        }
        case  LAYOUT_JOINFAMILYCODEACTIVITY: {
          if("layout/join_family_code_activity_0".equals(tag)) {
            return new JoinFamilyCodeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for join_family_code_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOVEFAMILYDIALOG: {
          if("layout/remove_family_dialog_0".equals(tag)) {
            return new RemoveFamilyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remove_family_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMMANAGEACTIVITY: {
          if("layout/room_manage_activity_0".equals(tag)) {
            return new RoomManageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_manage_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMSETTINGACTIVITY: {
          if("layout/room_setting_activity_0".equals(tag)) {
            return new RoomSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMSORTACTIVITY: {
          if("layout/room_sort_activity_0".equals(tag)) {
            return new RoomSortActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_sort_activity is invalid. Received: " + tag);
        }
        // Every case follows the same pattern: match the tag or throw. No case breaks out, so no
        // known layout ever reaches the null return below.
        case  LAYOUT_SETFAMILYNAMEDIALOG: {
          if("layout/set_family_name_dialog_0".equals(tag)) {
            return new SetFamilyNameDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_family_name_dialog is invalid. Received: " + tag);
        }
        // Case 28 sits last to match its constant; the order of labels in a switch does not affect
        // which branch runs.
        case  LAYOUT_ITEMFAMILYLISTLAYOUT: {
          if("layout/item_family_list_layout_0".equals(tag)) {
            return new ItemFamilyListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_list_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every local id from 1 to
    // 28 either returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout that yields several root views; a null or empty array returns null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a missing tag on a known layout still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so any layout id that passes the tag check falls through to
      // null, and none of the 28 layouts is bound through this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a layout tag string back to its R.layout id, returning 0 for a null or unknown tag. For
   * example, "layout/set_family_name_dialog_0" yields R.layout.set_family_name_dialog.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first loads InnerLayoutIdLookup and runs its static block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an absent key returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name, "_all"; any other id yields null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Layouts from the base adapters library and the two listed modules are resolved by their own
   * mappers, not by this class; the list is sized for exactly these three.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solleza.hw.core.DataBinderMapperImpl());
    result.add(new com.solleza.hw.data.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the table is built on first use by the JVM's lazy class initialization, not
   * when this mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the reverse table from tag string to layout id, built lazily on first access. Its
   * 28 keys must match the tags checked in getDataBinder for the two directions to agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key is the same string getDataBinder compares against for that layout, paired with
      // the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/add_member_dialog_0", com.solleza.comfyer.family.R.layout.add_member_dialog);
      sKeys.put("layout/add_room_activity_0", com.solleza.comfyer.family.R.layout.add_room_activity);
      sKeys.put("layout/create_family_activity_0", com.solleza.comfyer.family.R.layout.create_family_activity);
      sKeys.put("layout/create_member_activity_0", com.solleza.comfyer.family.R.layout.create_member_activity);
      sKeys.put("layout/dialog_family_join_tips_0", com.solleza.comfyer.family.R.layout.dialog_family_join_tips);
      sKeys.put("layout/dialog_member_role_0", com.solleza.comfyer.family.R.layout.dialog_member_role);
      sKeys.put("layout/family_manage_activity_0", com.solleza.comfyer.family.R.layout.family_manage_activity);
      sKeys.put("layout/family_member_activity_0", com.solleza.comfyer.family.R.layout.family_member_activity);
      sKeys.put("layout/family_role_manage_activity_0", com.solleza.comfyer.family.R.layout.family_role_manage_activity);
      sKeys.put("layout/family_role_manage_info_activity_0", com.solleza.comfyer.family.R.layout.family_role_manage_info_activity);
      sKeys.put("layout/family_select_ppw_0", com.solleza.comfyer.family.R.layout.family_select_ppw);
      sKeys.put("layout/family_setting_activity_0", com.solleza.comfyer.family.R.layout.family_setting_activity);
      sKeys.put("layout/item_add_room_layout_0", com.solleza.comfyer.family.R.layout.item_add_room_layout);
      sKeys.put("layout/item_drag_room_layout_0", com.solleza.comfyer.family.R.layout.item_drag_room_layout);
      sKeys.put("layout/item_drag_room_setting_0", com.solleza.comfyer.family.R.layout.item_drag_room_setting);
      sKeys.put("layout/item_family_members_layout_0", com.solleza.comfyer.family.R.layout.item_family_members_layout);
      sKeys.put("layout/item_family_room_layout_0", com.solleza.comfyer.family.R.layout.item_family_room_layout);
      sKeys.put("layout/item_family_select_0", com.solleza.comfyer.family.R.layout.item_family_select);
      sKeys.put("layout/item_family_setting_info_btm_layout_0", com.solleza.comfyer.family.R.layout.item_family_setting_info_btm_layout);
      sKeys.put("layout/item_family_setting_info_layout_0", com.solleza.comfyer.family.R.layout.item_family_setting_info_layout);
      sKeys.put("layout/item_role_manage_info_0", com.solleza.comfyer.family.R.layout.item_role_manage_info);
      sKeys.put("layout/join_family_code_activity_0", com.solleza.comfyer.family.R.layout.join_family_code_activity);
      sKeys.put("layout/remove_family_dialog_0", com.solleza.comfyer.family.R.layout.remove_family_dialog);
      sKeys.put("layout/room_manage_activity_0", com.solleza.comfyer.family.R.layout.room_manage_activity);
      sKeys.put("layout/room_setting_activity_0", com.solleza.comfyer.family.R.layout.room_setting_activity);
      sKeys.put("layout/room_sort_activity_0", com.solleza.comfyer.family.R.layout.room_sort_activity);
      sKeys.put("layout/set_family_name_dialog_0", com.solleza.comfyer.family.R.layout.set_family_name_dialog);
      // item_family_list_layout is again listed last, in step with its constant 28; insertion
      // order into the HashMap does not affect lookups.
      sKeys.put("layout/item_family_list_layout_0", com.solleza.comfyer.family.R.layout.item_family_list_layout);
    }
  }
}
