/*
 * Resolves Android data binding requests for the layouts listed in com.solleza.comfyer.R. Given a
 * layout resource id and a root view, it returns the matching ViewDataBinding; given a root tag
 * string, it returns the layout id. The static block maps each R.layout id to a dense local code
 * from 1 to 133. getDataBinder uses that code to pick one of three batch methods, each holding at
 * most 50 cases, and each case checks the view tag before building the binding.
 * InnerLayoutIdLookup holds the reverse map from those same tag strings to layout ids,
 * InnerBrLookup names binding variable ids, and collectDependencies supplies six further mappers.
 */
package com.solleza.comfyer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.databinding.AboutActBindingImpl;
import com.solleza.comfyer.databinding.AccountSafeActBindingImpl;
import com.solleza.comfyer.databinding.AccountVerifyCodeActBindingImpl;
import com.solleza.comfyer.databinding.AddDeviceFailedActBindingImpl;
import com.solleza.comfyer.databinding.AddDevicePumpItemLayoutBindingImpl;
import com.solleza.comfyer.databinding.AddDeviceSuccessActBindingImpl;
import com.solleza.comfyer.databinding.AddDndActBindingImpl;
import com.solleza.comfyer.databinding.AddProductActBindingImpl;
import com.solleza.comfyer.databinding.AddPumpDeviceActBindingImpl;
import com.solleza.comfyer.databinding.AddTimingActBindingImpl;
import com.solleza.comfyer.databinding.AddTimingRepeatActBindingImpl;
import com.solleza.comfyer.databinding.AppLanguageActBindingImpl;
import com.solleza.comfyer.databinding.AppLanguageItemBindingImpl;
import com.solleza.comfyer.databinding.AppPermissionItemBindingImpl;
import com.solleza.comfyer.databinding.AppPermissionsActBindingImpl;
import com.solleza.comfyer.databinding.AppThemeActBindingImpl;
import com.solleza.comfyer.databinding.AppUpgradeDialogBindingImpl;
import com.solleza.comfyer.databinding.BasicFunctionsActBindingImpl;
import com.solleza.comfyer.databinding.CameraAlarmDetectionItemBindingImpl;
import com.solleza.comfyer.databinding.CameraPlayBackActBindingImpl;
import com.solleza.comfyer.databinding.ChangeEmailVerifyPswActBindingImpl;
import com.solleza.comfyer.databinding.ChangeTimezoneActBindingImpl;
import com.solleza.comfyer.databinding.CharListItemBindingImpl;
import com.solleza.comfyer.databinding.CharRegionItemBindingImpl;
import com.solleza.comfyer.databinding.CheckDeviceNetworkActBindingImpl;
import com.solleza.comfyer.databinding.ConfirmDeleteAccountDialogBindingImpl;
import com.solleza.comfyer.databinding.ConnectDeviceActBindingImpl;
import com.solleza.comfyer.databinding.ConnectWifiActBindingImpl;
import com.solleza.comfyer.databinding.CreateAccountActBindingImpl;
import com.solleza.comfyer.databinding.CreateQrCodeActBindingImpl;
import com.solleza.comfyer.databinding.DeleteAccountActBindingImpl;
import com.solleza.comfyer.databinding.DeleteAccountExplainActBindingImpl;
import com.solleza.comfyer.databinding.DetectionAlarmActBindingImpl;
import com.solleza.comfyer.databinding.DeviceEventMsgItemBindingImpl;
import com.solleza.comfyer.databinding.DeviceLiveFunctionItemBindingImpl;
import com.solleza.comfyer.databinding.DeviceLiveMessageListActBindingImpl;
import com.solleza.comfyer.databinding.DeviceLivePanelActBindingImpl;
import com.solleza.comfyer.databinding.DeviceLullabyActBindingImpl;
import com.solleza.comfyer.databinding.DeviceLullabyItemBindingImpl;
import com.solleza.comfyer.databinding.DevicePumpSetttingActivityBindingImpl;
import com.solleza.comfyer.databinding.DeviceSettingActBindingImpl;
import com.solleza.comfyer.databinding.DeviceUpgradeActBindingImpl;
import com.solleza.comfyer.databinding.DndDeviceItemLayoutBindingImpl;
import com.solleza.comfyer.databinding.DndDeviceListActBindingImpl;
import com.solleza.comfyer.databinding.DndItemLayoutBindingImpl;
import com.solleza.comfyer.databinding.DndListActBindingImpl;
import com.solleza.comfyer.databinding.EmailDetailedActBindingImpl;
import com.solleza.comfyer.databinding.FileProgressDialogBindingImpl;
import com.solleza.comfyer.databinding.FindBluetoothDevicesBindingImpl;
import com.solleza.comfyer.databinding.FindBluetoothDevicesFailBindingImpl;
import com.solleza.comfyer.databinding.FragmentMessageCenterBindingImpl;
import com.solleza.comfyer.databinding.GuideVideoLayoutBindingImpl;
import com.solleza.comfyer.databinding.ImageChooseDialogBindingImpl;
import com.solleza.comfyer.databinding.IndexActBindingImpl;
import com.solleza.comfyer.databinding.InputVerifyActBindingImpl;
import com.solleza.comfyer.databinding.ItemContentBindingImpl;
import com.solleza.comfyer.databinding.ItemProductListImageLayoutBindingImpl;
import com.solleza.comfyer.databinding.LoginActBindingImpl;
import com.solleza.comfyer.databinding.MainActBindingImpl;
import com.solleza.comfyer.databinding.MainMilkActBindingImpl;
import com.solleza.comfyer.databinding.MessageCenterActBindingImpl;
import com.solleza.comfyer.databinding.MessageCenterItemLayoutBindingImpl;
import com.solleza.comfyer.databinding.MessageImageActBindingImpl;
import com.solleza.comfyer.databinding.MessageReportDetailsListBindingImpl;
import com.solleza.comfyer.databinding.MessageVideoActBindingImpl;
import com.solleza.comfyer.databinding.MilkFeedbackActBindingImpl;
import com.solleza.comfyer.databinding.MilkSearchLayoutBindingImpl;
import com.solleza.comfyer.databinding.MotionAreaSettingActBindingImpl;
import com.solleza.comfyer.databinding.MsgCenterActBindingImpl;
import com.solleza.comfyer.databinding.MsgCenterDeviceItemBindingImpl;
import com.solleza.comfyer.databinding.MsgCenterListActBindingImpl;
import com.solleza.comfyer.databinding.MsgNotificationSettingActBindingImpl;
import com.solleza.comfyer.databinding.NetworkGuideFragBindingImpl;
import com.solleza.comfyer.databinding.NetworkSettingActBindingImpl;
import com.solleza.comfyer.databinding.NewEmailActBindingImpl;
import com.solleza.comfyer.databinding.NewHelpCenterActBindingImpl;
import com.solleza.comfyer.databinding.NoAccountLoginDialogBindingImpl;
import com.solleza.comfyer.databinding.NoBeepActBindingImpl;
import com.solleza.comfyer.databinding.PictureAdjustmentActBindingImpl;
import com.solleza.comfyer.databinding.PlaybackDateItemBindingImpl;
import com.solleza.comfyer.databinding.PpwSettingItemBindingImpl;
import com.solleza.comfyer.databinding.PpwSettingWinBindingImpl;
import com.solleza.comfyer.databinding.PpwTipSettingWinBindingImpl;
import com.solleza.comfyer.databinding.ProductAboutFragBindingImpl;
import com.solleza.comfyer.databinding.ProductListFragBindingImpl;
import com.solleza.comfyer.databinding.ProductSimpleItemBindingImpl;
import com.solleza.comfyer.databinding.ProductTypeItemBindingImpl;
import com.solleza.comfyer.databinding.PumpDeviceControlActivityBindingImpl;
import com.solleza.comfyer.databinding.RecommendRoomListLayoutBindingImpl;
import com.solleza.comfyer.databinding.RecordModeActBindingImpl;
import com.solleza.comfyer.databinding.RecordSettingActBindingImpl;
import com.solleza.comfyer.databinding.RegionListActBindingImpl;
import com.solleza.comfyer.databinding.RegionNameItemBindingImpl;
import com.solleza.comfyer.databinding.RegisterSuccessActBindingImpl;
import com.solleza.comfyer.databinding.RemarkInputDialogBindingImpl;
import com.solleza.comfyer.databinding.RemoveDeviceDialogBindingImpl;
import com.solleza.comfyer.databinding.RemoveDeviceMilkDialogBindingImpl;
import com.solleza.comfyer.databinding.RepeatDayActBindingImpl;
import com.solleza.comfyer.databinding.RoomDeviceSettingActBindingImpl;
import com.solleza.comfyer.databinding.SdcardFormatDialogBindingImpl;
import com.solleza.comfyer.databinding.SearchMilkProductItemBindingImpl;
import com.solleza.comfyer.databinding.SetNewPswActBindingImpl;
import com.solleza.comfyer.databinding.SetNicknameDialogBindingImpl;
import com.solleza.comfyer.databinding.SettingDeviceOfftimeDialogBindingImpl;
import com.solleza.comfyer.databinding.SetupPasswordActBindingImpl;
import com.solleza.comfyer.databinding.ShareDeviceActBindingImpl;
import com.solleza.comfyer.databinding.StartDeleteAccountActBindingImpl;
import com.solleza.comfyer.databinding.StorageSettingsActBindingImpl;
import com.solleza.comfyer.databinding.SystemNotificationActBindingImpl;
import com.solleza.comfyer.databinding.SystemPermissionItemBindingImpl;
import com.solleza.comfyer.databinding.TalkModeActBindingImpl;
import com.solleza.comfyer.databinding.TemperatureSettingsActBindingImpl;
import com.solleza.comfyer.databinding.TemperatureUnitDialogBindingImpl;
import com.solleza.comfyer.databinding.TimezoneItemLayoutBindingImpl;
import com.solleza.comfyer.databinding.TimingItemLayoutBindingImpl;
import com.solleza.comfyer.databinding.TimingListActBindingImpl;
import com.solleza.comfyer.databinding.UpdatePswGetCodeActBindingImpl;
import com.solleza.comfyer.databinding.UploadLogDialogBindingImpl;
import com.solleza.comfyer.databinding.UserDataActBindingImpl;
import com.solleza.comfyer.databinding.UserDeviceInfoActBindingImpl;
import com.solleza.comfyer.databinding.UserDeviceItem2LayoutBindingImpl;
import com.solleza.comfyer.databinding.UserDeviceItem3LayoutBindingImpl;
import com.solleza.comfyer.databinding.UserDeviceItemLayoutBindingImpl;
import com.solleza.comfyer.databinding.UserDeviceUpgradeActBindingImpl;
import com.solleza.comfyer.databinding.UserHomeItemLayoutBindingImpl;
import com.solleza.comfyer.databinding.UserInfoFragBindingImpl;
import com.solleza.comfyer.databinding.UserInfoPhotoAlbumItemBindingImpl;
import com.solleza.comfyer.databinding.UserProtocolActBindingImpl;
import com.solleza.comfyer.databinding.UserProtocolDetailActBindingImpl;
import com.solleza.comfyer.databinding.UserReloginDialogBindingImpl;
import com.solleza.comfyer.databinding.UserSettingActBindingImpl;
import com.solleza.comfyer.databinding.VideoQualityWinBindingImpl;
import com.solleza.comfyer.databinding.VolumeControlActBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The public entry points are getDataBinder in its single-view and view-array forms, getLayoutId,
 * convertBrIdToString and collectDependencies. The three createBatch methods are called from
 * getDataBinder, which has already turned the resource id into a local code and rejected a null
 * tag. All lookup tables are static and filled in static initializers, so they are built once per
 * class load and shared by every instance of the mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes are not declared in numeric order, and only their values matter. Each must be a
   * compile-time constant because the batch switches use it as a case label, and each must be
   * distinct so that every layout keeps its own code. Code 27 is connect_device_act, and (27 - 1)
   * / 50 = 0 sends it to batch one.
   */
  public final static int layoutCode27 = 27;

  /**
   * Code 79 is picture_adjustment_act; (79 - 1) / 50 = 1 with integer division, so getDataBinder
   * routes it to createBatchTwoBinder.
   */
  public final static int layoutCode79 = 79;

  /**
   * Code 131 is user_setting_act; (131 - 1) / 50 = 2, so it is handled by createBatchThreeBinder.
   */
  public final static int layoutCode131 = 131;

  public final static int layoutCode28 = 28;

  public final static int layoutCode80 = 80;

  public final static int layoutCode132 = 132;

  public final static int layoutCode29 = 29;

  public final static int layoutCode81 = 81;

  public final static int layoutCode133 = 133;

  /**
   * Code 30 is create_qr_code_act. Like every code here, it appears in three places: the value of
   * this constant, its put in the static block, and a case label in the batch method chosen by
   * (code - 1) / 50.
   */
  public final static int layoutCode30 = 30;

  public final static int layoutCode82 = 82;

  public final static int layoutCode31 = 31;

  public final static int layoutCode83 = 83;

  public final static int layoutCode32 = 32;

  public final static int layoutCode84 = 84;

  public final static int layoutCode33 = 33;

  public final static int layoutCode85 = 85;

  public final static int layoutCode34 = 34;

  public final static int layoutCode86 = 86;

  public final static int layoutCode35 = 35;

  public final static int layoutCode87 = 87;

  public final static int layoutCode36 = 36;

  public final static int layoutCode88 = 88;

  public final static int layoutCode37 = 37;

  public final static int layoutCode89 = 89;

  public final static int layoutCode38 = 38;

  public final static int layoutCode90 = 90;

  public final static int layoutCode39 = 39;

  public final static int layoutCode91 = 91;

  public final static int layoutCode40 = 40;

  public final static int layoutCode92 = 92;

  public final static int layoutCode41 = 41;

  public final static int layoutCode93 = 93;

  public final static int layoutCode42 = 42;

  public final static int layoutCode94 = 94;

  public final static int layoutCode43 = 43;

  public final static int layoutCode95 = 95;

  public final static int layoutCode96 = 96;

  /**
   * Code 44 (dnd_device_list_act) is declared just after code 96. The scattered declaration order
   * has no effect, because lookups use only the numeric values.
   */
  public final static int layoutCode44 = 44;

  public final static int layoutCode45 = 45;

  public final static int layoutCode97 = 97;

  public final static int layoutCode46 = 46;

  public final static int layoutCode98 = 98;

  public final static int layoutCode47 = 47;

  public final static int layoutCode99 = 99;

  public final static int layoutCode48 = 48;

  /**
   * Code 100 (sdcard_format_dialog) closes batch two: (100 - 1) / 50 = 99 / 50 = 1.
   */
  public final static int layoutCode100 = 100;

  public final static int layoutCode49 = 49;

  /**
   * Code 101 (search_milk_product_item) opens batch three: (101 - 1) / 50 = 2. A value one lower
   * would fall into batch two instead.
   */
  public final static int layoutCode101 = 101;

  /**
   * Code 50 (find_bluetooth_devices_fail) is the last code of batch one: (50 - 1) / 50 = 0. Codes
   * 1 through 50 therefore all reach createBatchOneBinder.
   */
  public final static int layoutCode50 = 50;

  public final static int layoutCode102 = 102;

  /**
   * Code 51 (fragment_message_center) opens batch two: (51 - 1) / 50 = 1.
   */
  public final static int layoutCode51 = 51;

  public final static int layoutCode103 = 103;

  public final static int layoutCode52 = 52;

  public final static int layoutCode104 = 104;

  /**
   * Codes start at 1 and none is 0. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats a code that is not above 0 as a layout it does not handle. A layout coded
   * 0 could therefore never be bound.
   */
  public final static int layoutCode1 = 1;

  public final static int layoutCode53 = 53;

  public final static int layoutCode105 = 105;

  /**
   * Code 2 (account_safe_act) goes to batch one, as does every code up to 50.
   */
  public final static int layoutCode2 = 2;

  public final static int layoutCode54 = 54;

  public final static int layoutCode106 = 106;

  public final static int layoutCode3 = 3;

  public final static int layoutCode55 = 55;

  public final static int layoutCode107 = 107;

  public final static int layoutCode4 = 4;

  public final static int layoutCode56 = 56;

  public final static int layoutCode108 = 108;

  public final static int layoutCode5 = 5;

  public final static int layoutCode57 = 57;

  public final static int layoutCode109 = 109;

  public final static int layoutCode6 = 6;

  public final static int layoutCode58 = 58;

  public final static int layoutCode110 = 110;

  public final static int layoutCode7 = 7;

  public final static int layoutCode59 = 59;

  public final static int layoutCode111 = 111;

  public final static int layoutCode8 = 8;

  public final static int layoutCode60 = 60;

  public final static int layoutCode112 = 112;

  public final static int layoutCode9 = 9;

  public final static int layoutCode61 = 61;

  public final static int layoutCode113 = 113;

  /**
   * Code 10 is add_timing_act and code 11 is add_timing_repeat_act. The shorter name gets the
   * lower code because codes follow the ASCII order of the layout names.
   */
  public final static int layoutCode10 = 10;

  public final static int layoutCode62 = 62;

  public final static int layoutCode114 = 114;

  public final static int layoutCode11 = 11;

  public final static int layoutCode63 = 63;

  public final static int layoutCode115 = 115;

  public final static int layoutCode12 = 12;

  public final static int layoutCode64 = 64;

  public final static int layoutCode116 = 116;

  public final static int layoutCode13 = 13;

  public final static int layoutCode65 = 65;

  public final static int layoutCode117 = 117;

  public final static int layoutCode14 = 14;

  public final static int layoutCode66 = 66;

  public final static int layoutCode118 = 118;

  public final static int layoutCode15 = 15;

  public final static int layoutCode67 = 67;

  public final static int layoutCode119 = 119;

  public final static int layoutCode16 = 16;

  public final static int layoutCode68 = 68;

  public final static int layoutCode120 = 120;

  public final static int layoutCode17 = 17;

  public final static int layoutCode69 = 69;

  public final static int layoutCode121 = 121;

  /**
   * Code 18 (basic_functions_act) is the only layout whose name starts with 'b', between
   * app_upgrade_dialog (17) and camera_alarm_detection_item (19).
   */
  public final static int layoutCode18 = 18;

  public final static int layoutCode70 = 70;

  public final static int layoutCode122 = 122;

  public final static int layoutCode19 = 19;

  public final static int layoutCode71 = 71;

  public final static int layoutCode123 = 123;

  public final static int layoutCode20 = 20;

  public final static int layoutCode72 = 72;

  public final static int layoutCode124 = 124;

  public final static int layoutCode21 = 21;

  public final static int layoutCode73 = 73;

  public final static int layoutCode125 = 125;

  public final static int layoutCode22 = 22;

  public final static int layoutCode74 = 74;

  public final static int layoutCode126 = 126;

  public final static int layoutCode23 = 23;

  public final static int layoutCode75 = 75;

  public final static int layoutCode127 = 127;

  public final static int layoutCode24 = 24;

  public final static int layoutCode76 = 76;

  public final static int layoutCode128 = 128;

  public final static int layoutCode25 = 25;

  public final static int layoutCode77 = 77;

  public final static int layoutCode129 = 129;

  public final static int layoutCode26 = 26;

  public final static int layoutCode78 = 78;

  /**
   * Code 130 (user_relogin_dialog) is in batch three, since (130 - 1) / 50 = 2.
   */
  public final static int layoutCode130 = 130;

  /**
   * Maps R.layout ids to local codes and is sized for the 133 puts below. A layout id with no
   * entry reads back as 0, which getDataBinder takes to mean that this mapper has no binding for
   * it. The final modifier fixes only the reference; the contents remain mutable through put.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(133);

  static {
    // Codes are assigned in the ASCII order of layout names, as seen where
    // user_device_item2_layout (121) and user_device_item3_layout (122) come before
    // user_device_item_layout (123), because '2' and '3' sort before '_'. A layout inserted in
    // order would shift every later code, its constant, its case label and possibly its batch.
    // Trace for this entry: R.layout.about_act gives 1, (1 - 1) / 50 = 0 selects batch one, and
    // that batch checks the tag "layout/about_act_0".
    layoutCodes.put(R.layout.about_act, layoutCode1);
    layoutCodes.put(R.layout.account_safe_act, layoutCode2);
    layoutCodes.put(R.layout.account_verify_code_act, layoutCode3);
    layoutCodes.put(R.layout.add_device_failed_act, layoutCode4);
    layoutCodes.put(R.layout.add_device_pump_item_layout, layoutCode5);
    layoutCodes.put(R.layout.add_device_success_act, layoutCode6);
    layoutCodes.put(R.layout.add_dnd_act, layoutCode7);
    layoutCodes.put(R.layout.add_product_act, layoutCode8);
    layoutCodes.put(R.layout.add_pump_device_act, layoutCode9);
    layoutCodes.put(R.layout.add_timing_act, layoutCode10);
    layoutCodes.put(R.layout.add_timing_repeat_act, layoutCode11);
    layoutCodes.put(R.layout.app_language_act, layoutCode12);
    layoutCodes.put(R.layout.app_language_item, layoutCode13);
    layoutCodes.put(R.layout.app_permission_item, layoutCode14);
    // app_permissions_act gets 15 and app_permission_item gets 14, because '_' sorts before 's'.
    // Their tag strings differ by that single character.
    layoutCodes.put(R.layout.app_permissions_act, layoutCode15);
    layoutCodes.put(R.layout.app_theme_act, layoutCode16);
    layoutCodes.put(R.layout.app_upgrade_dialog, layoutCode17);
    layoutCodes.put(R.layout.basic_functions_act, layoutCode18);
    layoutCodes.put(R.layout.camera_alarm_detection_item, layoutCode19);
    layoutCodes.put(R.layout.camera_play_back_act, layoutCode20);
    layoutCodes.put(R.layout.change_email_verify_psw_act, layoutCode21);
    layoutCodes.put(R.layout.change_timezone_act, layoutCode22);
    layoutCodes.put(R.layout.char_list_item, layoutCode23);
    layoutCodes.put(R.layout.char_region_item, layoutCode24);
    layoutCodes.put(R.layout.check_device_network_act, layoutCode25);
    layoutCodes.put(R.layout.confirm_delete_account_dialog, layoutCode26);
    // connect_device_act maps to 27. The constant declared first in the class is not the first
    // code assigned.
    layoutCodes.put(R.layout.connect_device_act, layoutCode27);
    layoutCodes.put(R.layout.connect_wifi_act, layoutCode28);
    layoutCodes.put(R.layout.create_account_act, layoutCode29);
    layoutCodes.put(R.layout.create_qr_code_act, layoutCode30);
    layoutCodes.put(R.layout.delete_account_act, layoutCode31);
    layoutCodes.put(R.layout.delete_account_explain_act, layoutCode32);
    layoutCodes.put(R.layout.detection_alarm_act, layoutCode33);
    layoutCodes.put(R.layout.device_event_msg_item, layoutCode34);
    layoutCodes.put(R.layout.device_live_function_item, layoutCode35);
    layoutCodes.put(R.layout.device_live_message_list_act, layoutCode36);
    layoutCodes.put(R.layout.device_live_panel_act, layoutCode37);
    layoutCodes.put(R.layout.device_lullaby_act, layoutCode38);
    layoutCodes.put(R.layout.device_lullaby_item, layoutCode39);
    layoutCodes.put(R.layout.device_pump_settting_activity, layoutCode40);
    layoutCodes.put(R.layout.device_setting_act, layoutCode41);
    layoutCodes.put(R.layout.device_upgrade_act, layoutCode42);
    layoutCodes.put(R.layout.dnd_device_item_layout, layoutCode43);
    layoutCodes.put(R.layout.dnd_device_list_act, layoutCode44);
    layoutCodes.put(R.layout.dnd_item_layout, layoutCode45);
    layoutCodes.put(R.layout.dnd_list_act, layoutCode46);
    layoutCodes.put(R.layout.email_detailed_act, layoutCode47);
    layoutCodes.put(R.layout.file_progress_dialog, layoutCode48);
    layoutCodes.put(R.layout.find_bluetooth_devices, layoutCode49);
    // find_bluetooth_devices_fail takes 50, the last slot that (code - 1) / 50 sends to batch one.
    layoutCodes.put(R.layout.find_bluetooth_devices_fail, layoutCode50);
    // fragment_message_center takes 51, so from here on every layout is handled by
    // createBatchTwoBinder until code 100.
    layoutCodes.put(R.layout.fragment_message_center, layoutCode51);
    layoutCodes.put(R.layout.guide_video_layout, layoutCode52);
    layoutCodes.put(R.layout.image_choose_dialog, layoutCode53);
    layoutCodes.put(R.layout.index_act, layoutCode54);
    layoutCodes.put(R.layout.input_verify_act, layoutCode55);
    layoutCodes.put(R.layout.item_content, layoutCode56);
    layoutCodes.put(R.layout.item_product_list_image_layout, layoutCode57);
    layoutCodes.put(R.layout.login_act, layoutCode58);
    // main_act gets 59 and main_milk_act gets 60; "main_a" sorts before "main_m".
    layoutCodes.put(R.layout.main_act, layoutCode59);
    layoutCodes.put(R.layout.main_milk_act, layoutCode60);
    layoutCodes.put(R.layout.message_center_act, layoutCode61);
    layoutCodes.put(R.layout.message_center_item_layout, layoutCode62);
    layoutCodes.put(R.layout.message_image_act, layoutCode63);
    layoutCodes.put(R.layout.message_report_details_list, layoutCode64);
    layoutCodes.put(R.layout.message_video_act, layoutCode65);
    layoutCodes.put(R.layout.milk_feedback_act, layoutCode66);
    layoutCodes.put(R.layout.milk_search_layout, layoutCode67);
    layoutCodes.put(R.layout.motion_area_setting_act, layoutCode68);
    layoutCodes.put(R.layout.msg_center_act, layoutCode69);
    layoutCodes.put(R.layout.msg_center_device_item, layoutCode70);
    layoutCodes.put(R.layout.msg_center_list_act, layoutCode71);
    layoutCodes.put(R.layout.msg_notification_setting_act, layoutCode72);
    layoutCodes.put(R.layout.network_guide_frag, layoutCode73);
    layoutCodes.put(R.layout.network_setting_act, layoutCode74);
    layoutCodes.put(R.layout.new_email_act, layoutCode75);
    layoutCodes.put(R.layout.new_help_center_act, layoutCode76);
    layoutCodes.put(R.layout.no_account_login_dialog, layoutCode77);
    layoutCodes.put(R.layout.no_beep_act, layoutCode78);
    layoutCodes.put(R.layout.picture_adjustment_act, layoutCode79);
    layoutCodes.put(R.layout.playback_date_item, layoutCode80);
    layoutCodes.put(R.layout.ppw_setting_item, layoutCode81);
    layoutCodes.put(R.layout.ppw_setting_win, layoutCode82);
    layoutCodes.put(R.layout.ppw_tip_setting_win, layoutCode83);
    layoutCodes.put(R.layout.product_about_frag, layoutCode84);
    layoutCodes.put(R.layout.product_list_frag, layoutCode85);
    layoutCodes.put(R.layout.product_simple_item, layoutCode86);
    layoutCodes.put(R.layout.product_type_item, layoutCode87);
    layoutCodes.put(R.layout.pump_device_control_activity, layoutCode88);
    layoutCodes.put(R.layout.recommend_room_list_layout, layoutCode89);
    layoutCodes.put(R.layout.record_mode_act, layoutCode90);
    layoutCodes.put(R.layout.record_setting_act, layoutCode91);
    layoutCodes.put(R.layout.region_list_act, layoutCode92);
    layoutCodes.put(R.layout.region_name_item, layoutCode93);
    layoutCodes.put(R.layout.register_success_act, layoutCode94);
    layoutCodes.put(R.layout.remark_input_dialog, layoutCode95);
    layoutCodes.put(R.layout.remove_device_dialog, layoutCode96);
    layoutCodes.put(R.layout.remove_device_milk_dialog, layoutCode97);
    layoutCodes.put(R.layout.repeat_day_act, layoutCode98);
    layoutCodes.put(R.layout.room_device_setting_act, layoutCode99);
    // sdcard_format_dialog takes 100, the last code of batch two.
    layoutCodes.put(R.layout.sdcard_format_dialog, layoutCode100);
    // search_milk_product_item takes 101, the first code of batch three.
    layoutCodes.put(R.layout.search_milk_product_item, layoutCode101);
    layoutCodes.put(R.layout.set_new_psw_act, layoutCode102);
    layoutCodes.put(R.layout.set_nickname_dialog, layoutCode103);
    layoutCodes.put(R.layout.setting_device_offtime_dialog, layoutCode104);
    layoutCodes.put(R.layout.setup_password_act, layoutCode105);
    layoutCodes.put(R.layout.share_device_act, layoutCode106);
    layoutCodes.put(R.layout.start_delete_account_act, layoutCode107);
    layoutCodes.put(R.layout.storage_settings_act, layoutCode108);
    layoutCodes.put(R.layout.system_notification_act, layoutCode109);
    layoutCodes.put(R.layout.system_permission_item, layoutCode110);
    layoutCodes.put(R.layout.talk_mode_act, layoutCode111);
    layoutCodes.put(R.layout.temperature_settings_act, layoutCode112);
    layoutCodes.put(R.layout.temperature_unit_dialog, layoutCode113);
    layoutCodes.put(R.layout.timezone_item_layout, layoutCode114);
    layoutCodes.put(R.layout.timing_item_layout, layoutCode115);
    layoutCodes.put(R.layout.timing_list_act, layoutCode116);
    layoutCodes.put(R.layout.update_psw_get_code_act, layoutCode117);
    layoutCodes.put(R.layout.upload_log_dialog, layoutCode118);
    layoutCodes.put(R.layout.user_data_act, layoutCode119);
    layoutCodes.put(R.layout.user_device_info_act, layoutCode120);
    // The three user_device_item entries run 121, 122, 123 for item2, item3 and then item,
    // following ASCII order where digits precede '_'.
    layoutCodes.put(R.layout.user_device_item2_layout, layoutCode121);
    layoutCodes.put(R.layout.user_device_item3_layout, layoutCode122);
    layoutCodes.put(R.layout.user_device_item_layout, layoutCode123);
    layoutCodes.put(R.layout.user_device_upgrade_act, layoutCode124);
    layoutCodes.put(R.layout.user_home_item_layout, layoutCode125);
    layoutCodes.put(R.layout.user_info_frag, layoutCode126);
    layoutCodes.put(R.layout.user_info_photo_album_item, layoutCode127);
    layoutCodes.put(R.layout.user_protocol_act, layoutCode128);
    layoutCodes.put(R.layout.user_protocol_detail_act, layoutCode129);
    layoutCodes.put(R.layout.user_relogin_dialog, layoutCode130);
    layoutCodes.put(R.layout.user_setting_act, layoutCode131);
    layoutCodes.put(R.layout.video_quality_win, layoutCode132);
    // volume_control_act takes 133, the highest code. It matches the 133 capacity of the array and
    // the 133 entries of InnerLayoutIdLookup.
    layoutCodes.put(R.layout.volume_control_act, layoutCode133);
  }

  /**
   * Builds bindings for local codes 1 to 50. Each case accepts only the exact tag
   * "layout/<name>_0" and constructs that layout's binding with the given component and view. Any
   * other tag throws IllegalArgumentException naming the layout and the received tag. A code
   * outside 1 to 50 matches no case and falls through to return null.
   */
  public final ViewDataBinding createBatchOneBinder(DataBindingComponent component, View view,
                                                    int localizedLayoutId, Object tag) {
    // localizedLayoutId must be the local code from layoutCodes, not the R.layout id. Passing the
    // resource id would match none of these small case values and return null.
    switch(localizedLayoutId) {
      // When the tag equals "layout/about_act_0", an AboutActBindingImpl is returned. A tag such
      // as "layout/about_act_1" fails equals and throws. Calling equals on the string literal
      // means a null tag would fail the check instead of raising NullPointerException.
      case  layoutCode1: {
        if ("layout/about_act_0".equals(tag)) {
          return new AboutActBindingImpl(component, view);
        }
        // The received tag is concatenated into the message, so the exception shows which tag the
        // view actually carried next to the layout that layoutId named.
        throw new IllegalArgumentException("The tag for about_act is invalid. Received: " + tag);
      }
      // Code 2: the tag compared here is the same string stored as a key in InnerLayoutIdLookup.
      // getLayoutId and this check agree only while both spell it identically.
      case  layoutCode2: {
        if ("layout/account_safe_act_0".equals(tag)) {
          return new AccountSafeActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_safe_act is invalid. Received: " + tag);
      }
      case  layoutCode3: {
        if ("layout/account_verify_code_act_0".equals(tag)) {
          return new AccountVerifyCodeActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_verify_code_act is invalid. Received: " + tag);
      }
      case  layoutCode4: {
        if ("layout/add_device_failed_act_0".equals(tag)) {
          return new AddDeviceFailedActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_failed_act is invalid. Received: " + tag);
      }
      case  layoutCode5: {
        if ("layout/add_device_pump_item_layout_0".equals(tag)) {
          return new AddDevicePumpItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_pump_item_layout is invalid. Received: " + tag);
      }
      case  layoutCode6: {
        if ("layout/add_device_success_act_0".equals(tag)) {
          return new AddDeviceSuccessActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_success_act is invalid. Received: " + tag);
      }
      case  layoutCode7: {
        if ("layout/add_dnd_act_0".equals(tag)) {
          return new AddDndActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_dnd_act is invalid. Received: " + tag);
      }
      case  layoutCode8: {
        if ("layout/add_product_act_0".equals(tag)) {
          return new AddProductActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_product_act is invalid. Received: " + tag);
      }
      case  layoutCode9: {
        if ("layout/add_pump_device_act_0".equals(tag)) {
          return new AddPumpDeviceActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_pump_device_act is invalid. Received: " + tag);
      }
      case  layoutCode10: {
        if ("layout/add_timing_act_0".equals(tag)) {
          return new AddTimingActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_timing_act is invalid. Received: " + tag);
      }
      case  layoutCode11: {
        if ("layout/add_timing_repeat_act_0".equals(tag)) {
          return new AddTimingRepeatActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_timing_repeat_act is invalid. Received: " + tag);
      }
      case  layoutCode12: {
        if ("layout/app_language_act_0".equals(tag)) {
          return new AppLanguageActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_language_act is invalid. Received: " + tag);
      }
      case  layoutCode13: {
        if ("layout/app_language_item_0".equals(tag)) {
          return new AppLanguageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_language_item is invalid. Received: " + tag);
      }
      // app_permission_item and app_permissions_act (the next case) differ by one 's'. Because
      // equals requires an exact match, each case accepts only its own tag.
      case  layoutCode14: {
        if ("layout/app_permission_item_0".equals(tag)) {
          return new AppPermissionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_permission_item is invalid. Received: " + tag);
      }
      // Code 15 accepts only "layout/app_permissions_act_0"; the item layout's tag
      // "layout/app_permission_item_0" would throw here.
      case  layoutCode15: {
        if ("layout/app_permissions_act_0".equals(tag)) {
          return new AppPermissionsActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_permissions_act is invalid. Received: " + tag);
      }
      case  layoutCode16: {
        if ("layout/app_theme_act_0".equals(tag)) {
          return new AppThemeActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_theme_act is invalid. Received: " + tag);
      }
      case  layoutCode17: {
        if ("layout/app_upgrade_dialog_0".equals(tag)) {
          return new AppUpgradeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_upgrade_dialog is invalid. Received: " + tag);
      }
      case  layoutCode18: {
        if ("layout/basic_functions_act_0".equals(tag)) {
          return new BasicFunctionsActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_functions_act is invalid. Received: " + tag);
      }
      case  layoutCode19: {
        if ("layout/camera_alarm_detection_item_0".equals(tag)) {
          return new CameraAlarmDetectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_alarm_detection_item is invalid. Received: " + tag);
      }
      case  layoutCode20: {
        if ("layout/camera_play_back_act_0".equals(tag)) {
          return new CameraPlayBackActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_play_back_act is invalid. Received: " + tag);
      }
      case  layoutCode21: {
        if ("layout/change_email_verify_psw_act_0".equals(tag)) {
          return new ChangeEmailVerifyPswActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_email_verify_psw_act is invalid. Received: " + tag);
      }
      case  layoutCode22: {
        if ("layout/change_timezone_act_0".equals(tag)) {
          return new ChangeTimezoneActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_timezone_act is invalid. Received: " + tag);
      }
      // char_list_item (23) and char_region_item (24) are separate layouts with separate bindings,
      // told apart only by the tag string and the local code.
      case  layoutCode23: {
        if ("layout/char_list_item_0".equals(tag)) {
          return new CharListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for char_list_item is invalid. Received: " + tag);
      }
      case  layoutCode24: {
        if ("layout/char_region_item_0".equals(tag)) {
          return new CharRegionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for char_region_item is invalid. Received: " + tag);
      }
      case  layoutCode25: {
        if ("layout/check_device_network_act_0".equals(tag)) {
          return new CheckDeviceNetworkActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_device_network_act is invalid. Received: " + tag);
      }
      case  layoutCode26: {
        if ("layout/confirm_delete_account_dialog_0".equals(tag)) {
          return new ConfirmDeleteAccountDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_delete_account_dialog is invalid. Received: " + tag);
      }
      case  layoutCode27: {
        if ("layout/connect_device_act_0".equals(tag)) {
          return new ConnectDeviceActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_device_act is invalid. Received: " + tag);
      }
      case  layoutCode28: {
        if ("layout/connect_wifi_act_0".equals(tag)) {
          return new ConnectWifiActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_wifi_act is invalid. Received: " + tag);
      }
      case  layoutCode29: {
        if ("layout/create_account_act_0".equals(tag)) {
          return new CreateAccountActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_act is invalid. Received: " + tag);
      }
      case  layoutCode30: {
        if ("layout/create_qr_code_act_0".equals(tag)) {
          return new CreateQrCodeActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_qr_code_act is invalid. Received: " + tag);
      }
      // delete_account_act (31) and delete_account_explain_act (32) share a prefix, but their full
      // tags differ, so neither case accepts the other's view.
      case  layoutCode31: {
        if ("layout/delete_account_act_0".equals(tag)) {
          return new DeleteAccountActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_act is invalid. Received: " + tag);
      }
      case  layoutCode32: {
        if ("layout/delete_account_explain_act_0".equals(tag)) {
          return new DeleteAccountExplainActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_explain_act is invalid. Received: " + tag);
      }
      case  layoutCode33: {
        if ("layout/detection_alarm_act_0".equals(tag)) {
          return new DetectionAlarmActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detection_alarm_act is invalid. Received: " + tag);
      }
      case  layoutCode34: {
        if ("layout/device_event_msg_item_0".equals(tag)) {
          return new DeviceEventMsgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_event_msg_item is invalid. Received: " + tag);
      }
      case  layoutCode35: {
        if ("layout/device_live_function_item_0".equals(tag)) {
          return new DeviceLiveFunctionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_live_function_item is invalid. Received: " + tag);
      }
      case  layoutCode36: {
        if ("layout/device_live_message_list_act_0".equals(tag)) {
          return new DeviceLiveMessageListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_live_message_list_act is invalid. Received: " + tag);
      }
      case  layoutCode37: {
        if ("layout/device_live_panel_act_0".equals(tag)) {
          return new DeviceLivePanelActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_live_panel_act is invalid. Received: " + tag);
      }
      case  layoutCode38: {
        if ("layout/device_lullaby_act_0".equals(tag)) {
          return new DeviceLullabyActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_lullaby_act is invalid. Received: " + tag);
      }
      case  layoutCode39: {
        if ("layout/device_lullaby_item_0".equals(tag)) {
          return new DeviceLullabyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_lullaby_item is invalid. Received: " + tag);
      }
      // The layout name, as spelled in this tag string, must match the put in the static block and
      // the key in InnerLayoutIdLookup. Otherwise the two directions of lookup would disagree.
      case  layoutCode40: {
        if ("layout/device_pump_settting_activity_0".equals(tag)) {
          return new DevicePumpSetttingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_pump_settting_activity is invalid. Received: " + tag);
      }
      case  layoutCode41: {
        if ("layout/device_setting_act_0".equals(tag)) {
          return new DeviceSettingActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_setting_act is invalid. Received: " + tag);
      }
      case  layoutCode42: {
        if ("layout/device_upgrade_act_0".equals(tag)) {
          return new DeviceUpgradeActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_upgrade_act is invalid. Received: " + tag);
      }
      case  layoutCode43: {
        if ("layout/dnd_device_item_layout_0".equals(tag)) {
          return new DndDeviceItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dnd_device_item_layout is invalid. Received: " + tag);
      }
      case  layoutCode44: {
        if ("layout/dnd_device_list_act_0".equals(tag)) {
          return new DndDeviceListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dnd_device_list_act is invalid. Received: " + tag);
      }
      case  layoutCode45: {
        if ("layout/dnd_item_layout_0".equals(tag)) {
          return new DndItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dnd_item_layout is invalid. Received: " + tag);
      }
      case  layoutCode46: {
        if ("layout/dnd_list_act_0".equals(tag)) {
          return new DndListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dnd_list_act is invalid. Received: " + tag);
      }
      case  layoutCode47: {
        if ("layout/email_detailed_act_0".equals(tag)) {
          return new EmailDetailedActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for email_detailed_act is invalid. Received: " + tag);
      }
      case  layoutCode48: {
        if ("layout/file_progress_dialog_0".equals(tag)) {
          return new FileProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_progress_dialog is invalid. Received: " + tag);
      }
      // find_bluetooth_devices and find_bluetooth_devices_fail (next) share a prefix. A tag of
      // "layout/find_bluetooth_devices_fail_0" does not equal this case's string, so it throws
      // here instead of matching.
      case  layoutCode49: {
        if ("layout/find_bluetooth_devices_0".equals(tag)) {
          return new FindBluetoothDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for find_bluetooth_devices is invalid. Received: " + tag);
      }
      // Code 50 is the last case in batch one; code 51 is only found in createBatchTwoBinder.
      case  layoutCode50: {
        if ("layout/find_bluetooth_devices_fail_0".equals(tag)) {
          return new FindBluetoothDevicesFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for find_bluetooth_devices_fail is invalid. Received: " + tag);
      }
    }
    // Reached only for a code with no case in 1 to 50. getDataBinder never routes such a code
    // here, because its division selects this batch only for codes 1 to 50.
    return null;
  }

  /**
   * Builds bindings for local codes 51 to 100 with the same rule as batch one: an exact
   * "layout/<name>_0" tag yields a new binding, and any other tag throws IllegalArgumentException.
   */
  public final ViewDataBinding createBatchTwoBinder(DataBindingComponent component, View view,
                                                    int localizedLayoutId, Object tag) {
    // getDataBinder reaches this switch when (code - 1) / 50 == 1, which is exactly the range 51
    // to 100.
    switch(localizedLayoutId) {
      // Example trace: a layoutId of R.layout.fragment_message_center gives code 51, (51 - 1) / 50
      // = 1 selects this method, and the tag "layout/fragment_message_center_0" yields a
      // FragmentMessageCenterBindingImpl.
      case  layoutCode51: {
        if ("layout/fragment_message_center_0".equals(tag)) {
          return new FragmentMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_center is invalid. Received: " + tag);
      }
      case  layoutCode52: {
        if ("layout/guide_video_layout_0".equals(tag)) {
          return new GuideVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_video_layout is invalid. Received: " + tag);
      }
      case  layoutCode53: {
        if ("layout/image_choose_dialog_0".equals(tag)) {
          return new ImageChooseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_choose_dialog is invalid. Received: " + tag);
      }
      case  layoutCode54: {
        if ("layout/index_act_0".equals(tag)) {
          return new IndexActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for index_act is invalid. Received: " + tag);
      }
      case  layoutCode55: {
        if ("layout/input_verify_act_0".equals(tag)) {
          return new InputVerifyActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_verify_act is invalid. Received: " + tag);
      }
      case  layoutCode56: {
        if ("layout/item_content_0".equals(tag)) {
          return new ItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
      }
      case  layoutCode57: {
        if ("layout/item_product_list_image_layout_0".equals(tag)) {
          return new ItemProductListImageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_list_image_layout is invalid. Received: " + tag);
      }
      case  layoutCode58: {
        if ("layout/login_act_0".equals(tag)) {
          return new LoginActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_act is invalid. Received: " + tag);
      }
      // main_act (59) and main_milk_act (60) have distinct tags and binding classes. A view of one
      // layout passed with the other's layout id throws here.
      case  layoutCode59: {
        if ("layout/main_act_0".equals(tag)) {
          return new MainActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_act is invalid. Received: " + tag);
      }
      case  layoutCode60: {
        if ("layout/main_milk_act_0".equals(tag)) {
          return new MainMilkActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_milk_act is invalid. Received: " + tag);
      }
      case  layoutCode61: {
        if ("layout/message_center_act_0".equals(tag)) {
          return new MessageCenterActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_center_act is invalid. Received: " + tag);
      }
      case  layoutCode62: {
        if ("layout/message_center_item_layout_0".equals(tag)) {
          return new MessageCenterItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_center_item_layout is invalid. Received: " + tag);
      }
      case  layoutCode63: {
        if ("layout/message_image_act_0".equals(tag)) {
          return new MessageImageActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_image_act is invalid. Received: " + tag);
      }
      case  layoutCode64: {
        if ("layout/message_report_details_list_0".equals(tag)) {
          return new MessageReportDetailsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_report_details_list is invalid. Received: " + tag);
      }
      case  layoutCode65: {
        if ("layout/message_video_act_0".equals(tag)) {
          return new MessageVideoActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_video_act is invalid. Received: " + tag);
      }
      case  layoutCode66: {
        if ("layout/milk_feedback_act_0".equals(tag)) {
          return new MilkFeedbackActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for milk_feedback_act is invalid. Received: " + tag);
      }
      case  layoutCode67: {
        if ("layout/milk_search_layout_0".equals(tag)) {
          return new MilkSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for milk_search_layout is invalid. Received: " + tag);
      }
      case  layoutCode68: {
        if ("layout/motion_area_setting_act_0".equals(tag)) {
          return new MotionAreaSettingActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for motion_area_setting_act is invalid. Received: " + tag);
      }
      // msg_center_act, msg_center_device_item and msg_center_list_act take codes 69, 70 and 71.
      // Each accepts only its own "_0" tag.
      case  layoutCode69: {
        if ("layout/msg_center_act_0".equals(tag)) {
          return new MsgCenterActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_center_act is invalid. Received: " + tag);
      }
      case  layoutCode70: {
        if ("layout/msg_center_device_item_0".equals(tag)) {
          return new MsgCenterDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_center_device_item is invalid. Received: " + tag);
      }
      case  layoutCode71: {
        if ("layout/msg_center_list_act_0".equals(tag)) {
          return new MsgCenterListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_center_list_act is invalid. Received: " + tag);
      }
      case  layoutCode72: {
        if ("layout/msg_notification_setting_act_0".equals(tag)) {
          return new MsgNotificationSettingActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_notification_setting_act is invalid. Received: " + tag);
      }
      case  layoutCode73: {
        if ("layout/network_guide_frag_0".equals(tag)) {
          return new NetworkGuideFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_guide_frag is invalid. Received: " + tag);
      }
      case  layoutCode74: {
        if ("layout/network_setting_act_0".equals(tag)) {
          return new NetworkSettingActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_setting_act is invalid. Received: " + tag);
      }
      case  layoutCode75: {
        if ("layout/new_email_act_0".equals(tag)) {
          return new NewEmailActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_email_act is invalid. Received: " + tag);
      }
      case  layoutCode76: {
        if ("layout/new_help_center_act_0".equals(tag)) {
          return new NewHelpCenterActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_help_center_act is invalid. Received: " + tag);
      }
      case  layoutCode77: {
        if ("layout/no_account_login_dialog_0".equals(tag)) {
          return new NoAccountLoginDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_account_login_dialog is invalid. Received: " + tag);
      }
      case  layoutCode78: {
        if ("layout/no_beep_act_0".equals(tag)) {
          return new NoBeepActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_beep_act is invalid. Received: " + tag);
      }
      case  layoutCode79: {
        if ("layout/picture_adjustment_act_0".equals(tag)) {
          return new PictureAdjustmentActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picture_adjustment_act is invalid. Received: " + tag);
      }
      case  layoutCode80: {
        if ("layout/playback_date_item_0".equals(tag)) {
          return new PlaybackDateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback_date_item is invalid. Received: " + tag);
      }
      case  layoutCode81: {
        if ("layout/ppw_setting_item_0".equals(tag)) {
          return new PpwSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ppw_setting_item is invalid. Received: " + tag);
      }
      case  layoutCode82: {
        if ("layout/ppw_setting_win_0".equals(tag)) {
          return new PpwSettingWinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ppw_setting_win is invalid. Received: " + tag);
      }
      case  layoutCode83: {
        if ("layout/ppw_tip_setting_win_0".equals(tag)) {
          return new PpwTipSettingWinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ppw_tip_setting_win is invalid. Received: " + tag);
      }
      case  layoutCode84: {
        if ("layout/product_about_frag_0".equals(tag)) {
          return new ProductAboutFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_about_frag is invalid. Received: " + tag);
      }
      case  layoutCode85: {
        if ("layout/product_list_frag_0".equals(tag)) {
          return new ProductListFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_list_frag is invalid. Received: " + tag);
      }
      case  layoutCode86: {
        if ("layout/product_simple_item_0".equals(tag)) {
          return new ProductSimpleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_simple_item is invalid. Received: " + tag);
      }
      case  layoutCode87: {
        if ("layout/product_type_item_0".equals(tag)) {
          return new ProductTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_type_item is invalid. Received: " + tag);
      }
      case  layoutCode88: {
        if ("layout/pump_device_control_activity_0".equals(tag)) {
          return new PumpDeviceControlActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pump_device_control_activity is invalid. Received: " + tag);
      }
      case  layoutCode89: {
        if ("layout/recommend_room_list_layout_0".equals(tag)) {
          return new RecommendRoomListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_room_list_layout is invalid. Received: " + tag);
      }
      case  layoutCode90: {
        if ("layout/record_mode_act_0".equals(tag)) {
          return new RecordModeActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_mode_act is invalid. Received: " + tag);
      }
      case  layoutCode91: {
        if ("layout/record_setting_act_0".equals(tag)) {
          return new RecordSettingActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_setting_act is invalid. Received: " + tag);
      }
      case  layoutCode92: {
        if ("layout/region_list_act_0".equals(tag)) {
          return new RegionListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for region_list_act is invalid. Received: " + tag);
      }
      case  layoutCode93: {
        if ("layout/region_name_item_0".equals(tag)) {
          return new RegionNameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for region_name_item is invalid. Received: " + tag);
      }
      case  layoutCode94: {
        if ("layout/register_success_act_0".equals(tag)) {
          return new RegisterSuccessActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_success_act is invalid. Received: " + tag);
      }
      case  layoutCode95: {
        if ("layout/remark_input_dialog_0".equals(tag)) {
          return new RemarkInputDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remark_input_dialog is invalid. Received: " + tag);
      }
      // remove_device_dialog (96) and remove_device_milk_dialog (97) share most of their name. The
      // exact string match keeps their bindings apart.
      case  layoutCode96: {
        if ("layout/remove_device_dialog_0".equals(tag)) {
          return new RemoveDeviceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remove_device_dialog is invalid. Received: " + tag);
      }
      case  layoutCode97: {
        if ("layout/remove_device_milk_dialog_0".equals(tag)) {
          return new RemoveDeviceMilkDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remove_device_milk_dialog is invalid. Received: " + tag);
      }
      case  layoutCode98: {
        if ("layout/repeat_day_act_0".equals(tag)) {
          return new RepeatDayActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for repeat_day_act is invalid. Received: " + tag);
      }
      case  layoutCode99: {
        if ("layout/room_device_setting_act_0".equals(tag)) {
          return new RoomDeviceSettingActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_device_setting_act is invalid. Received: " + tag);
      }
      // Code 100 is the last case of batch two, since (100 - 1) / 50 = 1 while (101 - 1) / 50 = 2.
      case  layoutCode100: {
        if ("layout/sdcard_format_dialog_0".equals(tag)) {
          return new SdcardFormatDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sdcard_format_dialog is invalid. Received: " + tag);
      }
    }
    // A code outside 51 to 100 falls through to null. getDataBinder does not send such codes here.
    return null;
  }

  /**
   * Builds bindings for local codes 101 to 133 with the same exact-tag rule as the other batches.
   * Its range stops at 133 because that is the highest code in layoutCodes.
   */
  public final ViewDataBinding createBatchThreeBinder(DataBindingComponent component, View view,
                                                      int localizedLayoutId, Object tag) {
    // Selected when (code - 1) / 50 == 2, which covers 101 to 150, although only 101 to 133 have
    // cases.
    switch(localizedLayoutId) {
      // Code 101: a tag of "layout/search_milk_product_item_0" gives a
      // SearchMilkProductItemBindingImpl.
      case  layoutCode101: {
        if ("layout/search_milk_product_item_0".equals(tag)) {
          return new SearchMilkProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_milk_product_item is invalid. Received: " + tag);
      }
      case  layoutCode102: {
        if ("layout/set_new_psw_act_0".equals(tag)) {
          return new SetNewPswActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_new_psw_act is invalid. Received: " + tag);
      }
      case  layoutCode103: {
        if ("layout/set_nickname_dialog_0".equals(tag)) {
          return new SetNicknameDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_nickname_dialog is invalid. Received: " + tag);
      }
      case  layoutCode104: {
        if ("layout/setting_device_offtime_dialog_0".equals(tag)) {
          return new SettingDeviceOfftimeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_device_offtime_dialog is invalid. Received: " + tag);
      }
      case  layoutCode105: {
        if ("layout/setup_password_act_0".equals(tag)) {
          return new SetupPasswordActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setup_password_act is invalid. Received: " + tag);
      }
      case  layoutCode106: {
        if ("layout/share_device_act_0".equals(tag)) {
          return new ShareDeviceActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_device_act is invalid. Received: " + tag);
      }
      case  layoutCode107: {
        if ("layout/start_delete_account_act_0".equals(tag)) {
          return new StartDeleteAccountActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for start_delete_account_act is invalid. Received: " + tag);
      }
      case  layoutCode108: {
        if ("layout/storage_settings_act_0".equals(tag)) {
          return new StorageSettingsActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for storage_settings_act is invalid. Received: " + tag);
      }
      case  layoutCode109: {
        if ("layout/system_notification_act_0".equals(tag)) {
          return new SystemNotificationActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for system_notification_act is invalid. Received: " + tag);
      }
      case  layoutCode110: {
        if ("layout/system_permission_item_0".equals(tag)) {
          return new SystemPermissionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for system_permission_item is invalid. Received: " + tag);
      }
      case  layoutCode111: {
        if ("layout/talk_mode_act_0".equals(tag)) {
          return new TalkModeActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talk_mode_act is invalid. Received: " + tag);
      }
      case  layoutCode112: {
        if ("layout/temperature_settings_act_0".equals(tag)) {
          return new TemperatureSettingsActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for temperature_settings_act is invalid. Received: " + tag);
      }
      case  layoutCode113: {
        if ("layout/temperature_unit_dialog_0".equals(tag)) {
          return new TemperatureUnitDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for temperature_unit_dialog is invalid. Received: " + tag);
      }
      case  layoutCode114: {
        if ("layout/timezone_item_layout_0".equals(tag)) {
          return new TimezoneItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timezone_item_layout is invalid. Received: " + tag);
      }
      case  layoutCode115: {
        if ("layout/timing_item_layout_0".equals(tag)) {
          return new TimingItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timing_item_layout is invalid. Received: " + tag);
      }
      case  layoutCode116: {
        if ("layout/timing_list_act_0".equals(tag)) {
          return new TimingListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timing_list_act is invalid. Received: " + tag);
      }
      case  layoutCode117: {
        if ("layout/update_psw_get_code_act_0".equals(tag)) {
          return new UpdatePswGetCodeActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_psw_get_code_act is invalid. Received: " + tag);
      }
      case  layoutCode118: {
        if ("layout/upload_log_dialog_0".equals(tag)) {
          return new UploadLogDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_log_dialog is invalid. Received: " + tag);
      }
      case  layoutCode119: {
        if ("layout/user_data_act_0".equals(tag)) {
          return new UserDataActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_data_act is invalid. Received: " + tag);
      }
      case  layoutCode120: {
        if ("layout/user_device_info_act_0".equals(tag)) {
          return new UserDeviceInfoActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_device_info_act is invalid. Received: " + tag);
      }
      // user_device_item2_layout (121), user_device_item3_layout (122) and user_device_item_layout
      // (123) each get their own binding class. The digit in the tag decides which one is built.
      case  layoutCode121: {
        if ("layout/user_device_item2_layout_0".equals(tag)) {
          return new UserDeviceItem2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_device_item2_layout is invalid. Received: " + tag);
      }
      case  layoutCode122: {
        if ("layout/user_device_item3_layout_0".equals(tag)) {
          return new UserDeviceItem3LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_device_item3_layout is invalid. Received: " + tag);
      }
      // Code 123 accepts only "layout/user_device_item_layout_0"; the item2 and item3 tags fail
      // this equals and throw.
      case  layoutCode123: {
        if ("layout/user_device_item_layout_0".equals(tag)) {
          return new UserDeviceItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_device_item_layout is invalid. Received: " + tag);
      }
      case  layoutCode124: {
        if ("layout/user_device_upgrade_act_0".equals(tag)) {
          return new UserDeviceUpgradeActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_device_upgrade_act is invalid. Received: " + tag);
      }
      case  layoutCode125: {
        if ("layout/user_home_item_layout_0".equals(tag)) {
          return new UserHomeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_home_item_layout is invalid. Received: " + tag);
      }
      case  layoutCode126: {
        if ("layout/user_info_frag_0".equals(tag)) {
          return new UserInfoFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_frag is invalid. Received: " + tag);
      }
      case  layoutCode127: {
        if ("layout/user_info_photo_album_item_0".equals(tag)) {
          return new UserInfoPhotoAlbumItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_photo_album_item is invalid. Received: " + tag);
      }
      case  layoutCode128: {
        if ("layout/user_protocol_act_0".equals(tag)) {
          return new UserProtocolActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_protocol_act is invalid. Received: " + tag);
      }
      case  layoutCode129: {
        if ("layout/user_protocol_detail_act_0".equals(tag)) {
          return new UserProtocolDetailActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_protocol_detail_act is invalid. Received: " + tag);
      }
      case  layoutCode130: {
        if ("layout/user_relogin_dialog_0".equals(tag)) {
          return new UserReloginDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_relogin_dialog is invalid. Received: " + tag);
      }
      case  layoutCode131: {
        if ("layout/user_setting_act_0".equals(tag)) {
          return new UserSettingActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_setting_act is invalid. Received: " + tag);
      }
      case  layoutCode132: {
        if ("layout/video_quality_win_0".equals(tag)) {
          return new VideoQualityWinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_quality_win is invalid. Received: " + tag);
      }
      // Code 133 is the final case of the final batch.
      case  layoutCode133: {
        if ("layout/volume_control_act_0".equals(tag)) {
          return new VolumeControlActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for volume_control_act is invalid. Received: " + tag);
      }
    }
    // A code in 134 to 150 would pass getDataBinder's batch choice yet match no case here, so it
    // would return null.
    return null;
  }

  /**
   * Turns a layout id and root view into a binding in three steps. layoutCodes gives the local
   * code, the view tag must be non-null, and (code - 1) / 50 picks the batch. A layout id with no
   * entry here yields null, meaning this mapper has no binding for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which covers layouts of other modules
    // or plain layouts without data binding.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the batch method compares the same object that
      // was null-checked here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding. The method
      // throws a RuntimeException instead of returning null, which separates a missing tag from an
      // unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the codes into blocks of 50: codes 1 to 50 give 0, 51 to 100 give
      // 1, and 101 to 150 give 2. For example, code 50 gives 49 / 50 = 0, code 51 gives 1, and
      // code 133 gives 132 / 50 = 2. A result of 3 or more has no case and ends at the null below.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBatchOneBinder(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBatchTwoBinder(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBatchThreeBinder(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the layout id is not in layoutCodes.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, using InnerLayoutIdLookup. Returns 0
   * for a null tag or one that has no entry, for example "layout/login_act_0" gives
   * R.layout.login_act and "layout/login_act_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so a null tag gives 0 without querying the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so tmpVal is an Integer rather than an int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch; unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * View-array form of getDataBinder. It looks up the local code and, for a known layout, requires
   * the first view to have a tag. Every path that completes returns null, so no binding is built
   * from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: 0 means the layout id is not one of the 133 layouts
    // here.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements are not read.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view throws, as in the single-view form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both known layouts with a tagged first view and unknown layouts end here with null.
    return null;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Only id 0 is registered, giving
   * "_all". SparseArray.get returns null for any other id, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call with six mappers, in this order: the library's baseAdapters
   * mapper first, then the five module mappers. Each element is a fresh instance, and the initial
   * capacity of 6 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The data binding library's own baseAdapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the com.solleza.app.user package; it is a separate class from this one despite the
    // shared simple name DataBinderMapperImpl.
    result.add(new com.solleza.app.user.DataBinderMapperImpl());
    result.add(new com.solleza.comfyer.family.DataBinderMapperImpl());
    result.add(new com.solleza.comfyer.file.DataBinderMapperImpl());
    // The last two entries come from the com.solleza.hw packages, again separate classes that
    // share this simple name.
    result.add(new com.solleza.hw.core.DataBinderMapperImpl());
    result.add(new com.solleza.hw.data.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table as a nested static class. Its static block runs on the first access
   * to sKeys, which here is convertBrIdToString, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the tag checks in the batch methods. Keys are the exact tag strings those methods
   * compare, and values are R.layout ids. As a nested static class, it fills the map the first
   * time getLayoutId reads sKeys.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 133 becomes a 256-slot
     * table with a resize threshold of 192. The 133 entries below therefore fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(133);

    static {
      // Each key here must equal, character for character, the string its batch case compares. For
      // example, getLayoutId("layout/about_act_0") gives R.layout.about_act, which layoutCodes
      // maps to code 1 and whose case accepts that same tag.
      sKeys.put("layout/about_act_0", com.solleza.comfyer.R.layout.about_act);
      sKeys.put("layout/account_safe_act_0", com.solleza.comfyer.R.layout.account_safe_act);
      sKeys.put("layout/account_verify_code_act_0", com.solleza.comfyer.R.layout.account_verify_code_act);
      sKeys.put("layout/add_device_failed_act_0", com.solleza.comfyer.R.layout.add_device_failed_act);
      sKeys.put("layout/add_device_pump_item_layout_0", com.solleza.comfyer.R.layout.add_device_pump_item_layout);
      sKeys.put("layout/add_device_success_act_0", com.solleza.comfyer.R.layout.add_device_success_act);
      sKeys.put("layout/add_dnd_act_0", com.solleza.comfyer.R.layout.add_dnd_act);
      sKeys.put("layout/add_product_act_0", com.solleza.comfyer.R.layout.add_product_act);
      sKeys.put("layout/add_pump_device_act_0", com.solleza.comfyer.R.layout.add_pump_device_act);
      sKeys.put("layout/add_timing_act_0", com.solleza.comfyer.R.layout.add_timing_act);
      sKeys.put("layout/add_timing_repeat_act_0", com.solleza.comfyer.R.layout.add_timing_repeat_act);
      sKeys.put("layout/app_language_act_0", com.solleza.comfyer.R.layout.app_language_act);
      sKeys.put("layout/app_language_item_0", com.solleza.comfyer.R.layout.app_language_item);
      sKeys.put("layout/app_permission_item_0", com.solleza.comfyer.R.layout.app_permission_item);
      sKeys.put("layout/app_permissions_act_0", com.solleza.comfyer.R.layout.app_permissions_act);
      sKeys.put("layout/app_theme_act_0", com.solleza.comfyer.R.layout.app_theme_act);
      sKeys.put("layout/app_upgrade_dialog_0", com.solleza.comfyer.R.layout.app_upgrade_dialog);
      sKeys.put("layout/basic_functions_act_0", com.solleza.comfyer.R.layout.basic_functions_act);
      sKeys.put("layout/camera_alarm_detection_item_0", com.solleza.comfyer.R.layout.camera_alarm_detection_item);
      sKeys.put("layout/camera_play_back_act_0", com.solleza.comfyer.R.layout.camera_play_back_act);
      // Key for change_email_verify_psw_act (code 21). A tag that differs in any character,
      // including the "_0" suffix, is not found and getLayoutId returns 0.
      sKeys.put("layout/change_email_verify_psw_act_0", com.solleza.comfyer.R.layout.change_email_verify_psw_act);
      sKeys.put("layout/change_timezone_act_0", com.solleza.comfyer.R.layout.change_timezone_act);
      sKeys.put("layout/char_list_item_0", com.solleza.comfyer.R.layout.char_list_item);
      sKeys.put("layout/char_region_item_0", com.solleza.comfyer.R.layout.char_region_item);
      sKeys.put("layout/check_device_network_act_0", com.solleza.comfyer.R.layout.check_device_network_act);
      sKeys.put("layout/confirm_delete_account_dialog_0", com.solleza.comfyer.R.layout.confirm_delete_account_dialog);
      sKeys.put("layout/connect_device_act_0", com.solleza.comfyer.R.layout.connect_device_act);
      sKeys.put("layout/connect_wifi_act_0", com.solleza.comfyer.R.layout.connect_wifi_act);
      sKeys.put("layout/create_account_act_0", com.solleza.comfyer.R.layout.create_account_act);
      sKeys.put("layout/create_qr_code_act_0", com.solleza.comfyer.R.layout.create_qr_code_act);
      sKeys.put("layout/delete_account_act_0", com.solleza.comfyer.R.layout.delete_account_act);
      sKeys.put("layout/delete_account_explain_act_0", com.solleza.comfyer.R.layout.delete_account_explain_act);
      sKeys.put("layout/detection_alarm_act_0", com.solleza.comfyer.R.layout.detection_alarm_act);
      sKeys.put("layout/device_event_msg_item_0", com.solleza.comfyer.R.layout.device_event_msg_item);
      sKeys.put("layout/device_live_function_item_0", com.solleza.comfyer.R.layout.device_live_function_item);
      sKeys.put("layout/device_live_message_list_act_0", com.solleza.comfyer.R.layout.device_live_message_list_act);
      sKeys.put("layout/device_live_panel_act_0", com.solleza.comfyer.R.layout.device_live_panel_act);
      sKeys.put("layout/device_lullaby_act_0", com.solleza.comfyer.R.layout.device_lullaby_act);
      sKeys.put("layout/device_lullaby_item_0", com.solleza.comfyer.R.layout.device_lullaby_item);
      // This key and the code 40 case compare the same string. Changing one without the other
      // would make getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/device_pump_settting_activity_0", com.solleza.comfyer.R.layout.device_pump_settting_activity);
      sKeys.put("layout/device_setting_act_0", com.solleza.comfyer.R.layout.device_setting_act);
      sKeys.put("layout/device_upgrade_act_0", com.solleza.comfyer.R.layout.device_upgrade_act);
      sKeys.put("layout/dnd_device_item_layout_0", com.solleza.comfyer.R.layout.dnd_device_item_layout);
      sKeys.put("layout/dnd_device_list_act_0", com.solleza.comfyer.R.layout.dnd_device_list_act);
      sKeys.put("layout/dnd_item_layout_0", com.solleza.comfyer.R.layout.dnd_item_layout);
      sKeys.put("layout/dnd_list_act_0", com.solleza.comfyer.R.layout.dnd_list_act);
      sKeys.put("layout/email_detailed_act_0", com.solleza.comfyer.R.layout.email_detailed_act);
      sKeys.put("layout/file_progress_dialog_0", com.solleza.comfyer.R.layout.file_progress_dialog);
      sKeys.put("layout/find_bluetooth_devices_0", com.solleza.comfyer.R.layout.find_bluetooth_devices);
      // Last key for batch one's layouts; the map itself has no batches, since HashMap lookup
      // depends only on the string.
      sKeys.put("layout/find_bluetooth_devices_fail_0", com.solleza.comfyer.R.layout.find_bluetooth_devices_fail);
      sKeys.put("layout/fragment_message_center_0", com.solleza.comfyer.R.layout.fragment_message_center);
      sKeys.put("layout/guide_video_layout_0", com.solleza.comfyer.R.layout.guide_video_layout);
      sKeys.put("layout/image_choose_dialog_0", com.solleza.comfyer.R.layout.image_choose_dialog);
      sKeys.put("layout/index_act_0", com.solleza.comfyer.R.layout.index_act);
      sKeys.put("layout/input_verify_act_0", com.solleza.comfyer.R.layout.input_verify_act);
      sKeys.put("layout/item_content_0", com.solleza.comfyer.R.layout.item_content);
      sKeys.put("layout/item_product_list_image_layout_0", com.solleza.comfyer.R.layout.item_product_list_image_layout);
      sKeys.put("layout/login_act_0", com.solleza.comfyer.R.layout.login_act);
      sKeys.put("layout/main_act_0", com.solleza.comfyer.R.layout.main_act);
      sKeys.put("layout/main_milk_act_0", com.solleza.comfyer.R.layout.main_milk_act);
      sKeys.put("layout/message_center_act_0", com.solleza.comfyer.R.layout.message_center_act);
      sKeys.put("layout/message_center_item_layout_0", com.solleza.comfyer.R.layout.message_center_item_layout);
      sKeys.put("layout/message_image_act_0", com.solleza.comfyer.R.layout.message_image_act);
      sKeys.put("layout/message_report_details_list_0", com.solleza.comfyer.R.layout.message_report_details_list);
      sKeys.put("layout/message_video_act_0", com.solleza.comfyer.R.layout.message_video_act);
      sKeys.put("layout/milk_feedback_act_0", com.solleza.comfyer.R.layout.milk_feedback_act);
      sKeys.put("layout/milk_search_layout_0", com.solleza.comfyer.R.layout.milk_search_layout);
      sKeys.put("layout/motion_area_setting_act_0", com.solleza.comfyer.R.layout.motion_area_setting_act);
      sKeys.put("layout/msg_center_act_0", com.solleza.comfyer.R.layout.msg_center_act);
      sKeys.put("layout/msg_center_device_item_0", com.solleza.comfyer.R.layout.msg_center_device_item);
      sKeys.put("layout/msg_center_list_act_0", com.solleza.comfyer.R.layout.msg_center_list_act);
      sKeys.put("layout/msg_notification_setting_act_0", com.solleza.comfyer.R.layout.msg_notification_setting_act);
      sKeys.put("layout/network_guide_frag_0", com.solleza.comfyer.R.layout.network_guide_frag);
      sKeys.put("layout/network_setting_act_0", com.solleza.comfyer.R.layout.network_setting_act);
      sKeys.put("layout/new_email_act_0", com.solleza.comfyer.R.layout.new_email_act);
      sKeys.put("layout/new_help_center_act_0", com.solleza.comfyer.R.layout.new_help_center_act);
      sKeys.put("layout/no_account_login_dialog_0", com.solleza.comfyer.R.layout.no_account_login_dialog);
      sKeys.put("layout/no_beep_act_0", com.solleza.comfyer.R.layout.no_beep_act);
      sKeys.put("layout/picture_adjustment_act_0", com.solleza.comfyer.R.layout.picture_adjustment_act);
      sKeys.put("layout/playback_date_item_0", com.solleza.comfyer.R.layout.playback_date_item);
      sKeys.put("layout/ppw_setting_item_0", com.solleza.comfyer.R.layout.ppw_setting_item);
      sKeys.put("layout/ppw_setting_win_0", com.solleza.comfyer.R.layout.ppw_setting_win);
      sKeys.put("layout/ppw_tip_setting_win_0", com.solleza.comfyer.R.layout.ppw_tip_setting_win);
      sKeys.put("layout/product_about_frag_0", com.solleza.comfyer.R.layout.product_about_frag);
      sKeys.put("layout/product_list_frag_0", com.solleza.comfyer.R.layout.product_list_frag);
      sKeys.put("layout/product_simple_item_0", com.solleza.comfyer.R.layout.product_simple_item);
      sKeys.put("layout/product_type_item_0", com.solleza.comfyer.R.layout.product_type_item);
      sKeys.put("layout/pump_device_control_activity_0", com.solleza.comfyer.R.layout.pump_device_control_activity);
      sKeys.put("layout/recommend_room_list_layout_0", com.solleza.comfyer.R.layout.recommend_room_list_layout);
      sKeys.put("layout/record_mode_act_0", com.solleza.comfyer.R.layout.record_mode_act);
      sKeys.put("layout/record_setting_act_0", com.solleza.comfyer.R.layout.record_setting_act);
      sKeys.put("layout/region_list_act_0", com.solleza.comfyer.R.layout.region_list_act);
      sKeys.put("layout/region_name_item_0", com.solleza.comfyer.R.layout.region_name_item);
      sKeys.put("layout/register_success_act_0", com.solleza.comfyer.R.layout.register_success_act);
      sKeys.put("layout/remark_input_dialog_0", com.solleza.comfyer.R.layout.remark_input_dialog);
      sKeys.put("layout/remove_device_dialog_0", com.solleza.comfyer.R.layout.remove_device_dialog);
      sKeys.put("layout/remove_device_milk_dialog_0", com.solleza.comfyer.R.layout.remove_device_milk_dialog);
      sKeys.put("layout/repeat_day_act_0", com.solleza.comfyer.R.layout.repeat_day_act);
      sKeys.put("layout/room_device_setting_act_0", com.solleza.comfyer.R.layout.room_device_setting_act);
      // Key for sdcard_format_dialog, code 100, the last layout of batch two.
      sKeys.put("layout/sdcard_format_dialog_0", com.solleza.comfyer.R.layout.sdcard_format_dialog);
      sKeys.put("layout/search_milk_product_item_0", com.solleza.comfyer.R.layout.search_milk_product_item);
      sKeys.put("layout/set_new_psw_act_0", com.solleza.comfyer.R.layout.set_new_psw_act);
      sKeys.put("layout/set_nickname_dialog_0", com.solleza.comfyer.R.layout.set_nickname_dialog);
      sKeys.put("layout/setting_device_offtime_dialog_0", com.solleza.comfyer.R.layout.setting_device_offtime_dialog);
      sKeys.put("layout/setup_password_act_0", com.solleza.comfyer.R.layout.setup_password_act);
      sKeys.put("layout/share_device_act_0", com.solleza.comfyer.R.layout.share_device_act);
      sKeys.put("layout/start_delete_account_act_0", com.solleza.comfyer.R.layout.start_delete_account_act);
      sKeys.put("layout/storage_settings_act_0", com.solleza.comfyer.R.layout.storage_settings_act);
      sKeys.put("layout/system_notification_act_0", com.solleza.comfyer.R.layout.system_notification_act);
      sKeys.put("layout/system_permission_item_0", com.solleza.comfyer.R.layout.system_permission_item);
      sKeys.put("layout/talk_mode_act_0", com.solleza.comfyer.R.layout.talk_mode_act);
      sKeys.put("layout/temperature_settings_act_0", com.solleza.comfyer.R.layout.temperature_settings_act);
      sKeys.put("layout/temperature_unit_dialog_0", com.solleza.comfyer.R.layout.temperature_unit_dialog);
      sKeys.put("layout/timezone_item_layout_0", com.solleza.comfyer.R.layout.timezone_item_layout);
      sKeys.put("layout/timing_item_layout_0", com.solleza.comfyer.R.layout.timing_item_layout);
      sKeys.put("layout/timing_list_act_0", com.solleza.comfyer.R.layout.timing_list_act);
      sKeys.put("layout/update_psw_get_code_act_0", com.solleza.comfyer.R.layout.update_psw_get_code_act);
      sKeys.put("layout/upload_log_dialog_0", com.solleza.comfyer.R.layout.upload_log_dialog);
      sKeys.put("layout/user_data_act_0", com.solleza.comfyer.R.layout.user_data_act);
      sKeys.put("layout/user_device_info_act_0", com.solleza.comfyer.R.layout.user_device_info_act);
      // The keys for user_device_item2_layout and user_device_item3_layout resolve to their own
      // layout ids, separate from user_device_item_layout's.
      sKeys.put("layout/user_device_item2_layout_0", com.solleza.comfyer.R.layout.user_device_item2_layout);
      sKeys.put("layout/user_device_item3_layout_0", com.solleza.comfyer.R.layout.user_device_item3_layout);
      sKeys.put("layout/user_device_item_layout_0", com.solleza.comfyer.R.layout.user_device_item_layout);
      sKeys.put("layout/user_device_upgrade_act_0", com.solleza.comfyer.R.layout.user_device_upgrade_act);
      sKeys.put("layout/user_home_item_layout_0", com.solleza.comfyer.R.layout.user_home_item_layout);
      sKeys.put("layout/user_info_frag_0", com.solleza.comfyer.R.layout.user_info_frag);
      sKeys.put("layout/user_info_photo_album_item_0", com.solleza.comfyer.R.layout.user_info_photo_album_item);
      sKeys.put("layout/user_protocol_act_0", com.solleza.comfyer.R.layout.user_protocol_act);
      sKeys.put("layout/user_protocol_detail_act_0", com.solleza.comfyer.R.layout.user_protocol_detail_act);
      sKeys.put("layout/user_relogin_dialog_0", com.solleza.comfyer.R.layout.user_relogin_dialog);
      sKeys.put("layout/user_setting_act_0", com.solleza.comfyer.R.layout.user_setting_act);
      sKeys.put("layout/video_quality_win_0", com.solleza.comfyer.R.layout.video_quality_win);
      // Final key, for volume_control_act (code 133), which brings the map to 133 entries, one for
      // each put in layoutCodes.
      sKeys.put("layout/volume_control_act_0", com.solleza.comfyer.R.layout.volume_control_act);
    }
  }
}
