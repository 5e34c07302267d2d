/*
 * Turns layout resource ids into data-binding objects for this module's eleven layouts. A resource
 * id is first mapped through layoutIds to a small local constant, and getDataBinder then checks
 * the root view's tag against the expected "layout/<name>_0" string before it builds the matching
 * binding. getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. collectDependencies lists the mappers of three
 * other modules.
 */
package com.solleza.app.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.app.user.databinding.AvatarItemLayoutBindingImpl;
import com.solleza.app.user.databinding.AvatarListLayoutBindingImpl;
import com.solleza.app.user.databinding.DialogTipsBindingImpl;
import com.solleza.app.user.databinding.FeedBackListActivityBindingImpl;
import com.solleza.app.user.databinding.FeedBackListItemBindingImpl;
import com.solleza.app.user.databinding.FeedbackSubmitActBindingImpl;
import com.solleza.app.user.databinding.ForgetChangePswLayoutBindingImpl;
import com.solleza.app.user.databinding.InputForgetPswLayoutBindingImpl;
import com.solleza.app.user.databinding.SelectPictureDialogBindingImpl;
import com.solleza.app.user.databinding.SendVerifyCodeLayoutBindingImpl;
import com.solleza.app.user.databinding.SetFeedBackEmailDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 11 and never use 0. SparseIntArray.get returns 0 for a missing
   * key, so 0 is what marks a layout that does not belong to this module in the "> 0" checks
   * below.
   */
  public static final int LAYOUT_AVATARITEMLAYOUT = 1;

  public static final int LAYOUT_AVATARLISTLAYOUT = 2;

  public static final int LAYOUT_DIALOGTIPS = 3;

  public static final int LAYOUT_FEEDBACKLISTACTIVITY = 4;

  public static final int LAYOUT_FEEDBACKLISTITEM = 5;

  public static final int LAYOUT_FEEDBACKSUBMITACT = 6;

  public static final int LAYOUT_FORGETCHANGEPSWLAYOUT = 7;

  public static final int LAYOUT_INPUTFORGETPSWLAYOUT = 8;

  public static final int LAYOUT_SELECTPICTUREDIALOG = 9;

  public static final int LAYOUT_SENDVERIFYCODELAYOUT = 10;

  public static final int LAYOUT_SETFEEDBACKEMAILDIALOG = 11;

  /**
   * Resource id to local constant. The R.layout fields are not final, so they cannot be switch
   * case labels, and this table turns them into the constant ints the switch in getDataBinder
   * needs. Capacity 11 matches the eleven entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    layoutIds.put(com.solleza.app.user.R.layout.avatar_item_layout, LAYOUT_AVATARITEMLAYOUT);
    layoutIds.put(com.solleza.app.user.R.layout.avatar_list_layout, LAYOUT_AVATARLISTLAYOUT);
    layoutIds.put(com.solleza.app.user.R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    layoutIds.put(com.solleza.app.user.R.layout.feed_back_list_activity, LAYOUT_FEEDBACKLISTACTIVITY);
    layoutIds.put(com.solleza.app.user.R.layout.feed_back_list_item, LAYOUT_FEEDBACKLISTITEM);
    layoutIds.put(com.solleza.app.user.R.layout.feedback_submit_act, LAYOUT_FEEDBACKSUBMITACT);
    layoutIds.put(com.solleza.app.user.R.layout.forget_change_psw_layout, LAYOUT_FORGETCHANGEPSWLAYOUT);
    layoutIds.put(com.solleza.app.user.R.layout.input_forget_psw_layout, LAYOUT_INPUTFORGETPSWLAYOUT);
    layoutIds.put(com.solleza.app.user.R.layout.select_picture_dialog, LAYOUT_SELECTPICTUREDIALOG);
    layoutIds.put(com.solleza.app.user.R.layout.send_verify_code_layout, LAYOUT_SENDVERIFYCODELAYOUT);
    layoutIds.put(com.solleza.app.user.R.layout.set_feed_back_email_dialog, LAYOUT_SETFEEDBACKEMAILDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solleza.hw.core.DataBinderMapperImpl());
    result.add(new com.solleza.hw.data.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.dialog_tips (0x7f0d0088) gives 3 (LAYOUT_DIALOGTIPS).
    // R.layout.pickerview_custom_time exists in R but is not in layoutIds, so it gives 0 and the
    // method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module knows. A null tag is a hard failure, not a
      // null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name plus "_0". A non-null but
      // different tag throws IllegalArgumentException instead of falling through to null.
      switch(localizedLayoutId) {
        case  LAYOUT_AVATARITEMLAYOUT: {
          if("layout/avatar_item_layout_0".equals(tag)) {
            return new AvatarItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for avatar_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AVATARLISTLAYOUT: {
          if("layout/avatar_list_layout_0".equals(tag)) {
            return new AvatarListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for avatar_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPS: {
          if("layout/dialog_tips_0".equals(tag)) {
            return new DialogTipsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKLISTACTIVITY: {
          if("layout/feed_back_list_activity_0".equals(tag)) {
            return new FeedBackListActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feed_back_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKLISTITEM: {
          if("layout/feed_back_list_item_0".equals(tag)) {
            return new FeedBackListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feed_back_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKSUBMITACT: {
          if("layout/feedback_submit_act_0".equals(tag)) {
            return new FeedbackSubmitActBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feedback_submit_act is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGETCHANGEPSWLAYOUT: {
          if("layout/forget_change_psw_layout_0".equals(tag)) {
            return new ForgetChangePswLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forget_change_psw_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTFORGETPSWLAYOUT: {
          if("layout/input_forget_psw_layout_0".equals(tag)) {
            return new InputForgetPswLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for input_forget_psw_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTPICTUREDIALOG: {
          if("layout/select_picture_dialog_0".equals(tag)) {
            return new SelectPictureDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_picture_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SENDVERIFYCODELAYOUT: {
          if("layout/send_verify_code_layout_0".equals(tag)) {
            return new SendVerifyCodeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for send_verify_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETFEEDBACKEMAILDIALOG: {
          if("layout/set_feed_back_email_dialog_0".equals(tag)) {
            return new SetFeedBackEmailDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for set_feed_back_email_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not found in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root variant. A null or empty array gives null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout with a tag present, the method
      // still ends in null because no case builds a binding here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_tips_0" gives R.layout.dialog_tips, and "layout/dialog_tips_1" is
    // absent and gives 0. The ternary keeps a null Integer from being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding-variable id to name. Its single entry mirrors BR._all. As a nested class, its table is
   * filled when the class is first used, not when the outer class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag string to layout resource id, the inverse of the tag checks in getDataBinder. Sized for
   * its eleven entries.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Each key must equal, character for character, the string compared in the matching
      // getDataBinder case. Otherwise getLayoutId would return an id whose tag getDataBinder then
      // rejects.
      sKeys.put("layout/avatar_item_layout_0", com.solleza.app.user.R.layout.avatar_item_layout);
      sKeys.put("layout/avatar_list_layout_0", com.solleza.app.user.R.layout.avatar_list_layout);
      sKeys.put("layout/dialog_tips_0", com.solleza.app.user.R.layout.dialog_tips);
      sKeys.put("layout/feed_back_list_activity_0", com.solleza.app.user.R.layout.feed_back_list_activity);
      sKeys.put("layout/feed_back_list_item_0", com.solleza.app.user.R.layout.feed_back_list_item);
      sKeys.put("layout/feedback_submit_act_0", com.solleza.app.user.R.layout.feedback_submit_act);
      sKeys.put("layout/forget_change_psw_layout_0", com.solleza.app.user.R.layout.forget_change_psw_layout);
      sKeys.put("layout/input_forget_psw_layout_0", com.solleza.app.user.R.layout.input_forget_psw_layout);
      sKeys.put("layout/select_picture_dialog_0", com.solleza.app.user.R.layout.select_picture_dialog);
      sKeys.put("layout/send_verify_code_layout_0", com.solleza.app.user.R.layout.send_verify_code_layout);
      sKeys.put("layout/set_feed_back_email_dialog_0", com.solleza.app.user.R.layout.set_feed_back_email_dialog);
    }
  }
}
